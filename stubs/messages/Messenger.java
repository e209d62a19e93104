// Stand-in for the Flutter embedding's BinaryMessenger: carries a message from the platform to the Dart side.
package messages;

import channel.MethodResult;

public interface Messenger {
    /** Sends a message to the Dart-side handler of the channel; its answer goes to reply (may be null). */
    void send(String channel, Object message, MethodResult reply);

    /** A Dart-side handler of one channel. */
    interface Handler {
        void onMessage(Object message, MethodResult reply);
    }
}
