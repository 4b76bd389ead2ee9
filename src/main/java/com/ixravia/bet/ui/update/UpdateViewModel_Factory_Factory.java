/*
 * Builds the UpdateViewModelFactory from the Application, a GetUpdateInfoUseCase and a
 * FileDownloader, each kept behind a Dagger provider. get() resolves all three in order and passes
 * them to newInstance, which alone calls the factory constructor. create() is a static form of the
 * constructor.
 */
package com.ixravia.bet.ui.update;

import dagger.internal.Factory;

import app.update.FileDownloader;
import app.update.GetUpdateInfoUseCase;
import app.update.ui.UpdateViewModelFactory;

import android.app.Application;

import javax.inject.Provider;

public final class UpdateViewModel_Factory_Factory implements Factory<UpdateViewModelFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<GetUpdateInfoUseCase> getUpdateInfoUseCaseProvider;

  /**
   * Holds the FileDownloader that becomes the third constructor argument of
   * UpdateViewModelFactory.
   */
  private final Provider<FileDownloader> downloadUpdateAPKUseCaseProvider;

  public UpdateViewModel_Factory_Factory(Provider<Application> applicationProvider,
      Provider<GetUpdateInfoUseCase> getUpdateInfoUseCaseProvider,
      Provider<FileDownloader> downloadUpdateAPKUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.getUpdateInfoUseCaseProvider = getUpdateInfoUseCaseProvider;
    this.downloadUpdateAPKUseCaseProvider = downloadUpdateAPKUseCaseProvider;
  }

  @Override
  public UpdateViewModelFactory get() {
    // Every call yields a new UpdateViewModelFactory, built from the Application, then the
    // update-info use case, then the downloader.
    return newInstance(applicationProvider.get(), getUpdateInfoUseCaseProvider.get(), downloadUpdateAPKUseCaseProvider.get());
  }

  public static UpdateViewModel_Factory_Factory create(
      Provider<Application> applicationProvider,
      Provider<GetUpdateInfoUseCase> getUpdateInfoUseCaseProvider,
      Provider<FileDownloader> downloadUpdateAPKUseCaseProvider) {
    return new UpdateViewModel_Factory_Factory(applicationProvider, getUpdateInfoUseCaseProvider, downloadUpdateAPKUseCaseProvider);
  }

  public static UpdateViewModelFactory newInstance(Application application,
      GetUpdateInfoUseCase getUpdateInfoUseCase, FileDownloader downloadUpdateAPKUseCase) {
    return new UpdateViewModelFactory(application, getUpdateInfoUseCase, downloadUpdateAPKUseCase);
  }
}
