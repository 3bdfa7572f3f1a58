// Stand-in for the App Inventor component runtime: a screen, run as an Android Activity.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

public abstract class Form extends Activity implements Component, ComponentContainer {
    private LinearLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        $define();
        EventDispatcher.dispatchEvent(this, "Initialize");
    }

    /** The Back key closes the screen unless a BackPressed handler takes it. */
    @Override
    public void onBackPressed() {
        if (!EventDispatcher.dispatchEvent(this, "BackPressed")) {
            finish();
        }
    }

    public void $add(Component component) {
        VisibleComponent.add(layout, component);
    }

    public void Title(String title) {
        setTitle(title);
    }

    public void BackgroundColor(int color) {
        layout.setBackgroundColor(color);
    }

    /** Records and builds the screen's components, globals and events. */
    public abstract void $define();

    /** Runs the handler of componentName's eventName when componentName is bound to component. */
    public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
