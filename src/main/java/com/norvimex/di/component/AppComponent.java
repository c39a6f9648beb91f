/*
 * Declares the injection entry points the application component offers: one inject method for each
 * presenter or service type that needs storage or network objects. Callers get an implementation
 * from AppComponentImpl's builder and pass a newly created object to the matching inject overload,
 * which fills its public fields. The overload is chosen by the argument's static type at compile
 * time.
 */
package com.norvimex.di.component;

import com.norvimex.firebase.MyFirebaseInstanceIdService;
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

public interface AppComponent {

    void inject(SplashPresenter splashPresenter);

    void inject(SendMePasswordPresenter sendMePasswordPresenter);

    void inject(RegistrationPresenter registrationPresenter);

    void inject(RegisterPresenter registerPresenter);

    void inject(LoginPresenter loginPresenter);

    void inject(ProfilePresenter profilePresenter);

    void inject(ChangePasswordPresenter changePasswordPresenter);

    /**
     * Fully qualified because a different ChangePasswordPresenter, from the change_password
     * package, is already imported. The two are separate overloads with separate targets.
     */
    void inject(com.norvimex.views.change_profile_password.ChangePasswordPresenter changePasswordPresenter);

    /**
     * Lets the Firebase token service receive its MySharedPreference, which it uses to store
     * refreshed push tokens.
     */
    void inject(MyFirebaseInstanceIdService instanceIdService);

    void inject(MatchesPresenter matchesPresenter);

    void inject(ChatPresenter chatPresenter);

    void inject(SessionsPresenter sessionsPresenter);

    void inject(DatesPresenter datesPresenter);

    void inject(AvatarsPresenter avatarsPresenter);

    void inject(SessionPresenter sessionPresenter);

    void inject(LastUsersPresenter lastUsersPresenter);

    void inject(PhotoPresenter photoPresenter);
}
