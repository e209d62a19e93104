/*
 * Holds a selector number and up to three objects, and when run performs the one action that
 * number picks, so callers can hand varied work to a handler, executor or thread as a single
 * Runnable. Each constructor fixes the kind and stores the owner and the two arguments, and
 * nothing is checked until run() casts them to the types that branch expects. Many branches finish
 * by calling back a callback, finishing a broadcast result or completing a task source, often
 * inside finally so that step happens even when the main work throws. Other branches forward the
 * three objects unchanged to a static helper of another class.
 */
package app.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import callback.ReplyCallback;
import callback.ResultBox;

import sink.SharedExecutor;

import webview.InstanceManager;
import webview.OutboundEvent;
import webview.PlatformErrorException;
import webview.ResultCallback;
import webview.WebViewClientApi;
import webview.WebViewClientHost;

import message.MessageInfo;
import pigeon.InstanceRegistry;
import backends.EventBackend;
import emoji.EmojiFontLoader;
import transport.EventContext;
import transport.EventRequest;
import backend.BackendHandle;
import rtc.AudioDeviceConfig;
import rtc.AudioDeviceHost;
import rtc.AudioDeviceSink;
import rtc.RtcAudioHost;
import rtc.StopRecordingErrorTask;
import rtc.StopRecordingTask;
import completion.CompletionCallback;
import send.ScheduledSend;
import args.RequestArgs;
import connection.ConnectionRequest;
import emojifont.EmojiCompatState;
import emojifont.FontLoadCallback;
import emojifont.FontProviderHolder;
import scheduling.TransportScheduler;
import errors.ErrorCallback;
import fonts.EmojiLoadCallback;
import fonts.FontProviderLoader;
import recording.RecordingCallback;
import appstate.AppForegroundChecker;
import bridge.PigeonFlutterApi;
import bridge.PushMessage;
import bridge.PushMessageDispatcher;
import cast.CastMediaItem;
import cast.CastRenderer;
import cast.CastSessionController;
import cast.CastSessionState;
import cast.CastTrack;
import transition.ViewTransitionEntry;
import transition.ViewTransitionHost;
import channels.ChannelMessageRouter;
import channels.ServiceHandle;
import channels.ValueCallbackHolder;
import messages.Codec;
import messages.Messenger;
import device.AudioDevice;
import device.AudioDeviceLegacy;
import device.AudioDeviceV31;
import device.AudioRouteManager;
import focus.AudioFocusState;
import media.SourceItem;
import volume.AudioVolumeObserver;
import completion.TaskCompletionSource;
import player.PlayerConfig;
import player.PlayerHost;
import push.BackgroundPushHandler;
import push.ChannelListener;
import release.ReleaseCallback;
import collect.ChainSource;
import collect.ItemList;
import collect.ReadOnlyList;
import util.StringUtil;
import codec.MessageCodecHelper;
import service.ChannelEntry;
import service.ServiceController;
import secondary.SecondaryController;
import routing.PlaybackRouter;
import session.SessionState;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.dalralia.larsima.AgentRingActionReceiver;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;
import io.sentry.ReplayRecording;
import io.sentry.SentryOptions;
import io.sentry.android.ndk.NdkScopeObserver;
import io.sentry.android.replay.ReplayCache;
import io.sentry.android.replay.screenshot.PixelCopyStrategy;
import io.sentry.android.replay.util.ExecutorsKt;
import io.sentry.android.replay.util.PersistableLinkedList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import org.webrtc.EglRenderer;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;
import org.webrtc.audio.JavaAudioDeviceModule;

/* Runnable that performs one of several deferred actions, selected by kind, on up to three stored objects. */
public final class DeferredTask implements Runnable {
    /**
     * Selects the branch of run(). Values 0 to 27 have their own case, and every other value,
     * negative or above 27, falls to the default branch.
     */
    public final int kind;
    /**
     * The object the action works on. Its expected type depends on kind, and a mismatch only shows
     * up as a ClassCastException when run() executes.
     */
    public final Object target;
    /**
     * First argument for the selected action. For example, it is a Handler for kind 1 and an
     * Intent for kind 13.
     */
    public final Object firstArg;
    /**
     * Second argument, usually the callback, pending result or completion object that receives the
     * outcome.
     */
    public final Object secondArg;

