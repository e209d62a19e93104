package channels;

import channel.MethodResult;

import com.dalralia.larsima.MainActivity;

import oe.MethodCallHandler;
import oe.o_2;

/** The call handler of MainActivity's four method channels; kind is the channel's number. */
public final class ChannelHandler implements MethodCallHandler {
    public final MainActivity activity;
    public final int kind;

    public ChannelHandler(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onMethodCall(o_2 call, MethodResult result) {
        MainActivity.onMethodCall(activity, call, result);
    }
}
