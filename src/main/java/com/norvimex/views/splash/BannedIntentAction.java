package com.norvimex.views.splash;

import android.content.Intent;

final class BannedIntentAction implements com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction {

    private final Intent intent;

    @Override
    public final void run(Object o) {
        Intent intent = this.intent;
        SplashView view = (SplashView) o;
        // A missing "user_id" extra shows the ban dialog with user id 0.
        view.showBanned(intent.getIntExtra("user_id", 0));
    }

    BannedIntentAction(Intent intent) {
        this.intent = intent;
    }
}
