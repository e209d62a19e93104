package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import app.task.SessionRequest;
import app.task.TaskCallback;
import camera.*;
import capture.ReplayCapture;
import channel.MethodResult;
import collect.ImmutableList;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import common.Sink;
import completion.TaskCompletionSource;
import components.*;
import core.*;
import events.CapturedEvent;
import frames.MediaSample;
import io.sentry.*;
import io.sentry.android.core.anr.*;
import io.sentry.android.core.internal.util.SentryFrameMetricsCollector;
import io.sentry.android.ndk.NdkScopeObserver;
import io.sentry.android.replay.ScreenshotRecorderConfig;
import io.sentry.android.replay.capture.BufferCaptureStrategy;
import io.sentry.android.replay.util.ReplayExecutorService;
import io.sentry.flutter.SentryFlutterReplayRecorder;
import io.sentry.protocol.User;
import java.io.*;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;
import messages.RtspMessage;
import provider.ValueProvider;
import rtsp.*;
import scheduling.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import util.HeaderList;

@RunWith(RobolectricTestRunner.class)
public class RunnableTaskTest {
    final List<Object> got = new ArrayList<>();
    CastPlayback s;
    RtspMessage m;
    ByteArrayOutputStream out;

    static void run(int kind, Object target, Object payload) {
        new RunnableTask(kind, target, payload).run();
    }

    @Test
    public void resultGetsValueOrErrorOnlyWhenAttached() {
        CallResultHolder h = new CallResultHolder();
        run(0, h, (result.SuccessValue) () -> "lost");
        h.result = new MethodResult() {
            public void success(Object r) { got.add(r); }
            public void error(String c, String msg, Object d) { got.addAll(List.of(c, msg, d)); }
            public void notImplemented() { }
        };
        Exception e = new IllegalStateException("boom");
        run(0, h, (result.SuccessValue) () -> "ok");
        run(1, h, e);
        assertEquals(List.of("ok", "-1", "boom", e), got);
    }

    @Test
    public void hooksAndCallbacksGetThePayload() {
        AnrProfilingIntegration anr = new AnrProfilingIntegration();
        SentryFrameMetricsCollector fm = new SentryFrameMetricsCollector();
        NdkScopeObserver ndk = new NdkScopeObserver();
        BufferCaptureStrategy buf = new BufferCaptureStrategy();
        SentryFlutterReplayRecorder rec = new SentryFlutterReplayRecorder();
        Object[] p = {new CapturedEvent(), new AnrProfileManager(), NoOpLogger.getInstance(),
            new SpanContext("op"), new Breadcrumb("msg"), new User(), new File("r"),
            new ScreenshotRecorderConfig(), new Intent("app.TEST"), Typeface.DEFAULT, "p",
            new MediaSample(), new ViewEvent()};
        run(2, (ReplayCapture) got::add, p[0]);
        run(3, anr, p[1]);
        run(4, fm, p[2]);
        run(5, ndk, p[3]);
        run(6, ndk, p[4]);
        run(7, ndk, p[5]);
        run(8, p[6], buf);
        run(9, (Runnable) () -> got.add("ran"), new ReplayExecutorService());
        run(10, rec, p[7]);
        run(14, (tasks.IntentHandler) got::add, p[8]);
        run(18, (text.FontCallback) got::add, p[9]);
        run(24, (Sink) got::add, p[10]);
        run(25, (source.DataSourceBridge) got::add, p[11]);
        run(27, (ui.WindowEventPort) got::add, p[12]);
        assertEquals(List.of(p[0], "ran", p[8], p[9], p[10], p[11], p[12]), got);
        assertEquals(List.of(p[1], p[2], p[3], p[4], p[5], p[6], p[7]), Arrays.asList(anr.manager,
            fm.logger, ndk.trace, ndk.breadcrumbs.get(0), ndk.user, buf.file, rec.config));
    }

    @Test
    public void scheduleSessionFlushesThenRunsNestedTaskUnderCheckedLock() {
        ScheduleSession ss = new ScheduleSession();
        ss.scheduler.queue.add(() -> got.add("flush"));
        RunnableTask nested = new RunnableTask(24, (Sink) o -> got.add(Thread.holdsLock(ss.lock.monitor)), 0);
        run(11, ss, nested);
        assertEquals(List.of("flush", true), got);
        ss.lock.closed = true;
        assertThrows(IllegalStateException.class, () -> run(11, ss, nested));
        assertEquals(2, got.size());
    }

