/*
 * Registration form screen. Each text watcher copies its field's trimmed text into the
 * RegistrationPresenter and re-runs validateForm, which answers through setButtonEnabled or
 * setButtonDisabled. The send and back buttons call submitRegistration and goBack. Info dialogs,
 * loading-dialog dismissal and splash redirects are posted with runOnUiThread as small Runnable
 * tasks, while button styling, showLoadingDialog and closeScreen run directly on the calling
 * thread.
 */
package com.norvimex.views.registration;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.norvimex.utils.PresenterActivity;
import com.norvimex.views.dialogs.LoaderDialog;

import love.weezee.R;

public class RegistrationActivity extends PresenterActivity implements RegistrationView {

    /**
     * The field is package-private so that DismissDialogTask can reach it, and only
     * showLoadingDialog assigns it.
     */
    LoaderDialog loadingDialog;

    @BindView(R.id.email) EditText email;
    @BindView(R.id.password) EditText password;
    @BindView(R.id.repeatPassword) EditText repeatPassword;
    @BindView(R.id.buttonRegistrationSend) Button buttonSend;
    @BindView(R.id.registrationTitle) TextView registrationTitle;

    @Override public final MvpPresenter createPresenter() {
        // Every cast of getPresenter() to RegistrationPresenter in this class relies on this
        // factory.
        return new RegistrationPresenter(getApplication());
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        ButterKnife.bind(this);

        email.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                RegistrationPresenter presenter = (RegistrationPresenter) getPresenter();
                presenter.email = s.toString().trim();
                presenter.validateForm();
            }
            @Override public void afterTextChanged(Editable s) {}
        });

        password.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                RegistrationPresenter presenter = (RegistrationPresenter) getPresenter();
                // Passwords are trimmed too, so "secret " and "secret" count as matching.
                presenter.password = s.toString().trim();
                // Each keystroke re-validates, which keeps the button style and the presenter's
                // formValid flag in step with all three fields.
                presenter.validateForm();
            }
            @Override public void afterTextChanged(Editable s) {}
        });

        repeatPassword.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                RegistrationPresenter presenter = (RegistrationPresenter) getPresenter();
                presenter.repeatPassword = s.toString().trim();
                presenter.validateForm();
            }
            @Override public void afterTextChanged(Editable s) {}
        });

        Intent intent = getIntent();
        // When the caller supplies register_required, its text replaces the default title.
        if(intent.hasExtra("register_required")) {
            registrationTitle.setText(getIntent().getStringExtra("register_required"));
        }
    }

    @OnClick public void buttonRegistrationBack(View view) {((RegistrationPresenter) getPresenter()).goBack();}

    /**
     * A tap with an invalid form does nothing, because the presenter checks formValid before
     * sending.
     */
    @OnClick public void buttonRegistrationSend(View view) {((RegistrationPresenter) getPresenter()).submitRegistration();}

    @Override public final void closeScreen() {
        finish();
        // Plays a top_in/bottom_out animation instead of the default transition.
        overridePendingTransition(R.anim.top_in, R.anim.bottom_out);
    }

    @Override public final void setButtonDisabled() {
        // Only the background changes, so clicks still reach buttonRegistrationSend, where
        // formValid blocks submission.
        buttonSend.setBackground(getResources().getDrawable(R.drawable.button_pink_disable));
    }

    @Override public final void setButtonEnabled() {
        buttonSend.setBackground(getResources().getDrawable(R.drawable.button_pink));
    }

    @Override public final void showInfoDialog(String message) {
        runOnUiThread(new ShowInfoDialogTask(this, message));
    }

    @Override public final void showLoadingDialog() {
        // Each call creates a new dialog and overwrites the field, so only the latest dialog can
        // be dismissed.
        loadingDialog = new LoaderDialog();
        loadingDialog.show(getSupportFragmentManager(), LoaderDialog.TAG);
    }

    @Override public final void dismissLoadingDialog() {
        runOnUiThread(new DismissDialogTask(this));
    }

    @Override public final void redirectToSplashWithError(String error, String errorMessage, int userId) {
        runOnUiThread(new ErrorRedirectTask(this, error, errorMessage, userId));
    }

    @Override public final void redirectToSplash() {
        runOnUiThread(new RedirectToSplashTask(this));
    }

    @Override public void onBackPressed() {
        // Back goes through closeScreen so that it plays the same animation as the on-screen back
        // button.
        closeScreen();
    }
}
