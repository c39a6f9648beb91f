package com.norvimex.views.dates.block;

import android.os.Bundle;
import android.support.v4.app.g;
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

/**
 * Offers block, report or cancel; every close that is not block or report calls cancelBlock on
 * DatesActivity.
 */
public class BlockUserDialog extends g {

    public static final String TAG = BlockUserDialog.class.getSimpleName();

    @BindView TextView content;

    private BlockUserModel blockUserModel;
    private String userName;
    private Unbinder unbinder;
    /**
     * Starts true so any dismissal not going through block() or report() counts as a cancel.
     */
    private boolean cancelled = true;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_block_user, container, false);
        unbinder = ButterKnife.a(this, view);

        // A null userName is shown as the text "null".
        content.setText(b(R.string.if_you_block) +
                " " +
                userName);

        return view;
    }

    @OnClick
    public void block() {
        if (l()) {
            // Cleared before dismiss so f_() does not also call cancelBlock.
            cancelled = false;
            ((DatesActivity)i()).blockUser(blockUserModel);
            this.f.dismiss();
        }
    }

    @OnClick
    public void report() {
        if (l()) {
            cancelled = false;
            ((DatesActivity)i()).blockUserWithConfirm(blockUserModel, true);
            this.f.dismiss();
        }
    }

    @OnClick
    public void cancel() {
        if (l()) {
            cancelled = true;
            this.f.dismiss();
        }
    }

    @Override
    public void f_() {

        // Closed without blocking or reporting
        if (cancelled)
            ((DatesActivity)i()).cancelBlock();

        super.f_();
        unbinder.a();
    }

    @Override
    public void a(Bundle bundle) {
        super.a(bundle);
        a(1);
        M = true;
        b(false);
    }
}
