package com.dalralia.larsima;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.PowerManager;

import channel.MethodResult;
import io.flutter.embedding.android.FlutterFragment;
import io.flutter.plugin.common.MethodCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String MEETING = "com.dalralia.larsima/meeting";
    static final String TAP = "com.dalralia.larsima/notification_tap";
    final Application app = RuntimeEnvironment.getApplication();
    final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** The Dart side's view of one reply. */
    static class Reply implements MethodResult {
        String kind;
        Object value;

        public void success(Object result) {
            kind = "success";
            value = result;
        }

        public void error(String code, String message, Object details) {
            kind = "error";
        }

        public void notImplemented() {
            kind = "notImplemented";
        }
    }

    static Reply call(MainActivity activity, String channel, String method, Object... keysAndValues) {
        Map<String, Object> args = new java.util.HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            args.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        Reply reply = new Reply();
        activity.engine.pluginBinding.messenger.dispatch(channel, new MethodCall(method, args), reply);
        return reply;
    }

    static Object value(MainActivity activity, String method, Object... keysAndValues) {
        Reply reply = call(activity, MEETING, method, keysAndValues);
        assertEquals("success", reply.kind);
        return reply.value;
    }

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    Intent nextActivity(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startOpensFourChannelsRegistersPluginsAndMakesNotificationChannels() {
        MainActivity activity = start();
        for (String channel : Arrays.asList("meeting", "conversation_sound", "notification_tap", "screen_share")) {
            assertEquals(Boolean.FALSE, call(activity, "com.dalralia.larsima/" + channel, "enterPip").value);
        }
        assertEquals("notImplemented", call(activity, MEETING, "noSuchMethod").kind);
        assertTrue(activity.engine.pluginsRegistered);
        assertNotNull(nm.getNotificationChannel("messages_v1"));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        FlutterFragment fragment = new FlutterFragment();
        fragment.delegate.isFlutterEngineFromHost = true;
        controller.get().getFragmentManager().beginTransaction().add(fragment, "flutter_fragment").commitNow();
        controller.start().postCreate(null);
        assertFalse(controller.get().engine.pluginsRegistered);
    }

    @Test
    public void meetingStartAndStopRunTheForegroundService() {
        MainActivity activity = start();
        assertNull(value(activity, "start"));
        assertTrue(activity.meetingRunning);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MeetingForegroundService.class.getName(), started.getComponent().getClassName());

        value(activity, "stop");
        assertFalse(activity.meetingRunning);
        assertEquals(MeetingForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void pictureInPictureFollowsTheMeetingAndIsReported() {
        MainActivity activity = start();
        List<Object> dart = new ArrayList<>();
        activity.engine.pluginBinding.messenger.setDartHandler(MEETING, (message, reply) -> dart.add(((MethodCall) message).arguments));
        activity.meetingRunning = true;
        activity.onUserLeaveHint();
        assertFalse(activity.isInPictureInPictureMode());

        shadowOf(app.getPackageManager()).setSystemFeature("android.software.picture_in_picture", true);
        activity.onUserLeaveHint();
        assertTrue(activity.isInPictureInPictureMode());
        assertEquals(Boolean.TRUE, value(activity, "enterPip"));
        activity.onPictureInPictureModeChanged(true, activity.getResources().getConfiguration());
        assertEquals(Arrays.asList(Map.of("inPip", true)), dart);
    }

    @Test
    public void proximityLockIsTakenOnceAndReleased() {
        MainActivity activity = start();
        assertEquals(Boolean.FALSE, value(activity, "proximityScreen", "on", true));
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsWakeLockLevelSupported(32, true);
        assertEquals(Boolean.TRUE, value(activity, "proximityScreen", "on", true));
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        assertEquals(Boolean.TRUE, value(activity, "proximityScreen", "on", true));
        assertSame(lock, ShadowPowerManager.getLatestWakeLock());
        assertEquals(Boolean.TRUE, value(activity, "proximityScreen"));
        assertFalse(lock.isHeld());
        assertNull(activity.proximityWakeLock);
    }

    @Test
    public void dismissingNotificationsCancelsThemByIdHash() {
        MainActivity activity = start();
        Notification notification = new Notification.Builder(app, "messages_v1").setSmallIcon(android.R.drawable.ic_dialog_info).build();
        nm.notify("c1".hashCode(), notification);
        assertNull(value(activity, "dismissCallNotification", "call_id", ""));
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        value(activity, "dismissCallNotification", "call_id", "c1");
        assertEquals(0, shadowOf(nm).getAllNotifications().size());

        CallMessagingService.messageGroups.put("g1", new ArrayList<>());
        nm.notify("g1", "g1".hashCode(), notification);
        assertNull(value(activity, "dismissMessageNotification", "group_id", "g1"));
        assertFalse(CallMessagingService.messageGroups.containsKey("g1"));
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
    }

    @Test
    public void blockedChecksReadNotificationSettings() {
        MainActivity activity = start();
        assertEquals(Boolean.FALSE, value(activity, "callNotificationsBlocked"));
        nm.deleteNotificationChannel("calls_ringtone_v3");
        nm.createNotificationChannel(new NotificationChannel("calls_ringtone_v3", "Calls", NotificationManager.IMPORTANCE_NONE));
        assertEquals(Boolean.TRUE, value(activity, "callNotificationsBlocked"));
        nm.createNotificationChannel(new NotificationChannel("calls_ringtone_v3", "Calls", NotificationManager.IMPORTANCE_HIGH));
        shadowOf(nm).setNotificationsEnabled(false);
        assertEquals(Boolean.TRUE, value(activity, "callNotificationsBlocked"));
        assertEquals(!nm.canUseFullScreenIntent(), value(activity, "fullScreenRingingBlocked"));
    }

    @Test
    public void settingsPagesAreOpened() {
        MainActivity activity = start();
        assertEquals(Boolean.TRUE, value(activity, "openNotificationSettings"));
        assertEquals("com.dalralia.larsima", nextActivity(activity).getStringExtra("android.provider.extra.APP_PACKAGE"));
        assertEquals(Boolean.TRUE, value(activity, "openFullScreenIntentSettings"));
        assertEquals("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT", nextActivity(activity).getAction());
        assertEquals(Boolean.TRUE, value(activity, "openChannelSettings", "channel", "calls"));
        Intent page = nextActivity(activity);
        assertEquals("android.settings.CHANNEL_NOTIFICATION_SETTINGS", page.getAction());
        assertEquals("calls_ringtone_v3", page.getStringExtra("android.provider.extra.CHANNEL_ID"));
        value(activity, "openChannelSettings", "channel", "messages");
        assertEquals("messages_v1", nextActivity(activity).getStringExtra("android.provider.extra.CHANNEL_ID"));
        assertEquals(Boolean.FALSE, value(activity, "openChannelSettings", "channel", "other"));
        assertNull(nextActivity(activity));
        assertNull(value(activity, "requestInstallPermission"));
        assertEquals("package:com.dalralia.larsima", nextActivity(activity).getDataString());
        assertEquals(Boolean.TRUE, value(activity, "requestBatteryExemption"));
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", nextActivity(activity).getAction());
    }

    @Test
    public void installAndBatteryStateAreReported() {
        MainActivity activity = start();
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        assertEquals(Boolean.TRUE, value(activity, "canInstallPackages"));
        assertEquals(Boolean.TRUE, value(activity, "batteryRestricted"));
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations("com.dalralia.larsima", true);
        assertEquals(Boolean.FALSE, value(activity, "batteryRestricted"));
    }

    @Test
    public void accountTokenIsStoredAndRemoved() {
        MainActivity activity = start();
        value(activity, "setAccountToken", "token", "t1");
        assertEquals("t1", app.getSharedPreferences("com.dalralia.larsima.session", 0).getString("account_token", null));
        value(activity, "setAccountToken", "token", "");
        assertFalse(app.getSharedPreferences("com.dalralia.larsima.session", 0).contains("account_token"));
    }

    @Test
    public void sharingStartsAChooser() throws Exception {
        MainActivity activity = start();
        assertEquals(Boolean.FALSE, value(activity, "shareText", "text", ""));
        assertNull(nextActivity(activity));
        assertEquals(Boolean.TRUE, value(activity, "shareText", "text", "hi", "subject", "s", "title", "Share"));
        Intent send = nextActivity(activity).getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("text/plain", send.getType());
        assertEquals("hi", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("s", send.getStringExtra(Intent.EXTRA_SUBJECT));

        File file = new File(app.getCacheDir(), "note.txt");
        Files.write(file.toPath(), "x".getBytes());
        assertEquals(Boolean.FALSE, value(activity, "shareFile", "path", file.getPath() + "-missing"));
        assertEquals(Boolean.TRUE, value(activity, "shareFile", "path", file.getPath(), "mime", "text/plain"));
        send = nextActivity(activity).getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("com.dalralia.larsima.fileprovider", stream.getAuthority());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    @Test
    public void sharedContentIsTakenOnce() {
        Intent launch = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "hello");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(Map.of("uris", List.of(), "text", "hello"), value(activity, "takeSharedContent"));
        assertNull(value(activity, "takeSharedContent"));

        ArrayList<Uri> uris = new ArrayList<>(Arrays.asList(Uri.parse("content://a/1"), Uri.parse("content://a/2")));
        activity.onNewIntent(new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris));
        assertEquals(List.of("content://a/1", "content://a/2"), ((Map<?, ?>) value(activity, "takeSharedContent")).get("uris"));

        activity.onNewIntent(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "\u00A0\u2003"));
        assertNull(value(activity, "takeSharedContent"));
        activity.onNewIntent(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "\u0001"));
        assertEquals(Map.of("uris", List.of(), "text", "\u0001"), value(activity, "takeSharedContent"));
    }

    /** A provider that names its one document. */
    public static class NamedProvider extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_display_name"});
            cursor.addRow(new Object[] {"dir/photo.jpg"});
            return cursor;
        }

        public String getType(Uri uri) {
            return "image/jpeg";
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void sharedUriIsCopiedIntoTheCache() throws Exception {
        MainActivity activity = start();
        assertNull(value(activity, "resolveSharedUri", "uri", ""));
        Robolectric.setupContentProvider(NamedProvider.class, "docs");
        Uri uri = Uri.parse("content://docs/1");
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream("abc".getBytes()));
        Map<?, ?> saved = (Map<?, ?>) value(activity, "resolveSharedUri", "uri", uri.toString());
        File copy = new File((String) saved.get("path"));
        assertEquals(new File(app.getCacheDir(), "shared"), copy.getParentFile());
        assertTrue(copy.getName().endsWith("-photo.jpg"));
        assertEquals("abc", new String(Files.readAllBytes(copy.toPath())));
        assertEquals("dir/photo.jpg", saved.get("name"));
        assertEquals(3L, saved.get("size"));
        assertEquals("image/jpeg", saved.get("mime"));

        File own = new File(app.getFilesDir(), "token.txt");
        Files.write(own.toPath(), "secret".getBytes());
        assertNull(value(activity, "resolveSharedUri", "uri", Uri.fromFile(own).toString()));
        File outside = new File(Environment.getExternalStorageDirectory(), "note.txt");
        Files.write(outside.toPath(), "note".getBytes());
        saved = (Map<?, ?>) value(activity, "resolveSharedUri", "uri", Uri.fromFile(outside).toString());
        assertEquals("note", new String(Files.readAllBytes(new File((String) saved.get("path")).toPath())));
    }

    @Test
    public void fileIsSavedToDownloads() throws Exception {
        MainActivity activity = start();
        File source = new File(app.getCacheDir(), "a.txt");
        try (FileOutputStream out = new FileOutputStream(source)) {
            out.write("data".getBytes());
        }
        assertNull(value(activity, "saveToDownloads", "path", source.getPath()));
        assertEquals("Download/sub/a.txt", value(activity, "saveToDownloads", "path", source.getPath(), "name", "a.txt", "folder", "sub"));
    }

    @Test
    public void notificationTapIsSentUntilDartTakesIt() {
        Intent launch = new Intent(app, MainActivity.class).putExtra("notification_type", "message").putExtra("notification_group_id", "g1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Map<String, String> tap = Map.of("type", "message", "group_id", "g1");
        assertEquals(tap, activity.pendingNotificationTap);
        assertFalse(launch.hasExtra("notification_type"));

        List<Object> dart = new ArrayList<>();
        List<MethodResult> replies = new ArrayList<>();
        activity.engine.pluginBinding.messenger.setDartHandler(TAP, (message, reply) -> {
            dart.add(((MethodCall) message).arguments);
            replies.add(reply);
        });
        assertEquals(List.of(tap), dart);
        replies.get(0).notImplemented();
        replies.get(0).error("busy", null, null);
        assertEquals(tap, activity.pendingNotificationTap);
        replies.get(0).success(null);
        assertNull(activity.pendingNotificationTap);

        activity.onNewIntent(new Intent().putExtra("notification_type", "call"));
        assertEquals(Map.of("type", "call", "group_id", ""), dart.get(1));
        replies.get(0).success(null);
        assertEquals(dart.get(1), activity.pendingNotificationTap);
        replies.get(1).success(null);
        assertNull(activity.pendingNotificationTap);
    }

    @Test
    public void destroyReleasesTheLockAndStopsTheService() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsWakeLockLevelSupported(32, true);
        value(controller.get(), "proximityScreen", "on", true);
        controller.destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertEquals(MeetingForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
