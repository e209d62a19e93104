package channels;

import channel.MethodResult;

import com.dalralia.larsima.MainActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodCallHandler;

/** The call handler of MainActivity's four method channels; kind is the channel's number. */
public final class ChannelHandler implements MethodCallHandler {
    public final MainActivity activity;
    public final int kind;

    public ChannelHandler(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResult result) {
        MainActivity.onMethodCall(activity, call, result);
    }
}
