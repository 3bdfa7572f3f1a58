// Stand-in for Kawa 1.x gnu.mapping.CallContext: what a frame's matchN stores for the applyN that follows.
package gnu.mapping;

import gnu.expr.ModuleMethod;

public class CallContext {
    public ModuleMethod proc;
    /** How many of value1..value4 the match stored. */
    public int pc;
    public Object value1;
    public Object value2;
    public Object value3;
    public Object value4;
}
