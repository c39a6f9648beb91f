/*
 * Supplies the Application stored in an AppModule, and throws a NullPointerException with the
 * given message if that module was built with a null Application.
 */
package com.norvimex.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {
  private final AppModule module;

  @Override
  public final Application get() {
    return Preconditions.checkNotNull(module.application,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public ApplicationFactory(AppModule module) {
    this.module = module;
  }
}
