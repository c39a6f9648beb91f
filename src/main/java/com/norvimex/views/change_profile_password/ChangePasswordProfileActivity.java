/*
 * Hosts the change-password form. On every change, each of the three text fields writes its
 * trimmed text into the presenter, and the send and back controls call into the presenter. The
 * presenter answers through the view methods here. Most of those methods hand a small Runnable
 * from this package to runOnUiThread, which runs it at once on the main thread and otherwise posts
 * it there. showProgress and the two button-style methods touch views directly, so they rely on
 * being called from the main thread, as the click and text handlers are.
 */
package com.norvimex.views.change_profile_password;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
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

public class ChangePasswordProfileActivity extends PresenterActivity implements ChangePasswordView {

    @BindView(R.id.oldPassword) EditText oldPassword;
    @BindView(R.id.newPassword) EditText newPassword;
    @BindView(R.id.repeatNewPassword) EditText repeatNewPassword;
    @BindView(R.id.buttonSend) Button buttonSend;
    /**
     * Stays null until showProgress runs, and DismissProgressRunnable checks for that.
     */
    LoaderDialog progressDialog;

    @Override
    public final MvpPresenter createPresenter() {
        return new ChangePasswordPresenter(getApplication());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_profile_password);

        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setCustomView(R.layout.action_bar_logo);

        // Zero insets let the custom bar view span the whole toolbar instead of starting after the
        // default inset.
        Toolbar parent = (Toolbar)getSupportActionBar().getCustomView().getParent();
        parent.setContentInsetsAbsolute(0, 0);

        TextView leftText = getSupportActionBar().getCustomView().findViewById(R.id.leftText);
        leftText.setText(getResources().getString(R.string.profile));

        getSupportActionBar().getCustomView().findViewById(R.id.leftArrow).setVisibility(View.VISIBLE);

        // Binding must come after setContentView and before the watchers below, which use the
        // bound fields.
        ButterKnife.bind(this);
        oldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ChangePasswordPresenter presenter = (ChangePasswordPresenter) getPresenter();
                // The trimmed text is what the presenter checks and later sends, so leading or
                // trailing spaces never count.
                presenter.oldPassword = s.toString().trim();
                presenter.updateSendButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        newPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ChangePasswordPresenter presenter = (ChangePasswordPresenter) getPresenter();
                presenter.newPassword = s.toString().trim();
                presenter.updateSendButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        repeatNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ChangePasswordPresenter presenter = (ChangePasswordPresenter) getPresenter();
                // A change to any of the three fields reruns the full check, so editing the old
                // password can also enable or block sending.
                presenter.repeatNewPassword = s.toString().trim();
                presenter.updateSendButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The bar's arrow area and the on-screen back button both leave through the presenter's
     * goBack.
     */
    @OnClick(R.id.leftContainer) public void leftContainer(View leftContainer) {
        ((ChangePasswordPresenter) getPresenter()).goBack();
    }

    @OnClick(R.id.buttonBack) public void back(View buttonBack) {
        ((ChangePasswordPresenter) getPresenter()).goBack();
    }

    @OnClick(R.id.buttonSend) public void send(View done) {
        ((ChangePasswordPresenter) getPresenter()).submitChange();
    }

    @Override public final void finishActivity() {
        runOnUiThread(new FinishActivityRunnable(this));
    }

    @Override public final void showInfoDialog(final String message) {
        runOnUiThread(new ShowInfoDialogRunnable(this, message));
    }

    @Override public final void enableSendButton() {
        // Only the background changes and the button still takes clicks, so submitChange keeps its
        // own canSubmit check.
        buttonSend.setBackground(getResources().getDrawable(R.drawable.button_pink));
    }

    @Override
    public final void disableSendButton() {
        buttonSend.setBackground(getResources().getDrawable(R.drawable.button_pink_disable));
    }

    /**
     * A new dialog is made each time, replacing the reference that DismissProgressRunnable will
     * dismiss.
     */
    @Override public final void showProgress() {
        progressDialog = new LoaderDialog();
        progressDialog.show(getSupportFragmentManager(), LoaderDialog.TAG);
    }

    @Override public final void hideProgress() {
        runOnUiThread(new DismissProgressRunnable(this));
    }

    @Override
    public final void redirectToSplash(final String error, final String errorMessage, final int userId) {
        runOnUiThread(new StartSplashRunnable(this, error,
                errorMessage, userId));
    }

    @Override
    public void onBackPressed() {
        // A back press takes the same finish path, with its slide animation, as the on-screen back
        // controls.
        finishActivity();
    }
}
