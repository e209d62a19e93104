/*
 * Wraps one deferred action in a Runnable: run() switches on kind and casts target and payload to
 * the types that action expects, so with the general constructor a wrong pairing fails with
 * ClassCastException only when the task runs. Most kinds forward the two objects to a single call.
 * Others deliver a channel result or error, complete a TaskCompletionSource, release a latch, edit
 * observer or key registries under their locks, or wait for a surface to close. Kind 16 takes one
 * RTSP message already split into lines. It either handles a response matched by CSeq against the
 * session's pending requests, updating session state, keep-alive and credentials, or answers a
 * server-sent request with 405. All three fields are final, so a task's action is fixed once it is
 * constructed.
 */
package app.dispatch;

import app.task.SessionRequest;
import app.task.TaskCallback;

import android.app.job.JobParameters;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.SparseArray;

import androidx.lifecycle.Observer;

import auth.Credentials;

import camera.CameraHandle;
import camera.KeyRegistry;
import camera.LifecycleOwner;
import camera.LifecycleRegistry;
import camera.ServiceObserver;
import camera.SurfaceHolder;

import capture.ReplayCapture;

import channel.MethodResult;

import check.Preconditions;

import collect.ArrayUtils;
import collect.ImmutableList;
import collect.ItemList;
import collect.ListBuilder;
import collect.MultiMap;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import common.RtspUtil;
import common.Sink;

import completion.TaskCompletionSource;

import components.DeferredProvider;
import components.LazySet;

import core.ServiceHandle;
import core.ViewEvent;
import core.ViewKey;

import diag.Diag;

import events.CapturedEvent;

import frames.MediaSample;

import io.sentry.Breadcrumb;
import io.sentry.ILogger;
import io.sentry.SpanContext;
import io.sentry.android.core.anr.AnrProfileManager;
import io.sentry.android.core.anr.AnrProfilingIntegration;
import io.sentry.android.core.internal.util.SentryFrameMetricsCollector;
import io.sentry.android.ndk.NdkScopeObserver;
import io.sentry.android.replay.ScreenshotRecorderConfig;
import io.sentry.android.replay.capture.BufferCaptureStrategy;
import io.sentry.android.replay.util.ReplayExecutorService;
import io.sentry.flutter.SentryFlutterReplayRecorder;
import io.sentry.protocol.User;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listeners.ListenerSlot;

import messages.RtspMessage;

import parsing.ParserException;

import provider.ValueProvider;

import registry.ViewStore;

import result.SuccessValue;

import rtsp.CastPlayback;
import rtsp.KeepAliveTimer;
import rtsp.PendingRequest;
import rtsp.PlayRange;
import rtsp.RtpInfoParser;
import rtsp.RtspBody;
import rtsp.RtspErrorMessage;
import rtsp.RtspFailure;
import rtsp.RtspHeaders;
import rtsp.RtspParser;
import rtsp.SocketWriter;

import scheduling.ScheduleLock;
import scheduling.ScheduleSession;
import scheduling.SessionManager;

import source.DataSourceBridge;

import strings.TextJoiner;

import support.ErrorReporter;
import support.SessionInfo;

import tasks.IntentHandler;
import tasks.TaskHolder;

import text.FontCallback;

import transport.RequestSender;

import ui.WindowEventPort;

import util.HeaderList;
import util.Logger;
import util.ThreadGuard;

/**
 * Runnable that performs one of several small deferred actions; {@code kind} selects the action and
 * how {@code target} and {@code payload} are interpreted.
 */
public final class RunnableTask implements Runnable {
    /**
     * Second operand of the action; its runtime type must match what the case for kind casts it
     * to.
     */
    public final Object payload;
    /**
     * Selects the branch of run(); values 0 to 28 have their own cases and any other value takes
     * the default lazy-set branch.
     */
    public final int kind;
    /**
     * Object the action is performed on or delivered to, cast per kind in run().
     */
    public final Object target;

    /**
     * Builds a kind-17 task that writes the given bytes to the writer's stream when run; the list
     * argument is not stored.
     */
    public RunnableTask(SocketWriter writer, byte[] bytes, List list) {
        this.kind = 17;
        this.target = writer;
        this.payload = bytes;
    }

