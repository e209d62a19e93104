// Stand-in for the Flutter embedding's MethodCall (shrunk name): a method name and its arguments.
package oe;

import java.util.Map;

public class o_2 {
    public final String a;
    public final Object b;

    public o_2(String method, Object arguments) {
        a = method;
        b = arguments;
    }

    /** The argument under key when the arguments are a map, else null. */
    public Object a(String key) {
        return b instanceof Map ? ((Map<?, ?>) b).get(key) : null;
    }
}
