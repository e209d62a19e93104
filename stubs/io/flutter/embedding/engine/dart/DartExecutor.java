// Stand-in for the Flutter embedding's DartExecutor (a binary messenger): no Dart VM, just the two sides' handlers.
package io.flutter.embedding.engine.dart;

import channel.MethodResult;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodCallHandler;
import messages.Messenger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

public class DartExecutor implements Messenger {
    private final Map<String, MethodCallHandler> platformHandlers = new ConcurrentHashMap<>();
    private final Map<String, Messenger.Handler> dartHandlers = new ConcurrentHashMap<>();
    /** Messages sent to a channel before its Dart handler was set, in order, each with its reply. */
    private final Map<String, List<Consumer<Messenger.Handler>>> kept = new ConcurrentHashMap<>();

    /** Sets (or with null removes) the platform-side call handler of a channel. */
    public void setCallHandler(String channel, MethodCallHandler handler) {
        if (handler == null) {
            platformHandlers.remove(channel);
        } else {
            platformHandlers.put(channel, handler);
        }
    }

    /** Sets (or with null removes) the Dart-side handler of a channel; it gets what was kept for it. */
    public void setDartHandler(String channel, Messenger.Handler handler) {
        if (handler == null) {
            dartHandlers.remove(channel);
            return;
        }
        dartHandlers.put(channel, handler);
        List<Consumer<Messenger.Handler>> waiting = kept.remove(channel);
        if (waiting != null) {
            waiting.forEach(delivery -> delivery.accept(handler));
        }
    }

    /** Delivers a call that the Dart side makes on a channel to its platform handler. */
    public void dispatch(String channel, MethodCall call, MethodResult result) {
        MethodCallHandler handler = platformHandlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(call, result);
        }
    }

    @Override
    public void send(String channel, Object message, MethodResult reply) {
        Messenger.Handler handler = dartHandlers.get(channel);
        if (handler != null) {
            handler.onMessage(message, reply);
        } else {
            kept.computeIfAbsent(channel, name -> new ArrayList<>()).add(dart -> dart.onMessage(message, reply));
        }
    }
}
