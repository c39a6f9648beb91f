/*
 * Hosts the login form. Two text watchers copy the trimmed email and password into LoginPresenter
 * and ask it to re-check the submit button, and the three click handlers forward to the presenter.
 * The presenter answers through the LoginView methods, several of which wrap their work in small
 * runnables passed to runOnUiThread, which runs them at once on the UI thread or posts them there.
 * The loader dialog sits in a package-private field so DismissDialogRunnable can dismiss it later.
 */
package com.norvimex.views.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.norvimex.utils.PresenterActivity;
import com.norvimex.views.dialogs.LoaderDialog;

import love.weezee.R;

public class LoginActivity extends PresenterActivity implements LoginView {

    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.buttonLoginOkay)
    Button okay;

    /**
     * Null until showLoadingDialog first runs, and replaced on each call, so only the latest
     * loader can be dismissed.
     */
    LoaderDialog loadingDialog;

    @Override
    public MvpPresenter createPresenter() {
        return new LoginPresenter(getApplication());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Must follow setContentView, since the bindings look the views up in the inflated layout.
        ButterKnife.bind(this);

        email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The cast holds because createPresenter always returns a LoginPresenter.
                LoginPresenter presenter = (LoginPresenter) getPresenter();
                // Trimming here keeps leading and trailing spaces out of both validation and the
                // login request.
                presenter.email = charSequence.toString().trim();
                presenter.updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LoginPresenter presenter = (LoginPresenter) getPresenter();
                presenter.password = charSequence.toString().trim();
                presenter.updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @OnClick
    public void forgotPassword(View v) {
        ((LoginPresenter) getPresenter()).openForgotPassword();
    }

    @OnClick
    public void buttonLoginBack(View view) {
        ((LoginPresenter) getPresenter()).goBack();
    }

    @OnClick
    public void buttonLoginOkay(View view) {
        ((LoginPresenter) getPresenter()).login();
    }

    @Override
    public void navigateTo(Class clazz) {
        runOnUiThread(new NavigateAndFinish(this, clazz));
    }

    @Override
    public void finishWithTransition() {
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void navigateWithTransition(Class clazz) {
        runOnUiThread(new NavigateWithTransition(this, clazz));
    }

    @Override
    public void showError(String message) {
        runOnUiThread(new ShowMessageRunnable(this, message));
    }

    @Override
    public void showDisabledButton() {
        // Only the background changes and the button stays clickable, so login() relies on the
        // presenter's canSubmit flag to refuse a submit.
        okay.setBackground(getResources().getDrawable(R.drawable.button_pink_disable));
    }

    @Override
    public void showEnabledButton() {
        okay.setBackground(getResources().getDrawable(R.drawable.button_pink));
    }

    @Override
    public void showLoadingDialog() {
        loadingDialog = new LoaderDialog();
        loadingDialog.show(getSupportFragmentManager(), LoaderDialog.TAG);
    }

    @Override
    public void hideLoadingDialog() {
        runOnUiThread(new DismissDialogRunnable(this));
    }

    @Override
    public void clearPassword() {
        // Runs before leaving for the password-reset screen. Setting the text also fires the
        // password watcher, which sets the presenter's password to "" and re-runs
        // updateLoginButton.
        password.setText("");
    }

    @Override
    public void showBannedDialog(int id) {
        runOnUiThread(new ShowBannedRunnable(this, id));
    }

    @Override
    public void onBackPressed() {
        // Back leaves with the same fade as the back button, not the default transition.
        finishWithTransition();
    }
}
