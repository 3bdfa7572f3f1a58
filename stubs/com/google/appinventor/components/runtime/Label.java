// Stand-in for the App Inventor component runtime: a text on the screen.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

public class Label extends VisibleComponent {
    public Label(Form form) {
        super(new TextView(form));
    }

    public void Text(String text) {
        ((TextView) view).setText(text);
    }
}
