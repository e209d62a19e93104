// Stand-in for webview_flutter_android's WebViewClient proxy API: it reaches Dart through a registrar.
package webview;

import pigeon.InstanceRegistry;

public class WebViewClientApi {
    public InstanceRegistry registry;
}
