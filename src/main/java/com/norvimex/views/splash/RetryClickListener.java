package com.norvimex.views.splash;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {

    private final SplashActivity activity;

    @Override
    public final void onClick(View view) {
        SplashPresenter presenter = (SplashPresenter) this.activity.getPresenter();
        // intentHandled must be cleared first, or handleIntent returns without doing anything. A
        // null intent takes the path without extras.
        presenter.intentHandled = false;
        presenter.handleIntent(null);
    }

    RetryClickListener(SplashActivity activity) {
        this.activity = activity;
    }
}