    @Test
    public void sessionManagerMakesCreatedSessionCurrent() {
        SessionManager sm = new SessionManager();
        sm.defaultTimeout = 30000;
        SessionRequest r = new SessionRequest();
        run(12, sm, r);
        assertSame(r, sm.currentSession.get().request);
        assertEquals(30000, sm.currentSession.get().timeout);
    }

    @Test
    public void jobFinishesWithoutReschedule() {
        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        run(13, service, null);
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
    }

    @Test
    public void taskHolderCompletesSource() {
        TaskCompletionSource<Object> ok = new TaskCompletionSource<>(), failed = new TaskCompletionSource<>();
        IOException io = new IOException("io");
        run(15, (tasks.TaskHolder) () -> 42, ok);
        run(15, (tasks.TaskHolder) () -> { throw io; }, failed);
        assertEquals(42, ok.result);
        assertSame(io, failed.exception);
    }

    @Test
    public void socketWriterWritesAndSwallowsFailure() {
        SocketWriter w = new SocketWriter();
        w.stream = new ByteArrayOutputStream();
        new RunnableTask(w, "OPTIONS".getBytes(), null).run();
        assertEquals("OPTIONS", w.stream.toString());
        w.stream = new OutputStream() {
            public void write(int b) throws IOException { throw new IOException(); }
        };
        run(17, w, new byte[1]);
    }

    @Test
    public void keyRegistryRemovesEveryEntryWithTheId() {
        KeyRegistry reg = new KeyRegistry();
        reg.store.entries.put(new ViewKey("a"), 1);
        reg.store.entries.put(new ViewKey("a"), 2);
        reg.store.entries.put(new ViewKey("b"), 3);
        run(19, reg, Set.of(new ViewKey("a")));
        assertEquals(List.of(3), new ArrayList<>(reg.store.entries.values()));
    }

    @Test
    public void observersRemovedAddedAndRegistryDetachedByLastOwner() {
        CameraHandle handle = new CameraHandle();
        ServiceObserver added = new ServiceObserver() { };
        androidx.lifecycle.Observer<Object> removed = value -> { };
        handle.getRegistry().observers.add(removed);
        run(20, (camera.LifecycleOwner) () -> handle, removed);
        run(21, handle, added);
        assertEquals(Set.of(added), handle.getRegistry().observers);

        LifecycleRegistry reg = new LifecycleRegistry();
        camera.LifecycleOwner a = () -> handle, b = () -> handle;
        reg.observers.addAll(List.of(a, b));
        reg.connection = got::add;
        reg.owner = "X";
        run(22, reg, a);
        assertEquals("X", reg.owner);
        assertTrue(got.isEmpty());
        run(22, reg, b);
        assertEquals(Collections.singletonList(null), got);
        assertNull(reg.connection);
        assertNull(reg.owner);
    }

    @Test
    public void surfaceTerminatesOrFailsWithFormattedMessage() {
        SurfaceHolder sh = new SurfaceHolder() {
            public String toString() { return "S2"; }
        };
        SurfaceHolder.useCounter.set(2);
        SurfaceHolder.idCounter.set(5);
        sh.closeFuture = CompletableFuture.completedFuture(null);
        run(23, sh, "trace");
        assertEquals(1, SurfaceHolder.useCounter.get());
        assertTrue(ShadowLog.getLogsForTag("DeferrableSurface").get(0).msg.matches("Surface terminated\\D+1\\D+5\\D*"));
        sh.closeFuture = CompletableFuture.failedFuture(new RuntimeException("x"));
        sh.closed = true;
        Exception e = assertThrows(IllegalArgumentException.class, () -> run(23, sh, "trace"));
        assertEquals("DeferrableSurface S2 [closed: true, use_count: 0] terminated with unexpected exception.", e.getMessage());
        assertTrue(e.getCause() instanceof ExecutionException);
        assertEquals("Unexpected surface termination for S2\nStack Trace:\ntrace",
            ShadowLog.getLogsForTag("DeferrableSurface").get(1).msg);
        assertEquals(1, SurfaceHolder.useCounter.get());
    }

