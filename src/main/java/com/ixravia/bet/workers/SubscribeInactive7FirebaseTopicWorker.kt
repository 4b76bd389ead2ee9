/*
 * Seven days after it is enqueued, subscribes the device to an inactivity topic keyed by the
 * user's preferred country. enqueue schedules one delayed unique job under a fixed name with
 * REPLACE, so each call restarts the seven-day countdown. doWork takes its collaborators from the
 * app's dependency component, reads the preferred country synchronously and subscribes only when
 * one is stored.
 */
package com.ixravia.bet.workers

import app.bet.core.BetFirebase
import app.bet.core.di.AppComponentImpl
import app.bet.core.domain.usecase.country.PreferredCountryUseCase
import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.ixravia.bet.BetApp
import java.util.concurrent.TimeUnit

class SubscribeInactive7FirebaseTopicWorker(context: Context, parameters: WorkerParameters) : CoroutineWorker(context, parameters) {

    companion object {

        fun enqueue() {
            val constraints = Constraints.Builder().build()
            val inputData = Data.Builder().build()
            val workRequest = OneTimeWorkRequest.Builder(SubscribeInactive7FirebaseTopicWorker::class.java).setConstraints(constraints).setInputData(inputData).setInitialDelay(7, TimeUnit.DAYS).build()
            WorkManager.getInstance().enqueueUniqueWork("6f582ceb-aa3f-44f9-a20d-2cb17b06cac5", ExistingWorkPolicy.REPLACE, workRequest)
        }
    }
    /**
     * These fields are not set by the constructor; doWork fills them from the app component before
     * they are read.
     */
    lateinit var betFirebase: BetFirebase
    lateinit var getPreferredCountryUseCase: PreferredCountryUseCase

    override suspend fun doWork(): Result {
        (BetApp.appComponent() as AppComponentImpl?)?.run {
            betFirebase = provideBetFirebaseProvider.get()
            getPreferredCountryUseCase = PreferredCountryUseCase(provideSettingsRepositoryProvider.get())
        }

        val preferredCountryEither = getPreferredCountryUseCase.runSync()
        val preferredCountry = preferredCountryEither.successOrNull()
        // With no stored country nothing is subscribed, but the job still reports success, so
        // WorkManager does not retry it.
        if (preferredCountry != null) {
            betFirebase.subscribeToInactive7Topic(preferredCountry.iso)
        }

        return Result.success()
    }
}
