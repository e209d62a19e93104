// Stand-in for the Flutter embedding's MethodChannel (shrunk name): a named channel on the messenger.
package oe;

import a2.g_2;
import channel.MethodResult;

public class s_2 {
    private final g_2 messenger;
    private final String name;

    public s_2(g_2 messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Sets the platform-side handler for calls made on this channel. */
    public void b(MethodCallHandler handler) {
        messenger.setCallHandler(name, handler);
    }

    /** Invokes a Dart method on this channel; callback may be null. */
    public void a(String method, Object arguments, MethodResult callback) {
        messenger.send(name, new o_2(method, arguments), callback);
    }
}
