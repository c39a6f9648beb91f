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

public class BlockSuccsessfulDialog extends g {

    public static final String TAG = BlockDialog.class.getSimpleName();

    public String userName;

    @BindView TextView message;

    private Unbinder unbinder;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_block_successful, container, false);
        unbinder = ButterKnife.a(this, view);

        // Three lines: the first string, userName, then the second string, e.g.
        // "<first>\nName\n<second>". A null userName shows as the text "null".
        message.setText(
                b(R.string.you_successfully) +
                        "\n" +
                        userName +
                        "\n" +
                        b(R.string.you_successfully_second_part)
        );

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
        // Bindings are cleared after super.f_(); a second call throws.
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
