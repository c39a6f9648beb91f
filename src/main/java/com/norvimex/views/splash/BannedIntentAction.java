package com.norvimex.views.splash;

import android.content.Intent;

final class BannedIntentAction implements com.a.a.a.b_2.a_2 {

    private final Intent intent;

    @Override
    public final void a(Object o) {
        Intent intent = this.intent;
        SplashView view = (SplashView) o;
        intent.getStringExtra("error_message");
        // A missing "user_id" extra shows the ban dialog with user id 0.
        view.showBanned(intent.getIntExtra("user_id", 0));
    }

    BannedIntentAction(Intent intent) {
        this.intent = intent;
    }
}
