/*
 * Hosts a Flutter engine and bridges it to Android services. configureFlutterEngine registers
 * plugins and four method channels. The lifecycle callbacks track foreground state,
 * picture-in-picture and incoming intents. onMethodCall answers named requests for sharing,
 * notifications, settings pages, downloads, a proximity wake lock and the meeting foreground
 * service. The public fields carry state between these paths: meetingRunning decides whether
 * leaving the screen enters picture-in-picture, pendingShareIntent holds a share until
 * takeSharedContent consumes it, and pendingNotificationTap keeps the latest tap so it can be sent
 * once the tap channel exists.
 */
package com.dalralia.larsima;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.content.FileProvider;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.android.FlutterFragmentActivity;

import engine.EngineBinding;

import binding.PluginBinding;

import text.Texts;

import maps.MapBuilder;

import notifications.NotificationHelper;

import support.Closeables;
import support.PluginRegistrant;
import support.ServiceStarter;
import support.Streams;

import java.util.Collections;
import java.util.Map;

import channel.MethodResult;

import channels.ChannelHandler;
import channels.ChannelSetup;
import channels.RecordingCallback;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import files.FileCopier;

import util.StringUtil;

import kotlin.Pair;

public final class MainActivity extends FlutterFragmentActivity {
    /**
     * True between onResume and onPause and false after onPause. It is static so it can be read
     * without an activity instance, and volatile so a reader on another thread sees the latest
     * write.
     */
    public static volatile boolean resumed;

