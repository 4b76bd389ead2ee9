package app.chat.flows

import app.BaseApp
import app.countrypicker.CountryPickerViewModel
import app.deeplink2.NavigationRequest
import app.core.execute
import com.ixravia.bet.ui.common.navigation.NavigationEventBus
import app.sort.SortComparator
import com.ixravia.bet.service.DisplayFirebaseNotificationWorker
import renralio.RenraLioViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.Continuation
import model.Language

/** Several coroutine bodies in one class; [taskIndex] selects the one run on [argument]. */
class CoroutineTaskLambda(
    private val argument: Any?,
    private val taskIndex: Int
) : suspend (CoroutineScope) -> Any? {

    // The form the Java callers use: (argument, continuation, taskIndex)
    constructor(argument: Any?, continuation: Continuation<*>?, taskIndex: Int) : this(argument, taskIndex)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Any other index, negatives included, falls to the last branch, and a wrong argument
        // type throws ClassCastException.
        when (taskIndex) {
            3 -> {
                return (argument as DisplayFirebaseNotificationWorker).handleLiveChatNewMessageUseCase.execute()
            }
            4 -> {
                val viewModel = argument as CountryPickerViewModel
                // Missing data gives an empty country list rather than keeping the old one.
                val loaded = viewModel.availableCountriesUseCase.execute().data ?: emptyList()
                val enabled = loaded.filter { it.isEnabled }
                viewModel.countries.value = enabled.sortedWith(SortComparator(2))
                return Unit
            }
            5 -> {
                val request = argument as NavigationRequest
                // With no data, no navigation event is sent.
                if (request.countrySelector.execute().data != null) {
                    NavigationEventBus.sendInit()
                }
                return Unit
            }
            7 -> {
                val viewModel = argument as RenraLioViewModel
                // With no selected language, English is used.
                val defaultLanguage = viewModel.selectedLanguageUseCase.execute().data ?: Language.ENGLISH
                viewModel.stateFlow.value = defaultLanguage.code
                return Unit
            }
            9 -> {
                val app = argument as BaseApp
                app.releaseResourcesUseCase.execute()
                app.betAnalytics.scope.cancel()
                return Unit
            }
            else -> {
                // The other kinds were library bodies merged into this class; the libraries run
                // their own code now.
                return Unit
            }
        }
    }
}
