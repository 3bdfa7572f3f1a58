/*
 * Routes calls to the settings form's Kawa procedures to Java code, using the selector number of
 * each ModuleMethod. Each matchN method checks the argument count and, for some selectors, the
 * argument types. On a match it stores the procedure, the arguments and a pc equal to the argument
 * count in the CallContext and returns 0. The matching applyN method switches on the same selector
 * and runs either a static lambda on settings or an instance method on the form held in $main,
 * such as an event handler or an environment helper. Selectors that are not listed fall through to
 * ModuleBody's own handling.
 */
package com.calsanix.apps_itgene.ColorLight;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

// Dispatches the procedures of the settings form by their selector number.
public class settings$frame extends ModuleBody {
    /**
     * The form instance that every instance-bound selector calls through, for example 16, 36, 37,
     * 42 and all the apply1, apply2 and apply4 cases. Nothing in this class assigns it, so
     * applying one of those selectors while it is still null throws NullPointerException.
     */
    settings $main;
    
    /**
     * Accepts every zero-argument selector without any type checks. This list must match the
     * zero-argument cases in apply0. A selector added to apply0 but missing here is passed to
     * super.match0 and is never routed to its handler.
     */
    @Override
    public int match0(ModuleMethod proc, CallContext context) {
        // Zero-argument selectors run from 15 to 113 and then 126 to 127. The gaps at 101, 108 and
        // 114 to 125 are one-argument selectors and are accepted by match1 instead.
        switch (proc.selector) {
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
            case 90:
            case 91:
            case 92:
            case 93:
            case 94:
            case 95:
            case 96:
            case 97:
            case 98:
            case 99:
            // Selector 101 is skipped here because it takes one argument, the handler for
            // Slider1$PositionChanged in apply1.
            case 100:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            // Selector 108 is skipped here because it is the one-argument CheckBox1$Changed
            // handler.
            case 109:
            case 110:
            case 111:
            case 112:
            case 113:
            // Selectors 114 to 125 are missing from this list because they are the twelve
            // one-argument color picker callbacks. The zero-argument numbering resumes at 126.
            case 126:
            case 127:
                // Saves the procedure and sets pc to 0. The pc records the argument count, so the
                // later call goes to apply0 with no arguments.
                context.proc = proc;
                context.pc = 0;
                return 0;
            default:
                // Any selector not listed, including unknown ones, goes to ModuleBody's own
                // handling and not to an error here.
                return super.match0(proc, context);
        }
    }

    /**
     * Accepts one-argument selectors. A few of them check the argument's type before storing it in
     * value1, and the rest accept any object. Case order does not matter in a Java switch, so the
     * default in the middle still applies only to selectors that are not listed.
     */
    @Override
    public int match1(ModuleMethod proc, Object value1, CallContext context) {
        switch (proc.selector) {
            // Selector 1 routes to androidLogForm in apply1 and accepts an argument of any type.
            case 1:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            default:
                return super.match1(proc, value1, context);
            // Selector 3 is also accepted by match2, so lookup-in-form-environment can be called
            // with one or two arguments. Either form requires a Symbol as its first argument.
            case 3:
                if (!(value1 instanceof Symbol)) {
                    // A negative nonzero result tells the caller that the first argument has the
                    // wrong type. Nothing is stored in the context for this selector when the
                    // check fails.
                    return -786431;
                }
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            // Selector 5 is the is-bound-in-form-environment check, and it also needs a Symbol.
            case 5:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            // Selectors 10 and 11 add an action to run after form creation and report an error,
            // and both accept any value.
            case 10:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 11:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            // Selector 12 is processException. It is the only one-argument selector that requires
            // its argument to be a settings form instance.
            case 12:
                if (!(value1 instanceof settings)) {
                    return -786431;
                }
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            // Selector 101 is the slider position callback, which receives the new position as its
            // one argument with no type check.
            case 101:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            // Selector 108 is the check box changed callback, which takes one unchecked argument.
            case 108:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            // Selectors 114 to 125 come in pairs of OnOkClick and OnCancelClick for
            // ColorPickerDialog1 through ColorPickerDialog6. For example, 114 and 115 belong to
            // dialog 1 and 124 and 125 to dialog 6.
            case 114:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 115:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 116:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 117:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 118:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 119:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 120:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 121:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 122:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 123:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 124:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 125:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
        }
    }

