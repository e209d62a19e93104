// Stand-in for a channel's message router: hands a decoded message to a reply or an error callback.
package channels;

import callback.ReplyCallback;
import errors.ErrorCallback;

public class ChannelMessageRouter {
    public void dispatchReply(Object decoded, ReplyCallback callback) {
        callback.onReply(decoded);
    }

    public void dispatchError(Object decoded, ErrorCallback callback) {
        callback.onError(decoded);
    }
}
