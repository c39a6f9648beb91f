/*
 * Hosts the splash screen and carries out the presenter's calls on the view. Each dialog or
 * navigation is wrapped in a runnable and posted with runOnUiThread, because the presenter calls
 * in from timer threads. onCreate passes the launch intent to the presenter once the layout is
 * set. Back presses do nothing while this screen shows.
 */
package com.norvimex.views.splash;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.norvimex.utils.PresenterActivity;

import love.weezee.R;

public class SplashActivity extends PresenterActivity implements SplashView {

    @Override
    public final MvpPresenter createPresenter() {
        // The presenter gets the Application so it can pull its injected dependencies from the app
        // component.
        return new SplashPresenter(getApplication());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        ((SplashPresenter) getPresenter()).handleIntent(getIntent());
    }

    @Override
    public final void openActivity(Class clazz) {
        runOnUiThread(new OpenActivityRunnable(this, clazz));
    }

    @Override
    public final void showRegistrationRequired() {
        runOnUiThread(new RegistrationRunnable(this));
    }

    @Override
    public final void showError(String error) {
        runOnUiThread(new ShowErrorRunnable(this, error));
    }

    @Override
    public final void closeScreen() {
        finish();
    }

    @Override
    public final void showConnectionError() {
        runOnUiThread(new ShowConnectionErrorRunnable(this));
    }

    @Override
    public final void showBanned(int userId) {
        runOnUiThread(new ShowBannedRunnable(this, userId));
    }

    @Override
    public void onBackPressed() {

    }
}
