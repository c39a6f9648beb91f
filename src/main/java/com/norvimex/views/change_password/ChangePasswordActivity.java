/*
 * Form for setting a new password with a lost-password token read from the launching Intent's data
 * URI. Each keystroke in either field copies the trimmed text into ChangePasswordPresenter and
 * revalidates, and the presenter answers by restyling the send button. Send and back clicks go to
 * the presenter, which reports back through ChangePasswordContract. Methods the presenter may call
 * off the main thread post small Runnables from this package to the UI thread.
 */
package com.norvimex.views.change_password;

import android.content.Intent;
import android.net.Uri;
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

import love.weezee.R;

import com.norvimex.utils.PresenterActivity;
import com.norvimex.views.dialogs.LoaderDialog;

public class ChangePasswordActivity extends PresenterActivity implements ChangePasswordContract {

    /**
     * Package-visible so HideProgressRunnable can dismiss it; holds only the latest dialog from
     * showProgress and stays null until the first one.
     */
    LoaderDialog progressDialog;

    @BindView(R.id.newPassword)
    EditText newPassword;
    @BindView(R.id.repeatNewPassword) EditText repeatNewPassword;
    @BindView(R.id.buttonChangePasswordSend) Button buttonSend;

    @Override
    public MvpPresenter createPresenter() {
        return new ChangePasswordPresenter(getApplication());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);

        // Text is trimmed before it is stored, so "abc " and "abc" count as matching in the
        // presenter's confirmation check.
        newPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((ChangePasswordPresenter) getPresenter()).newPassword = s.toString().trim();
                ((ChangePasswordPresenter) getPresenter()).validateForm();
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        repeatNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((ChangePasswordPresenter) getPresenter()).repeatNewPassword = s.toString().trim();
                ((ChangePasswordPresenter) getPresenter()).validateForm();
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // validateForm is not run here, so the send button keeps its layout styling until the
        // first edit.
        handleIntent(getIntent());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // setText fires both watchers, so clearing the fields also pushes empty strings into the
        // presenter and revalidates the form.
        newPassword.setText("");
        repeatNewPassword.setText("");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets a running instance take the token from a newly delivered link without being
        // recreated.
        handleIntent(intent);
    }

    @OnClick(R.id.buttonChangePasswordBack)
    public void buttonChangePasswordBack(View view) {
        ((ChangePasswordPresenter) getPresenter()).goBack();
    }

    @OnClick(R.id.buttonChangePasswordSend)
    public void buttonChangePasswordSend(View view) {
        ((ChangePasswordPresenter) getPresenter()).submit();
    }

    private void handleIntent(final Intent intent) {
        final ChangePasswordPresenter passwordPresenter = (ChangePasswordPresenter) getPresenter();
        // A null Intent leaves the token as it was; an Intent whose data lacks lost_password_token
        // resets it to "", which validateForm treats as missing. For a data URI whose query holds
        // lost_password_token=abc, the token becomes "abc".
        if (intent != null) {
            final Uri uri = intent.getData();
            if (uri != null && uri.getQueryParameter("lost_password_token") != null) {
                passwordPresenter.token = uri.getQueryParameter("lost_password_token");
            } else {
                passwordPresenter.token = "";
            }
        }
    }

    @Override
    public void showInfoDialog(String message) {
        runOnUiThread(new ShowInfoRunnable(this, message));
    }

    @Override
    public void finishScreen() {
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void enableSendButton() {
        // Only the background changes; the button stays clickable, and submit relies on canSubmit
        // to ignore taps.
        buttonSend.setBackground(getResources().getDrawable(R.drawable.button_pink));
    }

    @Override
    public void disableSendButton() {
        buttonSend.setBackground(getResources().getDrawable(R.drawable.button_pink_disable));
    }

    @Override
    public void showProgress() {
        // Each call replaces the reference, so hideProgress dismisses only the most recent dialog.
        progressDialog = new LoaderDialog();
        progressDialog.show(getSupportFragmentManager(), LoaderDialog.TAG);
    }

    @Override
    public void hideProgress() {
        // hideProgress and navigateTo may be called from the request callback, so their work is
        // posted to the UI thread.
        runOnUiThread(new HideProgressRunnable(this));
    }

    @Override
    public void navigateTo(final Class target) {
        runOnUiThread(new StartActivityRunnable(this, target));
    }
}
