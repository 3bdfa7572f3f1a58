// Stand-in for the App Inventor component runtime: the shared base of the components that wrap an Android view.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class VisibleComponent implements Component {
    final View view;

    VisibleComponent(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    /** Adds the view of a visible component to a container's layout. */
    static void add(LinearLayout layout, Component component) {
        if (component instanceof VisibleComponent) {
            layout.addView(((VisibleComponent) component).view, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void Width(int width) {
        size(width, LinearLayout.HORIZONTAL);
    }

    public void Height(int height) {
        size(height, LinearLayout.VERTICAL);
    }

    /** Filling the parent along the parent's own direction shares that direction's room with the other children. */
    private void size(int length, int direction) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        boolean along = ((LinearLayout) view.getParent()).getOrientation() == direction;
        if (length == LENGTH_FILL_PARENT && along) {
            length = 0;
            params.weight = 1;
        } else if (length == LENGTH_FILL_PARENT) {
            length = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (direction == LinearLayout.HORIZONTAL) {
            params.width = length;
        } else {
            params.height = length;
        }
        view.setLayoutParams(params);
    }

    public void BackgroundColor(int color) {
        view.setBackgroundColor(color);
    }
}
