/*
 * Runs as a Robolectric test to show a screen without a device: it picks light or settings from
 * the screen system property, advances the main looper by the seconds property, then prints the
 * title and an indented tree of every view with its text and background colour.
 */
package com.calsanix.apps_itgene.ColorLight;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: launches the screen named by -Dscreen (light or settings), runs -Dseconds of clock time and prints its views. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        // Any value other than settings, including none, opens light.
        Class<? extends Activity> screen = "settings".equals(System.getProperty("screen")) ? settings.class : light.class;
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // seconds defaults to 2; a non-numeric value throws NumberFormatException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(System.getProperty("seconds", "2"))));
        System.out.println("title: " + activity.getTitle());
        print(activity.findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Colours print with alpha, so red shows as #FFFF0000; other backgrounds print nothing.
        String colour = view.getBackground() instanceof ColorDrawable
                ? String.format(" #%08X", ((ColorDrawable) view.getBackground()).getColor()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + text + colour);
        if (view instanceof ViewGroup) {
            // Children print depth first, two spaces deeper per level.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
