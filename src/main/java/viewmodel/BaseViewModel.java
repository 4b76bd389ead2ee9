package viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Base of the app's screen view models.
 */
public abstract class BaseViewModel extends ViewModel {
}
