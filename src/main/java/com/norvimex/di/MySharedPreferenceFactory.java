/*
 * Builds a MySharedPreference from the SharedPreferences and SecureStorage that its two providers
 * yield, using StorageModule's static factory method.
 */
package com.norvimex.di;

import android.content.SharedPreferences;

import com.norvimex.models.storage.MySharedPreference;
import com.norvimex.models.storage.SecureStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MySharedPreferenceFactory implements Factory<MySharedPreference> {
  private final StorageModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SecureStorage> secureStorageProvider;

  @Override
  public final MySharedPreference get() {
    // Each call asks both providers again, so sharing depends on them. AppComponentImpl passes
    // DoubleCheck providers here, so every MySharedPreference built wraps the same
    // SharedPreferences and SecureStorage. A null result throws NullPointerException.
    return Preconditions.checkNotNull(StorageModule.provideMySharedPreference(
        preferencesProvider.get(), secureStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public MySharedPreferenceFactory(StorageModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SecureStorage> secureStorageProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.secureStorageProvider = secureStorageProvider;
  }
}
