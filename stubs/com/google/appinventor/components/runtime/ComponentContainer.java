// Stand-in for the App Inventor component runtime: a component that holds other components.
package com.google.appinventor.components.runtime;

public interface ComponentContainer {
    /** Puts a visible component's view into this container; a non-visible one has no view. */
    void $add(Component component);
}
