// Stand-in for the App Inventor component runtime: a button whose click fires Click.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

public class Button extends VisibleComponent {
    public Button(Form form) {
        super(new android.widget.Button(form));
        view.setOnClickListener(view -> click());
    }

    void click() {
        EventDispatcher.dispatchEvent(this, "Click");
    }

    public void Text(String text) {
        ((TextView) view).setText(text);
    }
}
