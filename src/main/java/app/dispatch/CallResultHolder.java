package app.dispatch;

import channel.MethodResult;

/** Holds the pending method-channel result of a call, or null when none is attached. */
public class CallResultHolder {
    public MethodResult result;
}
