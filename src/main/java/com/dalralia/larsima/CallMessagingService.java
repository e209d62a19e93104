package com.dalralia.larsima;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The app's push-message service; messageGroups holds the open message notifications per group id. */
public class CallMessagingService extends FirebaseMessagingService {
    public static final Map<String, List<String>> messageGroups = new ConcurrentHashMap<>();
}
