// Stand-in for the App Inventor component runtime: a button whose click offers a list; a pick fires AfterPicking.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;

public class ListPicker extends Button {
    private String[] elements = {};
    private String selection = "";

    public ListPicker(Form form) {
        super(form);
    }

    @Override
    void click() {
        new AlertDialog.Builder(view.getContext()).setItems(elements, (dialog, which) -> {
            selection = elements[which];
            EventDispatcher.dispatchEvent(this, "AfterPicking");
        }).show();
    }

    public void ElementsFromString(String elements) {
        this.elements = elements.split(",");
    }

    public String Selection() {
        return selection;
    }
}
