// Stand-in for the App Inventor component runtime: a check box; a change fires Changed with the new state.
package com.google.appinventor.components.runtime;

public class CheckBox extends VisibleComponent {
    public CheckBox(Form form) {
        super(new android.widget.CheckBox(form));
        ((android.widget.CheckBox) view).setOnCheckedChangeListener(
                (box, checked) -> EventDispatcher.dispatchEvent(this, "Changed", checked));
    }

    public void Text(String text) {
        ((android.widget.CheckBox) view).setText(text);
    }

    public void Checked(boolean checked) {
        ((android.widget.CheckBox) view).setChecked(checked);
    }
}
