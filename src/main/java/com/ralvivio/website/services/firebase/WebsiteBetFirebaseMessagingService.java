/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. onCreate builds a
 * NotificationRepository from providers on the application's static component, when that component
 * exists. Each incoming message is flattened into a NotificationPayload, serialized to JSON with
 * Gson, and handed to a one-time WorkManager request for DisplayFirebaseNotificationWorker under
 * the "payload" input key. Each new token starts a NewTokenTask in the service's own coroutine
 * scope, and onDestroy cancels that scope's child jobs.
 */
package com.ralvivio.website.services.firebase;

import api.BetWebApi;

import builders.CoroutineBuilders;

import config.BetCountriesConfig;

import di.AppComponent;

import model.NotificationPayload;

import prefs.GeneralSharedPrefs;

import repository.NotificationRepository;

import scopes.CoroutineScopes;

import token.NewTokenTask;

import vault.BetVault;

import android.net.Uri;
import android.os.Build;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.ixravia.bet.workers.DisplayFirebaseNotificationWorker;
import com.ralvivio.website.WebsiteRalvivioApplication;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class WebsiteBetFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Created once per service instance; token tasks launched here are the children that onDestroy
     * cancels.
     */
    public final CoroutineScope coroutineScope = CoroutineScopes.create(CoroutineScopes.newContext());
    public NotificationRepository notificationRepository;

    @Override
    public final void onCreate() {
        AppComponent component = WebsiteRalvivioApplication.appComponent;
        // When the application component is not yet set, notificationRepository stays null, but
        // super.onCreate still runs.
        if (component != null) {
            GeneralSharedPrefs prefs = (GeneralSharedPrefs) component.generalSharedPrefsProvider.get();
            BetVault vault = (BetVault) component.betVaultProvider.get();
            BetCountriesConfig betCountries = (BetCountriesConfig) component.betCountriesConfigProvider.get();
            BetWebApi betApi = (BetWebApi) component.betWebApiProvider.get();
            notificationRepository = new NotificationRepository(prefs, vault, betApi, betCountries);
        }
        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        // Cancel every child job still running in this service's scope.
        Job job = coroutineScope.getCoroutineContext().get(Job.Key);
        if (job != null) {
            // Only the children are cancelled; the scope's own job is left active.
            Iterator<Job> children = ((JobSupport) job).getChildren().iterator();
            while (children.hasNext()) {
                children.next().cancel(null);
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        String title = null;
        String body = null;
        String image = null;
        // Data-only messages carry no notification block, so title, body and image stay null and
        // the content travels only in the data map.
        RemoteMessage.Notification n = message.getNotification();
        if (n != null) {
            title = n.getTitle();
            body = n.getBody();
            Uri imageUrl = n.getImageUrl();
            if (imageUrl != null) image = imageUrl.toString();
        }
        Long sentTime = message.getSentTime();
        Integer ttl = message.getTtl();
        Map<String, String> data = message.getData();
        NotificationPayload n1 = new NotificationPayload(title, body, image, sentTime, ttl, data);

        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(DisplayFirebaseNotificationWorker.class);
        LinkedHashSet<Constraints.ContentUriTrigger> triggers = new LinkedHashSet<>();
        // The triggers set is always empty here, so both branches yield no content URI triggers.
        Set<Constraints.ContentUriTrigger> contentUriTriggers = Build.VERSION.SDK_INT >= 24
                ? CollectionsKt.toSet(triggers)
                : SetsKt.<Constraints.ContentUriTrigger>emptySet();
        // No network is required, all four boolean requirements are off, and both content-trigger
        // delays are -1, so the work can run as soon as WorkManager schedules it.
        Constraints constraints = new Constraints(NetworkType.NOT_REQUIRED, false, false, false, false, -1L, -1L, contentUriTriggers);
        builder.setConstraints(constraints);

        // Data holds only simple values, so the payload goes in as a single JSON string the worker
        // must parse back.
        HashMap<String, Object> map = new HashMap<>();
        String payload;
        try {
            payload = new Gson().toJson(n1);
        } catch (Throwable e) {
            // A payload that cannot be serialized is passed on as null.
            payload = null;
        }
        map.put("payload", payload);
        Data inputData = new Data(map);
        Data.toByteArrayInternal(inputData);
        builder.setInputData(inputData);

        WorkRequest request = builder.build();
        // Enqueued without a unique name, so a message delivered twice produces two separate work
        // requests.
        WorkManagerImpl.getInstance(this).enqueue(Collections.singletonList(request));
    }

    @Override
    public final void onNewToken(String token) {
        super.onNewToken(token);
        // The task runs off the callback thread in the service scope, so it is cancelled if the
        // service is destroyed first.
        CoroutineBuilders.launch(coroutineScope, null, new NewTokenTask(this, token, null), 3);
    }
}
