// Stand-in for Sentry's NDK scope observer: keeps what the native scope would get; no native library.
package io.sentry.android.ndk;

import io.sentry.Breadcrumb;
import io.sentry.SpanContext;
import io.sentry.protocol.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NdkScopeObserver {
    public SpanContext trace;
    public User user;
    public final List<Breadcrumb> breadcrumbs = new ArrayList<>();
    public final Map<String, byte[]> attachments = new LinkedHashMap<>();

    /** Sets the trace context on the native scope. */
    public static void f(NdkScopeObserver observer, SpanContext spanContext) {
        observer.trace = spanContext;
    }

    /** Adds a breadcrumb to the native scope. */
    public static void e(NdkScopeObserver observer, Breadcrumb breadcrumb) {
        observer.breadcrumbs.add(breadcrumb);
    }

    /** Sets the user on the native scope. */
    public static void b(NdkScopeObserver observer, User user) {
        observer.user = user;
    }

    /** Adds an attachment (bytes under a file name) to the native scope. */
    public static void h(NdkScopeObserver observer, byte[] bytes, String fileName) {
        observer.attachments.put(fileName, bytes);
    }
}
