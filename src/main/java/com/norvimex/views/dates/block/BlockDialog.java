/*
 * Shows a non-cancelable dialog with no title that displays userName and closes on its OK button.
 * userName must be set before the view is created, since it is copied into the label only in
 * onCreateView. The instance is retained across configuration changes, so fields set by the caller
 * survive when the host is recreated.
 */
package com.norvimex.views.dates.block;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import love.weezee.R;

public class BlockDialog extends DialogFragment {

    public static final String TAG = BlockDialog.class.getSimpleName();

    public String userName;

    @BindView(R.id.userName) TextView userNameTV;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_block, container, false);
        unbinder = ButterKnife.bind(this, view);

        // A null userName shows an empty label.
        userNameTV.setText(userName);

        return view;
    }

    @OnClick
    public void buttonOk() {
        // Dismisses only when isAdded() returns true.
        if (isAdded())
            this.getDialog().dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears bound views after super.onDestroyView() so userNameTV must not be used afterwards.
        unbinder.unbind();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // The retained instance keeps userName when the host is recreated.
        setRetainInstance(true);
        // Back presses and taps outside do not close it, so buttonOk is the only way out.
        setCancelable(false);
    }
}
