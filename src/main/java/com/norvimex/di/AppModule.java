/*
 * Holds the Application instance that ApplicationFactory reads and supplies.
 */
package com.norvimex.di;

import android.app.Application;

public class AppModule {

    final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

}
