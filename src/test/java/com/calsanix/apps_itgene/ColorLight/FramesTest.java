/*
 * Checks how the Kawa frames of the light and settings screens act on a ModuleMethod's selector:
 * type checks through match1, match2 and match4, WrongType errors from the apply calls, selectors
 * with no case, and what each form procedure does. Every test runs the same assertions on both
 * screens.
 */
package com.calsanix.apps_itgene.ColorLight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules of both dispatch frames, through the frames of running screens. */
@RunWith(RobolectricTestRunner.class)
public class FramesTest {
    private final light light = Robolectric.buildActivity(light.class).setup().get();
    private final settings settings = Robolectric.buildActivity(settings.class).setup().get();
    /**
     * Index 0 is a screen's frame and index 1 its form, so each loop runs every check on both
     * screens.
     */
    private final Object[][] screens = {{light.frame, light}, {settings.frame, settings}};

    @Test
    public void aBadTypedArgumentIsNamedByItsPosition() throws Throwable {
        for (Object[] screen : screens) {
            ModuleBody frame = (ModuleBody) screen[0];
            Object form = screen[1];
            CallContext context = new CallContext();
            for (int selector : new int[] {3, 5, 12}) {
                // A string where selectors 3, 5 and 12 need another type fails at argument 1,
                // giving -786431.
                assertEquals(-786431, frame.match1(new ModuleMethod(frame, selector, null), "x", context));
            }
            for (int selector : new int[] {2, 3, 6}) {
                assertEquals(-786431, frame.match2(new ModuleMethod(frame, selector, null), "x", 1, context));
            }
            ModuleMethod dispatch = new ModuleMethod(frame, 13, "dispatchEvent");
            Object[] none = {};
            // Each call breaks one argument of form, string, string, array; the code climbs by one
            // per position, from -786431 for argument 1 to -786428 for argument 4, and 0 means all
            // four fit.
            assertEquals(-786431, frame.match4(dispatch, "x", "a", "b", none, context));
            assertEquals(-786430, frame.match4(dispatch, form, form, "b", none, context));
            assertEquals(-786429, frame.match4(dispatch, form, "a", 1, none, context));
            assertEquals(-786428, frame.match4(dispatch, form, "a", "b", "c", context));
            assertEquals(0, frame.match4(dispatch, form, "a", "b", none, context));

            WrongType wrong = assertThrows(WrongType.class, () -> frame.apply4(dispatch, form, "a", 3, new Object[0]));
            // The message gives the position, the bad value and the name passed to the
            // ModuleMethod.
            assertTrue(wrong.getMessage(), wrong.getMessage().matches("argument 3 \\(3\\) to 'dispatchEvent'.*"));
            wrong = assertThrows(WrongType.class, () -> frame.apply2(new ModuleMethod(frame, 6, null), "x", 1));
            // This ModuleMethod has no name, yet the message says 'add-to-global-var-environment',
            // so the frame names selector 6 itself.
            assertTrue(wrong.getMessage(), wrong.getMessage().contains("argument 1 (x) to 'add-to-global-var-environment'"));
            wrong = assertThrows(WrongType.class, () -> new ModuleMethod(frame, 5, "is-bound").applyN("x"));
            assertTrue(wrong.getMessage(), wrong.getMessage().contains("argument 1 (x) to 'is-bound'"));
        }
    }

    @Test
    public void aSelectorWithNoCaseFallsToModuleBody() {
        for (Object[] screen : screens) {
            ModuleBody frame = (ModuleBody) screen[0];
            // Selectors 1, 15 and 200 have no case in either frame and end in ModuleBody, which
            // the test expects to throw IllegalArgumentException.
            assertThrows(IllegalArgumentException.class, () -> new ModuleMethod(frame, 1, null).applyN());
            assertThrows(IllegalArgumentException.class, () -> new ModuleMethod(frame, 15, null).applyN("x"));
            assertThrows(IllegalArgumentException.class, () -> frame.apply2(new ModuleMethod(frame, 200, null), 1, 2));
        }
    }

    @Test
    public void formProceduresDoTheirWorkThroughApplyN() throws Throwable {
        Symbol name = Symbol.valueOf("name");
        Symbol unbound = Symbol.valueOf("unbound");
        for (Object[] screen : screens) {
            ModuleBody frame = (ModuleBody) screen[0];
            // Selector 2 binds name to "value" and returns Values.empty; the lookups below see
            // that binding.
            assertEquals(Values.empty, new ModuleMethod(frame, 2, null).applyN(name, "value"));
            assertEquals("value", new ModuleMethod(frame, 3, null).applyN(name));
            // Selector 3 returns FALSE for an unbound symbol, or its second argument when one is
            // given.
            assertEquals(Boolean.FALSE, new ModuleMethod(frame, 3, null).applyN(unbound));
            assertEquals("default", new ModuleMethod(frame, 3, null).applyN(unbound, "default"));
            assertEquals(Boolean.TRUE, new ModuleMethod(frame, 5, null).applyN(name));
            assertEquals(Boolean.FALSE, new ModuleMethod(frame, 5, null).applyN(unbound));
            new ModuleMethod(frame, 6, null).applyN(name, 7);
            // Selector 6 writes into the screen's own globalVarEnvironment.
            assertEquals(7, (screen[1] == light ? light.globalVarEnvironment : settings.globalVarEnvironment).get(name));
        }
        // Dispatching Click for button three returns TRUE, meaning a handler ran, and stores count
        // 3.
        assertEquals(Boolean.TRUE, new ModuleMethod(settings.frame, 13, "dispatchEvent").applyN(settings.three, "three", "Click", new Object[0]));
        assertEquals(3, settings.TinyDB1.GetValue("count", null));
        assertEquals(63, ((ModuleMethod) new ModuleMethod(light.frame, 14, null).applyN("Clock1", "Timer")).selector);
        assertEquals(111, ((ModuleMethod) new ModuleMethod(settings.frame, 14, null).applyN("ListPicker1", "AfterPicking")).selector);
    }
}
