// Stand-in for a pigeon BasicMessageChannel: sends a codec-encoded message to Dart and hands back the reply.
package bridge;

import channel.MethodResult;
import messages.Codec;
import messages.Messenger;
import webview.ResultCallback;

import java.util.Arrays;

public class PigeonFlutterApi {
    private final Messenger messenger;
    private final String channelName;
    private final Codec codec;

    public PigeonFlutterApi(Messenger messenger, String channelName, Codec codec, Object taskQueue) {
        this.messenger = messenger;
        this.channelName = channelName;
        this.codec = codec;
    }

    public void send(Object message, ResultCallback reply) {
        messenger.send(channelName, codec.encode(message), new MethodResult() {
            @Override
            public void success(Object result) {
                // The reply is handed back as is, without codec.decode, unlike
                // BasicMessageChannel, which decodes the reply with its codec.
                reply.reply(result);
            }

            @Override
            public void error(String code, String message, Object details) {
                reply.reply(Arrays.asList(code, message, details));
            }

            @Override
            public void notImplemented() {
                reply.reply(null);
            }
        });
    }
}
