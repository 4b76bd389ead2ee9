package com.ixravia.bet.service;

import app.auth.AccountSyncer;

import app.chat.flows.CoroutineBlockLambda;

import a6.i_2;

import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;

import androidx.work.Constraints;
import androidx.work.Data;

import com.google.android.play.core.appupdate.b_2;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import di.AppComponent;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;

import javax.inject.Inject;

import l6.a0;
import l6.r0_2;
import l6.t_2;
import l6.w_2;
import l6.y_2;

import M5.l_2;

import androidx.work.impl.WorkContinuationImpl;

import V0.p_2;

import push.RemoteMessagePayload;

import androidx.collection.ArrayMap;

/**
 * Turns each incoming push into a RemoteMessagePayload and hands it to
 * DisplayFirebaseNotificationWorker through WorkManager.
 */
public final class RalvivioFirebaseMessagingService extends FirebaseMessagingService {

    @Inject
    public AccountSyncer setFBTokenUseCase;
    /**
     * Scope for the coroutines started in onNewToken; onDestroy walks its job.
     */
    private final w_2 serviceScope =
            y_2.a(new r0_2());

    /**
     * Throws when called before onCreate has injected the field.
     */
    public final AccountSyncer getSetFBTokenUseCase() {
        AccountSyncer setFBTokenUseCase = this.setFBTokenUseCase;
        if (setFBTokenUseCase == null) {
            i_2.i("setFBTokenUseCase");
            throw null;
        }
        return setFBTokenUseCase;
    }

    @Override
    public void onCreate() {
        // b_2.b must be set before the service starts, or creation fails with
        // IllegalStateException.
        AppComponent component = b_2.b;
        if (component == null) {
            throw new IllegalStateException("AppComponent not initialized");
        }
        RalvivioFirebaseMessagingService_MembersInjector.injectSetFBTokenUseCase(this, component.setFBTokenUseCase());

        // Injection runs before super.onCreate() so the field is set before any callback can use
        // it.
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        i_2.e(message, "message");
        BaseBundle bundle = message.m;
        RemoteMessage.Notification notificationFromMessage = message.getNotification();

        String selectedTitle = notificationFromMessage != null ? notificationFromMessage.a : null;
        String selectedBody = notificationFromMessage != null ? notificationFromMessage.b : null;

        String selectedDeeplink = notificationFromMessage != null ? notificationFromMessage.c : null;

        // The deeplink round-trips through Uri.parse, and the result replaces the raw string.
        if (selectedDeeplink != null) {
            Uri parsedUri = Uri.parse(selectedDeeplink);
            selectedDeeplink = parsedUri != null ? parsedUri.toString() : null;
        }

        // Accepts a Long or a numeric String. Any other type leaves 0, and a malformed string is
        // logged and also leaves 0.
        long sentTime = 0L;
        Object sentTimeObj = bundle.get("google.sent_time");
        if (sentTimeObj instanceof Long) {
            sentTime = (Long) sentTimeObj;
        } else if (sentTimeObj instanceof String) {
            try {
                sentTime = Long.parseLong((String) sentTimeObj);
            } catch (NumberFormatException e) {
                SentryLogcatAdapter.w("FirebaseMessaging", "Invalid sent time: " + sentTimeObj);
            }
        }

        // Same rule as sent time, with Integer in place of Long: a missing or bad value stays 0.
        int ttl = 0;
        Object ttlObj = bundle.get("google.ttl");
        if (ttlObj instanceof Integer) {
            ttl = (Integer) ttlObj;
        } else if (ttlObj instanceof String) {
            try {
                ttl = Integer.parseInt((String) ttlObj);
            } catch (NumberFormatException e) {
                SentryLogcatAdapter.w("FirebaseMessaging", "Invalid TTL: " + ttlObj);
            }
        }

        // Lazily builds the data map from the bundle, skipping reserved keys
        if (message.n == null) {
            ArrayMap arrayMap = new ArrayMap(0);
            for (String str : bundle.keySet()) {
                Object obj = bundle.get(str);
                // Only String values are kept. Keys starting with "google." or "gcm.", plus from,
                // message_type and collapse_key, are dropped. The result is cached in message.n,
                // so later reads reuse it.
                if (obj instanceof String) {
                    String str2 = (String) obj;

                    if (!str.startsWith("google.") && !str.startsWith("gcm.")
                            && !str.equals("from") && !str.equals("message_type")
                            && !str.equals("collapse_key")) {
                        arrayMap.put(str, str2);
                    }
                }
            }
            message.n = arrayMap;
        }

        ArrayMap data = message.n;

        RemoteMessagePayload payload = new RemoteMessagePayload(
                selectedTitle,
                selectedBody,
                selectedDeeplink,
                sentTime,
                ttl,
                data
        );

        C5.e_2 workRequest = new C5.e_2(DisplayFirebaseNotificationWorker.class);

        Constraints constraints =
                new Constraints(
                        1,
                        false,
                        false,
                        false,
                        false,
                        -1L,
                        -1L,
                        Build.VERSION.SDK_INT >= 24
                                ? l_2.e0(new LinkedHashSet())
                                : M5.w_2.m
                );

        ((p_2) workRequest.o).j = constraints;

        // If serialization fails, "payload" is stored as null, and the worker then has no JSON to
        // read.
        HashMap keyValueMap = new HashMap();
        Object serializationResult;
        try {
            serializationResult = new Gson().toJson(payload);
        } catch (Throwable th) {
            serializationResult = com.google.firebase.b_2.n(th);
        }

        if (serializationResult instanceof L5.i_2) {
            serializationResult = null;
        }

        keyValueMap.put("payload", (String) serializationResult);

        Data input = new Data(keyValueMap);
        Data.b(input);
        ((p_2) workRequest.o).e = input;

        androidx.work.p_2 request = workRequest.n();

        // The unique name must stay equal to DisplayFirebaseNotificationWorker.UNIQUE_NAME. All
        // pushes enqueue under this one name.
        new WorkContinuationImpl(
                O0.t_2.x(this),
                "34191f27-d691-44e9-a4f8-7eeda7040a28",
                1,
                Collections.singletonList(request)
        ).A();
    }

    @Override
    public void onNewToken(String token) {
        i_2.e(token, "token");
        // The token is handed to a coroutine in serviceScope, so the callback returns without
        // waiting for it.
        y_2.o(serviceScope, null, new CoroutineBlockLambda(this, token, null, 8), 3);
    }

    @Override
    public void onDestroy() {
        // If the scope's context holds no job, nothing is walked. Each entry from x() gets b(null)
        // before super.onDestroy().
        a0 serviceJob = (a0) serviceScope.u().c0(t_2.n);
        if (serviceJob != null) {
            Iterator iterator = serviceJob.x().iterator();
            while (iterator.hasNext()) {
                ((a0) iterator.next()).b(null);
            }
        }
        super.onDestroy();
    }

    public final void setSetFBTokenUseCase(AccountSyncer setFBTokenUseCase) {
        i_2.e(setFBTokenUseCase, "<set-?>");
        this.setFBTokenUseCase = setFBTokenUseCase;
    }
}
