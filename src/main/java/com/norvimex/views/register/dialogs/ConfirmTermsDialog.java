package com.norvimex.views.register.dialogs;

import android.os.Bundle;
import android.support.v4.app.g;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norvimex.views.register.RegisterActivity;
import com.norvimex.views.register.RegisterPresenter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import love.weezee.R;

/**
 * Terms dialog. The registration is sent only from here, once the confirmation box is ticked.
 */
public class ConfirmTermsDialog extends g {

    public static final String TAG = ConfirmTermsDialog.class.getSimpleName();

    private Unbinder unbinder;

    @BindView(R.id.text) TextView text;
    @BindView(R.id.confirmCheckBox) CheckBox checkBox;
    @BindView(R.id.buttonOk) Button buttonOkay;

    @Override public final View a(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_confirm_terms, container, false);
        unbinder = ButterKnife.bind(this, view);

        StringBuilder buf = new StringBuilder();
        InputStream json;
        String str = null;
        // The whole asset is read before anything is rendered. A read failure is only logged, and
        // the text view keeps its layout text.
        try {
            json = i().getAssets().open("norvimex_terms.html");
            if (json != null) {
                BufferedReader in = new BufferedReader(new InputStreamReader(json));
                String line;
                while ((line = in.readLine()) != null) buf.append(line);
                str = buf.toString();
            }
            text.setText(Html.fromHtml(str));
            // The link movement method makes anchors in the HTML terms tappable.
            text.setMovementMethod(LinkMovementMethod.getInstance());

        } catch(IOException | NullPointerException e) {
            e.printStackTrace();
        }

        // The listener only restyles the OK button. Ticking does not enable it, because buttonOk
        // checks the box itself.
        checkBox.setOnCheckedChangeListener(new ConfirmTermsCheckListener(this));
        return view;
    }

    /**
     * Taps are ignored until the box is checked and l() holds.
     */
    @OnClick public void buttonOk(View view) {
        if(l() && checkBox.isChecked()) {
            ((RegisterPresenter) ((RegisterActivity) i()).f()).sendRegistration();
            f.dismiss();
        }
    }

    @Override public final void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        a(2);
        M = true;
    }

    /**
     * After unbind the bound view fields are null, so nothing may touch them past this point.
     */
    @Override public final void f_() {
        super.f_();
        unbinder.unbind();
    }
}
