/*
 * Carries the three dependencies that UpdateFragment assembles and builds an UpdateViewModel from
 * them. The base class is given UpdateViewModel.class. create ignores the class it is asked for
 * and returns a fresh view model on every call.
 */
package app.update.ui;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import app.update.FileDownloader;
import app.update.GetUpdateInfoUseCase;

import viewmodel.ViewModelFactory;

public final class UpdateViewModelFactory extends ViewModelFactory {
    public final Application application;
    public final GetUpdateInfoUseCase getUpdateInfoUseCase;
    public final FileDownloader downloadUpdateAPKUseCase;

    public UpdateViewModelFactory(Application application, GetUpdateInfoUseCase getUpdateInfoUseCase,
            FileDownloader downloadUpdateAPKUseCase) {
        super(UpdateViewModel.class);
        this.application = application;
        this.getUpdateInfoUseCase = getUpdateInfoUseCase;
        this.downloadUpdateAPKUseCase = downloadUpdateAPKUseCase;
    }

    /**
     * Each call builds a new view model, and that view model's constructor starts its own
     * coroutine.
     */
    @Override
    public final ViewModel create(Class modelClass) {
        GetUpdateInfoUseCase getUpdateInfoUseCase = this.getUpdateInfoUseCase;
        FileDownloader downloadUpdateAPKUseCase = this.downloadUpdateAPKUseCase;
        Application application = this.application;
        return new UpdateViewModel(application, getUpdateInfoUseCase, downloadUpdateAPKUseCase);
    }
}
