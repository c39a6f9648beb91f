/*
 * Opens the app's SharedPreferences file named by the StorageModule, using the Application its
 * provider supplies as the Context.
 */
package com.norvimex.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final StorageModule module;

  private final Provider<Application> applicationProvider;

  @Override
  public final SharedPreferences get() {
    // MODE_PRIVATE limits the file to this app. The name comes from StorageModule.prefsName, so
    // changing that value opens a different file and values saved under the old name are not seen.
    return Preconditions.checkNotNull(applicationProvider.get().getSharedPreferences(module.prefsName,
        Context.MODE_PRIVATE),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public SharedPreferencesFactory(StorageModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }
}
