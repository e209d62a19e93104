// Stand-in for pigeon's argument list: a call's arguments in order.
package args;

import java.util.Arrays;
import java.util.List;

public final class RequestArgs {
    public static List pack(Object first, Object second, Object third) {
        return Arrays.asList(first, second, third);
    }
}
