/*
 * Wires the storage and network objects together and hands them to presenters and the Firebase
 * token service. The builder takes three modules, refuses to build while any is null, and passes
 * itself to the constructor, which runs initialize once. initialize chains factories so each
 * provider feeds the next, and wraps every factory in DoubleCheck so each type is created on first
 * use and reused afterwards. The inject methods then copy those shared instances into the target's
 * public fields.
 */
package com.norvimex.di.component;

import android.app.Application;
import android.content.SharedPreferences;

import com.norvimex.di.AppModule;
import com.norvimex.di.ApplicationFactory;
import com.norvimex.di.MySharedPreferenceFactory;
import com.norvimex.di.NetworkModule;
import com.norvimex.di.RequestManagerFactory;
import com.norvimex.di.SecureStorageFactory;
import com.norvimex.di.SharedPreferencesFactory;
import com.norvimex.di.StorageModule;
import com.norvimex.firebase.MyFirebaseInstanceIdService;
import com.norvimex.models.net.RequestManager;
import com.norvimex.models.storage.MySharedPreference;
import com.norvimex.models.storage.SecureStorage;
import com.norvimex.views.change_password.ChangePasswordPresenter;
import com.norvimex.views.chat.ChatPresenter;
import com.norvimex.views.dates.DatesPresenter;
import com.norvimex.views.dates.avatars.AvatarsPresenter;
import com.norvimex.views.dates.session.SessionPresenter;
import com.norvimex.views.last_users.LastUsersPresenter;
import com.norvimex.views.login.LoginPresenter;
import com.norvimex.views.matches.MatchesPresenter;
import com.norvimex.views.photo.PhotoPresenter;
import com.norvimex.views.profile.ProfilePresenter;
import com.norvimex.views.register.RegisterPresenter;
import com.norvimex.views.registration.RegistrationPresenter;
import com.norvimex.views.send_me_password.SendMePasswordPresenter;
import com.norvimex.views.sessions.SessionsPresenter;
import com.norvimex.views.splash.SplashPresenter;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {
    /**
     * Each provider is a DoubleCheck wrapper, so the Application, preferences, secure storage and
     * request manager are single instances for the life of this component.
     */
    private Provider<Application> applicationProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private Provider<SecureStorage> secureStorageProvider;
    private Provider<MySharedPreference> mySharedPreferenceProvider;
    private Provider<RequestManager> requestManagerProvider;


    /**
     * Private, so instances come only from Builder.build after its null checks.
     */
    private AppComponentImpl(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns a builder whose three module fields start null; each must be assigned before build
     * is called.
     */
    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Assignment order matters because each later factory receives the current value of an
        // earlier provider field. Moving a line above the one it depends on would pass a null
        // provider, which fails with NullPointerException on the first get.
        this.applicationProvider = DoubleCheck.provider(new ApplicationFactory(builder.appModule));
        this.sharedPreferencesProvider =
                DoubleCheck.provider(
                        new SharedPreferencesFactory(
                                builder.storageModule, applicationProvider));
        this.secureStorageProvider =
                DoubleCheck.provider(new SecureStorageFactory(builder.storageModule, applicationProvider));
        // Depends on the two providers built just above. DoubleCheck makes every injected object
        // share one MySharedPreference backed by one SharedPreferences and one SecureStorage.
        this.mySharedPreferenceProvider =
                DoubleCheck.provider(
                        new MySharedPreferenceFactory(
                                builder.storageModule, sharedPreferencesProvider, secureStorageProvider));
        // Built last because it needs the preferences provider. Its first get also creates the
        // preference chain and the Application if they have not been made yet.
        this.requestManagerProvider =
                DoubleCheck.provider(
                        new RequestManagerFactory(
                                builder.networkModule, mySharedPreferenceProvider, applicationProvider));
    }

    @Override
    public void inject(SplashPresenter splashPresenter) {
        // The first get on either provider constructs the object and its dependencies; later
        // inject calls receive the same cached instances.
        splashPresenter.preferences  = mySharedPreferenceProvider.get();
        splashPresenter.requestManager = requestManagerProvider.get();
    }

    @Override
    public void inject(SendMePasswordPresenter sendMePasswordPresenter) {
        // This presenter receives only the request manager; no preferences field is set.
        sendMePasswordPresenter.requestManager = requestManagerProvider.get();
    }

    @Override
    public void inject(RegistrationPresenter registrationPresenter) {
        registrationPresenter.preferences = mySharedPreferenceProvider.get();
        registrationPresenter.requestManager = requestManagerProvider.get();
    }

    @Override
    public void inject(RegisterPresenter registerPresenter) {
        registerPresenter.preferences =  mySharedPreferenceProvider.get();
        registerPresenter.requestManager =  requestManagerProvider.get();
    }

    @Override
    public void inject(LoginPresenter loginPresenter) {
        loginPresenter.preferences =  mySharedPreferenceProvider.get();
        loginPresenter.requestManager =  requestManagerProvider.get();
    }

    @Override
    public void inject(ProfilePresenter profilePresenter) {
        profilePresenter.preferences =  mySharedPreferenceProvider.get();
        profilePresenter.requestManager =  requestManagerProvider.get();
    }

    @Override
    public void inject(com.norvimex.views.change_profile_password.ChangePasswordPresenter changePasswordPresenter) {
        changePasswordPresenter.preferences =  mySharedPreferenceProvider.get();
        changePasswordPresenter.requestManager =  requestManagerProvider.get();
    }

    @Override
    public void inject(ChangePasswordPresenter changePasswordPresenter) {
        changePasswordPresenter.requestManager =  requestManagerProvider.get();
        changePasswordPresenter.preferences =  mySharedPreferenceProvider.get();
    }

    @Override
    public void inject(MyFirebaseInstanceIdService instanceIdService) {
        // The token service needs only preferences, where it writes refreshed push tokens.
        instanceIdService.preferences =  mySharedPreferenceProvider.get();
    }

    @Override
    public void inject(MatchesPresenter matchesPresenter) {
        matchesPresenter.requestManager =  requestManagerProvider.get();
        matchesPresenter.preferences =  mySharedPreferenceProvider.get();
    }

    @Override
    public void inject(ChatPresenter chatPresenter) {
        chatPresenter.requestManager =  requestManagerProvider.get();
        chatPresenter.preferences =  mySharedPreferenceProvider.get();
    }

    @Override
    public void inject(SessionsPresenter sessionsPresenter) {
        sessionsPresenter.requestManager =  requestManagerProvider.get();
        sessionsPresenter.preferences =  mySharedPreferenceProvider.get();
    }

    @Override
    public void inject(DatesPresenter datesPresenter) {
        datesPresenter.requestManager =  requestManagerProvider.get();
        datesPresenter.preferences =  mySharedPreferenceProvider.get();
    }

    @Override
    public void inject(AvatarsPresenter avatarsPresenter) {
        avatarsPresenter.requestManager =  requestManagerProvider.get();
        avatarsPresenter.preferences =  mySharedPreferenceProvider.get();
    }

    @Override
    public void inject(SessionPresenter sessionPresenter) {
        sessionPresenter.requestManager =  requestManagerProvider.get();
        sessionPresenter.preferences =  mySharedPreferenceProvider.get();
    }

    @Override
    public void inject(LastUsersPresenter lastUsersPresenter) {
        lastUsersPresenter.requestManager =  requestManagerProvider.get();
        lastUsersPresenter.preferences =  mySharedPreferenceProvider.get();
    }

    @Override
    public void inject(PhotoPresenter photoPresenter) {
        photoPresenter.preferences =  mySharedPreferenceProvider.get();
        photoPresenter.requestManager =  requestManagerProvider.get();
    }

    /**
     * Modules are set through these public fields, and there are no setter methods, so callers
     * assign each field directly before calling build.
     */
    public static final class Builder {
        public AppModule appModule;
        public StorageModule storageModule;
        public NetworkModule networkModule;

        private Builder() {
        }

        /**
         * The checks run in field order, so if several modules are missing the exception names
         * AppModule first. On success, the returned component has every provider initialized.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (storageModule == null) {
                throw new IllegalStateException(StorageModule.class.getCanonicalName() + " must be set");
            }
            if (networkModule == null) {
                throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl(this);
        }
    }
}
