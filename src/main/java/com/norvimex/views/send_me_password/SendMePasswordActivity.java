/*
 * Screen where the user enters an email to request a password reset. Each edit of the email field
 * writes the trimmed text into the presenter and revalidates it, which swaps the send button's
 * background. Tapping send hands off to the presenter, which drives the progress, error and
 * success dialogs back through the SendMePasswordView methods here. All dialog work except
 * showProgressDialog is posted with runOnUiThread. The progress dialog is kept in the dialog field
 * so DismissDialogRunnable can dismiss that same instance.
 */
package com.norvimex.views.send_me_password;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvimex.utils.PresenterActivity;
import com.norvimex.views.dialogs.LoaderDialog;

import love.weezee.R;

public class SendMePasswordActivity extends PresenterActivity implements SendMePasswordView {

    @BindView(R.id.email)
    EditText email;

    @BindView(R.id.buttonSend)
    Button buttonSend;

    LoaderDialog dialog;

    @Override
    public SendMePasswordPresenter createPresenter() {
        return new SendMePasswordPresenter(getApplication());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_me_password);

        ButterKnife.bind(this);

        email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                SendMePasswordPresenter presenter = (SendMePasswordPresenter) getPresenter();
                // Trimming means stray spaces around an address don't fail validation. The field
                // must be written before validateEmail runs, because validateEmail reads it.
                presenter.email = s.toString().trim();
                presenter.validateEmail();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * The binding class wires this to R.id.buttonBack through a debouncing listener.
     */
    @OnClick
    public void back(View v) {
        ((SendMePasswordPresenter) getPresenter()).onBackClicked();

    }

    /**
     * Wired to R.id.buttonSend; the presenter ignores the tap unless the last validation passed.
     */
    @OnClick
    public void send(View v) {
        ((SendMePasswordPresenter) getPresenter()).sendPassword();

    }

    @Override
    public void closeScreen() {
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void disableSendButton() {
        // Only the look changes and the button stays clickable, so sendPassword's emailValid check
        // is what actually blocks a send.
        buttonSend.setBackground(getResources().getDrawable(R.drawable.button_pink_disable));
    }

    @Override
    public void enableSendButton() {
        buttonSend.setBackground(getResources().getDrawable(R.drawable.button_pink));
    }

    @Override
    public void showErrorDialog(String message) {
        runOnUiThread(new ShowMessageDialogRunnable(this, message));
    }

    @Override
    public void showProgressDialog() {
        // Shown without runOnUiThread; it is reached from sendPassword on the send click. The
        // reference is kept so hideProgressDialog can dismiss this dialog later.
        dialog = new LoaderDialog();
        dialog.show(getSupportFragmentManager(), LoaderDialog.TAG);
    }

    @Override
    public void hideProgressDialog() {
        runOnUiThread(new DismissDialogRunnable(this));
    }

    @Override
    public void showSuccessDialog() {
        runOnUiThread(new ShowSuccessDialogRunnable(this));
    }

    /**
     * System back goes through closeScreen so that it also finishes with the fade transition.
     */
    @Override
    public void onBackPressed() {
        closeScreen();
    }
}
