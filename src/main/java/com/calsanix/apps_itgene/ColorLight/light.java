/*
 * Runs a full-screen colour light on App Inventor's runtime. $define only queues components,
 * events, globals and after-creation steps in lists. lambda2 later walks those lists to build the
 * screen, bind names in formEnvironment and compute each global into globalVarEnvironment. After
 * that, light$Initialize reads speed and strobe from TinyDB1, and the two clock Timer handlers
 * change g$index or g$lit and call paint, which recolours the six lamps. Count, order and colours
 * are read from TinyDB on every tick or paint, so edits the settings screen stores under the same
 * namespace show up while the light runs; speed and strobe are read only at Initialize.
 */
package com.calsanix.apps_itgene.ColorLight;

import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.TinyDB;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The light screen: six lamps, two to a row, that step through the stored colours every `speed` ms
 * (Clock1) and, with strobe on, blink black every other 100 ms tick (Clock2). light$frame runs each
 * procedure by its selector.
 */
public class light extends Form
{
  /** The running screen. */
  public static light light;
  /**
   * Every ModuleMethod created in this class is built on this frame. The constructor sets it, with
   * its $main link, before $define runs.
   */
  final light$frame frame;
  /**
   * Maps a name to its component, to the screen itself, or to an event handler bound under
   * 'component$event'.
   */
  final HashMap<Symbol, Object> formEnvironment = new HashMap<Symbol, Object>();
  /**
   * Holds each global's value once lambda2 has run its thunk. Until then get returns null, and the
   * int and boolean casts in the handlers would fail.
   */
  final HashMap<Symbol, Object> globalVarEnvironment = new HashMap<Symbol, Object>();
  /**
   * Pairs of component and event symbols; they are registered for delegation only in lambda2.
   */
  final ArrayList<Object[]> events = new ArrayList<Object[]>();
  /**
   * Rows of container, name, creator and initializer, in the order $define adds them.
   */
  final ArrayList<Object[]> components = new ArrayList<Object[]>();
  /**
   * Pairs of global name and the thunk that computes its value.
   */
  final ArrayList<Object[]> globalVars = new ArrayList<Object[]>();
  final ArrayList<Object> formDoAfterCreation = new ArrayList<Object>();
  public HorizontalArrangement HorizontalArrangement1;
  public Label lamp1;
  public Label lamp2;
  public HorizontalArrangement HorizontalArrangement2;
  public Label lamp3;
  public Label lamp4;
  public HorizontalArrangement HorizontalArrangement3;
  public Label lamp5;
  public Label lamp6;
  public Clock Clock1;
  public Clock Clock2;
  public TinyDB TinyDB1;

  public light()
  {
    frame = new light$frame();
    frame.$main = this;
  }

