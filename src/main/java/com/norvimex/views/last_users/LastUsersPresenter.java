package com.norvimex.views.last_users;

import android.app.Application;
import android.content.res.TypedArray;

import com.norvimex.NorvimexApplication;
import com.norvimex.models.net.RequestManager;
import com.norvimex.models.net.ResponseAuthCallback;
import com.norvimex.models.payloads.UserAvatarRequest;
import com.norvimex.models.responses.UserAvatarList;
import com.norvimex.models.responses.UsersAvatarListItem;
import com.norvimex.models.storage.MySharedPreference;
import com.norvimex.utils.StartGatedPresenter;
import com.norvimex.views.splash.SplashActivity;

import java.util.Random;

import javax.inject.Inject;

import love.weezee.R;

/**
 * Loads the last-seen user avatars and handles navigation. All view calls go through runOnView or
 * runIfStarted.
 */
public final class LastUsersPresenter extends StartGatedPresenter<LastUsersView> {

    @Inject
    public RequestManager requestManager;
    @Inject
    public MySharedPreference preferences;

    final TypedArray avatarPlaceholders;

    public LastUsersPresenter(Application application) {
        ((NorvimexApplication) application).appComponent.inject(this);
        // This TypedArray stays open for the presenter's whole life and is recycled in destroy.
        // It must not be read after that.
        avatarPlaceholders = application.getResources().obtainTypedArray(R.array.avatars);
    }

    public final void loadLastUsers() {
        requestManager.call("app_auth_get_last_seen_user_avatars_screen", new UserAvatarRequest(20), new ResponseAuthCallback() {
            @Override
            public final void success(Object response) {
                UserAvatarList result = (UserAvatarList) response;
                // Only with a view attached, so a reply after destroy never reads the recycled array.
                runOnView(view -> {
                    for (UsersAvatarListItem user : result.getUsersAvatarList()) {
                        // Gives each user a random placeholder from the array. With 6 entries the
                        // index is 0 to 5. avatar_1 is used when the entry has no resource id.
                        user.setPlaceHolder(avatarPlaceholders.getResourceId(new Random().nextInt(avatarPlaceholders.length()), R.drawable.avatar_1));
                    }
                    view.showUsers(result.getUsersAvatarList());
                });
            }

            @Override
            public final void failure(com.norvimex.models.responses.Error error) {
                runIfStarted(view -> view.showErrorDialog(error.getMessage()));
            }

            @Override
            public final void authorizationFailed(String error, String errorMessage, int userId) {
                // Stored data is cleared before the user is sent to the splash screen with the
                // auth error.
                preferences.clearData();
                runOnView(view -> view.openActivityWithError(SplashActivity.class, error, errorMessage, userId));
            }
        }, UserAvatarList.class);
    }



    public final void openMatches() {
        runIfStarted(MatchesNavigator.INSTANCE);
    }

    public final void leaveScreen() {
        runOnView(LastUsersView::close);
    }

    @Override
    public final void destroy() {
        super.destroy();
        // After this the placeholder array is unusable; the view is detached by then, so a late
        // reply to loadLastUsers does not read it.
        avatarPlaceholders.recycle();
    }
}
