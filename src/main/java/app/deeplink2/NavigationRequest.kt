package app.deeplink2

import app.startup.CountrySelector
import com.ixravia.bet.ui.common.navigation.NavigationEventBus

/** What a deep link needs to restart at the init screen once a country can be chosen. */
class NavigationRequest(
    @JvmField val countrySelector: CountrySelector,
    @JvmField val navigationEventBus: NavigationEventBus
)
