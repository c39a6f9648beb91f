/*
 * Creates a RequestManager from the MySharedPreference and Application that its providers supply.
 * It calls the RequestManager constructor directly rather than going through the NetworkModule it
 * holds.
 */
package com.norvimex.di;

import android.app.Application;

import com.norvimex.models.net.RequestManager;
import com.norvimex.models.storage.MySharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RequestManagerFactory implements Factory<RequestManager> {
  private final NetworkModule module;

  private final Provider<MySharedPreference> mySharedPreferenceProvider;

  private final Provider<Application> applicationProvider;

  @Override
  public final RequestManager get() {
    // Each call fetches both dependencies and constructs a new RequestManager. AppComponentImpl
    // wraps this factory in DoubleCheck, so in practice one instance is built and shared.
    return Preconditions.checkNotNull(
        new RequestManager(mySharedPreferenceProvider.get(), applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public RequestManagerFactory(NetworkModule module,
      Provider<MySharedPreference> mySharedPreferenceProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.mySharedPreferenceProvider = mySharedPreferenceProvider;
    this.applicationProvider = applicationProvider;
  }
}
