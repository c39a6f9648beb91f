/*
 * Creates SecureStorage for the Application its provider yields, delegating to StorageModule's
 * static provideSecureStorage.
 */
package com.norvimex.di;

import android.app.Application;

import com.norvimex.models.storage.SecureStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecureStorageFactory implements Factory<SecureStorage> {
  private final StorageModule module;

  private final Provider<Application> applicationProvider;

  @Override
  public final SecureStorage get() {
    // Each call builds a fresh SecureStorage through StorageModule. Preconditions turns a null
    // result into a NullPointerException carrying the message shown.
    return Preconditions.checkNotNull(StorageModule.provideSecureStorage(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public SecureStorageFactory(StorageModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }
}
