/*
 * Shows a non-cancelable dialog with no title confirming that userName was blocked, closed only by
 * its OK button. The message is built in onCreateView from two string resources around userName,
 * so userName must be set before the view is created. The instance is retained across
 * configuration changes, so the caller's userName survives when the host is recreated.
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

public class BlockSuccsessfulDialog extends DialogFragment {

    public static final String TAG = BlockDialog.class.getSimpleName();

    public String userName;

    @BindView(R.id.message) TextView message;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_block_successful, container, false);
        unbinder = ButterKnife.bind(this, view);

        // With userName set to u, the text is the first string, a line break, u, a line break,
        // then the second string. A null userName appears as the text "null" because string
        // concatenation converts it.
        message.setText(
                getString(R.string.you_successfully) +
                        "\n" +
                        userName +
                        "\n" +
                        getString(R.string.you_successfully_second_part)
        );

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
        // Bindings are cleared after super.onDestroyView(); a second call throws.
        unbinder.unbind();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        setRetainInstance(true);
        // Back presses and taps outside do nothing, so only buttonOk closes it.
        setCancelable(false);
    }
}
