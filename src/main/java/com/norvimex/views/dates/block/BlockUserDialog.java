/*
 * Asks whether to block a user and offers block, report and cancel; each choice dismisses the
 * dialog, and the first two pass blockUserModel to the DatesActivity host. cancelled starts true
 * and only block() or report() clear it, so cancel, or any other teardown of the view, calls
 * cancelBlock on the host from onDestroyView. The host must be a DatesActivity, because every path
 * casts getActivity(). The instance is retained and cannot be closed by back presses or outside
 * taps.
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

import com.norvimex.models.payloads.BlockUserModel;
import com.norvimex.views.dates.DatesActivity;

import love.weezee.R;

public class BlockUserDialog extends DialogFragment {

    public static final String TAG = BlockUserDialog.class.getSimpleName();

    @BindView(R.id.content) TextView content;

    /**
     * Set by whoever shows the dialog, as BlockDialog's userName is, before the view is created.
     */
    public BlockUserModel blockUserModel;
    public String userName;
    private Unbinder unbinder;
    /**
     * Stays true unless block() or report() runs, and is read once in onDestroyView.
     */
    private boolean cancelled = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_block_user, container, false);
        unbinder = ButterKnife.bind(this, view);

        // userName is read only here; left unset it shows as the text "null".
        content.setText(getString(R.string.if_you_block) +
                " " +
                userName);

        return view;
    }

    @OnClick
    public void block() {
        if (isAdded()) {
            // Cleared before dismiss so onDestroyView() does not also call cancelBlock.
            cancelled = false;
            ((DatesActivity)getActivity()).confirmBlock(blockUserModel);
            this.getDialog().dismiss();
        }
    }

    @OnClick
    public void report() {
        if (isAdded()) {
            // Cleared as in block(); the same model then goes to the host's blockUser with true,
            // in place of confirmBlock.
            cancelled = false;
            ((DatesActivity)getActivity()).blockUser(blockUserModel, true);
            this.getDialog().dismiss();
        }
    }

    @OnClick
    public void cancel() {
        if (isAdded()) {
            // Keeps the cancel path calling cancelBlock when onDestroyView runs after the dismiss.
            cancelled = true;
            this.getDialog().dismiss();
        }
    }

    @Override
    public void onDestroyView() {

        // Closed without blocking or reporting
        if (cancelled)
            ((DatesActivity)getActivity()).cancelBlock();

        super.onDestroyView();
        // Unbinding comes after the cancelled check, which uses no bound views.
        unbinder.unbind();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        setRetainInstance(true);
        setCancelable(false);
    }
}
