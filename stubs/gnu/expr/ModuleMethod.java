// Stand-in for Kawa 1.x gnu.expr.ModuleMethod: a procedure value that its frame runs by selector number.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod {
    /** The high half of a match code that names an argument of the wrong type in its low half. */
    static final int WRONG_TYPE = 0xfff4;

    public final ModuleBody module;
    public final int selector;
    public final Object name;

    public ModuleMethod(ModuleBody module, int selector, Object name) {
        this.module = module;
        this.selector = selector;
        this.name = name;
    }

    /** Matches the arguments by their count, then applies the body chosen by the count the match stored. */
    public Object applyN(Object... args) throws Throwable {
        CallContext context = new CallContext();
        int code;
        switch (args.length) {
            case 0: code = module.match0(this, context); break;
            case 1: code = module.match1(this, args[0], context); break;
            case 2: code = module.match2(this, args[0], args[1], context); break;
            case 4: code = module.match4(this, args[0], args[1], args[2], args[3], context); break;
            default: code = ModuleBody.WRONG_ARGUMENT_COUNT;
        }
        if (code < 0) {
            int number = code & 0xffff;
            if (code >>> 16 == WRONG_TYPE) {
                throw new WrongType(null, String.valueOf(name), number, args[number - 1]);
            }
            throw ModuleBody.noProcedure(this, args.length);
        }
        switch (context.pc) {
            case 0: return module.apply0(this);
            case 1: return module.apply1(this, context.value1);
            case 2: return module.apply2(this, context.value1, context.value2);
            default: return module.apply4(this, context.value1, context.value2, context.value3, context.value4);
        }
    }
}
