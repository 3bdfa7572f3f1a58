// Stand-in for the App Inventor component runtime: a row of components.
package com.google.appinventor.components.runtime;

import android.widget.LinearLayout;

public class HorizontalArrangement extends VisibleComponent implements ComponentContainer {
    public HorizontalArrangement(Form form) {
        super(new LinearLayout(form));
        ((LinearLayout) view).setOrientation(LinearLayout.HORIZONTAL);
    }

    public void $add(Component component) {
        add((LinearLayout) view, component);
    }
}
