package com.dalralia.larsima;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.task.DeferredTask;
import notifications.NotificationHelper;

/** Handles an action on a message's ring notification, off the main thread. */
public class AgentRingActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        new Thread(new DeferredTask(this, context, intent.getStringExtra("message_id"), goAsync())).start();
    }

    /** Dismisses the ring notification of the message, whose id is the hash of the message id. */
    public static void handleAction(Context context, String messageId) {
        new NotificationHelper(context).cancel(messageId.hashCode(), null);
    }
}
