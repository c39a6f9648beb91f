/*
 * Shows the banned dialog on the splash view for the user id in the launching intent's "user_id"
 * extra, or 0 when the extra is absent.
 */
package com.norvimex.views.splash;

import android.content.Intent;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

final class BannedIntentAction implements ViewAction {

    private final Intent intent;

    @Override
    public final void run(Object o) {
        SplashView view = (SplashView) o;
        view.showBanned(intent.getIntExtra("user_id", 0));
    }

    BannedIntentAction(Intent intent) {
        this.intent = intent;
    }
}
