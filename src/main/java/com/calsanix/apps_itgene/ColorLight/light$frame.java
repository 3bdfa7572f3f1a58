/*
 * Routes calls of the form's Scheme-visible procedures, identified by each ModuleMethod's selector
 * number, either to static lambdas on light or to instance methods of the light form held in
 * $main. Each matchN method checks whether a call with N arguments fits the selector, stores the
 * arguments, procedure and argument count in the CallContext, and returns 0, or returns a negative
 * code when an argument has the wrong type. Each applyN method performs the call for the same
 * selector numbers, casting arguments and turning a failed cast into WrongType. Selectors not
 * handled here go to the ModuleBody superclass, so a selector number must match across its matchN
 * and applyN methods.
 */
package com.calsanix.apps_itgene.ColorLight;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class light$frame extends ModuleBody
{
  /**
   * The form that instance-level selectors act on. This class never assigns it, so it must be set
   * before any apply call reaches it. Every apply1, apply2 and apply4 case, and selectors 16, 38,
   * 63 and 64 in apply0, dereference it and would throw NullPointerException while it is null.
   */
  light $main;
  
  /**
   * Accepts a zero-argument call only for selectors 15 to 64, the same range that apply0 handles.
   * It records the procedure and sets pc to 0, the argument count, then returns 0 for success. Any
   * other selector is decided by the superclass.
   */
  public int match0(ModuleMethod proc, CallContext context)
  {
    switch (proc.selector)
    {
    default: 
      return super.match0(proc, context);
    case 15: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 16: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 17: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 18: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 19: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 20: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 21: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 22: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 23: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 24: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 25: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 26: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 27: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 28: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 29: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 30: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 31: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 32: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 33: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 34: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 35: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 36: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 37: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 38: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 39: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 40: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 41: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 42: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 43: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 44: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 45: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 46: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 47: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 48: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 49: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 50: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 51: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 52: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 53: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 54: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 55: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 56: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 57: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 58: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 59: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 60: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 61: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 62: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 63: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 64: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    }
  }
  
  /**
   * Accepts one-argument calls for selectors 1, 3, 5, 10, 11 and 12, the same set apply1 handles.
   * It sets pc to 1 after storing the argument. A type check happens only where the target needs a
   * Symbol or a light.
   */
  public int match1(ModuleMethod proc, Object value1, CallContext context)
  {
    switch (proc.selector)
    {
    default: 
      return super.match1(proc, value1, context);
    case 1: 
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 3: 
      // When the argument is not a Symbol, -786431 is returned and the context is left untouched.
      // The same code is returned for argument 1 in match2 and match4.
      if (value1 instanceof Symbol)
      {
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      }
      return -786431;
    case 5: 
      if (value1 instanceof Symbol)
      {
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      }
      return -786431;
    // Selectors 10 and 11 accept any object, because addToFormDoAfterCreation and sendError take
    // an Object.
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
    case 12: 
      // Only a light instance is accepted here. apply1 then passes the argument to
      // processException as a plain Object without casting it.
      if (value1 instanceof light)
      {
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      }
      return -786431;
    }
  }
  
  /**
   * Runs zero-argument selectors. Most of them call static lambdas on light, so they do not need
   * $main. The lambda numbers do not follow the selector order; for example, 18 calls lambda5 and
   * 19 calls lambda4. Any change has to be checked case by case.
   */
  public Object apply0(ModuleMethod method) throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply0(method);
    case 15: 
      return light.lambda2();
    case 16: 
      // $define gives back no value here, so the call yields Values.empty, which stands for zero
      // results.
      this.$main.$define();
      return Values.empty;
    case 17: 
      return light.lambda3();
    case 18: 
      return light.lambda5();
    case 19: 
      return light.lambda4();
    case 20: 
      return light.lambda6();
    case 21: 
      return light.lambda8();
    case 22: 
      return light.lambda7();
    case 23: 
      return light.lambda9();
    case 24: 
      return light.lambda11();
    case 25: 
      return light.lambda10();
    case 26: 
      return light.lambda12();
    case 27: 
      return light.lambda14();
    case 28: 
      return light.lambda13();
    case 29: 
      return light.lambda15();
    case 30: 
      return light.lambda17();
    case 31: 
      return light.lambda16();
    case 32: 
      return light.lambda18();
    case 33: 
      return light.lambda20();
    case 34: 
      return light.lambda19();
    case 35: 
      return light.lambda21();
    case 36: 
      return light.lambda22();
    case 37: 
      return light.lambda23();
    case 38: 
      // Selectors 38, 63 and 64 return whatever the form's handler returns. They are not converted
      // to Values.empty.
      return this.$main.light$Initialize();
    case 39: 
      return light.lambda24();
    case 40: 
      return light.lambda25();
    case 41: 
      return light.lambda26();
    case 42: 
      return light.lambda27();
    case 43: 
      return light.lambda28();
    case 44: 
      return light.lambda29();
    case 45: 
      return light.lambda30();
    case 46: 
      return light.lambda31();
    case 47: 
      return light.lambda32();
    case 48: 
      return light.lambda33();
    case 49: 
      return light.lambda34();
    case 50: 
      return light.lambda35();
    case 51: 
      return light.lambda36();
    case 52: 
      return light.lambda37();
    case 53: 
      return light.lambda38();
    case 54: 
      return light.lambda39();
    case 55: 
      return light.lambda40();
    case 56: 
      return light.lambda41();
    case 57: 
      return light.lambda42();
    case 58: 
      return light.lambda43();
    case 59: 
      return light.lambda44();
    case 60: 
      return light.lambda45();
    case 61: 
      return light.lambda46();
    case 62: 
      return light.lambda47();
    case 63: 
      return this.$main.Clock1$Timer();
    case 64: 
      return this.$main.Clock2$Timer();
    }
  }
  
  /**
   * Runs one-argument selectors against $main. A procedure whose target has no result returns
   * Values.empty.
   */
  public Object apply1(ModuleMethod method, Object arg) throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply1(method, arg);
    case 1: 
      this.$main.androidLogForm(arg);
      return Values.empty;
    case 3: 
    {
      // Symbol arguments are cast here even though match1 already checked them, because apply1 can
      // be reached without a prior match. A failed cast is rethrown as WrongType naming the
      // procedure and argument position 1. For example, a String passed to selector 3 reports
      // argument 1 of lookup-in-form-environment.
      light form = this.$main;
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg);
      }
      return form.lookupInFormEnvironment(symbol);
    }
    case 5: 
    {
      light form = this.$main;
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
      }
      // The Java boolean is mapped to the shared Boolean.TRUE or Boolean.FALSE object, so no new
      // Boolean is allocated.
      return form.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
    }
    case 10: 
      this.$main.addToFormDoAfterCreation(arg);
      return Values.empty;
    case 11: 
      this.$main.sendError(arg);
      return Values.empty;
    case 12: 
      this.$main.processException(arg);
      return Values.empty;
    }
  }
  
  /**
   * Runs two-argument selectors. Selector 3 also appears in apply1; here the second argument is
   * passed as the extra argument to lookupInFormEnvironment. Only the first argument of selectors
   * 2, 3 and 6 is cast; arg2 is passed on as an Object.
   */
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply2(method, arg1, arg2);
    case 2: 
    {
      light form = this.$main;
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-form-environment", 1, arg1);
      }
      form.addToFormEnvironment(symbol, arg2);
      return Values.empty;
    }
    case 3: 
    {
      light form = this.$main;
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
      }
      return form.lookupInFormEnvironment(symbol, arg2);
    }
    case 6: 
    {
      light form = this.$main;
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
      }
      form.addToGlobalVarEnvironment(symbol, arg2);
      return Values.empty;
    }
    // Selectors 7, 9 and 14 pass both arguments on uncast, matching match2, which does not check
    // their types.
    case 7: 
      this.$main.addToEvents(arg1, arg2);
      return Values.empty;
    case 9: 
      this.$main.addToGlobalVars(arg1, arg2);
      return Values.empty;
    case 14: 
      return this.$main.lookupHandler(arg1, arg2);
    }
  }
  
  /**
   * Runs four-argument selectors. Selector 8 passes all four arguments on uncast. Selector 13
   * casts each argument to the type dispatchEvent needs.
   */
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply4(method, arg1, arg2, arg3, arg4);
    case 8: 
      this.$main.addToComponents(arg1, arg2, arg3, arg4);
      return Values.empty;
    case 13: 
    {
      // The casts run in argument order, so only the first mismatched argument is reported, with
      // its 1-based position.
      light form = this.$main;
      Component component;
      try
      {
        component = (Component)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 1, arg1);
      }
      String componentName;
      try
      {
        componentName = (String)arg2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 2, arg2);
      }
      String eventName;
      try
      {
        eventName = (String)arg3;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 3, arg3);
      }
      Object[] args;
      try
      {
        // The fourth argument must already be a Java Object[]. Any other collection fails this
        // cast and raises WrongType for position 4.
        args = (Object[])arg4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 4, arg4);
      }
      // The boolean result of dispatchEvent is returned as a shared Boolean object.
      return form.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
    }
    }
  }
  
  /**
   * Accepts two-argument calls for selectors 2, 3, 6, 7, 9 and 14, the same set apply2 handles,
   * and sets pc to 2. Only value1 of selectors 2, 3 and 6 is checked to be a Symbol.
   */
  public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context)
  {
    switch (proc.selector)
    {
    default: 
      return super.match2(proc, value1, value2, context);
    case 2: 
      if (value1 instanceof Symbol)
      {
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      }
      return -786431;
    case 3: 
      if (value1 instanceof Symbol)
      {
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      }
      return -786431;
    case 6: 
      if (value1 instanceof Symbol)
      {
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      }
      return -786431;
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
   * Accepts four-argument calls for selectors 8 and 13 and sets pc to 4. Selector 8 takes any
   * values.
   */
  public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context)
  {
    switch (proc.selector)
    {
    default: 
      return super.match4(proc, value1, value2, value3, value4, context);
    case 8: 
      context.value1 = value1;
      context.value2 = value2;
      context.value3 = value3;
      context.value4 = value4;
      context.proc = proc;
      context.pc = 4;
      return 0;
    case 13: 
      // The checks are nested, so each argument is tested only after the ones before it pass. Each
      // failing level returns its own code: -786431 for the first argument, -786430 for the second
      // and -786429 for the third.
      if (value1 instanceof Component)
      {
        // Arguments that have already passed are written into the context before later ones are
        // tested. A failed match can therefore leave value1 to value3 partly overwritten.
        context.value1 = value1;
        if (value2 instanceof String)
        {
          context.value2 = value2;
          if (value3 instanceof String)
          {
            context.value3 = value3;
            // When this test fails, control leaves the nested blocks and reaches the final return
            // after them.
            if (value4 instanceof Object[])
            {
              context.value4 = value4;
              context.proc = proc;
              context.pc = 4;
              return 0;
            }
          }
          else
          {
            return -786429;
          }
        }
        else
        {
          return -786430;
        }
      }
      else
      {
        return -786431;
      }
      // Reached only when the first three tests pass and value4 is not an Object[]. The code names
      // argument 4.
      return -786428;
    }
  }
}
