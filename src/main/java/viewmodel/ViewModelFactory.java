package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Factory for one view-model class. Screens ask it for their view model under several names;
 * each returns the owner's instance, creating it through create(Class) the first time.
 */
public abstract class ViewModelFactory implements ViewModelProvider.Factory {
    public final Class viewModelClass;

    public ViewModelFactory(Class viewModelClass) {
        this.viewModelClass = viewModelClass;
    }

    public final ViewModel create(ViewModelStoreOwner owner) {
        return new ViewModelProvider(owner, this).get(this.viewModelClass);
    }

    public final ViewModel provide(ViewModelStoreOwner owner) {
        return create(owner);
    }

    public final ViewModel get(ViewModelStoreOwner owner) {
        return create(owner);
    }

    public final ViewModel obtain(ViewModelStoreOwner owner) {
        return create(owner);
    }

    public final ViewModel getViewModel(ViewModelStoreOwner owner) {
        return create(owner);
    }
}
