// Stand-in for the Flutter embedding's MethodChannel.MethodCallHandler.
package io.flutter.plugin.common;

import channel.MethodResult;

public interface MethodCallHandler {
    void onMethodCall(MethodCall call, MethodResult result);
}
