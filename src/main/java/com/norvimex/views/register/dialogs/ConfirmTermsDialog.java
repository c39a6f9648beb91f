/*
 * Shows the terms from an HTML asset in a frameless dialog. Once the user has checked the confirm
 * box and tapped OK, it asks the RegisterPresenter of the hosting RegisterActivity to send the
 * registration. Views are bound in onCreateView and released in onDestroyView through the stored
 * Unbinder, so the bound fields can be used only between those two calls.
 */
package com.norvimex.views.register.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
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

public class ConfirmTermsDialog extends DialogFragment {

    public static final String TAG = ConfirmTermsDialog.class.getSimpleName();

    /**
     * Kept from ButterKnife.bind so that onDestroyView can clear the bindings.
     */
    private Unbinder unbinder;

    @BindView(R.id.text) TextView text;
    @BindView(R.id.confirmCheckBox) CheckBox checkBox;
    @BindView(R.id.buttonOk) Button buttonOkay;

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm_terms, container, false);
        unbinder = ButterKnife.bind(this, view);

        StringBuilder buf = new StringBuilder();
        InputStream stream;
        String html = null;
        try {
            stream = getActivity().getAssets().open("norvimex_terms.html");
            if (stream != null) {
                BufferedReader in = new BufferedReader(new InputStreamReader(stream));
                String line;
                while ((line = in.readLine()) != null) buf.append(line);
                in.close();
                html = buf.toString();
            }
            text.setText(Html.fromHtml(html));
            // LinkMovementMethod makes the links in the parsed HTML tappable.
            text.setMovementMethod(LinkMovementMethod.getInstance());

        } catch(IOException | NullPointerException e) {
            // If the asset cannot be read, the text view is left unset, but the checkbox listener
            // below is still attached and the dialog still opens.
            e.printStackTrace();
        }

        // The listener is attached after the text is set, so the button background tracks only the
        // changes the user makes, and its starting look comes from the layout.
        checkBox.setOnCheckedChangeListener(new ConfirmTermsCheckListener(this));
        return view;
    }

    /**
     * Taps are ignored until the box is checked and isAdded() holds.
     */
    @OnClick public void buttonOk(View view) {
        if(isAdded() && checkBox.isChecked()) {
            ((RegisterPresenter) ((RegisterActivity) getActivity()).getPresenter()).sendRegistration();
            // The dialog is dismissed only after sendRegistration has returned.
            getDialog().dismiss();
        }
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, 0);
        // The fragment instance is retained across configuration changes, but its view is still
        // rebuilt, which reads the asset again.
        setRetainInstance(true);
    }

    @Override public final void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
