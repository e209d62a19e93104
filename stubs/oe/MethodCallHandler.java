// Stand-in for the Flutter embedding's MethodChannel.MethodCallHandler.
package oe;

import channel.MethodResult;

public interface MethodCallHandler {
    void onMethodCall(o_2 call, MethodResult result);
}
