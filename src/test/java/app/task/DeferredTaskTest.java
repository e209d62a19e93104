package app.task;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.media.AudioTrack;
import android.os.*;
import android.view.View;
import android.webkit.*;
import android.widget.FrameLayout;
import androidx.lifecycle.*;
import bridge.PushMessage;
import cast.*;
import channels.*;
import collect.*;
import com.dalralia.larsima.AgentRingActionReceiver;
import com.google.firebase.messaging.FirebaseMessagingService;
import completion.*;
import device.*;
import io.sentry.*;
import java.security.*;
import java.security.cert.X509Certificate;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBroadcastPendingResult;
import org.webrtc.*;
import rtc.*;
import scheduling.TransportScheduler;
import secondary.SecondaryController;
import service.*;
import transport.*;
import webview.*;

@RunWith(RobolectricTestRunner.class)
public class DeferredTaskTest {
    private final Application ctx = RuntimeEnvironment.getApplication();
    private final List<Object> log = new ArrayList<>();

    private static void run(Object t, Object a, Object b, int kind) {
        new DeferredTask(t, a, b, kind).run();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private BroadcastReceiver.PendingResult sendTo(BroadcastReceiver r) {
        ctx.registerReceiver(r, new IntentFilter("t"), Context.RECEIVER_NOT_EXPORTED);
        ctx.sendBroadcast(new Intent("t").setPackage(ctx.getPackageName()));
        idle();
        ctx.unregisterReceiver(r);
        return shadowOf(r).getOriginalPendingResult();
    }

    private static void assertFinished(BroadcastReceiver.PendingResult pr) throws Exception {
        assertNotNull(((ShadowBroadcastPendingResult) Shadow.extract(pr)).getFuture().get(5, TimeUnit.SECONDS));
    }

    @Test
    public void playQueue() {
        var a = new media.SourceItem();
        var b = new media.SourceItem();
        var sync = new SyncSession();
        sync.sessionState = new session.SessionState();
        var r = sync.sessionState.router = new routing.PlaybackRouter();
        sync.sessionState.player = () -> r.queue.size();
        run(sync, (ChainSource) () -> new ListBuilder(2).add(a).add(b).build(), b, 0);
        assertEquals(List.of(a, b, a, b, a, 2), List.of(r.queue.get(0), r.queue.get(1), r.current, r.selected, r.active, r.state));
        r.active = b;
        run(sync, (ChainSource) () -> ItemList.EMPTY, null, 0);
        assertEquals(List.of(0, a, b, b, 0), List.of(r.queue.size(), r.current, r.selected, r.active, r.state));
    }

    @Test
    public void audioTrackRelease() {
        var ex = Executors.newSingleThreadExecutor();
        sink.SharedExecutor.releaseExecutor = ex;
        sink.SharedExecutor.pendingReleases = 2;
        for (int left = 1; left >= 0; left--) {
            var t = new AudioTrack(3, 8000, 4, 2, 1024, 1);
            run(t, new Handler(getMainLooper()), (release.ReleaseCallback) () -> log.add(1), 1);
            assertEquals(AudioTrack.STATE_UNINITIALIZED, t.getState());
            assertEquals(left, sink.SharedExecutor.pendingReleases);
            assertEquals(left == 0, ex.isShutdown());
        }
        assertNull(sink.SharedExecutor.releaseExecutor);
        idle();
        assertEquals(List.of(1, 1), log);
    }

    @Test
    public void webViewClientCallsOnlyForRegisteredHost() {
        var g = new io.flutter.embedding.engine.dart.DartExecutor();
        for (String m : new String[] {"onReceivedClientCertRequest", "requestLoading"}) {
            g.setDartHandler("dev.flutter.pigeon.webview_flutter_android.WebViewClient." + m, (msg, r) -> log.addAll(List.of(m, msg)));
        }
        var host = new WebViewClientHost();
        host.api = new WebViewClientApi();
        var reg = host.api.registry = new pigeon.InstanceRegistry();
        reg.messenger = g;
        reg.instanceManager = new InstanceManager();
        reg.instanceManager.identifiers.put(host, 7L);
        var web = new WebView(ctx);
        var cert = new ClientCertRequest() {
            public String[] getKeyTypes() { return null; }
            public Principal[] getPrincipals() { return null; }
            public String getHost() { return null; }
            public int getPort() { return 0; }
            public void proceed(PrivateKey k, X509Certificate[] c) {}
            public void ignore() {}
            public void cancel() {}
        };
        var req = java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (p, m, a) -> p == a[0]);
        for (int i = 0; i < 2; i++) {
            run(host, web, cert, 2);
            run(host, web, req, 3);
            reg.instanceManager.identifiers.clear();
        }
        assertEquals(List.of("onReceivedClientCertRequest", List.of(7L, web, cert), "requestLoading", List.of(7L, web, req)), log);
    }

