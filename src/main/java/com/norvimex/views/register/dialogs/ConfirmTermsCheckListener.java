/*
 * Repaints the terms dialog's OK button to follow its checkbox: pink when checked, and the
 * disabled pink drawable when not.
 */
package com.norvimex.views.register.dialogs;

import android.widget.CompoundButton;

import love.weezee.R;

final class ConfirmTermsCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final ConfirmTermsDialog dialog;

    ConfirmTermsCheckListener(ConfirmTermsDialog confirmTermsDialog) {dialog = confirmTermsDialog;}

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the background changes and the button stays clickable, so
        // ConfirmTermsDialog.buttonOk checks the box itself before acting.
        if(isChecked)
            dialog.buttonOkay.setBackground(dialog.getResources().getDrawable(R.drawable.button_pink));
        else
            dialog.buttonOkay.setBackground(dialog.getResources().getDrawable(R.drawable.button_pink_disable));
    }
}
