// Stand-in for pigeon's reply handler of a WebViewClient call: turns the Dart reply into success or an error.
package webview;

import callback.ResultBox;

import java.util.List;

public class ResultCallback {
    private final int kind;
    private final ResultBox box;

    public ResultCallback(int kind, ResultBox box) {
        this.kind = kind;
        this.box = box;
    }

    /** An error triple is a failure, no reply a channel error, anything else success. */
    public void reply(Object reply) {
        if (reply == null) {
            String method = kind == 19 ? "onReceivedClientCertRequest" : "requestLoading";
            box.accept(new PlatformErrorException("channel-error", "Unable to establish connection on channel: "
                    + "'dev.flutter.pigeon.webview_flutter_android.WebViewClient." + method + "'.", ""));
        } else if (reply instanceof List && ((List<?>) reply).size() > 1) {
            List<?> error = (List<?>) reply;
            box.accept(new PlatformErrorException((String) error.get(0), (String) error.get(1), error.get(2)));
        } else {
            box.accept(reply);
        }
    }
}
