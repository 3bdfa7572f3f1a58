/*
 * Drives the light screen under Robolectric: settings are stored in TinyDB before a fresh light
 * starts, the main looper's clock is advanced so Clock ticks run, and the six lamp backgrounds are
 * read back to check starting colours, the shift per tick, random order, strobe and the error
 * toast.
 */
package com.calsanix.apps_itgene.ColorLight;

import static com.google.appinventor.components.runtime.Component.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import java.time.Duration;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LightTest {
    private static final int[] DEFAULTS = {COLOR_RED, COLOR_YELLOW, COLOR_GREEN, COLOR_CYAN, COLOR_BLUE, COLOR_MAGENTA};

    /** Stores the settings through a screen's TinyDB, then launches light. */
    static light launch(Object... tagsAndValues) {
        // A throwaway light gives TinyDB a screen to store through; the light returned is built
        // afterwards, so it reads the values as it starts. Arguments come in tag, value pairs; an
        // odd count fails at tagsAndValues[i + 1].
        light seeding = Robolectric.buildActivity(light.class).setup().get();
        for (int i = 0; i < tagsAndValues.length; i += 2) {
            seeding.TinyDB1.StoreValue((String) tagsAndValues[i], tagsAndValues[i + 1]);
        }
        return Robolectric.buildActivity(light.class).setup().get();
    }

    /**
     * Colours come back in lamp order; a background that is not a ColorDrawable fails the cast.
     */
    static int[] lamps(light form) {
        int[] colours = new int[6];
        int k = 0;
        for (Object lamp : new Object[] {form.lamp1, form.lamp2, form.lamp3, form.lamp4, form.lamp5, form.lamp6}) {
            colours[k++] = ((ColorDrawable) ((com.google.appinventor.components.runtime.Label) lamp).getView().getBackground()).getColor();
        }
        return colours;
    }

    /**
     * Runs each main-looper task due within ms, which is how Clock's delayed posts fire.
     */
    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void opensWithTheStoredColoursAndCount() {
        assertArrayEquals(DEFAULTS, lamps(launch()));
        int colour = 0xFF123456;
        assertArrayEquals(new int[] {colour, colour, colour, colour, colour, colour}, lamps(launch("color1", colour, "count", 1)));
    }

    @Test
    public void coloursMoveOneLampOnEverySpeedMs() {
        // After one 200 ms tick each lamp shows the next lamp's colour in a three-colour cycle;
        // two more ticks make three steps, back to red, yellow, green.
        light form = launch("speed", 200, "count", 3);
        idle(200);
        assertArrayEquals(new int[] {COLOR_YELLOW, COLOR_GREEN, COLOR_RED, COLOR_YELLOW, COLOR_GREEN, COLOR_RED}, lamps(form));
        idle(400);
        assertArrayEquals(new int[] {COLOR_RED, COLOR_YELLOW, COLOR_GREEN, COLOR_RED, COLOR_YELLOW, COLOR_GREEN}, lamps(form));
    }

    @Test
    public void randomOrderStepsWithinTheCount() {
        light form = launch("order", "Random", "count", 2, "speed", 100);
        HashSet<Integer> seen = new HashSet<Integer>();
        // Over thirty ticks the first lamp only shows the first two colours, and both must appear.
        for (int tick = 0; tick < 30; tick++) {
            idle(100);
            int first = lamps(form)[0];
            assertTrue(first == COLOR_RED || first == COLOR_YELLOW);
            seen.add(first);
        }
        assertTrue(seen.size() == 2);
    }

    @Test
    public void strobeBlanksEveryOtherTick() {
        // With no speed stored a tick still falls within 100 ms; the first tick blanks every lamp
        // and the next restores them.
        light form = launch("strobe", true);
        idle(100);
        assertArrayEquals(new int[] {COLOR_BLACK, COLOR_BLACK, COLOR_BLACK, COLOR_BLACK, COLOR_BLACK, COLOR_BLACK}, lamps(form));
        idle(100);
        assertArrayEquals(DEFAULTS, lamps(form));
    }

    @Test
    public void aThrowingHandlerIsShownAsAnError() {
        // A string speed makes the handler throw ClassCastException, whose message reaches a toast
        // while launch still returns.
        launch("speed", "fast");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("cannot be cast"));
    }
}