  public void androidLogForm(Object message)
  {
    Log.i("ColorLight", String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object object)
  {
    formEnvironment.put(name, object);
  }

  public Object lookupInFormEnvironment(Symbol name)
  {
    // Unbound names yield Boolean.FALSE, which can never match a component in dispatchEvent's
    // identity check.
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    return formEnvironment.getOrDefault(name, defaultValue);
  }

  public boolean isBoundInFormEnvironment(Symbol name)
  {
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object)
  {
    globalVarEnvironment.put(name, object);
  }

  public void addToEvents(Object component, Object event)
  {
    events.add(new Object[] { component, event });
  }

  public void addToComponents(Object container, Object component, Object creator, Object initializer)
  {
    components.add(new Object[] { container, component, creator, initializer });
  }

  public void addToGlobalVars(Object name, Object thunk)
  {
    globalVars.add(new Object[] { name, thunk });
  }

  public void addToFormDoAfterCreation(Object thunk)
  {
    formDoAfterCreation.add(thunk);
  }

  public void sendError(Object message)
  {
    Toast.makeText(this, String.valueOf(message), Toast.LENGTH_LONG).show();
  }

  public void processException(Object exception)
  {
    androidLogForm(exception);
    // A Throwable is shown by its message, which toasts as "null" when the message is absent; any
    // other object is shown as its string.
    sendError(exception instanceof Throwable ? ((Throwable) exception).getMessage() : exception);
  }

  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    // Only the exact instance bound under componentName is handled; another component reporting
    // that name, or a name never bound, returns false.
    if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component)
      return false;
    try
    {
      ((ModuleMethod) lookupHandler(componentName, eventName)).applyN(args);
      return true;
    }
    catch (Throwable exception)
    {
      processException(exception);
      return false;
    }
  }

  public Object lookupHandler(Object componentName, Object eventName)
  {
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  /** Calls a procedure of the global environment. */
  Object callProcedure(String name) throws Throwable
  {
    // The global must hold a ModuleMethod; a name never defined gives null here and an exception
    // on applyN.
    return ((ModuleMethod) globalVarEnvironment.get(Symbol.valueOf(name))).applyN();
  }

  private void addComponent(String container, String name, int creator)
  {
    // The initializer always uses the selector right after the creator, so creators are spaced two
    // apart in $define; for example, lamp1 is created by 41 and initialized by 42.
    addToComponents(Symbol.valueOf(container), Symbol.valueOf(name), new ModuleMethod(frame, creator, null),
        new ModuleMethod(frame, creator + 1, null));
  }

  private void addEvent(String component, String event, int selector)
  {
    Symbol handler = Symbol.valueOf(component + "$" + event);
    // The handler procedure carries the same symbol it is bound under.
    addToFormEnvironment(handler, new ModuleMethod(frame, selector, handler));
    addToEvents(Symbol.valueOf(component), Symbol.valueOf(event));
  }

  public void $define()
  {
    // Set first, because the static lambdas reach the screen only through this field.
    light = this;
    addToFormEnvironment(Symbol.valueOf("light"), this);
    for (int n = 1; n <= 6; n++)
    {
      // Colour n gets g$colorN at selector 14 + 3n and p$colorN at 16 + 3n. For n = 2 that gives
      // 20 and 22, leaving 21, the selector lambda7 wraps under the name p$color2.
      addToGlobalVars(Symbol.valueOf("g$color" + n), new ModuleMethod(frame, 14 + 3 * n, null));
      addToGlobalVars(Symbol.valueOf("p$color" + n), new ModuleMethod(frame, 16 + 3 * n, null));
    }
    addToGlobalVars(Symbol.valueOf("g$index"), new ModuleMethod(frame, 35, null));
    addToGlobalVars(Symbol.valueOf("g$lit"), new ModuleMethod(frame, 36, null));
    addToFormDoAfterCreation(new ModuleMethod(frame, 37, null));
    // Nothing is created here, only queued; the order of these calls only sets the order in which
    // lambda2 processes each list.
    addEvent("light", "Initialize", 38);
    addComponent("light", "HorizontalArrangement1", 39);
    addComponent("HorizontalArrangement1", "lamp1", 41);
    addComponent("HorizontalArrangement1", "lamp2", 43);
    addComponent("light", "HorizontalArrangement2", 45);
    addComponent("HorizontalArrangement2", "lamp3", 47);
    addComponent("HorizontalArrangement2", "lamp4", 49);
    addComponent("light", "HorizontalArrangement3", 51);
    addComponent("HorizontalArrangement3", "lamp5", 53);
    addComponent("HorizontalArrangement3", "lamp6", 55);
    addComponent("light", "Clock1", 57);
    addComponent("light", "Clock2", 59);
    addComponent("light", "TinyDB1", 61);
    addEvent("Clock1", "Timer", 63);
    addEvent("Clock2", "Timer", 64);
    try
    {
      // Runs selector 15 at once. A Throwable from it is logged and toasted through
      // processException rather than thrown out of $define.
      new ModuleMethod(frame, 15, null).applyN();
    }
    catch (Throwable exception)
    {
      processException(exception);
    }
  }

  /**
   * Builds the screen: creates each component and binds it to its name, puts it into its container
   * and sets its properties, registers the events, applies the form properties and sets the globals.
   */
  public static Object lambda2() throws Throwable
  {
    // All components are created and bound before any is placed, so the second loop can look up
    // every container by name. The screen itself was bound in $define.
    for (Object[] component : light.components)
      light.addToFormEnvironment((Symbol) component[1], ((ModuleMethod) component[2]).applyN());
    // A container symbol that isn't bound yields FALSE and fails the ComponentContainer cast.
    for (Object[] component : light.components)
    {
      ((ComponentContainer) light.lookupInFormEnvironment((Symbol) component[0])).$add((Component) light.lookupInFormEnvironment((Symbol) component[1]));
      ((ModuleMethod) component[3]).applyN();
    }
    for (Object[] event : light.events)
      EventDispatcher.registerEventForDelegation(light, event[0].toString(), event[1].toString());
    for (Object thunk : light.formDoAfterCreation)
      ((ModuleMethod) thunk).applyN();
    // Globals come last, after components and form properties. Handlers that read g$index or
    // g$lit, or call p$colorN, therefore need lambda2 to have finished.
    for (Object[] global : light.globalVars)
      light.addToGlobalVarEnvironment((Symbol) global[0], ((ModuleMethod) global[1]).applyN());
    return Values.empty;
  }

  public static Object lambda3()
  {
    return COLOR_RED;
  }

  public static Object lambda4()
  {
    // Returns a procedure, not a colour: selector 18 wrapped under the name p$color1. Running it
    // later reads TinyDB at that moment, not once at setup.
    return new ModuleMethod(light.frame, 18, Symbol.valueOf("p$color1"));
  }

  /** p$color1: the stored color1, or g$color1. */
  public static Object lambda5() throws Throwable
  {
    // If color1 was never stored, the fallback is whatever g$color1 holds when this runs.
    return light.TinyDB1.GetValue("color1", light.globalVarEnvironment.get(Symbol.valueOf("g$color1")));
  }

  public static Object lambda6()
  {
    return COLOR_YELLOW;
  }

  public static Object lambda7()
  {
    return new ModuleMethod(light.frame, 21, Symbol.valueOf("p$color2"));
  }

  /** p$color2: the stored color2, or g$color2. */
  public static Object lambda8() throws Throwable
  {
    return light.TinyDB1.GetValue("color2", light.globalVarEnvironment.get(Symbol.valueOf("g$color2")));
  }

  public static Object lambda9()
  {
    return COLOR_GREEN;
  }

  public static Object lambda10()
  {
    return new ModuleMethod(light.frame, 24, Symbol.valueOf("p$color3"));
  }

  /** p$color3: the stored color3, or g$color3. */
  public static Object lambda11() throws Throwable
  {
    return light.TinyDB1.GetValue("color3", light.globalVarEnvironment.get(Symbol.valueOf("g$color3")));
  }

  public static Object lambda12()
  {
    return COLOR_CYAN;
  }

  public static Object lambda13()
  {
    return new ModuleMethod(light.frame, 27, Symbol.valueOf("p$color4"));
  }

  /** p$color4: the stored color4, or g$color4. */
  public static Object lambda14() throws Throwable
  {
    return light.TinyDB1.GetValue("color4", light.globalVarEnvironment.get(Symbol.valueOf("g$color4")));
  }

  public static Object lambda15()
  {
    return COLOR_BLUE;
  }

  public static Object lambda16()
  {
    return new ModuleMethod(light.frame, 30, Symbol.valueOf("p$color5"));
  }

  /** p$color5: the stored color5, or g$color5. */
  public static Object lambda17() throws Throwable
  {
    return light.TinyDB1.GetValue("color5", light.globalVarEnvironment.get(Symbol.valueOf("g$color5")));
  }

  public static Object lambda18()
  {
    return COLOR_MAGENTA;
  }

  public static Object lambda19()
  {
    return new ModuleMethod(light.frame, 33, Symbol.valueOf("p$color6"));
  }

  /** p$color6: the stored color6, or g$color6. */
  public static Object lambda20() throws Throwable
  {
    return light.TinyDB1.GetValue("color6", light.globalVarEnvironment.get(Symbol.valueOf("g$color6")));
  }

  public static Object lambda21()
  {
    return 0;
  }

  public static Object lambda22()
  {
    return Boolean.TRUE;
  }

  public static Object lambda23()
  {
    light.Title("ColorLight");
    light.BackgroundColor(COLOR_BLACK);
    return Values.empty;
  }

  public static Object lambda24()
  {
    return light.HorizontalArrangement1 = new HorizontalArrangement(light);
  }

  public static Object lambda25()
  {
    light.HorizontalArrangement1.Width(LENGTH_FILL_PARENT);
    light.HorizontalArrangement1.Height(LENGTH_FILL_PARENT);
    return Values.empty;
  }

  public static Object lambda26()
  {
    return light.lamp1 = new Label(light);
  }

  public static Object lambda27()
  {
    light.lamp1.Width(LENGTH_FILL_PARENT);
    light.lamp1.Height(LENGTH_FILL_PARENT);
    return Values.empty;
  }

  public static Object lambda28()
  {
    return light.lamp2 = new Label(light);
  }

  public static Object lambda29()
  {
    light.lamp2.Width(LENGTH_FILL_PARENT);
    light.lamp2.Height(LENGTH_FILL_PARENT);
    return Values.empty;
  }

  public static Object lambda30()
  {
    return light.HorizontalArrangement2 = new HorizontalArrangement(light);
  }

  public static Object lambda31()
  {
    light.HorizontalArrangement2.Width(LENGTH_FILL_PARENT);
    light.HorizontalArrangement2.Height(LENGTH_FILL_PARENT);
    return Values.empty;
  }

  public static Object lambda32()
  {
    return light.lamp3 = new Label(light);
  }

  public static Object lambda33()
  {
    light.lamp3.Width(LENGTH_FILL_PARENT);
    light.lamp3.Height(LENGTH_FILL_PARENT);
    return Values.empty;
  }

  public static Object lambda34()
  {
    return light.lamp4 = new Label(light);
  }

  public static Object lambda35()
  {
    light.lamp4.Width(LENGTH_FILL_PARENT);
    light.lamp4.Height(LENGTH_FILL_PARENT);
    return Values.empty;
  }

  public static Object lambda36()
  {
    return light.HorizontalArrangement3 = new HorizontalArrangement(light);
  }

  public static Object lambda37()
  {
    light.HorizontalArrangement3.Width(LENGTH_FILL_PARENT);
    light.HorizontalArrangement3.Height(LENGTH_FILL_PARENT);
    return Values.empty;
  }

  public static Object lambda38()
  {
    return light.lamp5 = new Label(light);
  }

  public static Object lambda39()
  {
    light.lamp5.Width(LENGTH_FILL_PARENT);
    light.lamp5.Height(LENGTH_FILL_PARENT);
    return Values.empty;
  }

  public static Object lambda40()
  {
    return light.lamp6 = new Label(light);
  }

  public static Object lambda41()
  {
    light.lamp6.Width(LENGTH_FILL_PARENT);
    light.lamp6.Height(LENGTH_FILL_PARENT);
    return Values.empty;
  }

  public static Object lambda42()
  {
    return light.Clock1 = new Clock(light);
  }

  public static Object lambda43()
  {
    // 500 ms matches the speed default in light$Initialize, which replaces it with the stored
    // value.
    light.Clock1.TimerInterval(500);
    return Values.empty;
  }

  public static Object lambda44()
  {
    return light.Clock2 = new Clock(light);
  }

  public static Object lambda45()
  {
    light.Clock2.TimerInterval(100);
    // Off until light$Initialize enables it from the stored strobe flag.
    light.Clock2.TimerEnabled(false);
    return Values.empty;
  }

  public static Object lambda46()
  {
    return light.TinyDB1 = new TinyDB(light);
  }

  public static Object lambda47()
  {
    // The settings screen uses the same namespace, so the values it stores are the ones read here.
    light.TinyDB1.Namespace("ColorLight");
    return Values.empty;
  }

  public Object light$Initialize() throws Throwable
  {
    // The settings screen stores speed as a rounded int from 100 to 2000; the cast expects an
    // Integer.
    Clock1.TimerInterval((Integer) TinyDB1.GetValue("speed", 500));
    // With strobe off, Clock2 never ticks, so g$lit keeps the value lambda2 gave it.
    Clock2.TimerEnabled((Boolean) TinyDB1.GetValue("strobe", Boolean.FALSE));
    // Paints once so the lamps show colours before the first Clock1 tick.
    paint();
    return Values.empty;
  }

  /** Steps the colours one lamp on, or to a random step within the count with order "Random". */
  public Object Clock1$Timer() throws Throwable
  {
    // The settings screen stores only counts from 1 to 6, so the modulo below never divides by
    // zero for those values.
    int count = (Integer) TinyDB1.GetValue("count", 6);
    int index = (Integer) globalVarEnvironment.get(Symbol.valueOf("g$index"));
    boolean random = "Random".equals(TinyDB1.GetValue("order", "In order"));
    // In order, count 3 and index 2 give (2 + 1) % 3 = 0, wrapping to the start. In random order,
    // Math.random() is below 1, so the cast truncates to 0 .. count - 1, and the same step may
    // repeat.
    addToGlobalVarEnvironment(Symbol.valueOf("g$index"), random ? (int) (Math.random() * count) : (index + 1) % count);
    paint();
    return Values.empty;
  }

  public Object Clock2$Timer() throws Throwable
  {
    // Flips lit on each 100 ms tick, so one full on-off blink takes 200 ms.
    addToGlobalVarEnvironment(Symbol.valueOf("g$lit"), !(Boolean) globalVarEnvironment.get(Symbol.valueOf("g$lit")));
    paint();
    return Values.empty;
  }

  /** Lamp k (0-5) shows colour ((k + g$index) mod count) + 1 while g$lit, else black. */
  private void paint() throws Throwable
  {
    int count = (Integer) TinyDB1.GetValue("count", 6);
    int index = (Integer) globalVarEnvironment.get(Symbol.valueOf("g$index"));
    boolean lit = (Boolean) globalVarEnvironment.get(Symbol.valueOf("g$lit"));
    // Always six lamps, whatever the count; with fewer colours the pattern repeats along the
    // lamps.
    for (int k = 0; k < 6; k++)
    {
      // With count 3 and index 1, lamps 1 to 6 get colours 2, 3, 1, 2, 3, 1. If count drops below
      // an index already reached, the modulo still keeps the colour number within 1 .. count.
      Object colour = lit ? callProcedure("p$color" + ((k + index) % count + 1)) : COLOR_BLACK;
      ((Label) lookupInFormEnvironment(Symbol.valueOf("lamp" + (k + 1)))).BackgroundColor((Integer) colour);
    }
  }
}