    /**
     * General constructor used for kinds without a typed constructor. Arguments are stored in the
     * given order and must match what run() casts them to for that kind.
     */
    public DeferredTask(Object owner, Object first, Object second, final int kind) {
        this.kind = kind;
        this.target = owner;
        this.firstArg = first;
        this.secondArg = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        final int kind = this.kind;
        // Only the push-message branch (21) sets this. Every other branch ignores it.
        boolean highPriority = false;
        // Holds the match from the linear search in branch 17, and stays null when no service id
        // matches.
        Object found = null;
        switch (kind) {
            case 0:
                // Installs a new source chain into the session's playback router and then pushes
                // the player's current state into the router.
                SyncSession sync = (SyncSession) this.target;
                ChainSource chainSource = (ChainSource) this.firstArg;
                SourceItem item = (SourceItem) this.secondArg;
                SessionState sessionState = sync.sessionState;
                ItemList list = chainSource.items();
                PlaybackRouter playerRouting = sessionState.router;
                PlayerHost playerHost = sessionState.player;
                // Calling getClass() on these references throws NullPointerException when one is
                // null, so a missing player or router fails here before any router field changes.
                playerHost.getClass();
                playerRouting.getClass();
                // The queue gets a read-only copy of the chain's items. When the list is empty,
                // current and selected keep whatever values they had before.
                playerRouting.queue = ReadOnlyList.copyOf(list);
                if (!list.isEmpty()) {
                    // For a list [a, b, c], current becomes a and selected becomes the supplied
                    // item, which must not be null here.
                    playerRouting.current = (SourceItem) list.get(0);
                    item.getClass();
                    playerRouting.selected = item;
                }
                // Only resolves an active item when none is set yet, so an active item that is
                // already chosen survives a new queue.
                if (((SourceItem) playerRouting.active) == null) {
                    playerRouting.active = PlaybackRouter.resolve(playerHost, (ReadOnlyList) playerRouting.queue, (SourceItem) playerRouting.current, (PlayerConfig) playerRouting.config);
                }
                playerRouting.update(((ChannelOwner) playerHost).currentState());
                return;
            case 1:
                // Releases an AudioTrack, reports back on the given handler, and keeps count of
                // how many releases are still pending on the shared executor.
                AudioTrack track = (AudioTrack) this.target;
                Handler handler = (Handler) this.firstArg;
                ReleaseCallback onReleased = (ReleaseCallback) this.secondArg;
                try {
                    track.flush();
                    track.release();
                    return;
                } finally {
                    // The callback is posted only while the handler's looper thread is still
                    // alive, so nothing is queued for a thread that has already stopped.
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new TaskCallback(7, onReleased));
                    }
                    // The count is changed under the shared lock. For example, with 2 pending the
                    // first release leaves 1 and keeps the executor, and the second reaches 0,
                    // which shuts the executor down and clears the field so a later release has to
                    // create a new one.
                    synchronized (SharedExecutor.releaseLock) {
                        int i = SharedExecutor.pendingReleases - 1;
                        SharedExecutor.pendingReleases = i;
                        if (i == 0) {
                            ExecutorService executorService = SharedExecutor.releaseExecutor;
                            executorService.getClass();
                            executorService.shutdown();
                            SharedExecutor.releaseExecutor = null;
                        }
                    }
                }
            case 2:
                // Forwards a client-certificate request from the native WebView client to the Dart
                // side over the pigeon channel.
                WebViewClientHost hostApi = (WebViewClientHost) this.target;
                WebView webView = (WebView) this.firstArg;
                ClientCertRequest request = (ClientCertRequest) this.secondArg;
                WebViewClientApi viewClientApi = hostApi.api;
                ResultBox resultBox = new ResultBox(4);
                viewClientApi.getClass();
                webView.getClass();
                request.getClass();
                InstanceRegistry registry = viewClientApi.registry;
                registry.getClass();
                // The message is sent only when the host object is registered in the instance
                // manager. When it is not registered, nothing goes out on the channel.
                if (((InstanceManager) registry.instanceManager).containsInstance(hostApi)) {
                    Messenger messenger = (Messenger) registry.messenger;
                    Codec codec = registry.codec();
                    // The arguments are packed as host, WebView, request in that order, and the
                    // reply is delivered through the result box.
                    new PigeonFlutterApi(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest", codec, null).send(RequestArgs.pack(hostApi, webView, request), new ResultCallback(19, resultBox));
                    return;
                }
                new PlatformErrorException("missing-instance-error", "Callback to `WebViewClient.onReceivedClientCertRequest` failed because native instance was not in the instance manager.", "");
                return;
            case 3:
                // Same flow as branch 2, but for a resource-loading request, sent on the
                // requestLoading channel.
                WebViewClientHost hostApi2 = (WebViewClientHost) this.target;
                WebView webView2 = (WebView) this.firstArg;
                WebResourceRequest request2 = (WebResourceRequest) this.secondArg;
                WebViewClientApi viewClientApi2 = hostApi2.api;
                ResultBox resultBox2 = new ResultBox(4);
                viewClientApi2.getClass();
                webView2.getClass();
                request2.getClass();
                InstanceRegistry registry2 = viewClientApi2.registry;
                registry2.getClass();
                if (((InstanceManager) registry2.instanceManager).containsInstance(hostApi2)) {
                    Messenger messenger2 = (Messenger) registry2.messenger;
                    Codec codec2 = registry2.codec();
                    new PigeonFlutterApi(messenger2, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading", codec2, null).send(RequestArgs.pack(hostApi2, webView2, request2), new ResultCallback(20, resultBox2));
                    return;
                }
                new PlatformErrorException("missing-instance-error", "Callback to `WebViewClient.requestLoading` failed because native instance was not in the instance manager.", "");
                return;
            case 4:
                // Creates the audio device lazily on first use, then starts it at most once per
                // host.
                AudioDeviceHost host = (AudioDeviceHost) this.target;
                AudioDeviceSink sink = (AudioDeviceSink) this.firstArg;
                List devices = ((AudioDeviceConfig) this.secondArg).devices;
                AudioDevice audioDevice = host.device;
                if (audioDevice == null) {
                    Context context = host.context;
                    com.cloudwebrtc.webrtc.audio.AudioDeviceFactory factory = new com.cloudwebrtc.webrtc.audio.AudioDeviceFactory(1);
                    // On API 31 and above the device is built with a focus state, an audio route
                    // manager and a volume observer that runs on a main-looper handler. Older
                    // versions use the legacy device, which only takes the device list.
                    if (Build.VERSION.SDK_INT >= 31) {
                        context.getClass();
                        AudioFocusState audioFocusState = new AudioFocusState(false);
                        Object systemService = context.getSystemService("audio");
                        // getClass() throws here if the audio system service is unavailable,
                        // before any device is built.
                        systemService.getClass();
                        AudioManager audioManager = (AudioManager) systemService;
                        AudioRouteManager audioRouteManager = new AudioRouteManager(context, audioFocusState, audioManager, factory);
                        Looper mainLooper = Looper.getMainLooper();
                        Handler handler2 = new Handler(mainLooper);
                        audioDevice = new AudioDeviceV31(context, factory, new AudioVolumeObserver(audioManager, handler2, audioFocusState), audioFocusState, devices, audioRouteManager);
                    } else {
                        audioDevice = new AudioDeviceLegacy(context, false, factory, devices);
                    }
                    // The sink and error callback are attached before the device is stored on the
                    // host, so later runs reuse a device that is already fully wired.
                    AudioDeviceHost.attachSink(audioDevice, sink);
                    audioDevice.setErrorCallback(new com.cloudwebrtc.webrtc.audio.AudioErrorCallback(1));
                    host.device = audioDevice;
                }
                // The started flag makes later runs do nothing, including ignoring any different
                // device list they carry. The list is applied with setDevices() only on the first
                // start.
                if (!host.started) {
                    audioDevice.start();
                    audioDevice.setDevices(devices);
                    host.started = true;
                    return;
                }
                return;
            case 5:
                JavaAudioDeviceModule javaAudioDeviceModule = (JavaAudioDeviceModule) this.target;
                // Stops WebRTC recording on the calling thread, and reports either success or the
                // thrown error on the main handler.
                Handler handler3 = ((RtcAudioHost) this.firstArg).mainHandler;
                RecordingCallback onFinished = (RecordingCallback) this.secondArg;
                try {
                    javaAudioDeviceModule.requestStopRecording();
                    handler3.post(new StopRecordingTask(onFinished, 0));
                    return;
                } catch (Throwable error) {
                    // Every Throwable, including Errors, is caught and sent on to the error task
                    // rather than propagated.
                    handler3.post(new StopRecordingErrorTask(onFinished, error, 0));
                    return;
                }
            case 6:
                // Loads the emoji font provider and starts it with the given executor. On any
                // failure it notifies the callback and shuts the executor down.
                EmojiFontLoader emojiFontLoader = (EmojiFontLoader) this.target;
                EmojiLoadCallback callback = (EmojiLoadCallback) this.firstArg;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.secondArg;
                try {
                    FontProviderHolder holder = FontProviderLoader.load(emojiFontLoader.context);
                    if (holder == null) {
                        // A missing provider is thrown on purpose, so it reaches the same catch
                        // path as any other failure.
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    EmojiCompatState emojiCompatState = (EmojiCompatState) holder.loader;
                    // The executor is stored under the state's lock before start() is called, so
                    // the loader sees it once loading begins.
                    synchronized (emojiCompatState.lock) {
                        emojiCompatState.executor = executor;
                    }
                    // On success the executor stays running, because the font load callback
                    // receives it. It is shut down only on the failure path.
                    holder.loader.start(new FontLoadCallback(callback, executor));
                    return;
                } catch (Throwable error) {
                    callback.onFailed(error);
                    executor.shutdown();
                    return;
                }
            case 7:
                // Looks up the transport backend by name and schedules the event through it. All
                // failures end in a logged warning and are not rethrown.
                TransportScheduler transportScheduler = (TransportScheduler) this.target;
                EventRequest eventRequest = (EventRequest) this.firstArg;
                String backendName = eventRequest.backendName;
                EventContext eventContext = (EventContext) this.secondArg;
                transportScheduler.getClass();
                Logger logger = TransportScheduler.logger;
                try {
                    BackendHandle backend = transportScheduler.backends.get(backendName);
                    // An unregistered name stops scheduling. For example, backend "x" logs
                    // "Transport backend 'x' is not registered" and returns.
                    if (backend == null) {
                        String warning = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(warning);
                        new IllegalArgumentException(warning);
                        return;
                    }
                    // The backend decorates the event context first, and the send is then run
                    // inside the scheduler's guard as a critical section.
                    transportScheduler.guard.runCritical(new ScheduledSend(transportScheduler, eventRequest, ((EventBackend) backend).decorate(eventContext), 1));
                    return;
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    return;
                }
            case 8:
                // Passes the target, byte array and string straight to the observer's static
                // helper.
                NdkScopeObserver.h((NdkScopeObserver) this.target, (byte[]) this.firstArg, (String) this.secondArg);
                return;
            case 9:
                // Passes the strategy, view and list to its static helper unchanged.
                PixelCopyStrategy.a((PixelCopyStrategy) this.target, (View) this.firstArg, (List) this.secondArg);
                return;
            case 10:
                // Passes the runnable, options and string to the helper unchanged.
                ExecutorsKt.a((Runnable) this.target, (SentryOptions) this.firstArg, (String) this.secondArg);
                return;
            case 11:
                // Passes the list, recording and cache to the helper unchanged.
                PersistableLinkedList.d((PersistableLinkedList) this.target, (ReplayRecording) this.firstArg, (ReplayCache) this.secondArg);
                return;
            case 12:
                // Handles a ring action for a message id, then finishes the receiver's pending
                // broadcast result.
                Context context2 = (Context) this.target;
                String messageId = (String) this.firstArg;
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.secondArg;
                try {
                    AgentRingActionReceiver.handleAction(context2, messageId);
                } catch (Throwable ignored) {
                }
                // finish() is reached even when handleAction throws, because every Throwable is
                // swallowed above. A pending result that is never finished keeps the broadcast
                // open.
                pendingResult.finish();
                return;
            case 13:
                // Lets the messaging service handle the intent, then completes the task source.
                FirebaseMessagingService firebaseMessagingService = (FirebaseMessagingService) this.target;
                Intent intent = (Intent) this.firstArg;
                TaskCompletionSource completionSource = (TaskCompletionSource) this.secondArg;
                try {
                    firebaseMessagingService.handleIntent(intent);
                    return;
                } finally {
                    completionSource.setResult(null);
                }
            case 14:
                // Records the cast session id and, when the media item has a track, caches it
                // under the item's track id before refreshing the renderer.
                CastSessionController sessionController = (CastSessionController) this.target;
                String sessionId = (String) this.firstArg;
                CastMediaItem mediaItem = (CastMediaItem) this.secondArg;
                CastSessionState castSessionState = (CastSessionState) sessionController.binding.state;
                CastRenderer castRenderer = castSessionState.renderer;
                castSessionState.sessionId = sessionId;
                CastTrack castTrack = mediaItem.track();
                if (castTrack != null) {
                    castRenderer.tracks.cache.entries.put(mediaItem.trackId(), castTrack);
                    // The renderer is marked dirty only when a track was added. refresh() runs in
                    // both cases.
                    castRenderer.dirty = true;
                }
                castRenderer.refresh();
                return;
            case 15:
                ViewGroup viewGroupHost = (ViewGroup) this.target;
                View viewToAnimate = (View) this.firstArg;
                ViewTransitionEntry entry = (ViewTransitionEntry) this.secondArg;
                // Ends the view's transition on its parent first, then tells the operation's
                // container that the entry is complete.
                viewGroupHost.getClass();
                viewGroupHost.endViewTransition(viewToAnimate);
                ((ViewTransitionHost) entry.operation.container).complete(entry);
                return;
            case 16:
                // Delivers a result or an error to the holder's callback. A non-null failure wins,
                // and in that case the list is not delivered.
                Throwable failure = (Throwable) this.target;
                ValueCallbackHolder holder = (ValueCallbackHolder) this.firstArg;
                List list2 = (List) this.secondArg;
                if (failure != null) {
                    holder.callback.onError(failure);
                    return;
                } else {
                    holder.callback.onResult(list2);
                    return;
                }
            case 17:
                ArrayList services = (ArrayList) this.target;
                androidx.lifecycle.Observer observer = (androidx.lifecycle.Observer) this.firstArg;
                String serviceId = (String) this.secondArg;
                try {
                    // Linear search that stops at the first service whose id equals the requested
                    // one.
                    for (Object next : services) {
                        if (StringUtil.areEqual(((ServiceHandle) next).id(), serviceId)) {
                            found = next;
                            break;
                        }
                    }
                    ServiceHandle serviceHandle = (ServiceHandle) found;
                    // If no service matches, or the match exposes no observable, the method
                    // returns without registering the observer.
                    if (serviceHandle != null) {
                        androidx.lifecycle.LiveData observable = serviceHandle.observable();
                        if (observable != null) {
                            observable.observeForever(observer);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (IllegalArgumentException ignored) {
                    return;
                }
            case 18:
                // Passes the renderer, latch and frame listener to the renderer's static helper.
                EglRenderer.f((EglRenderer) this.target, (CountDownLatch) this.firstArg, (EglRenderer.FrameListener) this.secondArg);
                return;
            case 19:
                // Passes the renderer, latch and render listener to another static helper.
                EglRenderer.b((EglRenderer) this.target, (CountDownLatch) this.firstArg, (EglRenderer.RenderListener) this.secondArg);
                return;
            case 20:
                // Passes the file renderer, I420 buffer and frame to its static helper.
                VideoFileRenderer.d((VideoFileRenderer) this.target, (VideoFrame.I420Buffer) this.firstArg, (VideoFrame) this.secondArg);
                return;
            case 21:
                // Routes an incoming push message: it shows the notification if there is one, then
                // handles the message in process or queues it for the background service.
                PushMessage message = (PushMessage) this.target;
                Context context3 = (Context) this.firstArg;
                BroadcastReceiver.PendingResult pendingResult2 = (BroadcastReceiver.PendingResult) this.secondArg;
                try {
                    if (message.notification() != null) {
                        // The dispatcher is used only when the message carries a notification
                        // part. Data-only messages skip this step.
                        PushMessageDispatcher.getInstance().dispatch(message);
                    }
                    if (AppForegroundChecker.isInForeground(context3)) {
                        // The foreground handler is created lazily as a single shared instance.
                        if (BackgroundPushHandler.instance == null) {
                            BackgroundPushHandler.instance = new BackgroundPushHandler();
                        }
                        BackgroundPushHandler.instance.handle(message);
                        return;
                    }
                    // In the background the message is marshalled into bytes under the
                    // "notification" extra, which the background service receives with the intent.
                    Intent intent2 = new Intent(context3, (Class<?>) FlutterFirebaseMessagingBackgroundService.class);
                    Parcel parcel = Parcel.obtain();
                    message.writeToParcel(parcel, 0);
                    intent2.putExtra("notification", parcel.marshall());
                    BaseBundle baseBundle = message.extras;
                    // The original priority is preferred over the delivered one. For example, no
                    // original priority with "high" as the delivered priority gives highPriority =
                    // true, and when both are absent the priority is null and the message is
                    // queued as not high priority.
                    String priority = baseBundle.getString("google.original_priority");
                    if (priority == null) {
                        priority = baseBundle.getString("google.priority");
                    }
                    if ("high".equals(priority)) {
                        highPriority = true;
                    } else {
                        "normal".equals(priority);
                    }
                    FlutterFirebaseMessagingBackgroundService.enqueueMessageProcessing(context3, intent2, highPriority);
                    return;
                } finally {
                    pendingResult2.finish();
                }
            case 22:
                // Decodes the message and passes it to the router together with the reply
                // callback.
                ChannelMessageRouter messageRouter = (ChannelMessageRouter) this.target;
                MessageInfo message2 = (MessageInfo) this.firstArg;
                ReplyCallback listener = (ReplyCallback) this.secondArg;
                messageRouter.dispatchReply(MessageCodecHelper.decode(message2), listener);
                return;
            case 23:
                // Decodes the message and passes it to the router's error dispatch together with
                // the error callback.
                ChannelMessageRouter router = (ChannelMessageRouter) this.target;
                MessageInfo info2 = (MessageInfo) this.firstArg;
                ErrorCallback callback2 = (ErrorCallback) this.secondArg;
                router.dispatchError(MessageCodecHelper.decode(info2), callback2);
                return;
            case 24:
                // Runs exactly one of the two runnables, chosen by the controller's connected flag
                // at the time run() executes.
                ServiceController serviceController = (ServiceController) this.target;
                Runnable onSuccess = (Runnable) this.firstArg;
                Runnable onFailure = (Runnable) this.secondArg;
                if (serviceController.connected) {
                    onSuccess.run();
                    return;
                } else {
                    onFailure.run();
                    return;
                }
            case 25:
                // Connects with the request and reports the outcome to the callback.
                ServiceController controller = (ServiceController) this.target;
                ConnectionRequest request3 = (ConnectionRequest) this.firstArg;
                CompletionCallback callback3 = (CompletionCallback) this.secondArg;
                try {
                    controller.connector.connect(request3);
                    // onSuccess is inside the try, so a RuntimeException thrown by onSuccess
                    // itself also triggers onFailure. Errors and checked exceptions are not
                    // caught.
                    callback3.onSuccess(null);
                    return;
                } catch (RuntimeException e2) {
                    callback3.onFailure(e2);
                    return;
                }
            case 26:
                ((ChannelListener) this.target).onEntry((ChannelEntry) this.firstArg, (Map.Entry) this.secondArg);
                return;
            case 27:
                // Same connect-and-report flow as branch 25, but for the secondary controller.
                SecondaryController controller2 = (SecondaryController) this.target;
                ConnectionRequest request4 = (ConnectionRequest) this.firstArg;
                CompletionCallback callback4 = (CompletionCallback) this.secondArg;
                try {
                    controller2.connector.connect(request4);
                    callback4.onSuccess(null);
                    return;
                } catch (RuntimeException e3) {
                    callback4.onFailure(e3);
                    return;
                }
            default:
                // Reached for kind 28 and for any other value without a case. It chooses between
                // the runnables by the secondary controller's connected flag.
                SecondaryController controller3 = (SecondaryController) this.target;
                Runnable onSuccess2 = (Runnable) this.firstArg;
                Runnable onFailure2 = (Runnable) this.secondArg;
                if (controller3.connected) {
                    onSuccess2.run();
                    return;
                } else {
                    onFailure2.run();
                    return;
                }
        }
    }

    /**
     * Typed constructor for kind 25, the connect call on the main service controller.
     */
    public DeferredTask(ServiceController controller, ConnectionRequest connectionRequest, CompletionCallback completionCallback) {
        this.kind = 25;
        this.target = controller;
        this.firstArg = connectionRequest;
        this.secondArg = completionCallback;
    }

    /**
     * Typed constructor for kind 27, the connect call on the secondary controller.
     */
    public DeferredTask(SecondaryController controller, ConnectionRequest connectionRequest, CompletionCallback completionCallback) {
        this.kind = 27;
        this.target = controller;
        this.firstArg = connectionRequest;
        this.secondArg = completionCallback;
    }

    /**
     * Builds a kind 7 scheduling task. Only the scheduler, the request and the context are stored.
     */
    public DeferredTask(TransportScheduler scheduler, EventRequest eventRequest, OutboundEvent outboundEvent, EventContext eventContext) {
        this.kind = 7;
        this.target = scheduler;
        this.firstArg = eventRequest;
        this.secondArg = eventContext;
    }

    /**
     * Used for kinds 22 and 23, and the callback's type must match the kind passed in:
     * ReplyCallback for 22, ErrorCallback for 23.
     */
    public DeferredTask(ChannelMessageRouter messageRouter, MessageCodecHelper codecHelper, MessageInfo message, Object callback, int kind) {
        this.kind = kind;
        this.target = messageRouter;
        this.firstArg = message;
        this.secondArg = callback;
    }

    /**
     * Builds a kind 12 ring-action task. The context becomes the target, so run() needs only the
     * context, the message id and the pending result.
     */
    public DeferredTask(AgentRingActionReceiver receiver, Context context, String messageId, BroadcastReceiver.PendingResult pendingResult) {
        this.kind = 12;
        this.target = context;
        this.firstArg = messageId;
        this.secondArg = pendingResult;
    }
}
