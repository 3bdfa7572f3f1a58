// Stand-in for Kawa 1.x gnu.mapping.WrongType: an argument of a procedure call had the wrong type.
package gnu.mapping;

public class WrongType extends RuntimeException {
    public WrongType(ClassCastException cause, String procname, int number, Object argValue) {
        super("argument " + number + " (" + argValue + ") to '" + procname + "' has the wrong type", cause);
    }
}
