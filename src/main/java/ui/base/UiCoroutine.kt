/*
 * Suspend helpers for UI code. They defer a fragment refresh until the activity is started,
 * forward analytics events to AnalyticsSetup, and register a Uri trigger with a worker manager.
 */
package ui.base

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.withStarted
import analytics.AnalyticsSetup
import analytics.RecordEvent
import analytics.SaveUserParams
import com.ralvivio.core.presentation.ui.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import worker.WorkerHolder

class UiCoroutine {

    suspend fun refreshWhenStarted(activity: BaseActivity, fragmentsA: ArrayList<Fragment>) {
        // withStarted suspends until the lifecycle is at least STARTED, then runs the update.
        activity.lifecycle.withStarted {
            activity.updateFragments(fragmentsA)
        }
    }

    suspend fun collectEvents(disposer: CoroutineScope, presenter: AnalyticsSetup) {
        // Analytics is initialised before subscribing. The collection is launched in disposer, so
        // this returns after init, and events keep flowing until disposer is cancelled.
        presenter.initAnalytics()
        merge(
            presenter.events
                .onEach { event ->
                    when (event) {
                        is RecordEvent -> event.record.parameters
                            .run {
                                // The record's parameters are spread as pairs into one bundle, so
                                // each RecordEvent gives exactly one logEvent call.
                                presenter.logEvent(event.record.name, bundleOf(*toTypedArray()))
                            }
                        is SaveUserParams -> event.user.parameters
                            .forEach { param ->
                                when (param.clear) {
                                    true -> presenter.clearUserProperty(param.key)
                                    false -> param.value?.let { presenter.saveUserProperty(param.key, it) }
                                }
                            }
                    }.let { Unit }
                }
        ).launchIn(disposer)
    }

    suspend fun registerUri(workerHolder: WorkerHolder, uri: Uri) {
        workerHolder.manager.registerTrigger(uri)
    }
}
