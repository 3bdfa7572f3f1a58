// Stand-in for the App Inventor component runtime: what every component is, with the constants the screens use.
package com.google.appinventor.components.runtime;

public interface Component {
    int COLOR_BLACK = 0xFF000000;
    int COLOR_RED = 0xFFFF0000;
    int COLOR_YELLOW = 0xFFFFFF00;
    int COLOR_GREEN = 0xFF00FF00;
    int COLOR_CYAN = 0xFF00FFFF;
    int COLOR_BLUE = 0xFF0000FF;
    int COLOR_MAGENTA = 0xFFFF00FF;

    /** A Width or Height that fills the parent. */
    int LENGTH_FILL_PARENT = -2;
}
