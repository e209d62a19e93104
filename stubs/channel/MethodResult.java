// Stand-in for the Flutter embedding's MethodChannel.Result: the reply to one platform-channel call.
package channel;

public interface MethodResult {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
