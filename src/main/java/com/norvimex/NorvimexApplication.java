/*
 * Creates the application-wide AppComponent when the process starts, using three modules: one
 * given the Application, one given the preference file name "norvimex_prefs", and a network
 * module.
 */
package com.norvimex;

import android.app.Application;

import com.norvimex.di.AppModule;
import com.norvimex.di.NetworkModule;
import com.norvimex.di.StorageModule;
import com.norvimex.di.component.AppComponent;
import com.norvimex.di.component.AppComponentImpl;

/**
 * Builds the one AppComponent that presenters and services inject themselves from.
 */
public class NorvimexApplication extends Application {

    /**
     * Null until onCreate has run; it is set once there and never replaced, so readers must come
     * after Application.onCreate.
     */
    public AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        builder.appModule = new AppModule(this);
        builder.storageModule = new StorageModule("norvimex_prefs");
        builder.networkModule = new NetworkModule();
        appComponent = builder.build();
    }
}
