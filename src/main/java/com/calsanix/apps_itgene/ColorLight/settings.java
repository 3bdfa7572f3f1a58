/*
 * Edits the values the light screen reads, storing each change in TinyDB1 under the shared
 * ColorLight namespace as soon as it is made. Setup follows the same path as light's: $define
 * queues components, handlers and globals, lambda2 builds them, and settings$Initialize then fills
 * the controls from TinyDB. Each handler writes one key: count from the six number buttons, speed
 * from the slider, strobe from the check box, order from the list picker, and colorN from the OK
 * of colour picker N. The view buttons pass the current colour to a picker's Show. The back button
 * and the system back key both finish the screen.
 */
package com.calsanix.apps_itgene.ColorLight;

import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.CheckBox;
import com.google.appinventor.components.runtime.ColorPickerDialog;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.ListPicker;
import com.google.appinventor.components.runtime.Slider;
import com.google.appinventor.components.runtime.TinyDB;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The settings screen: what the light screen shows, stored in TinyDB1 (colours in the cycle, the six
 * colours, speed, strobe and order). settings$frame runs each procedure by its selector.
 */
public class settings extends Form
{
  /** The running screen. */
  public static settings settings;
  /**
   * Every ModuleMethod built here runs on this frame; the constructor sets it and its $main link
   * before $define.
   */
  final settings$frame frame;
  /**
   * Names map to components, to the screen itself and to 'component$event' handlers; unbound names
   * read as Boolean.FALSE.
   */
  final HashMap<Symbol, Object> formEnvironment = new HashMap<Symbol, Object>();
  /**
   * Only the g$colorN and p$colorN globals live here, and they stay empty until lambda2 runs their
   * thunks.
   */
  final HashMap<Symbol, Object> globalVarEnvironment = new HashMap<Symbol, Object>();
  final ArrayList<Object[]> events = new ArrayList<Object[]>();
  /**
   * Component rows in $define order; lambda2 creates all of them before initializing any.
   */
  final ArrayList<Object[]> components = new ArrayList<Object[]>();
  final ArrayList<Object[]> globalVars = new ArrayList<Object[]>();
  final ArrayList<Object> formDoAfterCreation = new ArrayList<Object>();
  public HorizontalArrangement HorizontalArrangement1;
  public Button back;
  public Label Label1;
  public Label Label2;
  public HorizontalArrangement HorizontalArrangement2;
  public Button one;
  public Button two;
  public Button three;
  public Button four;
  public Button five;
  public Button six;
  public Label Label3;
  public HorizontalArrangement HorizontalArrangement3;
  public Button view1;
  public Button view2;
  public Button view3;
  public HorizontalArrangement HorizontalArrangement4;
  public Button view4;
  public Button view5;
  public Button view6;
  public Label Label4;
  /**
   * Sets the speed in ms, bounded to 100 .. 2000 by lambda65.
   */
  public Slider Slider1;
  public CheckBox CheckBox1;
  /**
   * Offers 'In order' and 'Random'; the light screen only tests for 'Random'.
   */
  public ListPicker ListPicker1;
  /**
   * Picker N edits colorN, with its own OkClick and CancelClick handlers.
   */
  public ColorPickerDialog ColorPickerDialog1;
  public ColorPickerDialog ColorPickerDialog2;
  public ColorPickerDialog ColorPickerDialog3;
  public ColorPickerDialog ColorPickerDialog4;
  public ColorPickerDialog ColorPickerDialog5;
  public ColorPickerDialog ColorPickerDialog6;
  public TinyDB TinyDB1;
  public settings()
  {
    frame = new settings$frame();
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
    // The FALSE default makes an unbound component name fail dispatchEvent's identity check.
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
    // A Throwable is shown by its message, which toasts as "null" when the message is absent.
    sendError(exception instanceof Throwable ? ((Throwable) exception).getMessage() : exception);
  }

  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    // Handles only the instance bound under componentName; anything else returns false without
    // running a handler.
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
    // The global must already hold a ModuleMethod, which lambda2 provides; before that, get
    // returns null.
    return ((ModuleMethod) globalVarEnvironment.get(Symbol.valueOf(name))).applyN();
  }

  private void addComponent(String container, String name, int creator)
  {
    // The initializer is the selector after the creator; for example, back is created by 40 and
    // initialized by 41.
    addToComponents(Symbol.valueOf(container), Symbol.valueOf(name), new ModuleMethod(frame, creator, null),
        new ModuleMethod(frame, creator + 1, null));
  }

  private void addEvent(String component, String event, int selector)
  {
    Symbol handler = Symbol.valueOf(component + "$" + event);
    // The procedure is named by the same symbol it is bound under.
    addToFormEnvironment(handler, new ModuleMethod(frame, selector, handler));
    addToEvents(Symbol.valueOf(component), Symbol.valueOf(event));
  }

  public void $define()
  {
    // Set first, because the static lambdas reach the screen only through this field.
    settings = this;
    addToFormEnvironment(Symbol.valueOf("settings"), this);
    for (int n = 1; n <= 6; n++)
    {
      // Same selector plan as light: colour n uses 14 + 3n and 16 + 3n, so n = 1 gives 17 and 19,
      // with 18 wrapped by lambda4 as p$color1.
      addToGlobalVars(Symbol.valueOf("g$color" + n), new ModuleMethod(frame, 14 + 3 * n, null));
      addToGlobalVars(Symbol.valueOf("p$color" + n), new ModuleMethod(frame, 16 + 3 * n, null));
    }
    // Unlike light, no g$index or g$lit is queued here; this screen only reads colours.
    addToFormDoAfterCreation(new ModuleMethod(frame, 35, null));
    // BackPressed and back's Click both end the screen with finish.
    addEvent("settings", "BackPressed", 36);
    addEvent("settings", "Initialize", 37);
    addComponent("settings", "HorizontalArrangement1", 38);
    addComponent("HorizontalArrangement1", "back", 40);
    addEvent("back", "Click", 42);
    addComponent("HorizontalArrangement1", "Label1", 43);
    addComponent("settings", "Label2", 45);
    addComponent("settings", "HorizontalArrangement2", 47);
    // A handler may be queued before its component, because both calls only append to lists and
    // lambda2 registers events after every component exists.
    addEvent("one", "Click", 49);
    addComponent("HorizontalArrangement2", "one", 50);
    addEvent("two", "Click", 52);
    addComponent("HorizontalArrangement2", "two", 53);
    addEvent("three", "Click", 55);
    addComponent("HorizontalArrangement2", "three", 56);
    addEvent("four", "Click", 58);
    addComponent("HorizontalArrangement2", "four", 59);
    addEvent("five", "Click", 61);
    addComponent("HorizontalArrangement2", "five", 62);
    addEvent("six", "Click", 64);
    addComponent("HorizontalArrangement2", "six", 65);
    addComponent("settings", "Label3", 67);
    addComponent("settings", "HorizontalArrangement3", 69);
    addComponent("HorizontalArrangement3", "view1", 71);
    addComponent("HorizontalArrangement3", "view2", 73);
    addEvent("view1", "Click", 75);
    addComponent("HorizontalArrangement3", "view3", 76);
    addEvent("view2", "Click", 78);
    addComponent("settings", "HorizontalArrangement4", 79);
    addComponent("HorizontalArrangement4", "view4", 81);
    addEvent("view3", "Click", 83);
    addComponent("HorizontalArrangement4", "view5", 84);
    addEvent("view4", "Click", 86);
    addComponent("HorizontalArrangement4", "view6", 87);
    addComponent("settings", "Label4", 89);
    addEvent("view5", "Click", 91);
    addComponent("settings", "Slider1", 92);
    addEvent("view6", "Click", 94);
    addComponent("settings", "CheckBox1", 95);
    addComponent("settings", "ListPicker1", 97);
    addComponent("settings", "ColorPickerDialog1", 99);
    addEvent("Slider1", "PositionChanged", 101);
    addComponent("settings", "ColorPickerDialog2", 102);
    addComponent("settings", "ColorPickerDialog3", 104);
    addComponent("settings", "ColorPickerDialog4", 106);
    addEvent("CheckBox1", "Changed", 108);
    addComponent("settings", "ColorPickerDialog5", 109);
    addEvent("ListPicker1", "AfterPicking", 111);
    addComponent("settings", "ColorPickerDialog6", 112);
    addEvent("ColorPickerDialog1", "OnOkClick", 114);
    addEvent("ColorPickerDialog1", "OnCancelClick", 115);
    addEvent("ColorPickerDialog2", "OnOkClick", 116);
    addEvent("ColorPickerDialog2", "OnCancelClick", 117);
    addEvent("ColorPickerDialog3", "OnOkClick", 118);
    addEvent("ColorPickerDialog3", "OnCancelClick", 119);
    addEvent("ColorPickerDialog4", "OnOkClick", 120);
    addEvent("ColorPickerDialog4", "OnCancelClick", 121);
    addEvent("ColorPickerDialog5", "OnOkClick", 122);
    addEvent("ColorPickerDialog5", "OnCancelClick", 123);
    addEvent("ColorPickerDialog6", "OnOkClick", 124);
    addEvent("ColorPickerDialog6", "OnCancelClick", 125);
    // Queued last, so lambda2 creates TinyDB1 and sets its namespace after every other component.
    addComponent("settings", "TinyDB1", 126);
    try
    {
      // Runs selector 15 now; any Throwable is reported through processException instead of
      // escaping $define.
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
    // Every name is bound before the second loop runs, so that loop can look up each container.
    for (Object[] component : settings.components)
      settings.addToFormEnvironment((Symbol) component[1], ((ModuleMethod) component[2]).applyN());
    for (Object[] component : settings.components)
    {
      ((ComponentContainer) settings.lookupInFormEnvironment((Symbol) component[0])).$add((Component) settings.lookupInFormEnvironment((Symbol) component[1]));
      ((ModuleMethod) component[3]).applyN();
    }
    // Delegation is registered only after all components exist, whatever order $define queued the
    // events in.
    for (Object[] event : settings.events)
      EventDispatcher.registerEventForDelegation(settings, event[0].toString(), event[1].toString());
    for (Object thunk : settings.formDoAfterCreation)
      ((ModuleMethod) thunk).applyN();
    // Globals are computed last; settings$Initialize calls p$colorN and so depends on this loop
    // having run.
    for (Object[] global : settings.globalVars)
      settings.addToGlobalVarEnvironment((Symbol) global[0], ((ModuleMethod) global[1]).applyN());
    return Values.empty;
  }

  public static Object lambda3()
  {
    return COLOR_RED;
  }

  public static Object lambda4()
  {
    // Returns a procedure, not a colour: selector 18 named p$color1. The colour is read from
    // TinyDB each time it runs.
    return new ModuleMethod(settings.frame, 18, Symbol.valueOf("p$color1"));
  }

  /** p$color1: the stored color1, or g$color1. */
  public static Object lambda5() throws Throwable
  {
    // With color1 unstored, the g$color1 global is the fallback, read when this runs.
    return settings.TinyDB1.GetValue("color1", settings.globalVarEnvironment.get(Symbol.valueOf("g$color1")));
  }

  public static Object lambda6()
  {
    return COLOR_YELLOW;
  }

  public static Object lambda7()
  {
    return new ModuleMethod(settings.frame, 21, Symbol.valueOf("p$color2"));
  }

  /** p$color2: the stored color2, or g$color2. */
  public static Object lambda8() throws Throwable
  {
    return settings.TinyDB1.GetValue("color2", settings.globalVarEnvironment.get(Symbol.valueOf("g$color2")));
  }

  public static Object lambda9()
  {
    return COLOR_GREEN;
  }

  public static Object lambda10()
  {
    return new ModuleMethod(settings.frame, 24, Symbol.valueOf("p$color3"));
  }

  /** p$color3: the stored color3, or g$color3. */
  public static Object lambda11() throws Throwable
  {
    return settings.TinyDB1.GetValue("color3", settings.globalVarEnvironment.get(Symbol.valueOf("g$color3")));
  }

  public static Object lambda12()
  {
    return COLOR_CYAN;
  }

  public static Object lambda13()
  {
    return new ModuleMethod(settings.frame, 27, Symbol.valueOf("p$color4"));
  }

  /** p$color4: the stored color4, or g$color4. */
  public static Object lambda14() throws Throwable
  {
    return settings.TinyDB1.GetValue("color4", settings.globalVarEnvironment.get(Symbol.valueOf("g$color4")));
  }

  public static Object lambda15()
  {
    return COLOR_BLUE;
  }

  public static Object lambda16()
  {
    return new ModuleMethod(settings.frame, 30, Symbol.valueOf("p$color5"));
  }

  /** p$color5: the stored color5, or g$color5. */
  public static Object lambda17() throws Throwable
  {
    return settings.TinyDB1.GetValue("color5", settings.globalVarEnvironment.get(Symbol.valueOf("g$color5")));
  }

  public static Object lambda18()
  {
    return COLOR_MAGENTA;
  }

  public static Object lambda19()
  {
    return new ModuleMethod(settings.frame, 33, Symbol.valueOf("p$color6"));
  }

  /** p$color6: the stored color6, or g$color6. */
  public static Object lambda20() throws Throwable
  {
    return settings.TinyDB1.GetValue("color6", settings.globalVarEnvironment.get(Symbol.valueOf("g$color6")));
  }

  public static Object lambda21()
  {
    settings.Title("ColorLight settings");
    return Values.empty;
  }

  public Object settings$BackPressed()
  {
    // Each control saves on change, so nothing is left to store before the screen closes.
    finish();
    return Values.empty;
  }

  /** Shows the stored settings. */
  public Object settings$Initialize() throws Throwable
  {
    // view1 .. view6 are looked up by built names, so they must stay bound under exactly those
    // names.
    for (int n = 1; n <= 6; n++)
      ((Button) lookupInFormEnvironment(Symbol.valueOf("view" + n))).BackgroundColor((Integer) callProcedure("p$color" + n));
    // count defaults to 6 when never stored, the same default light uses.
    Label2.Text("Colors in the cycle: " + TinyDB1.GetValue("count", 6));
    // The 500 default matches light's; the cast expects the Integer that Slider1$PositionChanged
    // stores.
    int speed = (Integer) TinyDB1.GetValue("speed", 500);
    // Moves the thumb to the stored speed so the slider and the label below agree.
    Slider1.ThumbPosition(speed);
    Label4.Text("Speed: " + speed + " ms");
    // The FALSE default matches light's, so an unset strobe reads as off on both screens.
    CheckBox1.Checked((Boolean) TinyDB1.GetValue("strobe", Boolean.FALSE));
    // 'In order' is the default on both screens; light only checks for 'Random'.
    ListPicker1.Text("Order: " + TinyDB1.GetValue("order", "In order"));
    return Values.empty;
  }

  public static Object lambda22()
  {
    return settings.HorizontalArrangement1 = new HorizontalArrangement(settings);
  }

  public static Object lambda23()
  {
    settings.HorizontalArrangement1.Width(LENGTH_FILL_PARENT);
    return Values.empty;
  }

  public static Object lambda24()
  {
    return settings.back = new Button(settings);
  }

  public static Object lambda25()
  {
    settings.back.Text("Back");
    return Values.empty;
  }

  public static Object lambda26()
  {
    return settings.Label1 = new Label(settings);
  }

  public static Object lambda27()
  {
    settings.Label1.Text("Settings");
    return Values.empty;
  }

  public static Object lambda28()
  {
    return settings.Label2 = new Label(settings);
  }

  public static Object lambda29()
  {
    settings.Label2.Text("Colors in the cycle");
    return Values.empty;
  }

  public static Object lambda30()
  {
    return settings.HorizontalArrangement2 = new HorizontalArrangement(settings);
  }

  public static Object lambda31()
  {
    settings.HorizontalArrangement2.Width(LENGTH_FILL_PARENT);
    return Values.empty;
  }

  public static Object lambda32()
  {
    return settings.one = new Button(settings);
  }

  public static Object lambda33()
  {
    settings.one.Text("1");
    return Values.empty;
  }

  public static Object lambda34()
  {
    return settings.two = new Button(settings);
  }

  public static Object lambda35()
  {
    settings.two.Text("2");
    return Values.empty;
  }

  public static Object lambda36()
  {
    return settings.three = new Button(settings);
  }

  public static Object lambda37()
  {
    settings.three.Text("3");
    return Values.empty;
  }

  public static Object lambda38()
  {
    return settings.four = new Button(settings);
  }

  public static Object lambda39()
  {
    settings.four.Text("4");
    return Values.empty;
  }

  public static Object lambda40()
  {
    return settings.five = new Button(settings);
  }

  public static Object lambda41()
  {
    settings.five.Text("5");
    return Values.empty;
  }

  public static Object lambda42()
  {
    return settings.six = new Button(settings);
  }

  public static Object lambda43()
  {
    settings.six.Text("6");
    return Values.empty;
  }

  public static Object lambda44()
  {
    return settings.Label3 = new Label(settings);
  }

  public static Object lambda45()
  {
    settings.Label3.Text("Tap a color to change it");
    return Values.empty;
  }

  public static Object lambda46()
  {
    return settings.HorizontalArrangement3 = new HorizontalArrangement(settings);
  }

  public static Object lambda47()
  {
    settings.HorizontalArrangement3.Width(LENGTH_FILL_PARENT);
    return Values.empty;
  }

  public static Object lambda48()
  {
    return settings.view1 = new Button(settings);
  }

  public static Object lambda49()
  {
    settings.view1.Width(LENGTH_FILL_PARENT);
    return Values.empty;
  }

  public static Object lambda50()
  {
    return settings.view2 = new Button(settings);
  }

  public static Object lambda51()
  {
    settings.view2.Width(LENGTH_FILL_PARENT);
    return Values.empty;
  }

  public static Object lambda52()
  {
    return settings.view3 = new Button(settings);
  }

  public static Object lambda53()
  {
    settings.view3.Width(LENGTH_FILL_PARENT);
    return Values.empty;
  }

  public static Object lambda54()
  {
    return settings.HorizontalArrangement4 = new HorizontalArrangement(settings);
  }

  public static Object lambda55()
  {
    settings.HorizontalArrangement4.Width(LENGTH_FILL_PARENT);
    return Values.empty;
  }

  public static Object lambda56()
  {
    return settings.view4 = new Button(settings);
  }

  public static Object lambda57()
  {
    settings.view4.Width(LENGTH_FILL_PARENT);
    return Values.empty;
  }

  public static Object lambda58()
  {
    return settings.view5 = new Button(settings);
  }

  public static Object lambda59()
  {
    settings.view5.Width(LENGTH_FILL_PARENT);
    return Values.empty;
  }

  public static Object lambda60()
  {
    return settings.view6 = new Button(settings);
  }

  public static Object lambda61()
  {
    settings.view6.Width(LENGTH_FILL_PARENT);
    return Values.empty;
  }

  public static Object lambda62()
  {
    return settings.Label4 = new Label(settings);
  }

  public static Object lambda63()
  {
    settings.Label4.Text("Speed");
    return Values.empty;
  }

  public static Object lambda64()
  {
    return settings.Slider1 = new Slider(settings);
  }

  public static Object lambda65()
  {
    // These bounds limit the speed values PositionChanged can store; 500 matches the speed default
    // used elsewhere.
    settings.Slider1.MinValue(100);
    settings.Slider1.MaxValue(2000);
    settings.Slider1.ThumbPosition(500);
    settings.Slider1.Width(LENGTH_FILL_PARENT);
    return Values.empty;
  }

  public static Object lambda66()
  {
    return settings.CheckBox1 = new CheckBox(settings);
  }

  public static Object lambda67()
  {
    settings.CheckBox1.Text("Strobe");
    return Values.empty;
  }

  public static Object lambda68()
  {
    return settings.ListPicker1 = new ListPicker(settings);
  }

  public static Object lambda69()
  {
    settings.ListPicker1.Text("Order");
    // These two strings are the only values ListPicker1$AfterPicking can store for order.
    settings.ListPicker1.ElementsFromString("In order,Random");
    return Values.empty;
  }

  public static Object lambda70()
  {
    return settings.ColorPickerDialog1 = new ColorPickerDialog(settings);
  }

  public static Object lambda71()
  {
    settings.ColorPickerDialog1.Title("Color 1");
    return Values.empty;
  }

  public static Object lambda72()
  {
    return settings.ColorPickerDialog2 = new ColorPickerDialog(settings);
  }

  public static Object lambda73()
  {
    settings.ColorPickerDialog2.Title("Color 2");
    return Values.empty;
  }

  public static Object lambda74()
  {
    return settings.ColorPickerDialog3 = new ColorPickerDialog(settings);
  }

  public static Object lambda75()
  {
    settings.ColorPickerDialog3.Title("Color 3");
    return Values.empty;
  }

  public static Object lambda76()
  {
    return settings.ColorPickerDialog4 = new ColorPickerDialog(settings);
  }

  public static Object lambda77()
  {
    settings.ColorPickerDialog4.Title("Color 4");
    return Values.empty;
  }

  public static Object lambda78()
  {
    return settings.ColorPickerDialog5 = new ColorPickerDialog(settings);
  }

  public static Object lambda79()
  {
    settings.ColorPickerDialog5.Title("Color 5");
    return Values.empty;
  }

  public static Object lambda80()
  {
    return settings.ColorPickerDialog6 = new ColorPickerDialog(settings);
  }

  public static Object lambda81()
  {
    settings.ColorPickerDialog6.Title("Color 6");
    return Values.empty;
  }

  public static Object lambda82()
  {
    return settings.TinyDB1 = new TinyDB(settings);
  }

  public static Object lambda83()
  {
    // Must match light's namespace so both screens read and write the same keys.
    settings.TinyDB1.Namespace("ColorLight");
    return Values.empty;
  }

  public Object back$Click()
  {
    finish();
    return Values.empty;
  }

  public Object one$Click()
  {
    // The number buttons are the only writers of count here, so light's modulo gets a value from 1
    // to 6.
    TinyDB1.StoreValue("count", 1);
    // Same text format as settings$Initialize, so the label reads the same after a tap or a
    // reload.
    Label2.Text("Colors in the cycle: 1");
    return Values.empty;
  }

  public Object two$Click()
  {
    TinyDB1.StoreValue("count", 2);
    Label2.Text("Colors in the cycle: 2");
    return Values.empty;
  }

  public Object three$Click()
  {
    TinyDB1.StoreValue("count", 3);
    Label2.Text("Colors in the cycle: 3");
    return Values.empty;
  }

  public Object four$Click()
  {
    TinyDB1.StoreValue("count", 4);
    Label2.Text("Colors in the cycle: 4");
    return Values.empty;
  }

  public Object five$Click()
  {
    TinyDB1.StoreValue("count", 5);
    Label2.Text("Colors in the cycle: 5");
    return Values.empty;
  }

  public Object six$Click()
  {
    TinyDB1.StoreValue("count", 6);
    Label2.Text("Colors in the cycle: 6");
    return Values.empty;
  }

  public Object view1$Click() throws Throwable
  {
    // Passes the current colour, stored or default, to the picker.
    ColorPickerDialog1.Show((Integer) callProcedure("p$color1"));
    return Values.empty;
  }

  public Object view2$Click() throws Throwable
  {
    ColorPickerDialog2.Show((Integer) callProcedure("p$color2"));
    return Values.empty;
  }

  public Object view3$Click() throws Throwable
  {
    ColorPickerDialog3.Show((Integer) callProcedure("p$color3"));
    return Values.empty;
  }

  public Object view4$Click() throws Throwable
  {
    ColorPickerDialog4.Show((Integer) callProcedure("p$color4"));
    return Values.empty;
  }

  public Object view5$Click() throws Throwable
  {
    ColorPickerDialog5.Show((Integer) callProcedure("p$color5"));
    return Values.empty;
  }

  public Object view6$Click() throws Throwable
  {
    ColorPickerDialog6.Show((Integer) callProcedure("p$color6"));
    return Values.empty;
  }

  public Object Slider1$PositionChanged(Object position)
  {
    // The slider reports a Float, and Math.round gives the nearest int; for example, 512.6 becomes
    // 513, which stays within the slider's 100 .. 2000.
    int speed = Math.round((Float) position);
    // Stored as an Integer because light$Initialize casts speed to Integer.
    TinyDB1.StoreValue("speed", speed);
    Label4.Text("Speed: " + speed + " ms");
    return Values.empty;
  }

  public Object CheckBox1$Changed(Object checked)
  {
    // Stored as passed; light casts strobe to Boolean, so the value must stay a Boolean.
    TinyDB1.StoreValue("strobe", checked);
    return Values.empty;
  }

  public Object ListPicker1$AfterPicking()
  {
    // Selection is one of the two strings set in lambda69.
    String order = ListPicker1.Selection();
    TinyDB1.StoreValue("order", order);
    ListPicker1.Text("Order: " + order);
    return Values.empty;
  }

  public Object ColorPickerDialog1$OnOkClick(Object colour)
  {
    // Stored under color1, so p$color1 returns it from now on, on both screens.
    TinyDB1.StoreValue("color1", colour);
    // The cast expects an Integer colour, the same type light's paint casts to.
    view1.BackgroundColor((Integer) colour);
    return Values.empty;
  }

  /** The stored colour stays. */
  public Object ColorPickerDialog1$OnCancelClick(Object colour) throws Throwable
  {
    // Reads back through p$color1, so the button returns to the stored colour or to the g$color1
    // default.
    view1.BackgroundColor((Integer) callProcedure("p$color1"));
    return Values.empty;
  }

  public Object ColorPickerDialog2$OnOkClick(Object colour)
  {
    // Same pattern as picker 1, for color2 and view2.
    TinyDB1.StoreValue("color2", colour);
    view2.BackgroundColor((Integer) colour);
    return Values.empty;
  }

  /** The stored colour stays. */
  public Object ColorPickerDialog2$OnCancelClick(Object colour) throws Throwable
  {
    view2.BackgroundColor((Integer) callProcedure("p$color2"));
    return Values.empty;
  }

  public Object ColorPickerDialog3$OnOkClick(Object colour)
  {
    // Same pattern as picker 1, for color3; light shows it only when count is at least 3.
    TinyDB1.StoreValue("color3", colour);
    view3.BackgroundColor((Integer) colour);
    return Values.empty;
  }

  /** The stored colour stays. */
  public Object ColorPickerDialog3$OnCancelClick(Object colour) throws Throwable
  {
    view3.BackgroundColor((Integer) callProcedure("p$color3"));
    return Values.empty;
  }

  public Object ColorPickerDialog4$OnOkClick(Object colour)
  {
    // Same pattern as picker 1, for color4.
    TinyDB1.StoreValue("color4", colour);
    view4.BackgroundColor((Integer) colour);
    return Values.empty;
  }

  /** The stored colour stays. */
  public Object ColorPickerDialog4$OnCancelClick(Object colour) throws Throwable
  {
    view4.BackgroundColor((Integer) callProcedure("p$color4"));
    return Values.empty;
  }

  public Object ColorPickerDialog5$OnOkClick(Object colour)
  {
    // Same pattern as picker 1, for color5.
    TinyDB1.StoreValue("color5", colour);
    view5.BackgroundColor((Integer) colour);
    return Values.empty;
  }

  /** The stored colour stays. */
  public Object ColorPickerDialog5$OnCancelClick(Object colour) throws Throwable
  {
    view5.BackgroundColor((Integer) callProcedure("p$color5"));
    return Values.empty;
  }

  public Object ColorPickerDialog6$OnOkClick(Object colour)
  {
    // Same pattern as picker 1, for color6. light shows it only when count is 6, on lamps where (k
    // + g$index) mod 6 is 5.
    TinyDB1.StoreValue("color6", colour);
    view6.BackgroundColor((Integer) colour);
    return Values.empty;
  }

  /** The stored colour stays. */
  public Object ColorPickerDialog6$OnCancelClick(Object colour) throws Throwable
  {
    view6.BackgroundColor((Integer) callProcedure("p$color6"));
    return Values.empty;
  }
}
