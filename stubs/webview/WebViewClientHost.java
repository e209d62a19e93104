// Stand-in for webview_flutter_android's WebViewClient proxy: a native client reachable from Dart.
package webview;

public class WebViewClientHost {
    public WebViewClientApi api;
}
