// Stand-in for a channel's reply callback.
package callback;

public interface ReplyCallback {
    void onReply(Object reply);
}