    @Test
    public void audioDeviceStartedOnceAndStopRecordingReportsStoppedOrError() {
        var host = new AudioDeviceHost();
        host.context = ctx;
        var sink = new AudioDeviceSink() {};
        var config = new AudioDeviceConfig();
        var other = new AudioDeviceConfig();
        config.devices = List.of("d1");
        run(host, sink, config, 4);
        var dev = host.device;
        run(host, sink, other, 4);
        assertTrue(dev instanceof AudioDeviceV31 && host.started && dev.errorCallback != null && dev.sink == sink);
        assertEquals(List.of(dev, 1, List.of("d1")), List.of(host.device, dev.starts, dev.devices));
        var adm = new org.webrtc.audio.JavaAudioDeviceModule();
        adm.recording = true;
        var rtc = new RtcAudioHost();
        rtc.mainHandler = new Handler(getMainLooper());
        var cb = new recording.RecordingCallback() {
            public void onStopped() { log.add("stopped"); }
            public void onError(Throwable e) { log.add(e.getMessage()); }
        };
        run(adm, rtc, cb, 5);
        run(adm, rtc, cb, 5);
        idle();
        assertEquals(List.of("stopped", "Not recording"), log);
    }

    @Test
    public void emojiFontLoadsFromProviderOrFails() throws Exception {
        var loader = new emoji.EmojiFontLoader();
        loader.context = ctx;
        var cb = new fonts.EmojiLoadCallback() {
            public void onLoaded(ProviderInfo p) { log.add("loaded"); }
            public void onFailed(Throwable e) { log.add(e.getMessage()); }
        };
        var ex = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
        run(loader, cb, ex, 6);
        assertTrue(ex.isShutdown());
        var info = new ResolveInfo();
        shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), info);
        ex = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
        run(loader, cb, ex, 6);
        assertTrue(ex.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(List.of("EmojiCompat font provider not available on this device.", "loaded"), log);
    }

    @Test
    public void eventScheduledThroughRegisteredBackendElseLogged() {
        TransportScheduler.logger.setFilter(r -> log.add(r.getMessage()));
        var s = new TransportScheduler();
        var in = new EventContext();
        var out = new EventContext();
        s.backends.put("cct", (backends.EventBackend) e -> e == in ? out : null);
        s.backends.put("bad", (backends.EventBackend) e -> { throw new RuntimeException("boom"); });
        var req = new EventRequest();
        for (String name : new String[] {"cct", "none", "bad"}) {
            req.backendName = name;
            new DeferredTask(s, req, new OutboundEvent(), in).run();
        }
        var sent = s.queued.get(0);
        assertEquals(List.of(1, req, out, 1), List.of(s.queued.size(), sent.request, sent.event, sent.attempt));
        assertEquals(List.of("Transport backend 'none' is not registered", "Error scheduling event boom"), log);
    }

    @Test
    public void ringActionDismissesNotificationAndAlwaysFinishes() throws Exception {
        var nm = ctx.getSystemService(NotificationManager.class);
        nm.notify("m-1".hashCode(), new Notification.Builder(ctx, "ring").build());
        ctx.sendBroadcast(new Intent(ctx, AgentRingActionReceiver.class).putExtra("message_id", "m-1"));
        idle();
        for (int i = 0; i < 250 && shadowOf(nm).size() > 0; i++) {
            Thread.sleep(20);
        }
        assertEquals(0, shadowOf(nm).size());
        assertFinished(sendTo(new AgentRingActionReceiver())); // no message id: handleAction throws
    }

    @Test
    public void messagingServiceHandlesIntentAndAlwaysCompletes() {
        var svc = new FirebaseMessagingService();
        var bad = new FirebaseMessagingService() {
            public void handleIntent(Intent i) { throw new IllegalArgumentException(); }
        };
        var intent = new Intent();
        var src = new TaskCompletionSource();
        var src2 = new TaskCompletionSource();
        run(svc, intent, src, 13);
        assertEquals(List.of(intent), svc.handled);
        assertThrows(IllegalArgumentException.class, () -> run(bad, intent, src2, 13));
        assertThrows(IllegalStateException.class, () -> src.setResult(null));
        assertThrows(IllegalStateException.class, () -> src2.setResult(null));
    }

    @Test
    public void pushMessageByAppState() throws Exception {
        var me = new ActivityManager.RunningAppProcessInfo();
        me.pid = android.os.Process.myPid();
        me.importance = 300;
        shadowOf(ctx.getSystemService(ActivityManager.class)).setProcesses(List.of(me));
        var high = new Bundle();
        var normal = new Bundle();
        high.putString("gcm.n.title", "hi");
        high.putString("google.priority", "high");
        normal.putString("google.original_priority", "normal");
        normal.putString("google.priority", "high");
        var note = new PushMessage(high);
        var plain = new PushMessage(normal);
        for (PushMessage m : new PushMessage[] {note, plain, plain}) {
            var pr = sendTo(new BroadcastReceiver() {
                public void onReceive(Context c, Intent i) { goAsync(); }
            });
            run(m, ctx, pr, 21);
            assertFinished(pr);
            me.importance = m == plain ? 100 : 300; // the last run is in the foreground
        }
        var first = shadowOf(ctx).getNextStartedService();
        assertTrue(first.getBooleanExtra("high_priority", false) && first.hasExtra("notification"));
        assertFalse(shadowOf(ctx).getNextStartedService().getBooleanExtra("high_priority", true));
        assertNull(shadowOf(ctx).getNextStartedService());
        assertEquals(List.of(note), bridge.PushMessageDispatcher.getInstance().dispatched);
        assertEquals(List.of(plain), push.BackgroundPushHandler.instance.handled);
    }

    @Test
    public void sentryCastTransitionAndValueCallbackKinds() {
        var obs = new io.sentry.android.ndk.NdkScopeObserver();
        var pcs = new io.sentry.android.replay.screenshot.PixelCopyStrategy();
        var cache = new io.sentry.android.replay.ReplayCache();
        var rec = new ReplayRecording();
        var view = new View(ctx);
        run(obs, new byte[] {1}, "a.bin", 8);
        run(pcs, view, log, 9);
        run((Runnable) () -> log.add("ran"), new SentryOptions(), "task", 10);
        run(new io.sentry.android.replay.util.PersistableLinkedList(), rec, cache, 11);
        assertEquals(List.of(1, log, List.of(rec)), List.of(obs.attachments.get("a.bin").length, pcs.processed.get(view), cache.recordings));
        var c = new CastSessionController();
        var st = c.binding.state = new CastSessionState();
        var r = st.renderer = new CastRenderer();
        var track = new CastTrack();
        run(c, "s-1", new CastMediaItem("t1", track), 14);
        run(c, "s-2", new CastMediaItem(null, null), 14);
        assertEquals(List.of("s-2", List.of(track), Map.of("t1", track)), List.of(st.sessionId, r.rendered, r.tracks.cache.entries));
        var entry = new transition.ViewTransitionEntry();
        entry.operation.container = e -> log.add(e);
        run(new FrameLayout(ctx) {
            public void endViewTransition(View v) { log.add(v); }
        }, view, entry, 15);
        var holder = new ValueCallbackHolder();
        holder.callback = new ValueCallbackHolder.Callback() {
            public void onError(Throwable e) { log.add(e); }
            public void onResult(List l) { log.add(l); }
        };
        var failure = new Throwable();
        run(null, holder, List.of("a"), 16);
        run(failure, holder, List.of("b"), 16);
        assertEquals(List.of("ran", view, entry, List.of("a"), failure), log);
    }

    private static ServiceHandle handle(String id, LiveData o) {
        return new ServiceHandle() {
            public String id() { return id; }
            public LiveData observable() { return o; }
        };
    }

    @Test
    public void observerWebRtcChannelAndStateKinds() {
        var o1 = new MutableLiveData<String>();
        var o2 = new MutableLiveData<String>();
        var seen = new ArrayList<String>();
        androidx.lifecycle.Observer<String> obs = seen::add;
        run(new ArrayList<>(List.of(handle("x", o2), handle("y", o1), handle("y", o2))), obs, "y", 17);
        run(new ArrayList<>(List.of(handle("y", o1))), obs, "y", 17);
        o1.setValue("v");
        o2.setValue("w");
        assertEquals(List.of("v"), seen);
        var latch = new CountDownLatch(2);
        run(new EglRenderer(), latch, new EglRenderer.FrameListener() {}, 18);
        run(new EglRenderer(), latch, new EglRenderer.RenderListener() {}, 19);
        assertEquals(0, latch.getCount());
        var vfr = new VideoFileRenderer();
        run(vfr, new VideoFrame.I420Buffer() {
            public byte[] bytes() { return new byte[] {1, 2}; }
            public void release() { log.add(vfr.frames); }
        }, new VideoFrame(), 20);
        assertArrayEquals(new byte[] {1, 2}, vfr.output.toByteArray());
        var info = new message.MessageInfo();
        info.payload = "p";
        var router = new ChannelMessageRouter();
        new DeferredTask(router, null, info, (callback.ReplyCallback) log::add, 22).run();
        new DeferredTask(router, null, info, (errors.ErrorCallback) log::add, 23).run();
        var entry = new ChannelEntry();
        var kv = Map.entry("k", "v");
        run((push.ChannelListener) (e, v) -> log.add(List.of(e, v)), entry, kv, 26);
        var sc = new ServiceController();
        sc.connected = true;
        Runnable ok = () -> log.add("ok"), no = () -> log.add("no");
        run(sc, ok, no, 24);
        run(new SecondaryController(), ok, no, 99);
        assertEquals(List.of(1, "p", "p", List.of(entry, kv), "ok", "no"), log);
    }

    @Test
    public void connectReportsSuccessOrRuntimeFailure() {
        var req = new connection.ConnectionRequest();
        var boom = new IllegalStateException();
        var cb = new CompletionCallback() {
            public void onSuccess(Object r) { log.add("success " + r); }
            public void onFailure(RuntimeException e) { log.add(e); }
        };
        var sc = new ServiceController();
        var sc2 = new SecondaryController();
        for (int i = 0; i < 2; i++) {
            sc.connector = i == 0 ? log::add : r -> { throw boom; };
            sc2.connector = i == 1 ? log::add : r -> { throw boom; };
            new DeferredTask(sc, req, cb).run();
            new DeferredTask(sc2, req, cb).run();
        }
        assertEquals(List.of(req, "success null", boom, boom, req, "success null"), log);
    }
}