    @Test
    public void taskCallbackRunsAndLatchAlwaysCountsDown() {
        CountDownLatch latch = new CountDownLatch(1);
        TaskCallback cb = new TaskCallback(7, (release.ReleaseCallback) () -> { throw new RuntimeException("cb"); });
        assertThrows(RuntimeException.class, () -> run(26, cb, latch));
        assertEquals(0, latch.getCount());
    }

    @Test
    public void provideTakesEffectOnce() {
        DeferredProvider d = new DeferredProvider();
        List<ValueProvider> handed = new ArrayList<>();
        d.handler = handed::add;
        ValueProvider p = () -> 1;
        run(28, d, p);
        assertSame(p, d.delegate);
        assertNull(d.handler);
        assertEquals(List.of(p), handed);
        Exception e = assertThrows(IllegalStateException.class, () -> run(28, d, p));
        assertEquals("provide() can be called only once.", e.getMessage());
    }

    @Test
    public void lazySetQueuesUntilValuesExist() {
        LazySet set = new LazySet();
        ValueProvider p = () -> "v";
        run(29, set, (ValueProvider) () -> { throw new AssertionError(); });
        assertNull(set.values);
        set.values = new HashSet<>();
        run(-1, set, p);
        assertEquals(Set.of("v"), set.values);
        assertEquals(1, set.pending.size());
    }

    // Kind 16: an RTSP session with request CSeq 3 pending for the given method.
    void session(int method, String... requestHeaders) {
        s = new CastPlayback();
        s.sender.number = 3;
        s.userAgent = "TestUA";
        s.sessionId = "12345678";
        s.requestUri = Uri.parse("rtsp://cam.local/stream");
        s.timeoutMs = 60000;
        s.sessionState = 1;
        s.reporter = (msg, c) -> got.add((c == null ? "" : c.getClass().getSimpleName() + " ") + msg);
        s.listener = (us, tracks) -> got.add(us + " " + tracks.size());
        SocketWriter writer = new SocketWriter();
        writer.stream = out = new ByteArrayOutputStream();
        s.messageChannel = new SocketMessageChannel(writer, Runnable::run);
        s.pendingRequests.put(3, new PendingRequest(method, new RtspHeaders(new HeaderList(1).addAll(List.of(requestHeaders))), null, null));
        m = new RtspMessage(0, null, null);
        m.session = s;
    }

    void reply(int code, int cseq, String... lines) {
        List<String> all = new ArrayList<>(List.of("RTSP/1.0 " + code + " X", "CSeq: " + cseq));
        all.addAll(List.of(lines));
        all.add("");
        run(16, m, ImmutableList.copyOf(all));
    }

    /** What the session wrote to its socket since the last call. */
    String wire() {
        String text = out.toString();
        out.reset();
        return text;
    }

    String describe(String uri, int cseq) {
        return "DESCRIBE " + uri + " RTSP/1.0\r\nCSeq: " + cseq + "\r\nUser-Agent: TestUA\r\n"
            + "Session: 12345678\r\nAccept: application/sdp\r\n\r\n";
    }

    @Test
    public void describeOptionsAndPauseReplies() {
        session(2);
        reply(200, 3, "Content-Type: application/sdp", "", "v=0", "o=x");
        assertEquals(15, m.describeReply.kind);
        assertEquals("v=0\r\no=x\r\n", m.describeReply.body.text);
        assertNull(s.pendingRequests.get(3));
        session(4);
        reply(200, 3, "Public: OPTIONS, DESCRIBE, SETUP, PLAY");
        assertEquals(describe("rtsp://cam.local/stream", 3), wire());
        assertEquals(2, s.pendingRequests.get(3).method);
        assertEquals(4, s.sender.number);
        session(4);
        reply(200, 3, "public: OPTIONS, SETUP");
        session(4);
        s.keepAlive = new KeepAliveTimer(s, 1);
        reply(200, 3);
        assertEquals(List.of("DESCRIBE not supported."), got);
        session(5);
        reply(200, 3);
        assertTrue(m.closed);
    }

