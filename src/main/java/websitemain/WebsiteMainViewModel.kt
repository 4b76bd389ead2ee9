package websitemain

import androidx.lifecycle.ViewModel
import app.auth.AccountSyncer

/** The launcher activity's own view model: it links the push token it is handed to the account. */
class WebsiteMainViewModel(val setTokenUseCase: AccountSyncer) : ViewModel()
