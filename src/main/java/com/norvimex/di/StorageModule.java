/*
 * Keeps the preference file name and offers static constructors for SecureStorage and
 * MySharedPreference, which the storage factories call.
 */
package com.norvimex.di;

import android.app.Application;
import android.content.SharedPreferences;

import com.norvimex.models.storage.MySharedPreference;
import com.norvimex.models.storage.SecureStorage;

public class StorageModule {

    /**
     * Package-private so SharedPreferencesFactory, in the same package, can read it directly when
     * opening the preference file.
     */
    final String prefsName;

    public StorageModule(String prefsName){
        this.prefsName = prefsName;
    }

    public static SecureStorage provideSecureStorage(Application application){
        return new SecureStorage(application);
    }

    public static MySharedPreference provideMySharedPreference(SharedPreferences sharedPreferences, SecureStorage secureStorage){
        return new MySharedPreference(sharedPreferences, secureStorage);
    }

}
