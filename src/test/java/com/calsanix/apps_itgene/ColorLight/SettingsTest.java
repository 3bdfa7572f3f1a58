/*
 * Exercises the settings screen's controls through their Android views under Robolectric, checking
 * both what each stores in TinyDB and what it shows. Helpers read a component's text or plain
 * background colour, drive a colour dialog and read stored tags; the last test opens light
 * afterwards to confirm both screens read the same stored values.
 */
package com.calsanix.apps_itgene.ColorLight;

import static com.google.appinventor.components.runtime.Component.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import com.google.appinventor.components.runtime.VisibleComponent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final settings form = Robolectric.buildActivity(settings.class).setup().get();

    private static String text(VisibleComponent component) {
        return ((TextView) component.getView()).getText().toString();
    }

    private static int colour(VisibleComponent component) {
        return ((ColorDrawable) component.getView().getBackground()).getColor();
    }

    /** Taps a swatch, types the text into its colour dialog and presses the button. */
    private static void pick(VisibleComponent swatch, String typed, int button) {
        // The click opens the swatch's colour dialog, which becomes the latest AlertDialog.
        swatch.getView().performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(typed);
        dialog.getButton(button).performClick();
        // AlertDialog button listeners run from a message posted to the main looper, so the pick
        // lands only after idling.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Object stored(String tag) throws Exception {
        // A null default, so null means the tag was never stored.
        return form.TinyDB1.GetValue(tag, null);
    }

    @Test
    public void opensWithTheStoredSettings() {
        form.TinyDB1.StoreValue("count", 3);
        form.TinyDB1.StoreValue("color2", 0xFF102030);
        form.TinyDB1.StoreValue("speed", 800);
        form.TinyDB1.StoreValue("strobe", true);
        form.TinyDB1.StoreValue("order", "Random");
        // Built after storing, this screen starts from those values; color1 was not stored, so
        // view1 stays red.
        settings opened = Robolectric.buildActivity(settings.class).setup().get();
        assertEquals("Colors in the cycle: 3", text(opened.Label2));
        assertEquals(COLOR_RED, colour(opened.view1));
        assertEquals(0xFF102030, colour(opened.view2));
        assertEquals(800, ((SeekBar) opened.Slider1.getView()).getProgress());
        assertEquals("Speed: 800 ms", text(opened.Label4));
        assertTrue(((android.widget.CheckBox) opened.CheckBox1.getView()).isChecked());
        assertEquals("Order: Random", text(opened.ListPicker1));
    }

    @Test
    public void aNumberButtonStoresTheCount() throws Exception {
        form.four.getView().performClick();
        // Button four stores the number 4, not text, and rewrites the count label.
        assertEquals(4, stored("count"));
        assertEquals("Colors in the cycle: 4", text(form.Label2));
    }

    @Test
    public void aSwatchDialogStoresOnlyAnAcceptedColour() throws Exception {
        form.view2.getView().performClick();
        // The dialog opens on the swatch's current colour, yellow for view2, as #RRGGBB without
        // alpha.
        assertEquals("#FFFF00", ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getText().toString());
        pick(form.view2, "#102030", AlertDialog.BUTTON_POSITIVE);
        // An accepted colour is stored with full alpha and repaints the swatch.
        assertEquals(0xFF102030, stored("color2"));
        assertEquals(0xFF102030, colour(form.view2));
        pick(form.view2, "#405060", AlertDialog.BUTTON_NEGATIVE);
        // Cancel on view2 and unparsable text on view3 both end in OnCancelClick, so no swatch or
        // stored tag changes.
        pick(form.view3, "no colour", AlertDialog.BUTTON_POSITIVE);
        assertEquals(0xFF102030, colour(form.view2));
        assertEquals(0xFF102030, stored("color2"));
        assertEquals(COLOR_GREEN, colour(form.view3));
        assertEquals(null, stored("color3"));
    }

    @Test
    public void theSliderStoresTheSpeed() throws Exception {
        ((SeekBar) form.Slider1.getView()).setProgress(750);
        // Setting progress from code fires PositionChanged as a float, yet the stored value equals
        // the whole number 750.
        assertEquals(750, stored("speed"));
        assertEquals("Speed: 750 ms", text(form.Label4));
    }

    @Test
    public void theStrobeBoxStoresItsState() throws Exception {
        form.CheckBox1.getView().performClick();
        assertEquals(true, stored("strobe"));
        form.CheckBox1.getView().performClick();
        assertEquals(false, stored("strobe"));
    }

    @Test
    public void theOrderListStoresThePick() throws Exception {
        form.ListPicker1.getView().performClick();
        // Item 1, the list's second entry, is Random.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("Random", stored("order"));
        assertEquals("Order: Random", text(form.ListPicker1));
    }

    @Test
    public void backButtonAndBackKeyCloseTheScreen() {
        form.back.getView().performClick();
        assertTrue(form.isFinishing());
        settings other = Robolectric.buildActivity(settings.class).setup().get();
        // The Back key also finishes, so no BackPressed handler on settings reports the event
        // handled.
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void lightShowsWhatSettingsStored() {
        // Colour 1 from the dialog plus a count of 1 make a new light show that colour on all six
        // lamps.
        pick(form.view1, "#0A0B0C", AlertDialog.BUTTON_POSITIVE);
        form.one.getView().performClick();
        int colour = 0xFF0A0B0C;
        assertArrayEquals(new int[] {colour, colour, colour, colour, colour, colour},
                LightTest.lamps(Robolectric.buildActivity(light.class).setup().get()));
    }
}
