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

import love.weezee.R;

/**
 * One-button notice that shows userName.
 */
public class BlockDialog extends g {

    public static final String TAG = BlockDialog.class.getSimpleName();

    public String userName;

    @BindView TextView userNameTV;

    private Unbinder unbinder;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_block, container, false);
        unbinder = ButterKnife.a(this, view);

        // userName must be set before the view is created; it is read only here.
        userNameTV.setText(userName);

        return view;
    }

    @OnClick
    public void buttonOk() {
        // Dismisses only when l() returns true.
        if (l())
            this.f.dismiss();
    }

    @Override
    public void f_() {
        super.f_();
        // Clears bound views after super.f_() so userNameTV must not be used afterwards.
        unbinder.a();
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        a(1);
        M = true;
        b(false);
    }
}