    /**
     * Blocks the running thread until the surface's close future completes, so it must run off any
     * thread that the completion depends on.
     */
    private final void awaitSurfaceTermination() {
        final SurfaceHolder surfaceHolder = (SurfaceHolder) this.target;
        final String creationTrace = (String) this.payload;
        try {
            surfaceHolder.closeFuture.get();
            // Decrements the shared use counter and passes its new value, along with the current
            // id counter, to terminate.
            surfaceHolder.terminate(SurfaceHolder.useCounter.decrementAndGet(), "Surface terminated", SurfaceHolder.idCounter.get());
        } catch (final Exception e) {
            Logger.warn("DeferrableSurface", "Unexpected surface termination for " + surfaceHolder + "\nStack Trace:\n" + creationTrace);
            // The closed flag and use count are read under the surface's lock so the exception
            // message shows a consistent pair of values.
            synchronized (surfaceHolder.lock) {
                final Boolean closed = surfaceHolder.closed;
                final int useCount = surfaceHolder.useCount;
                // Rethrows with the original exception as its cause, so the failure surfaces on
                // the executing thread and is not only logged.
                throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", new Object[] { surfaceHolder, closed, useCount }), e);
            }
        }
    }

    /**
     * Installs the provider only while the delegate still equals NOT_PROVIDED, and hands it to the
     * handler that waited for it. Any later call throws IllegalStateException with the "only once"
     * message instead.
     */
    private final void provideOnce() {
        final DeferredProvider deferred = (DeferredProvider) this.target;
        final ValueProvider provider = (ValueProvider) this.payload;
        if (deferred.delegate == DeferredProvider.NOT_PROVIDED) {
            ListenerSlot slot;
            // Handler and delegate are swapped together under the provider's monitor, so a
            // concurrent reader never sees a cleared handler while the delegate is still
            // NOT_PROVIDED.
            synchronized (deferred) {
                slot = deferred.handler;
                deferred.handler = null;
                deferred.delegate = provider;
            }
            // The waiting handler receives the provider; with no handler registered this fails
            // fast with NullPointerException.
            slot.handle(provider);
            return;
        }
        throw new IllegalStateException("provide() can be called only once.");
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kinds 0 and 1 complete a platform-channel call; a holder whose result is null is
            // skipped, so nothing is sent.
            case 0:
                {
                final CallResultHolder holder = (CallResultHolder) this.target;
                final SuccessValue value = (SuccessValue) this.payload;
                final MethodResult result = holder.result;
                if (result != null) {
                    result.success(value.value());
                }
                return;
            }
            case 1:
                {
                final CallResultHolder holder = (CallResultHolder) this.target;
                final Exception error = (Exception) this.payload;
                final MethodResult result = holder.result;
                if (result != null) {
                    // Errors always use the code "-1", with the exception's message and the
                    // exception itself as details.
                    result.error("-1", error.getMessage(), error);
                }
                return;
            }
            case 2:
                ((ReplayCapture) this.target).capture((CapturedEvent) this.payload);
                return;
            // Cases 3 to 10 each pass target and payload, cast to fixed types, to a static helper
            // of the cast class and add no logic of their own.
            case 3:
                AnrProfilingIntegration.b(
                (AnrProfilingIntegration) this.target, (AnrProfileManager) this.payload);
                return;
            case 4:
                SentryFrameMetricsCollector.e(
                (SentryFrameMetricsCollector) this.target, (ILogger) this.payload);
                return;
            case 5:
                NdkScopeObserver.f(
                (NdkScopeObserver) this.target, (SpanContext) this.payload);
                return;
            case 6:
                NdkScopeObserver.e(
                (NdkScopeObserver) this.target, (Breadcrumb) this.payload);
                return;
            case 7:
                NdkScopeObserver.b(
                (NdkScopeObserver) this.target, (User) this.payload);
                return;
            case 8:
                BufferCaptureStrategy.c(
                (File) this.target, (BufferCaptureStrategy) this.payload);
                return;
            case 9:
                ReplayExecutorService.a((Runnable) this.target, (ReplayExecutorService) this.payload);
                return;
            case 10:
                SentryFlutterReplayRecorder.g(
                (SentryFlutterReplayRecorder) this.target, (ScreenshotRecorderConfig) this.payload);
                return;
            // Flushes the session's scheduler before taking the lock, then runs the nested task
            // inside the lock's monitor after check() passes; an exception from check() skips the
            // task.
            case 11:
                {
                final ScheduleSession scheduleSession = (ScheduleSession) this.target;
                RunnableTask task = (RunnableTask) this.payload;
                scheduleSession.scheduler.flush();
                final ScheduleLock lock = scheduleSession.lock;
                synchronized (lock.monitor) {
                    lock.check();
                    task.run();
                    return;
                }
            }
            case 12:
                {
                final SessionManager sessionManager = (SessionManager) this.target;
                final SessionRequest request = (SessionRequest) this.payload;
                sessionManager.currentSession.set(
                sessionManager.createSession(request, sessionManager.defaultTimeout, 0));
                return;
            }
            case 13:
                {
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.payload;
                // Reports the job as done with no reschedule requested.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            }
            case 14:
                ((IntentHandler) this.target).handle((Intent) this.payload);
                return;
            case 15:
                {
                final TaskHolder holder = (TaskHolder) this.target;
                final TaskCompletionSource source = (TaskCompletionSource) this.payload;
                try {
                    source.setResult(holder.get());
                } catch (final Exception e) {
                    source.setException(e);
                }
                return;
            }
            case 16:
                {
                final RtspMessage message = (RtspMessage) this.target;
                ImmutableList<String> items = (ImmutableList<String>) this.payload;
                final CastPlayback session = message.session;
                // The bare getClass() calls in this case only dereference their value, so a null
                // session, sender, group or header fails here with NullPointerException.
                session.getClass();
                RequestSender sender = session.sender;
                final SparseArray pendingRequests = session.pendingRequests;
                final Pattern statusPattern = RtspParser.statusPattern;
                // Lines whose first entry matches the status pattern are responses; all others
                // take the request path further down.
                if (statusPattern.matcher(items.get(0)).matches()) {
                // Response to a request sent earlier, matched by its CSeq.
                Matcher statusMatcher = statusPattern.matcher(items.get(0));
                Preconditions.check(statusMatcher.matches());
                final String statusText = statusMatcher.group(1);
                statusText.getClass();
                // The status pattern's first group is the numeric code, e.g. "RTSP/1.0 401
                // Unauthorized" gives 401, assuming the pattern captures the code there.
                int status = Integer.parseInt(statusText);
                final int index = items.indexOf("");
                // A missing blank line gives indexOf -1 and fails this check.
                Preconditions.check(index > 0);
                final HeaderList headerList = new HeaderList(10);
                headerList.addAll(items.subList(1, index));
                final RtspHeaders headers = new RtspHeaders(headerList);
                final String delimiter = RtspParser.delimiter;
                // Body lines are rejoined with the parser's delimiter, so a multi-line body keeps
                // its line structure.
                final String body = new TextJoiner(delimiter).join(items.subList(index + 1, items.size()));
                final String cseqText = headers.get("CSeq");
                cseqText.getClass();
                final int cseq = Integer.parseInt(cseqText);
                final ErrorReporter reporter = session.reporter;
                // Responses with no pending request under that CSeq, such as duplicates or late
                // replies, are dropped without any state change.
                final PendingRequest pendingRequest = (PendingRequest) pendingRequests.get(cseq);
                if (pendingRequest == null) {
                    return;
                }
                // The request is removed before handling, so a second response with the same CSeq
                // is ignored by the null check above.
                pendingRequests.remove(cseq);
                final int method = pendingRequest.method;
                Exception failure;
                // Parse errors thrown in this block, whether ParserException or
                // IllegalArgumentException, are caught below and reported as an RtspFailure.
                try {
                    switch (status) {
                        case 200:
                            switch (method) {
                                case 2:
                                    // A successful method-2 response is forwarded as a new message
                                    // of kind 15 carrying the same headers and the joined body.
                                    message.send(new RtspMessage(15, headers, RtspBody.of(body)));
                                    return;
                                case 4:
                                    // Method 4 responses list the server's supported methods in
                                    // the Public header, parsed into method numbers.
                                    final ImmutableList<Integer> publicMethods = ImmutableList.copyOf(
                                        RtspParser.parseMethods(headers.get("Public")));
                                    // Once a keep-alive timer exists, a method-4 response needs no
                                    // follow-up request.
                                    if (session.keepAlive != null) {
                                        return;
                                    }
                                    // An empty Public list counts as permission: only a non-empty
                                    // list that lacks method 2 stops here, e.g. [4, 6] is reported
                                    // while [] proceeds.
                                    if (!publicMethods.isEmpty() && !publicMethods.contains(2)) {
                                        reporter.report("DESCRIBE not supported.", null);
                                        return;
                                    }
                                    final Uri requestUri = session.requestUri;
                                    final String sessionId = session.sessionId;
                                    sender.getClass();
                                    // Sends the method-2 request with an "Accept: application/sdp"
                                    // header to the current request URI and session id.
                                    sender.send(sender.createRequest(2, sessionId, ArrayUtils.build(1, new Object[]{"Accept", "application/sdp"}, null), requestUri));
                                    return;
                                case 5:
                                    message.close();
                                    return;
                                case 6:
                                    // A missing Range header yields PlayRange.NONE and a missing
                                    // RTP-Info header yields an empty list; an unparsable RTP-Info
                                    // is also treated as empty, not as a failure.
                                    final String rangeHeader = headers.get("Range");
                                    PlayRange playRange;
                                    if (rangeHeader == null) {
                                        playRange = PlayRange.NONE;
                                    } else {
                                        playRange = PlayRange.parse(rangeHeader);
                                    }
                                    ItemList rtpInfo;
                                    try {
                                        final String rtpInfoHeader = headers.get("RTP-Info");
                                        if (rtpInfoHeader == null) {
                                            rtpInfo = ItemList.EMPTY;
                                        } else {
                                            rtpInfo = RtpInfoParser.parse(session.requestUri, rtpInfoHeader);
                                        }
                                    } catch (final ParserException e) {
                                        rtpInfo = ItemList.EMPTY;
                                    }
                                    final ImmutableList rtpInfoCopy = ImmutableList.copyOf(rtpInfo);
                                    final int stateBeforePlay = session.sessionState;
                                    // This response is accepted only in session state 1 or 2, and
                                    // it leaves the state at 2.
                                    Preconditions.checkState(stateBeforePlay == 1 || stateBeforePlay == 2);
                                    session.sessionState = 2;
                                    if (session.keepAlive == null) {
                                        // The keep-alive period is half the session timeout, e.g.
                                        // 60000 ms gives a timer posted every 30000 ms; it is
                                        // created and started only once per session.
                                        final long keepAlivePeriod = session.timeoutMs / 2L;
                                        session.keepAlive = new KeepAliveTimer(session, keepAlivePeriod);
                                        final KeepAliveTimer keepAlive = session.keepAlive;
                                        if (!keepAlive.started) {
                                            keepAlive.started = true;
                                            keepAlive.handler.postDelayed(keepAlive, keepAlivePeriod);
                                        }
                                    }
                                    // Clears any pending seek marker before the listener is told
                                    // playback started at the range start, converted to
                                    // microseconds.
                                    session.pendingSeek = -9223372036854775807L;
                                    session.listener.onPlay(RtspUtil.toMicros(playRange.start), rtpInfoCopy);
                                    return;
                                // These methods need no handling on success; their responses were
                                // already removed from the pending table above.
                                case 3:
                                case 7:
                                case 8:
                                case 9:
                                case 11:
                                case 12:
                                    return;
                                case 10:
                                {
                                    // Both Session and Transport headers must be present; either
                                    // missing raises ParserException, which the catch below
                                    // reports as a failure.
                                    final String sessionHeader = headers.get("Session");
                                    final String transportHeader = headers.get("Transport");
                                    if (sessionHeader == null || transportHeader == null) {
                                        throw ParserException.create("Missing mandatory session or transport header", null);
                                    }
                                    final SessionInfo parsedSession = RtspParser.parseSession(sessionHeader);
                                    final int sessionState = session.sessionState;
                                    Preconditions.checkState(sessionState != -1);
                                    // Moves to state 1 unless the session is in state -1, then
                                    // stores the parsed id and timeout before onSessionReady runs.
                                    session.sessionState = 1;
                                    session.sessionId = (String) parsedSession.sessionId;
                                    session.timeoutMs = parsedSession.timeoutMs;
                                    session.onSessionReady();
                                    return;
                                }
                                case 1:
                                    return;
                                default:
                                    // An unknown method number on a 200 response throws
                                    // IllegalStateException, which neither catch here handles.
                                    throw new IllegalStateException();
                            }
                        case 301:
                        case 302:
                            // A redirect resets the state to 0 unless it is -1, then retries the
                            // method-2 request at the Location URI.
                            final int stateBeforeRedirect = session.sessionState;
                            if (stateBeforeRedirect != -1) {
                                session.sessionState = 0;
                            }
                            final String location = headers.get("Location");
                            if (location == null) {
                                reporter.report("Redirection without new location.", null);
                                return;
                            }
                            session.requestUri = Uri.parse(location);
                            // Credentials embedded in the new URI replace the stored ones; a URI
                            // without them keeps the previous credentials.
                            final Credentials credentials = RtspParser.parseCredentials(session.requestUri);
                            if (credentials != null) {
                                session.credentials = credentials;
                            }
                            final Uri requestUri2 = session.requestUri;
                            final String sessionId2 = session.sessionId;
                            sender.getClass();
                            sender.send(sender.createRequest(2, sessionId2, ArrayUtils.build(1, new Object[]{"Accept", "application/sdp"}, null), requestUri2));
                            return;
                        case 401:
                            // Retries once per session: with credentials and no earlier attempt,
                            // it picks a challenge and resends; a second 401 after that is
                            // reported as a failure.
                            if (session.credentials != null && !session.authenticated) {
                                final ImmutableList<String> challenges = headers.values.get(RtspHeaders.canonicalName("WWW-Authenticate"));
                                if (challenges.isEmpty()) {
                                    throw ParserException.create("Missing WWW-Authenticate header in a 401 response.", null);
                                }
                                // Each challenge overwrites the stored one until one of kind 2 is
                                // found, so with no kind-2 challenge the last one parsed is used.
                                for (int i = 0; i < challenges.size(); ++i) {
                                    session.authChallenge = RtspParser.parseAuth(challenges.get(i));
                                    if (session.authChallenge.kind == 2) {
                                        break;
                                    }
                                }
                                sender.resend();
                                // Set after resending, so any later 401 falls to the failure
                                // report below.
                                session.authenticated = true;
                                return;
                            }
                            CastPlayback.reportFailure(session, new RtspFailure(RtspParser.methodName(method) + " " + status));
                            return;
                        case 461:
                            final String reason = RtspParser.methodName(method) + " " + status;
                            // Reads the Transport header of the original request, not of the
                            // response.
                            final String transport = pendingRequest.requestHeaders.get("Transport");
                            transport.getClass();
                            // Only a method-10 request whose transport lacks "TCP" yields
                            // RtspErrorMessage; e.g. "RTP/AVP;unicast" does, while "RTP/AVP/TCP"
                            // gives a plain RtspFailure.
                            CastPlayback.reportFailure(session, method == 10 && !transport.contains("TCP") ? new RtspErrorMessage(reason) : new RtspFailure(reason));
                            return;
                        default:
                            // Any other status is reported as the method name followed by the
                            // code.
                            CastPlayback.reportFailure(session, new RtspFailure(RtspParser.methodName(method) + " " + status));
                            return;
                    }
                } catch (final ParserException e) {
                    failure = e;
                } catch (final IllegalArgumentException e) {
                    failure = e;
                }
                // Wraps the caught parse exception so the session sees it through the same failure
                // path as status errors.
                CastPlayback.reportFailure(session, new RtspFailure(failure));
                return;
            }
                // Request sent by the server: answered with 405 Method Not Allowed.
                final Matcher requestMatcher = RtspParser.requestPattern.matcher(items.get(0));
                // Server-sent requests are parsed fully (method, URI, headers, body) only to
                // validate them and read their CSeq; the parsed method and URI are then discarded.
                Preconditions.check(requestMatcher.matches());
                final String requestMethod = requestMatcher.group(1);
                requestMethod.getClass();
                // Passes the first group of the request pattern to the version check.
                RtspParser.checkVersion(requestMethod);
                final String requestUriText = requestMatcher.group(2);
                requestUriText.getClass();
                Uri.parse(requestUriText);
                final int index2 = items.indexOf("");
                Preconditions.check(index2 > 0);
                final HeaderList headerList2 = new HeaderList(10);
                headerList2.addAll(items.subList(1, index2));
                final RtspHeaders requestHeaders = new RtspHeaders(headerList2);
                final String delimiter2 = RtspParser.delimiter;
                new TextJoiner(delimiter2).join(items.subList(index2 + 1, items.size()));
                final String requestCseqText = requestHeaders.get("CSeq");
                requestCseqText.getClass();
                final int serverCseq = Integer.parseInt(requestCseqText);
                // Builds the reply from the session's user agent and id, echoing the server's
                // CSeq.
                final CastPlayback sessionInfo = (CastPlayback) sender.content;
                final RtspHeaders responseHeaders = new RtspHeaders(new HeaderList(sessionInfo.userAgent, sessionInfo.sessionId, serverCseq));
                // The reply code is 405 with an empty body.
                final RequestSender response = new RequestSender(405, responseHeaders, "");
                final RtspHeaders outgoingHeaders = (RtspHeaders) response.headers;
                final int code = response.number;
                // A reply must carry CSeq so the server can match it to its request.
                Preconditions.check(outgoingHeaders.get("CSeq") != null);
                final ListBuilder lines = new ListBuilder(4);
                final String reasonPhrase;
                // Maps the code to its reason phrase; codes outside this table are reported
                // through Diag and produce no reply lines.
                switch (code) {
                    case 200: {
                        reasonPhrase = "OK";
                        break;
                    }
                    case 301: {
                        reasonPhrase = "Move Permanently";
                        break;
                    }
                    case 302: {
                        reasonPhrase = "Move Temporarily";
                        break;
                    }
                    case 400: {
                        reasonPhrase = "Bad Request";
                        break;
                    }
                    case 401: {
                        reasonPhrase = "Unauthorized";
                        break;
                    }
                    case 404: {
                        reasonPhrase = "Not Found";
                        break;
                    }
                    case 405: {
                        reasonPhrase = "Method Not Allowed";
                        break;
                    }
                    case 461: {
                        reasonPhrase = "Unsupported Transport";
                        break;
                    }
                    case 454: {
                        reasonPhrase = "Session Not Found";
                        break;
                    }
                    case 455: {
                        reasonPhrase = "Method Not Valid In This State";
                        break;
                    }
                    case 456: {
                        reasonPhrase = "Header Field Not Valid";
                        break;
                    }
                    case 457: {
                        reasonPhrase = "Invalid Range";
                        break;
                    }
                    case 500: {
                        reasonPhrase = "Internal Server Error";
                        break;
                    }
                    case 505: {
                        reasonPhrase = "RTSP Version Not Supported";
                        break;
                    }
                    default: {
                        Diag.reportUnexpected();
                        reasonPhrase = null;
                        break;
                    }
                }
                ItemList replyLines;
                // With no reason phrase, null is handed to the message channel in place of lines.
                if (reasonPhrase == null) {
                    replyLines = null;
                } else {
                    // Builds the status line, then one "name: value" line per header value in key
                    // order, so a header with two values yields two lines.
                    lines.add("RTSP/1.0 " + code + " " + reasonPhrase);
                    final MultiMap headerValues = outgoingHeaders.values;
                    final Iterator iterator = headerValues.map.keySet().unmodifiableIterator();
                    while (iterator.hasNext()) {
                        final String key = (String) iterator.next();
                        final ImmutableList<String> keyValues = headerValues.get(key);
                        for (int i = 0; i < keyValues.size(); i++) {
                            lines.add(String.format(Locale.US, "%s: %s", new Object[] { key, keyValues.get(i) }));
                        }
                    }
                    // The blank line ends the headers and is followed by the body line, here the
                    // empty string.
                    lines.add("");
                    lines.add((String) response.content);
                    replyLines = lines.build();
                }
                sessionInfo.messageChannel.send(replyLines);
                // Raises the next outgoing CSeq above the server's, e.g. number 5 with server CSeq
                // 7 becomes 8, while number 9 stays 9.
                sender.number = Math.max(sender.number, serverCseq + 1);
                return;
            }
            case 17:
                {
                final SocketWriter socketWriter = (SocketWriter) this.target;
                byte[] bytes = (byte[]) this.payload;
                socketWriter.getClass();
                // Writes the whole byte array to the writer's stream; an exception from the write
                // ends this task without being rethrown.
                try {
                    socketWriter.stream.write(bytes);
                    return;
                } catch (final Exception ex) {
                    return;
                }
            }
            case 18:
                ((FontCallback)this.target).onFontLoaded((Typeface)this.payload);
            return;
            // Removes every stored key whose id equals the id of any given key, whatever its other
            // fields; ThreadGuard.check() runs before the lock is taken.
            case 19:
                {
                final KeyRegistry registry = (KeyRegistry) this.target;
                final Set<ViewKey> keys = (Set<ViewKey>)this.payload;
                final ViewStore store = registry.store;
                ThreadGuard.check();
                synchronized (store.lock) {
                    final Iterator<ViewKey> iterator = keys.iterator();
                    while (iterator.hasNext()) {
                        final ViewKey key = iterator.next();
                        final Iterable<ViewKey> iterable = ((HashMap<ViewKey, ?>)store.entries).keySet();
                        // Matches are collected before removal because removing from the map while
                        // iterating its key set would throw ConcurrentModificationException.
                        final List<ViewKey> matching = new ArrayList<ViewKey>();
                        final Iterator<ViewKey> iterator2 = iterable.iterator();
                        while (iterator2.hasNext()) {
                            final ViewKey stored = iterator2.next();
                            if (stored.id.equals(key.id)) {
                                matching.add(stored);
                            }
                        }
                        for (final ViewKey match : matching) {
                            ((HashMap<ViewKey, ?>) store.entries).remove(match);
                        }
                    }
                }
                return;
            }
            case 20:
                {
                final LifecycleOwner lifecycleOwner = (LifecycleOwner) this.target;
                final Observer observer = (Observer) this.payload;
                lifecycleOwner.getLifecycle().getRegistry()
                    .removeObserver(observer);
                return;
            }
            case 21:
                {
                final ServiceHandle handle = (CameraHandle) this.target;
                final ServiceObserver observer2 = (ServiceObserver) this.payload;
                handle.getRegistry().addObserver(observer2);
                return;
            }
            case 22:
                {
                final LifecycleRegistry registry = (LifecycleRegistry) this.target;
                final LifecycleOwner owner = (LifecycleOwner) this.payload;
                synchronized (registry.lock) {
                    registry.observers.remove(owner);
                    if (registry.observers.isEmpty()) {
                        registry.connection.getClass();
                        registry.connection.detach(null);
                        registry.connection = null;
                        registry.owner = null;
                    }
                }
                return;
            }
            case 23:
                awaitSurfaceTermination();
                return;
            case 24:
                ((Sink)this.target).accept(this.payload);
                return;
            case 25:
                ((DataSourceBridge)this.target).onFrame((MediaSample)this.payload);
                return;
            case 26:
                {
                final TaskCallback callback = (TaskCallback) this.target;
                final CountDownLatch latch = (CountDownLatch) this.payload;
                try {
                    callback.run();
                    return;
                } finally {
                    latch.countDown();
                }
            }
            case 27:
                ((WindowEventPort)this.target).accept((ViewEvent)this.payload);
                return;
            case 28:
                provideOnce();
                return;
            // Before the set's values exist the provider is queued in pending; afterwards its
            // value is resolved at once with get() and added, both under the set's monitor.
            default: {
                final LazySet lazySet = (LazySet) this.target;
                final ValueProvider provider = (ValueProvider) this.payload;
                synchronized (lazySet) {
                    if (lazySet.values == null) {
                        lazySet.pending.add(provider);
                    } else {
                        lazySet.values.add(provider.get());
                    }
                }
                return;
            }
        }
    }

    /**
     * General constructor: the caller is responsible for pairing kind with target and payload
     * objects of the types run() casts them to.
     */
    public RunnableTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