    @Test
    public void playReplyStartsPlaybackAndKeepAlive() {
        session(6);
        reply(200, 3, "Range: npt=10.5-", "RTP-Info: url=rtsp://cam.local/stream/track1;seq=100;rtptime=9000");
        assertEquals(2, s.sessionState);
        assertEquals(-9223372036854775807L, s.pendingSeek);
        assertEquals(List.of("10500000 1"), got);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(29999));
        assertEquals("", wire());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(wire().startsWith("OPTIONS rtsp://cam.local/stream RTSP/1.0\r\nCSeq: 3\r\n"));
        got.clear();
        session(6);
        reply(200, 3, "RTP-Info: garbage");
        session(6);
        reply(200, 3, "Range: clock=x");
        assertEquals(List.of("0 0", "RtspFailure parsing.ParserException: Invalid range: clock=x"), got);
        session(6);
        s.sessionState = 0;
        assertThrows(IllegalStateException.class, () -> reply(200, 3));
        assertEquals(0, s.sessionState);
    }

    @Test
    public void setupReplyReadiesSessionOrReportsMissingTransport() {
        session(10);
        reply(200, 3, "Session: 87654321;timeout=30", "Transport: RTP/AVP;unicast;client_port=5000-5001");
        assertEquals(1, s.sessionState);
        assertEquals("87654321", s.sessionId);
        assertEquals(30000, s.timeoutMs);
        assertTrue(wire().startsWith("PLAY rtsp://cam.local/stream RTSP/1.0\r\n"));
        session(10);
        reply(200, 3, "Session: 87654321");
        assertEquals(List.of("RtspFailure parsing.ParserException: Missing mandatory session or transport header"), got);
    }

    @Test
    public void redirectThenAuthRetriedOnceWithDigest() {
        session(2);
        reply(302, 3, "Location: rtsp://user:pw@cam2.local/stream");
        assertEquals(0, s.sessionState);
        assertEquals("user", s.credentials.username);
        assertEquals(describe("rtsp://cam2.local/stream", 3), wire());
        reply(401, 3, "WWW-Authenticate: Basic realm=\"cam\"", "WWW-Authenticate: Digest realm=\"cam\", nonce=\"n\"",
            "WWW-Authenticate: Basic realm=\"x\"");
        assertEquals(2, s.authChallenge.kind);
        assertTrue(s.authenticated);
        String resent = wire();
        assertTrue(resent.contains("\r\nCSeq: 4\r\n"));
        assertTrue(resent.contains("\r\nAuthorization: Digest username=\"user\""));
        reply(401, 4);
        assertEquals(List.of("RtspFailure DESCRIBE 401"), got);
    }

    @Test
    public void repliesReadInTheFormsRfc2326And2617Allow() {
        session(2);
        reply(301, 3, "Location: rtsp://bob:pw2@cam2.local/live");
        assertEquals(describe("rtsp://cam2.local/live", 3), wire());
        reply(401, 3, "WWW-Authenticate: digest realm=\"IPCam, Inc\", nonce=\"n1\", opaque=\"op\"");
        assertTrue(wire().contains("\r\nAuthorization: Digest username=\"bob\", realm=\"IPCam, Inc\", nonce=\"n1\", "
            + "uri=\"rtsp://cam2.local/live\", response=\"cc90f43e47ee56f7b07cbd437316433b\", opaque=\"op\"\r\n"));
        session(6);
        run(16, m, ImmutableList.copyOf(List.of("RTSP/1.0 200 ", "CSeq: 3", "Range: npt=00:01:05.250-", "")));
        assertEquals(List.of("65250000 0"), got);
        assertEquals(2, s.sessionState);
    }

    @Test
    public void errorRepliesAndUnknownCSeq() {
        session(10, "Transport: RTP/AVP;unicast;client_port=5000-5001");
        reply(461, 3);
        session(10, "Transport: RTP/AVP/TCP;unicast;interleaved=0-1");
        reply(461, 3);
        session(2);
        reply(404, 3);
        assertEquals(List.of("RtspErrorMessage SETUP 461", "RtspFailure SETUP 461", "RtspFailure DESCRIBE 404"), got);
        session(2);
        reply(404, 9);
        assertNotNull(s.pendingRequests.get(3));
        session(10);
        assertThrows(NullPointerException.class, () -> reply(461, 3));
    }

    @Test
    public void serverRequestAnswered405() {
        session(2);
        run(16, m, ImmutableList.copyOf(List.of("OPTIONS rtsp://cam.local/stream RTSP/1.0", "cseq: 7", "")));
        assertEquals("RTSP/1.0 405 Method Not Allowed\r\nCSeq: 7\r\nUser-Agent: TestUA\r\nSession: 12345678\r\n\r\n", wire());
        assertEquals(8, s.sender.number);
    }
}
