// Stand-in for the ColorPickerDialog extension of App Inventor: a dialog that edits a colour as #RRGGBB.
// OK fires OnOkClick with the colour typed; Cancel, or text that is no colour, fires OnCancelClick with the colour shown.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;
import android.graphics.Color;
import android.widget.EditText;

public class ColorPickerDialog implements Component {
    private final Form form;
    private String title = "";

    public ColorPickerDialog(Form form) {
        this.form = form;
    }

    public void Title(String title) {
        this.title = title;
    }

    public void Show(int colour) {
        EditText text = new EditText(form);
        text.setText(String.format("#%06X", colour & 0xFFFFFF));
        new AlertDialog.Builder(form).setTitle(title).setView(text)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> picked(text.getText().toString(), colour))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> EventDispatcher.dispatchEvent(this, "OnCancelClick", colour))
                .show();
    }

    private void picked(String text, int shown) {
        int colour;
        try {
            colour = Color.parseColor(text);
        } catch (RuntimeException notColour) {
            EventDispatcher.dispatchEvent(this, "OnCancelClick", shown);
            return;
        }
        EventDispatcher.dispatchEvent(this, "OnOkClick", colour);
    }
}
