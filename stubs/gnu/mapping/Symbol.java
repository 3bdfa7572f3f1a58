// Stand-in for Kawa 1.x gnu.mapping.Symbol: an interned name, with the members the forms call.
package gnu.mapping;

import java.util.HashMap;

public class Symbol {
    private static final HashMap<String, Symbol> symbols = new HashMap<String, Symbol>();
    private final String name;

    private Symbol(String name) {
        this.name = name;
    }

    /** The same name always gives the same Symbol. */
    public static synchronized Symbol valueOf(String name) {
        Symbol symbol = symbols.get(name);
        if (symbol == null) {
            symbol = new Symbol(name);
            symbols.put(name, symbol);
        }
        return symbol;
    }

    public String toString() {
        return name;
    }
}