    /**
     * Accepts two-argument selectors and sets pc to 2. The three environment operations need a
     * Symbol first argument, and the second argument is never checked.
     */
    @Override
    public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
        switch (proc.selector) {
            // Selector 2 adds a binding to the form environment. Its Symbol name is checked here,
            // and its value may be any object.
            case 2:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                return 0;
            // This is the two-argument form of selector 3, which also has a one-argument form in
            // match1.
            case 3:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                return 0;
            default:
                return super.match2(proc, value1, value2, context);
            // Selector 6 binds a global variable and checks its Symbol name like selector 2 does.
            case 6:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                return 0;
            // Selectors 7, 9 and 14 register events, register global vars and look up a handler.
            // None of them checks its argument types.
            case 7:
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                return 0;
            case 9:
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                return 0;
            case 14:
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                return 0;
        }
    }

    /**
     * Accepts four-argument selectors, which are component registration and event dispatch. Only
     * dispatch checks its argument types.
     */
    @Override
    public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
        switch (proc.selector) {
            // Selector 8 stores all four arguments for addToComponents with no checks.
            case 8:
                context.value1 = value1;
                context.value2 = value2;
                context.value3 = value3;
                context.value4 = value4;
                context.proc = proc;
                context.pc = 4;
                return 0;
            // Selector 13 is dispatchEvent. It checks the arguments in order for Component,
            // String, String and Object[], and returns a different negative code for each
            // position. For example, a bad eventName returns the third code, -786429.
            case 13:
                if (!(value1 instanceof Component)) {
                    return -786431;
                }
                // Each argument is stored before the next one is checked. When a later check
                // fails, the context is left partly filled, and the returned code is what signals
                // the failure.
                context.value1 = value1;
                if (!(value2 instanceof String)) {
                    return -786430;
                }
                context.value2 = value2;
                if (!(value3 instanceof String)) {
                    return -786429;
                }
                context.value3 = value3;
                if (!(value4 instanceof Object[])) {
                    return -786428;
                }
                context.value4 = value4;
                context.proc = proc;
                context.pc = 4;
                return 0;
            default:
                return super.match4(proc, value1, value2, value3, value4, context);
        }
    }

    /**
     * Runs a zero-argument selector accepted by match0. Most selectors call a static
     * settings.lambdaN, while event handlers and $define are called on the $main form instance.
     */
    @Override
    public Object apply0(ModuleMethod method) throws Throwable {
        switch (method.selector) {
            // The lambda numbers do not follow the selector order. For example, 18 calls lambda5
            // and 19 calls lambda4, so each mapping has to be read case by case and cannot be
            // inferred.
            case 15:
                return settings.lambda2();
            // Selector 16 runs the form's $define on the instance and returns Values.empty,
            // because $define produces no value.
            case 16:
                this.$main.$define();
                return Values.empty;
            case 17:
                return settings.lambda3();
            case 18:
                return settings.lambda5();
            case 19:
                return settings.lambda4();
            case 20:
                return settings.lambda6();
            case 21:
                return settings.lambda8();
            case 22:
                return settings.lambda7();
            case 23:
                return settings.lambda9();
            case 24:
                return settings.lambda11();
            case 25:
                return settings.lambda10();
            case 26:
                return settings.lambda12();
            case 27:
                return settings.lambda14();
            case 28:
                return settings.lambda13();
            case 29:
                return settings.lambda15();
            case 30:
                return settings.lambda17();
            case 31:
                return settings.lambda16();
            case 32:
                return settings.lambda18();
            case 33:
                return settings.lambda20();
            case 34:
                return settings.lambda19();
            case 35:
                return settings.lambda21();
            // Selectors 36 and 37 are the form-level BackPressed and Initialize handlers and run
            // on the $main instance.
            case 36:
                return this.$main.settings$BackPressed();
            case 37:
                return this.$main.settings$Initialize();
            case 38:
                return settings.lambda22();
            case 39:
                return settings.lambda23();
            case 40:
                return settings.lambda24();
            case 41:
                return settings.lambda25();
            case 42:
                // Selector 42 is the back button's Click handler.
                return this.$main.back$Click();
            case 43:
                return settings.lambda26();
            case 44:
                return settings.lambda27();
            case 45:
                return settings.lambda28();
            case 46:
                return settings.lambda29();
            case 47:
                return settings.lambda30();
            case 48:
                return settings.lambda31();
            case 49:
                // The numbered button Click handlers, one through six, are interleaved with the
                // lambdas at 49, 52, 55, 58, 61 and 64. Each handler follows two lambda selectors.
                return this.$main.one$Click();
            case 50:
                return settings.lambda32();
            case 51:
                return settings.lambda33();
            case 52:
                return this.$main.two$Click();
            case 53:
                return settings.lambda34();
            case 54:
                return settings.lambda35();
            case 55:
                return this.$main.three$Click();
            case 56:
                return settings.lambda36();
            case 57:
                return settings.lambda37();
            case 58:
                return this.$main.four$Click();
            case 59:
                return settings.lambda38();
            case 60:
                return settings.lambda39();
            case 61:
                return this.$main.five$Click();
            case 62:
                return settings.lambda40();
            case 63:
                return settings.lambda41();
            case 64:
                return this.$main.six$Click();
            case 65:
                return settings.lambda42();
            case 66:
                return settings.lambda43();
            case 67:
                return settings.lambda44();
            case 68:
                return settings.lambda45();
            case 69:
                return settings.lambda46();
            case 70:
                return settings.lambda47();
            case 71:
                return settings.lambda48();
            case 72:
                return settings.lambda49();
            case 73:
                return settings.lambda50();
            case 74:
                return settings.lambda51();
            case 75:
                // The view1 to view6 Click handlers are at 75, 78, 83, 86, 91 and 94. The gaps
                // between them are not uniform.
                return this.$main.view1$Click();
            case 76:
                return settings.lambda52();
            case 77:
                return settings.lambda53();
            case 78:
                return this.$main.view2$Click();
            case 79:
                return settings.lambda54();
            case 80:
                return settings.lambda55();
            case 81:
                return settings.lambda56();
            case 82:
                return settings.lambda57();
            case 83:
                return this.$main.view3$Click();
            case 84:
                return settings.lambda58();
            case 85:
                return settings.lambda59();
            case 86:
                return this.$main.view4$Click();
            case 87:
                return settings.lambda60();
            case 88:
                return settings.lambda61();
            case 89:
                return settings.lambda62();
            case 90:
                return settings.lambda63();
            case 91:
                return this.$main.view5$Click();
            case 92:
                return settings.lambda64();
            case 93:
                return settings.lambda65();
            case 94:
                return this.$main.view6$Click();
            case 95:
                return settings.lambda66();
            case 96:
                return settings.lambda67();
            case 97:
                return settings.lambda68();
            case 98:
                return settings.lambda69();
            case 99:
                return settings.lambda70();
            case 100:
                return settings.lambda71();
            case 102:
                return settings.lambda72();
            case 103:
                return settings.lambda73();
            case 104:
                return settings.lambda74();
            case 105:
                return settings.lambda75();
            case 106:
                return settings.lambda76();
            case 107:
                return settings.lambda77();
            case 109:
                return settings.lambda78();
            case 110:
                return settings.lambda79();
            case 111:
                // Selector 111 is the ListPicker1 AfterPicking handler and is the last instance
                // handler in this method.
                return this.$main.ListPicker1$AfterPicking();
            case 112:
                return settings.lambda80();
            case 113:
                return settings.lambda81();
            case 126:
                return settings.lambda82();
            case 127:
                return settings.lambda83();
            // Selectors outside this switch, including any one-argument selector that is passed in
            // here by mistake, go to ModuleBody.apply0.
            default:
                return super.apply0(method);
        }
    }

    /**
     * Runs one-argument selectors. It repeats its own casts and does not rely on match1's checks,
     * so a wrong type raises a WrongType that names the procedure and argument position 1.
     */
    @Override
    public Object apply1(ModuleMethod method, Object arg) throws Throwable {
        // Working locals shared by the cast cases 3 and 5. The form is taken from $main before the
        // argument is cast.
        settings form;
        Symbol symbol;
        switch (method.selector) {
            // Logs through the form and returns Values.empty, because androidLogForm gives no
            // result to pass back.
            case 1:
                this.$main.androidLogForm(arg);
                return Values.empty;
            default:
                return super.apply1(method, arg);
            // This is the one-argument lookup, which calls the lookupInFormEnvironment overload
            // that takes only the Symbol.
            case 3:
                form = this.$main;
                try {
                    symbol = (Symbol)arg;
                } catch (ClassCastException e) {
                    // Converts a failed cast into Kawa's WrongType with the procedure name and
                    // argument position, so the error reports the procedure's name.
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg);
                }
                return form.lookupInFormEnvironment(symbol);
            case 5:
                form = this.$main;
                try {
                    symbol = (Symbol)arg;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
                }
                // Converts the primitive boolean to Boolean.TRUE or Boolean.FALSE, because apply1
                // must return an Object.
                return (form.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE);
            // Selectors 10 and 11 produce no value, so both return Values.empty.
            case 10:
                this.$main.addToFormDoAfterCreation(arg);
                return Values.empty;
            case 11:
                this.$main.sendError(arg);
                return Values.empty;
            // The argument is passed to processException without a cast, even though match1
            // requires a settings instance for this selector.
            case 12:
                this.$main.processException(arg);
                return Values.empty;
            // The component event handlers at 101 and 108 return whatever result the handler
            // returns.
            case 101:
                return this.$main.Slider1$PositionChanged(arg);
            case 108:
                return this.$main.CheckBox1$Changed(arg);
            // Each color dialog callback passes its single argument to the handler for its own
            // dialog, and the cases alternate between OnOkClick and OnCancelClick.
            case 114:
                return this.$main.ColorPickerDialog1$OnOkClick(arg);
            case 115:
                return this.$main.ColorPickerDialog1$OnCancelClick(arg);
            case 116:
                return this.$main.ColorPickerDialog2$OnOkClick(arg);
            case 117:
                return this.$main.ColorPickerDialog2$OnCancelClick(arg);
            case 118:
                return this.$main.ColorPickerDialog3$OnOkClick(arg);
            case 119:
                return this.$main.ColorPickerDialog3$OnCancelClick(arg);
            case 120:
                return this.$main.ColorPickerDialog4$OnOkClick(arg);
            case 121:
                return this.$main.ColorPickerDialog4$OnCancelClick(arg);
            case 122:
                return this.$main.ColorPickerDialog5$OnOkClick(arg);
            case 123:
                return this.$main.ColorPickerDialog5$OnCancelClick(arg);
            case 124:
                return this.$main.ColorPickerDialog6$OnOkClick(arg);
            case 125:
                return this.$main.ColorPickerDialog6$OnCancelClick(arg);
        }
    }

    /**
     * Runs two-argument selectors. It casts the Symbol argument again for the environment
     * operations and reports argument position 1 on failure.
     */
    @Override
    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        settings form;
        Symbol symbol;
        switch (method.selector) {
            // Selector 2 binds the Symbol to arg2 in the form environment and returns
            // Values.empty.
            case 2:
                form = this.$main;
                try {
                    symbol = (Symbol)arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, arg1);
                }
                form.addToFormEnvironment(symbol, arg2);
                return Values.empty;
            // This is the two-argument lookup. It passes arg2 through to the
            // lookupInFormEnvironment overload that takes two arguments.
            case 3:
                form = this.$main;
                try {
                    symbol = (Symbol)arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                }
                return form.lookupInFormEnvironment(symbol, arg2);
            default:
                return super.apply2(method, arg1, arg2);
            // Selector 6 works like selector 2 but writes to the global variable environment.
            case 6:
                form = this.$main;
                try {
                    symbol = (Symbol)arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
                }
                form.addToGlobalVarEnvironment(symbol, arg2);
                return Values.empty;
            // Selectors 7 and 9 pass both arguments to their registration methods without casting
            // them, and they return Values.empty.
            case 7:
                this.$main.addToEvents(arg1, arg2);
                return Values.empty;
            case 9:
                this.$main.addToGlobalVars(arg1, arg2);
                return Values.empty;
            // Handler lookup is the only untyped two-argument selector that returns a value, which
            // is the value from lookupHandler.
            case 14:
                return this.$main.lookupHandler(arg1, arg2);
        }
    }

    /**
     * Runs four-argument selectors. Only dispatchEvent casts its arguments, and it reports each
     * argument's 1-based position in any WrongType it throws.
     */
    @Override
    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        settings form;
        Component component;
        String componentName;
        String eventName;
        switch (method.selector) {
            // Component registration passes all four arguments on unchanged and returns
            // Values.empty.
            case 8:
                this.$main.addToComponents(arg1, arg2, arg3, arg4);
                return Values.empty;
            // The casts run in argument order, so only the first argument of the wrong type is
            // reported. For example, a bad arg2 and arg4 report position 2.
            case 13:
                form = this.$main;
                try {
                    component = (Component)arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 1, arg1);
                }
                try {
                    componentName = (String)arg2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 2, arg2);
                }
                try {
                    eventName = (String)arg3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 3, arg3);
                }
                // The trailing event arguments must be an Object[] array. A list or other
                // collection fails this cast at position 4.
                Object[] args;
                try {
                    args = (Object[])arg4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, arg4);
                }
                // The dispatch result is boxed to Boolean.TRUE or Boolean.FALSE so that it can be
                // returned as an Object.
                return (form.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE);
            // Any other four-argument selector goes to ModuleBody.apply4.
            default:
                return super.apply4(method, arg1, arg2, arg3, arg4);
        }
    }
}
