// Stand-in for Kawa 1.x gnu.expr.ModuleBody: the base of a dispatch frame. A selector that a frame
// does not handle for an arity ends here.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody {
    /** The code for a call with a number of arguments that the procedure does not take. */
    public static final int WRONG_ARGUMENT_COUNT = -1;

    public int match0(ModuleMethod proc, CallContext context) {
        return WRONG_ARGUMENT_COUNT;
    }

    public int match1(ModuleMethod proc, Object value1, CallContext context) {
        return WRONG_ARGUMENT_COUNT;
    }

    public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
        return WRONG_ARGUMENT_COUNT;
    }

    public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
        return WRONG_ARGUMENT_COUNT;
    }

    public Object apply0(ModuleMethod method) throws Throwable {
        throw noProcedure(method, 0);
    }

    public Object apply1(ModuleMethod method, Object arg) throws Throwable {
        throw noProcedure(method, 1);
    }

    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        throw noProcedure(method, 2);
    }

    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        throw noProcedure(method, 4);
    }

    static IllegalArgumentException noProcedure(ModuleMethod method, int count) {
        return new IllegalArgumentException("no procedure " + method.selector + " (" + method.name + ") taking " + count + " arguments");
    }
}
