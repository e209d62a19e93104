/*
 * Runs MainActivity under Robolectric as a demo and prints what happens, with no assertions. The
 * launch intent carries notification extras, so setup leaves a cold-start tap pending. Handlers
 * for the Dart side are then put on the engine's DartExecutor, and method calls are sent into the
 * activity's channels. The tap handler must be installed after setup, because installing it is
 * what delivers the pending tap. The meeting handler must be installed before the
 * picture-in-picture change, so that the report of that change gets printed.
 */
package com.dalralia.larsima;

import android.content.Intent;

import channel.MethodResult;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * The start example: Robolectric creates MainActivity, then this plays the Dart side's part, sending
 * a few method calls (and takes a cold-start notification tap) through the engine's messenger and printing each reply and what the app did.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Intent tap = new Intent().putExtra("notification_type", "message").putExtra("notification_group_id", "g1");
        // setup() takes the activity through creation, and the activity moves the extras into
        // pendingNotificationTap as {type: message, group_id: g1}.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        DartExecutor messenger = activity.engine.pluginBinding.messenger;
        System.out.println("cold-start tap pending: " + activity.pendingNotificationTap);
        messenger.setDartHandler("com.dalralia.larsima/notification_tap", (message, reply) -> {
            System.out.println("Dart got " + ((MethodCall) message).method + " " + ((MethodCall) message).arguments);
            // Only a success reply clears pendingNotificationTap; a notImplemented or error reply
            // leaves the tap pending.
            reply.success(null);
        });
        // This prints null, because the handler above has already been given the tap and has
        // acknowledged it.
        System.out.println("tap pending after Dart took it: " + activity.pendingNotificationTap);
        messenger.setDartHandler("com.dalralia.larsima/meeting",
                (message, reply) -> System.out.println("Dart got " + ((MethodCall) message).method + " " + ((MethodCall) message).arguments));
        System.out.println("plugins registered: " + activity.engine.pluginsRegistered);

        // start launches MeetingForegroundService and sets meetingRunning, then replies
        // success(null).
        send(messenger, "com.dalralia.larsima/meeting", "start", null);
        System.out.println("meeting running: " + activity.meetingRunning);
        send(messenger, "com.dalralia.larsima/meeting", "setAccountToken", Map.of("token", "t1"));
        System.out.println("stored token: " + activity.getSharedPreferences("com.dalralia.larsima.session", 0)
                .getString("account_token", null));
        // The reply is true when notifications are disabled for the app or the calls_ringtone_v3
        // channel has importance NONE.
        send(messenger, "com.dalralia.larsima/conversation_sound", "callNotificationsBlocked", null);
        // This sends {inPip: true} to the meeting channel, where the handler installed above
        // prints it.
        activity.onPictureInPictureModeChanged(true, activity.getResources().getConfiguration());
        send(messenger, "com.dalralia.larsima/meeting", "noSuchMethod", null);
    }

    private static void send(DartExecutor messenger, String channel, String method, Object arguments) {
        // Each callback prints the method name with its outcome; the details of an error are
        // dropped.
        messenger.dispatch(channel, new MethodCall(method, arguments), new MethodResult() {
            @Override
            public void success(Object result) {
                System.out.println(method + " -> success(" + result + ")");
            }

            @Override
            public void error(String code, String message, Object details) {
                System.out.println(method + " -> error(" + code + ", " + message + ")");
            }

            @Override
            public void notImplemented() {
                System.out.println(method + " -> notImplemented()");
            }
        });
    }
}