    /**
     * Kept so onPictureInPictureModeChanged can report pipChanged. It is null until
     * configureFlutterEngine runs, and reports are dropped while it is null.
     */
    public MethodChannel meetingChannel;
    /**
     * Set by the start method and cleared by stop. onUserLeaveHint and onStop read it to decide
     * whether to enter picture-in-picture.
     */
    public boolean meetingRunning;
    /**
     * Set only by onNewIntent, for SEND or SEND_MULTIPLE intents, and cleared when
     * takeSharedContent consumes it. While it is null, takeSharedContent falls back to
     * getIntent(), which covers a share that launched the activity.
     */
    public Intent pendingShareIntent;
    /**
     * Null until configureFlutterEngine. handleNotificationIntent pushes a tap right away only
     * when this is set.
     */
    public MethodChannel notificationTapChannel;
    /**
     * Holds the map built by handleNotificationIntent. Each new tap replaces it, and
     * configureFlutterEngine sends whatever it holds when the channel is created.
     */
    public Object pendingNotificationTap;
    /**
     * Non-null only while the proximityScreen method has turned the lock on. releaseProximityLock
     * releases it and sets it back to null, and onDestroy also calls releaseProximityLock.
     */
    public PowerManager.WakeLock proximityWakeLock;
    /**
     * Every channel is created on the same binary messenger from the engine's plugin binding. Each
     * handler is a ChannelHandler built with this activity and a distinct index from 0 to 3.
     */
    @Override
    public final void configureFlutterEngine(EngineBinding flutterEngine) {
        PluginBinding binding = flutterEngine.pluginBinding;

        FlutterFragment fragment = flutterFragment;
        // When flutterFragment is null, the fragment is looked up by its "flutter_fragment" tag.
        if (fragment == null) {
            fragment = (FlutterFragment) getSupportFragmentManager().findFragmentByTag("flutter_fragment");
        }
        // Register the generated plugins unless the attached fragment already did.
        if (fragment == null || !fragment.delegate.isFlutterEngineFromHost) {
            PluginRegistrant.register(flutterEngine);
        }
    
        // Index 0. The channel is kept in a field because pipChanged is also sent on it from this
        // side.
        meetingChannel = new MethodChannel(binding.messenger, "com.dalralia.larsima/meeting");
        meetingChannel.setMethodCallHandler(new ChannelHandler(this, 0));
    
        // Index 1. No field keeps this channel, since nothing in this class sends on it.
        new MethodChannel(binding.messenger, "com.dalralia.larsima/conversation_sound")
                .setMethodCallHandler(new ChannelHandler(this, 1));
    
        // Index 2. The channel is stored before the pending tap is sent below, so later taps in
        // handleNotificationIntent can go out directly.
        notificationTapChannel = new MethodChannel(binding.messenger, "com.dalralia.larsima/notification_tap");
        notificationTapChannel.setMethodCallHandler(new ChannelHandler(this, 2));
    
        // A tap recorded while the channel did not exist is delivered now. The cast to a string
        // map holds because handleNotificationIntent is the only code here that assigns
        // pendingNotificationTap.
        Object pending = pendingNotificationTap;
        if (pending != null) {
            MethodChannel tapChannel = notificationTapChannel;
            if (tapChannel != null) {
                tapChannel.invokeMethod("notificationTapChanged", pending,
                        new RecordingCallback(this, (Map<String, String>) pending));
            }
        }
    
        // Index 3. Like the conversation_sound channel, this one is only listened on.
        new MethodChannel(binding.messenger, "com.dalralia.larsima/screen_share")
                .setMethodCallHandler(new ChannelHandler(this, 3));
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both notification channels are ensured on every creation. This happens before the launch
        // intent is examined for tap extras.
        ChannelSetup.ensureCallChannel(this);
        ChannelSetup.ensureMessageChannel(this);
        // Covers a tap that started the activity. At this point the tap channel may still be null,
        // so the payload is sent only if the channel exists.
        handleNotificationIntent(getIntent());
    }
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only share actions replace pendingShareIntent. Any other intent leaves an earlier
        // unconsumed share in place.
        if (StringUtil.areEqual(intent.getAction(), "android.intent.action.SEND")
                || StringUtil.areEqual(intent.getAction(), "android.intent.action.SEND_MULTIPLE")) {
            pendingShareIntent = intent;
        }
        // Every new intent is also checked for notification-tap extras, whatever its action.
        handleNotificationIntent(intent);
    }
    @Override
    public final void onDestroy() {
        // The proximity lock is released before the activity goes away. The meeting service is
        // stopped whether or not a meeting was started; stopService on a service that is not
        // running has no effect.
        releaseProximityLock();
        stopService(new Intent(this, MeetingForegroundService.class));
        super.onDestroy();
    }
    /**
     * Turns notification extras into a tap payload for Flutter. A null intent, or a missing or
     * empty notification_type, is ignored.
     */
    public final void handleNotificationIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String type = intent.getStringExtra("notification_type");
        if (type == null || type.length() == 0) {
            return;
        }

        // A missing group id becomes "", so the payload always has two string values.
        String groupId = intent.getStringExtra("notification_group_id");
        if (groupId == null) {
            groupId = "";
        }

        // For example, type "x" with no group id gives {"type":"x","group_id":""}.
        Map<String, String> tapPayload = MapBuilder.mapOf(new Pair<>("type", type), new Pair<>("group_id", groupId));
        // The payload is stored so that configureFlutterEngine can send it again once
        // notificationTapChannel exists.
        // It is sent right away as well when the channel is already set.
        pendingNotificationTap = tapPayload;

        // Removing the type means a later call with the same intent returns early at the
        // empty-type check, so each intent yields at most one tap. The group id extra is left in
        // place but is unused without a type.
        intent.removeExtra("notification_type");

        MethodChannel channel = notificationTapChannel;
        if (channel != null) {
            channel.invokeMethod("notificationTapChanged", tapPayload, new RecordingCallback(this, tapPayload));
        }
    }
    @Override
    public final void onPause() {
        super.onPause();
        // Cleared after super.onPause, so readers see false once the activity stops being in the
        // foreground.
        resumed = false;
    }
    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
    }
    /**
     * When a meeting is running and the user leaves, the activity shrinks to picture-in-picture.
     * The result of enterPip is ignored.
     */
    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (meetingRunning) {
            enterPip();
        }
    }
    @Override
    public final void onStop() {
        // Catches exits that bring no user-leave hint. It is skipped when the activity is already
        // in picture-in-picture, or when it is finishing so that closing it does not shrink it. It
        // runs before super.onStop.
        if (meetingRunning && !isInPictureInPictureMode() && !this.isFinishing()) {
            enterPip();
        }
        super.onStop();
    }
    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        MethodChannel channel = meetingChannel;
        if (channel != null) {
            Map<String, Boolean> args = Collections.singletonMap(
                    "inPip",
                    isInPictureInPictureMode
            );
            // This sends {"inPip": true/false} without waiting for a reply. Before configuration,
            // meetingChannel is null and the change is not reported.
            channel.invokeMethod("pipChanged", args, null);
        }
    }
    /**
     * Returns false below API 26 or when the device lacks the picture-in-picture feature.
     * Otherwise it asks for a 9:16 portrait window and returns the system's answer. An
     * IllegalStateException thrown when the activity cannot enter the mode also yields false.
     */
    public final boolean enterPip() {
        boolean result;
    
        if (Build.VERSION.SDK_INT < 26 ||
            !getPackageManager().hasSystemFeature(android.content.pm.PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            return false;
        }
    
        try {
            result = enterPictureInPictureMode(
                new android.app.PictureInPictureParams.Builder()
                    .setAspectRatio(new android.util.Rational(9, 16))
                    .build()
            );
        } catch (IllegalStateException e) {
            result = false;
        }
        return result;
    }
    /**
     * Can be called repeatedly. A missing or already released lock is skipped, and a failing
     * release is only logged. The field is nulled in every case, so the next "on" request builds a
     * fresh lock.
     */
    public final void releaseProximityLock() {
        try {
            PowerManager.WakeLock lock = proximityWakeLock;
            if (lock != null && lock.isHeld()) {
                lock.release();
            }
        } catch (Exception exception) {
            Log.w("MainActivity", "proximity lock release failed", exception);
        }
        proximityWakeLock = null;
    }
    /**
     * Answers one method call per invocation. Each recognised branch calls result.success once and
     * returns, and an unrecognised name ends in notImplemented. Any throwable escaping a branch
     * goes through rethrow, so checked exceptions from the stream copies propagate unchecked.
     */
    public static void onMethodCall(MainActivity activity, MethodCall call, MethodResult result) {
        try {
            String methodName;
            // The branch is chosen by the name's hashCode, and each case confirms the name with
            // equals. A different name with the same hash breaks out to notImplemented.
            switch ((methodName = call.method).hashCode()) {
                case -2130748141:
                    if (!methodName.equals("dismissCallNotification")) {
                        break;
                    }
                    // Cancels the notification whose id is call_id's String hashCode, with no tag.
                    // A missing or empty id cancels nothing but still reports success.
                    String callId = (String) call.argument("call_id");
                    if (callId != null && callId.length() != 0) {
                        new NotificationHelper(activity).cancel(callId.hashCode(), null);
                    }
                    result.success(null);
                    return;
    
                case -2105891937:
                    if (!methodName.equals("enterPip")) {
                        break;
                    }
                    result.success(Boolean.valueOf(activity.enterPip()));
                    return;
    
                case -1582452229:
                    if (!methodName.equals("shareFile")) {
                        break;
                    }
                    String path = (String) call.argument("path");
                    String mime = (String) call.argument("mime");
                    if (mime == null) {
                        mime = "*/*";
                    }
                    java.io.File file = path != null ? new java.io.File(path) : null;
                    if (file == null || !file.exists()) {
                        result.success(Boolean.valueOf(false));
                        return;
                    }
                    try {
                        // The authority is the package name plus ".fileprovider". getUriForFile
                        // throws for a file outside the provider's configured paths, and the outer
                        // catch turns that into false.
                        android.net.Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
                        android.content.Intent send = new android.content.Intent("android.intent.action.SEND");
                        send.setType(mime);
                        send.putExtra("android.intent.extra.STREAM", uri);
                        // The read grant lets the receiving app open the content URI.
                        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The title argument may be null, which leaves the chooser without a
                        // title.
                        android.content.Intent chooser = android.content.Intent.createChooser(send, (CharSequence) call.argument("title"));
    
                        // Up to three attempts are made: the chooser, a copy of the chooser with
                        // FLAG_ACTIVITY_NEW_TASK, then the bare SEND intent. ok is true as soon as
                        // one attempt starts.
                        boolean ok = false;
                        try {
                            activity.startActivity(chooser);
                            ok = true;
                        } catch (Exception exception) {
                            android.util.Log.w("MainActivity", "share refused", exception);
                        }
                        if (!ok) {
                            android.content.Intent newTaskIntent = new android.content.Intent(chooser).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            boolean newTaskOk = false;
                            try {
                                activity.startActivity(newTaskIntent);
                                newTaskOk = true;
                            } catch (Exception exception) {
                                android.util.Log.w("MainActivity", "share refused", exception);
                            }
                            if (!newTaskOk) {
                                try {
                                    activity.startActivity(send);
                                    newTaskOk = true;
                                } catch (Exception exception) {
                                    android.util.Log.w("MainActivity", "share refused", exception);
                                }
                                ok = newTaskOk;
                            } else {
                                ok = true;
                            }
                        }
                        result.success(ok);
                        return;
                    } catch (Exception exception) {
                        android.util.Log.w("MainActivity", "cannot share file", exception);
                        result.success(Boolean.valueOf(false));
                        return;
                    }

                case -1582038612:
                    if (!methodName.equals("shareText")) {
                        break;
                    }
                    // Missing or empty text returns false without opening anything. The optional
                    // subject is added only when given.
                    String text = (String) call.argument("text");
                    if (text == null || text.length() == 0) {
                        result.success(Boolean.valueOf(false));
                        return;
                    }
                    
                    android.content.Intent send = new android.content.Intent("android.intent.action.SEND");
                    send.setType("text/plain");
                    send.putExtra("android.intent.extra.TEXT", text);
                    String subject = (String) call.argument("subject");
                    if (subject != null) {
                        send.putExtra("android.intent.extra.SUBJECT", subject);
                    }
                    
                    android.content.Intent chooserIntent = android.content.Intent.createChooser(send, (CharSequence) call.argument("title"));
                    
                    // Uses the same three-step fallback as shareFile. No URI grant is needed
                    // because only text extras are sent.
                    boolean ok = false;
                    try {
                        activity.startActivity(chooserIntent);
                        ok = true;
                    } catch (Exception exception) {
                        android.util.Log.w("MainActivity", "share sheet refused", exception);
                    }
                    
                    if (!ok) {
                        android.content.Intent newTaskIntent = new android.content.Intent(chooserIntent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        
                        boolean newTaskOk = false;
                        try {
                            activity.startActivity(newTaskIntent);
                            newTaskOk = true;
                        } catch (Exception exception) {
                            android.util.Log.w("MainActivity", "share sheet refused", exception);
                        }
                        
                        if (!newTaskOk) {
                            try {
                                activity.startActivity(send);
                                newTaskOk = true;
                            } catch (Exception exception) {
                                android.util.Log.w("MainActivity", "share sheet refused", exception);
                            }
                            ok = newTaskOk;
                        } else {
                            ok = true;
                        }
                    }
                    
                    result.success(Boolean.valueOf(ok));
                    return;
    
                case -842895448:
                    if (!methodName.equals("dismissMessageNotification")) {
                        break;
                    }
                    // A missing id becomes "". An empty id cancels nothing and still succeeds.
                    String groupId = (String) call.argument("group_id");
                    if (groupId == null) {
                        groupId = "";
                    }
                    // The group's entry is dropped from CallMessagingService.messageGroups before
                    // its notification is cancelled. The cancel uses tag groupId and id
                    // groupId.hashCode().
                    if (groupId.length() != 0) {
                        CallMessagingService.messageGroups.remove(groupId);
                        new NotificationHelper(activity).cancel(groupId.hashCode(), groupId);
                    }
                    result.success(null);
                    return;
    
                case -676585138:
                    if (!methodName.equals("setAccountToken")) {
                        break;
                    }
                    // The token is stored in a private preferences file under "account_token", and
                    // a null or empty token removes the key. apply writes asynchronously, so
                    // success is reported before the value reaches disk.
                    String token = (String) call.argument("token");
                    SharedPreferences preferences = activity.getSharedPreferences("com.dalralia.larsima.session", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    if (token == null || token.length() == 0) {
                        editor.remove("account_token");
                    } else {
                        editor.putString("account_token", token);
                    }
                    editor.apply();
                    result.success(null);
                    return;
    
                case -471294213:
                    if (!methodName.equals("requestInstallPermission")) {
                        break;
                    }
                    // On API 26 and above this opens the unknown-sources page for this package.
                    // Failures are swallowed and the reply is always null, so the caller cannot
                    // tell whether the page opened.
                    if (Build.VERSION.SDK_INT >= 26) {
                        try {
                            android.content.Intent intent = new android.content.Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", android.net.Uri.parse("package:" + activity.getPackageName()));
                            activity.startActivity(intent);
                        } catch (Exception exception) {
                        }
                    }
                    result.success(null);
                    return;
    
                case 3540994:
                    if (!methodName.equals("stop")) {
                        break;
                    }
                    // The flag is cleared first so that onStop and onUserLeaveHint stop entering
                    // picture-in-picture even if stopping the service throws.
                    activity.meetingRunning = false;
                    try {
                        android.content.Intent serviceIntent = new android.content.Intent(activity, MeetingForegroundService.class);
                        activity.stopService(serviceIntent);
                    } catch (Exception exception) {
                    }
                    result.success(null);
                    return;
    
                case 109757538:
                    if (!methodName.equals("start")) {
                        break;
                    }
                    // The flag is set even when starting the service fails, because that failure
                    // is swallowed and success is still returned.
                    activity.meetingRunning = true;
                    try {
                        android.content.Intent startIntent = new android.content.Intent(activity, MeetingForegroundService.class);
                        ServiceStarter.start(activity, startIntent);
                    } catch (Exception exception) {
                    }
                    result.success(null);
                    return;
    
                case 114012600:
                    if (!methodName.equals("canInstallPackages")) {
                        break;
                    }
                    // Below API 26 the answer is always true. From API 26 it reflects whether this
                    // app may request package installs.
                    boolean allowed = true;
                    if (Build.VERSION.SDK_INT >= 26) {
                        android.content.pm.PackageManager pm = activity.getPackageManager();
                        allowed = pm.canRequestPackageInstalls();
                    }
                    result.success(Boolean.valueOf(allowed));
                    return;
    
                case 123413261:
                    if (!methodName.equals("takeSharedContent")) {
                        break;
                    }
                    // A share received by onNewIntent takes priority over the launch intent.
                    Intent intent = activity.pendingShareIntent;
                    if (intent == null) {
                        intent = activity.getIntent();
                    }
                    Map<String, Object> sharedContent = null;
                    if (intent != null) {
                        String action = intent.getAction();
                        // An intent with any other action is left untouched, and the reply is
                        // null.
                        if (StringUtil.areEqual(action, "android.intent.action.SEND") || StringUtil.areEqual(action, "android.intent.action.SEND_MULTIPLE")) {
                            java.util.List<String> uris = new java.util.ArrayList<>();
                            // SEND carries at most one stream URI. API 33 and above use the typed
                            // getParcelableExtra overload.
                            if (StringUtil.areEqual(action, "android.intent.action.SEND")) {
                                Uri streamUri = null;
                                if (Build.VERSION.SDK_INT >= 33) {
                                    Object streamObject = intent.getParcelableExtra("android.intent.extra.STREAM", android.net.Uri.class);
                                    streamUri = (android.net.Uri) streamObject;
                                } else {
                                    Object streamObject = intent.getParcelableExtra("android.intent.extra.STREAM");
                                    streamUri = (android.net.Uri) streamObject;
                                }
                                if (streamUri != null) {
                                    String uriString = streamUri.toString();
                                    uris.add(uriString);
                                }
                            } else {
                                // SEND_MULTIPLE carries a list of stream URIs. A missing list adds
                                // nothing.
                                java.lang.Iterable streamIterable = null;
                                if (Build.VERSION.SDK_INT >= 33) {
                                    Object iterObject = intent.getParcelableArrayListExtra("android.intent.extra.STREAM", android.net.Uri.class);
                                    streamIterable = (java.lang.Iterable) iterObject;
                                } else {
                                    Object iterObject = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
                                    streamIterable = (java.lang.Iterable) iterObject;
                                }
                                if (streamIterable != null) {
                                    for (android.net.Uri uriItem : (java.lang.Iterable<android.net.Uri>) streamIterable) {
                                        String uriString = uriItem.toString();
                                        uris.add(uriString);
                                    }
                                }
                            }
                            String sharedText = intent.getStringExtra("android.intent.extra.TEXT");
                            // The pending share is cleared, and the intent's action and extras are
                            // rewritten in place. After this, neither path returns the same share
                            // again, even if nothing usable was found.
                            activity.pendingShareIntent = null;
                            // Consume the share so it is not delivered again.
                            intent.setAction("android.intent.action.MAIN");
                            intent.removeExtra("android.intent.extra.STREAM");
                            intent.removeExtra("android.intent.extra.TEXT");
                            // A map is returned only when there is at least one URI or some
                            // non-blank text; for example, whitespace-only text with no stream
                            // gives null. With two URIs and no text the reply is
                            // {"uris":[a,b],"text":null}.
                            boolean hasUris = !uris.isEmpty();
                            boolean hasText = sharedText != null && !Texts.isBlank(sharedText);
                            if (hasUris || hasText) {
                                sharedContent = MapBuilder.mapOf(
                                        new Pair<>("uris", uris),
                                        new Pair<>("text", sharedText)
                                );
                            }
                        }
                    }
                    result.success(sharedContent);
                    return;
    
                case 457367448:
                    if (!methodName.equals("openNotificationSettings")) {
                        break;
                    }
                    // Returns true when the settings page was started, and false if no activity
                    // handled the intent.
                    android.content.Intent settingsIntent = new android.content.Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                    boolean opened = false;
                    try {
                        activity.startActivity(settingsIntent);
                        opened = true;
                    } catch (Exception exception) {
                        android.util.Log.w("MainActivity", "no notification settings", exception);
                    }
                    result.success(Boolean.valueOf(opened));
                    return;
    
                case 536961028:
                    if (!methodName.equals("openFullScreenIntentSettings")) {
                        break;
                    }
                    // On API 34 and above this first tries the full-screen-intent permission page.
                    // Below 34, or if that page fails, it falls back to this app's details page,
                    // and returns whether either one opened.
                    boolean opened2 = false;
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            android.content.Intent intentFullScreen = new android.content.Intent("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT", android.net.Uri.parse("package:" + activity.getPackageName()));
                            activity.startActivity(intentFullScreen);
                            opened2 = true;
                        } catch (Exception exception) {
                            android.util.Log.w("MainActivity", "no full-screen intent page", exception);
                        }
                    }
                    if (!opened2) {
                        try {
                            android.content.Intent intentDetails = new android.content.Intent("android.settings.APPLICATION_DETAILS_SETTINGS", android.net.Uri.parse("package:" + activity.getPackageName()));
                            activity.startActivity(intentDetails);
                            opened2 = true;
                        } catch (Exception exception) {
                            android.util.Log.w("MainActivity", "no app details page", exception);
                        }
                    }
                    result.success(Boolean.valueOf(opened2));
                    return;
    
                case 576773788:
                    if (!methodName.equals("openChannelSettings")) {
                        break;
                    }
                    // "calls" maps to calls_ringtone_v3 and "messages" to messages_v1. Any other
                    // value, including a missing one, returns false without opening anything.
                    String channelName = (String) call.argument("channel");
                    if (channelName == null) {
                        channelName = "";
                    }
                    boolean handled = false;
                    String channelId = null;
                    if (channelName.equals("calls")) {
                        channelId = "calls_ringtone_v3";
                    } else if (channelName.equals("messages")) {
                        channelId = "messages_v1";
                    }
                    if (channelId != null) {
                        // Both channels are ensured before a per-channel page is requested for one
                        // of them.
                        ChannelSetup.ensureCallChannel(activity);
                        ChannelSetup.ensureMessageChannel(activity);
                        boolean opened3 = false;
                        // The per-channel page is tried only on API 26 and above. Otherwise, or if
                        // it fails, the app's notification page is opened, and handled reflects
                        // whether either one started.
                        if (Build.VERSION.SDK_INT >= 26) {
                            android.content.Intent intentChannel = new android.content.Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS")
                                    .putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName())
                                    .putExtra("android.provider.extra.CHANNEL_ID", channelId);
                            try {
                                activity.startActivity(intentChannel);
                                opened3 = true;
                            } catch (Exception exception) {
                                android.util.Log.w("MainActivity", "no per-channel settings page", exception);
                            }
                        }
                        if (!opened3) {
                            try {
                                android.content.Intent intentNotify = new android.content.Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                                        .putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                                activity.startActivity(intentNotify);
                                opened3 = true;
                            } catch (Exception exception) {
                                android.util.Log.w("MainActivity", "no notification settings", exception);
                            }
                        }
                        handled = opened3;
                    }
                    result.success(Boolean.valueOf(handled));
                    return;
    
                case 578425403:
                    if (!methodName.equals("resolveSharedUri")) {
                        break;
                    }
                    // Copies the content behind a shared URI into the app cache. It replies
                    // {path,name,size,mime}, or null for an empty argument, a refused file URI, an
                    // unreadable stream, an empty copy or any exception.
                    String uriString = (String) call.argument("uri");
                    if (uriString == null || uriString.length() == 0) {
                        result.success(null);
                        return;
                    }
                    try {
                        // Canonical paths resolve ".." and links before the prefix test. Appending
                        // "/" to both sides stops a data directory /data/d from matching a file
                        // under /data/dx.
                        android.net.Uri uriObj = android.net.Uri.parse(uriString);
                        // A file URI into the app's own data folder is refused, so its private
                        // files, such as the account token, are never copied out as a share.
                        if ("file".equals(uriObj.getScheme()) && uriObj.getPath() != null
                                && (new java.io.File(uriObj.getPath()).getCanonicalPath() + "/").startsWith(new java.io.File(activity.getApplicationInfo().dataDir).getCanonicalPath() + "/")) {
                            result.success(null);
                            return;
                        }
    
                        ContentResolver resolver = activity.getContentResolver();
                        String name = "shared";
                        long size = 0L;
                        // Display name and size default to "shared" and 0 when the provider gives
                        // no row, no such column or a null value. The cursor is closed in the
                        // finally block.
                        android.database.Cursor cursor = resolver.query(uriObj, null, null, null, null);
                        if (cursor != null) {
                            try {
                                if (cursor.moveToFirst()) {
                                    int idx = cursor.getColumnIndex("_display_name");
                                    if (idx >= 0 && !cursor.isNull(idx)) {
                                        name = cursor.getString(idx);
                                    }
                                    int sizeIdx = cursor.getColumnIndex("_size");
                                    if (sizeIdx >= 0 && !cursor.isNull(sizeIdx)) {
                                        size = cursor.getLong(sizeIdx);
                                    }
                                }
                            } finally {
                                cursor.close();
                            }
                        }
    
                        // Keep at most the last 60 characters of the display name's final path segment.
                        String baseName = new java.io.File(name).getName();
                        // Only the final path segment of the display name is used, so the target
                        // sits directly in cache/shared. An empty segment falls back to "shared".
                        if (baseName.length() == 0) {
                            baseName = "shared";
                        }
                        // A name "a/b/report.pdf" keeps "report.pdf" (10 chars) whole. A 75-char
                        // name becomes substring(15), its last 60 characters, so the extension
                        // survives. The reply's "name" is still the untruncated display name.
                        int nameLen = baseName.length();
                        int limit = 60 > nameLen ? nameLen : 60;
                        String truncatedName = baseName.substring(nameLen - limit);
    
                        java.io.File cacheDir = new java.io.File(activity.getCacheDir(), "shared");
                        cacheDir.mkdirs();
                        // The millisecond prefix keeps repeated shares of one name apart, as in
                        // "<millis>-report.pdf".
                        java.io.File target = new java.io.File(cacheDir, System.currentTimeMillis() + "-" + truncatedName);
    
                        // A null stream returns null before the target file is created.
                        java.io.InputStream inputStream = resolver.openInputStream(uriObj);
                        if (inputStream == null) {
                            result.success(null);
                            return;
                        }
                        Map<String, Object> savedEntry = null;
                        // Each stream is closed through Closeables.closeFinally together with the
                        // throwable that interrupted the copy, and that throwable is then
                        // rethrown. The Exception catch below turns it into a logged null reply.
                        try {
                            java.io.FileOutputStream fos = new java.io.FileOutputStream(target);
                            try {
                                Streams.copy(inputStream, fos);
                            } catch (Throwable copyThrowable) {
                                Closeables.closeFinally(fos, copyThrowable);
                                throw copyThrowable;
                            }
                            fos.close();
                        } catch (Throwable streamThrowable) {
                            Closeables.closeFinally(inputStream, streamThrowable);
                            throw streamThrowable;
                        }
                        inputStream.close();
    
                        // A missing or empty copy replies null.
                        if (target.exists() && target.length() != 0L) {
                            // The provider's size is preferred. The copied length is used only
                            // when the provider reported none or 0. The mime value may be null.
                            if (size <= 0L) {
                                size = target.length();
                            }
                            savedEntry = MapBuilder.mapOf(
                                    new Pair<>("path", target.getAbsolutePath()),
                                    new Pair<>("name", name),
                                    new Pair<>("size", Long.valueOf(size)),
                                    new Pair<>("mime", resolver.getType(uriObj))
                            );
                        }
                        result.success(savedEntry);
                        return;
                    } catch (Exception exception) {
                        android.util.Log.w("MainActivity", "could not read a shared uri", exception);
                        result.success(null);
                        return;
                    }

                case 964289378:
                    if (!methodName.equals("callNotificationsBlocked")) {
                        break;
                    }
                    // Blocked when the app's notifications are off entirely, or on API 26 and
                    // above when the calls channel exists with importance NONE. A channel that
                    // does not exist yet counts as not blocked.
                    boolean blocked = false;
                    if (!new NotificationHelper(activity).manager.areNotificationsEnabled()) {
                        blocked = true;
                    } else if (Build.VERSION.SDK_INT >= 26) {
                        Object serviceObj = activity.getSystemService("notification");
                        android.app.NotificationManager nm = (android.app.NotificationManager) serviceObj;
                        android.app.NotificationChannel channel = nm.getNotificationChannel("calls_ringtone_v3");
                        if (channel != null && channel.getImportance() == android.app.NotificationManager.IMPORTANCE_NONE) {
                            blocked = true;
                        }
                    }
                    result.success(Boolean.valueOf(blocked));
                    return;

                case 1015297259:
                    if (!methodName.equals("requestBatteryExemption")) {
                        break;
                    }
                    // True means the system dialog was started, not that the exemption was
                    // granted.
                    boolean requested = false;
                    try {
                        android.content.Intent battIntent = new android.content.Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", android.net.Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(battIntent);
                        requested = true;
                    } catch (Exception exception) {
                    }
                    result.success(Boolean.valueOf(requested));
                    return;
    
                case 1939531413:
                    if (!methodName.equals("fullScreenRingingBlocked")) {
                        break;
                    }
                    // Below API 34 there is no full-screen-intent permission to check, so the
                    // answer is false.
                    boolean fullScreenBlocked = false;
                    if (Build.VERSION.SDK_INT >= 34) {
                        Object notifService = activity.getSystemService("notification");
                        android.app.NotificationManager notifManager = (android.app.NotificationManager) notifService;
                        fullScreenBlocked = !notifManager.canUseFullScreenIntent();
                    }
                    result.success(Boolean.valueOf(fullScreenBlocked));
                    return;
    
                case 1981850059:
                    if (!methodName.equals("proximityScreen")) {
                        break;
                    }
                    // A missing "on" argument counts as false and releases the lock. If the power
                    // service is not a PowerManager, the reply is false with no change.
                    Boolean onArg = (Boolean) call.argument("on");
                    boolean proximityOn = false;
                    if (onArg != null) {
                        proximityOn = onArg;
                    }
                    Object powerServiceObj = activity.getSystemService("power");
                    android.os.PowerManager powerManager = null;
                    if (powerServiceObj instanceof android.os.PowerManager) {
                        powerManager = (android.os.PowerManager) powerServiceObj;
                    }
                    boolean operationOk = false;
                    if (powerManager != null) {
                        if (!proximityOn) {
                            activity.releaseProximityLock();
                            operationOk = true;
                        } else {
                            // An already held lock answers true without creating a second one. A
                            // device that does not support the proximity level answers false.
                            android.os.PowerManager.WakeLock existingLock = activity.proximityWakeLock;
                            if (existingLock != null && existingLock.isHeld()) {
                                operationOk = true;
                            } else if (!powerManager.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
                                operationOk = false;
                            } else {
                                try {
                                    android.os.PowerManager.WakeLock newLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, activity.getPackageName() + ":proximity");
                                    // With reference counting off, one release frees the lock
                                    // however often it was acquired. It is acquired with no
                                    // timeout, so it stays held until an "off" call, a failure or
                                    // onDestroy.
                                    newLock.setReferenceCounted(false);
                                    newLock.acquire();
                                    activity.proximityWakeLock = newLock;
                                    operationOk = true;
                                } catch (Exception exception) {
                                    android.util.Log.w("MainActivity", "proximity lock refused", exception);
                                    // On failure any lock state is cleared through
                                    // releaseProximityLock, and the reply is false.
                                    activity.releaseProximityLock();
                                    operationOk = false;
                                }
                            }
                        }
                    }
                    result.success(Boolean.valueOf(operationOk));
                    return;
    
                case 2024307443:
                    if (!methodName.equals("saveToDownloads")) {
                        break;
                    }
                    // Returns where the copy was saved, or null. A missing mime becomes
                    // application/octet-stream. A missing folder means the Downloads root. A
                    // missing path, a missing source file or an empty name returns null at once.
                    String filePath = (String) call.argument("path");
                    String fileName = (String) call.argument("name");
                    String fileMime = (String) call.argument("mime");
                    if (fileMime == null) {
                        fileMime = "application/octet-stream";
                    }
                    String subFolder = (String) call.argument("folder");
                    if (subFolder == null) {
                        subFolder = "";
                    }
                    java.io.File sourceFile = filePath != null ? new java.io.File(filePath) : null;
                    if (sourceFile == null || !sourceFile.exists() || fileName == null || fileName.length() == 0) {
                        result.success(null);
                        return;
                    }
    
                    String savedPath = null;
                    try {
                        // From API 29 the file goes through MediaStore into the Downloads
                        // collection under an optional subfolder. The reply there is a relative
                        // path such as "Download/sub/a.txt".
                        if (Build.VERSION.SDK_INT >= 29) {
                            ContentValues values = new ContentValues();
                            values.put("_display_name", fileName);
                            values.put("mime_type", fileMime);
                            String relativePath = subFolder.length() == 0
                                    ? android.os.Environment.DIRECTORY_DOWNLOADS
                                    : android.os.Environment.DIRECTORY_DOWNLOADS + "/" + subFolder;
                            values.put("relative_path", relativePath);
                            // Hide the entry until the copy has finished.
                            values.put("is_pending", Integer.valueOf(1));
                            Uri insertedUri = activity.getContentResolver().insert(android.provider.MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                            if (insertedUri != null) {
                                java.io.OutputStream outputStream = activity.getContentResolver().openOutputStream(insertedUri);
                                // If no output stream can be opened, the inserted row is deleted
                                // and savedPath stays null.
                                if (outputStream == null) {
                                    activity.getContentResolver().delete(insertedUri, null, null);
                                    Closeables.closeFinally(outputStream, null);
                                } else {
                                    try {
                                        java.io.FileInputStream inputStream = new java.io.FileInputStream(sourceFile);
                                        try {
                                            Streams.copy(inputStream, outputStream);
                                        } catch (Throwable copyThrowable) {
                                            Closeables.closeFinally(inputStream, copyThrowable);
                                            throw copyThrowable;
                                        }
                                        inputStream.close();
                                    } catch (Throwable closeThrowable) {
                                        Closeables.closeFinally(outputStream, closeThrowable);
                                        throw closeThrowable;
                                    }
                                    // Clearing is_pending after the streams close makes the
                                    // finished file visible to other apps.
                                    outputStream.close();
                                    values.clear();
                                    values.put("is_pending", Integer.valueOf(0));
                                    activity.getContentResolver().update(insertedUri, values, null, null);
                                    savedPath = relativePath + "/" + fileName;
                                }
                            }
                        } else {
                            // Below API 29 the file is written directly into the public Downloads
                            // folder, and the reply is an absolute path.
                            java.io.File downloadsDir = android.os.Environment.getExternalStoragePublicDirectory(
                                    android.os.Environment.DIRECTORY_DOWNLOADS);
                            java.io.File targetDir = new java.io.File(downloadsDir, subFolder);
                            if (!targetDir.exists()) {
                                targetDir.mkdirs();
                            }
                            java.io.File targetFile = new java.io.File(targetDir, fileName);
                            // Name clashes get a counter before the extension: "a.txt" becomes "a
                            // (1).txt", then "a (2).txt". Because dotIdx must be above 0, ".env"
                            // has no extension and becomes ".env (1)".
                            if (targetFile.exists()) {
                                int dotIdx = Texts.lastIndexOf(fileName, '.');
                                String namePart = dotIdx > 0 ? fileName.substring(0, dotIdx) : fileName;
                                String extPart = dotIdx > 0 ? fileName.substring(dotIdx) : "";
                                int counter = 1;
                                while (targetFile.exists()) {
                                    targetFile = new java.io.File(targetDir, namePart + " (" + counter + ")" + extPart);
                                    counter++;
                                }
                            }
                            FileCopier.copy(sourceFile, targetFile, false);
                            // The media scan makes the new file visible in the media index with
                            // the given mime type.
                            android.media.MediaScannerConnection.scanFile(activity, new String[]{targetFile.getAbsolutePath()}, new String[]{fileMime}, null);
                            savedPath = targetFile.getAbsolutePath();
                        }
                    } catch (Exception exception) {
                        android.util.Log.w("MainActivity", "cannot save into Downloads", exception);
                        savedPath = null;
                    }
                    result.success(savedPath);
                    return;
    
                case 2040276552:
                    if (!methodName.equals("batteryRestricted")) {
                        break;
                    }
                    // Restricted means battery optimizations still apply to this package. An
                    // unavailable power service answers false.
                    Object powerServiceObj2 = activity.getSystemService("power");
                    android.os.PowerManager powerManager2 = null;
                    if (powerServiceObj2 instanceof android.os.PowerManager) {
                        powerManager2 = (android.os.PowerManager) powerServiceObj2;
                    }
                    boolean restricted = false;
                    if (powerManager2 != null) {
                        restricted = !powerManager2.isIgnoringBatteryOptimizations(activity.getPackageName());
                    }
                    result.success(Boolean.valueOf(restricted));
                    return;
    
                default:
                    break;
            }
    
            // Reached by names that match no case, and by hash matches whose equals check failed.
            result.notImplemented();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    // Rethrows any throwable without declaring it.
    private static final <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
