// Stand-in for the Flutter embedding's MethodChannel: a named channel on the messenger.
package io.flutter.plugin.common;

import channel.MethodResult;
import io.flutter.embedding.engine.dart.DartExecutor;

public class MethodChannel {
    private final DartExecutor messenger;
    private final String name;

    public MethodChannel(DartExecutor messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Sets the platform-side handler for calls made on this channel. */
    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setCallHandler(name, handler);
    }

    /** Invokes a Dart method on this channel; callback may be null. */
    public void invokeMethod(String method, Object arguments, MethodResult callback) {
        messenger.send(name, new MethodCall(method, arguments), callback);
    }
}
