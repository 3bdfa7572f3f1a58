// Stand-in for the App Inventor component runtime: hands the events of components to the forms that handle them.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;

public class EventDispatcher {
    /** For each event name, the forms registered for it with the component name they bound. */
    private static final HashMap<String, ArrayList<Object[]>> registrations = new HashMap<String, ArrayList<Object[]>>();

    public static void registerEventForDelegation(Form form, String componentName, String eventName) {
        registrations.computeIfAbsent(eventName, name -> new ArrayList<Object[]>()).add(new Object[] {form, componentName});
    }

    /** True when a registered form handled the event. */
    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        boolean handled = false;
        for (Object[] registration : registrations.getOrDefault(eventName, new ArrayList<Object[]>())) {
            handled |= ((Form) registration[0]).dispatchEvent(component, (String) registration[1], eventName, args);
        }
        return handled;
    }
}
