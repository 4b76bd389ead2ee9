/*
 * Builds the launcher's view model for the base ViewModelFactory, whose ViewModelProvider calls
 * create(Class) only when the owner has none yet.
 */
package websitemain

import androidx.lifecycle.ViewModel
import app.auth.AccountSyncer
import viewmodel.ViewModelFactory

/** Builds [WebsiteMainViewModel] with the component's token use case. */
class WebsiteViewModelFactory(private val setFBTokenUseCase: AccountSyncer) :
    ViewModelFactory(WebsiteMainViewModel::class.java) {

    /**
     * Whatever class is asked for, a WebsiteMainViewModel is returned; the base factory only asks
     * for that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = WebsiteMainViewModel(setFBTokenUseCase) as T
}
