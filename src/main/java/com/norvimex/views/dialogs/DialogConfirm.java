/*
 * Shows a non-cancelable yes/no prompt with an optional message and forwards the choice, together
 * with the underlying Dialog, to a DialogListener. The caller sets message and listener before
 * showing it, and the listener closes the dialog through the passed Dialog. It is retained across
 * configuration changes but dismissed when restored from saved state.
 */
package com.norvimex.views.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norvimex.utils.DialogListener;

import love.weezee.R;

/**
 * Neither button handler dismisses the dialog. Yes calls onConfirm and no calls
 * onCancel, both with getDialog().
 */
public class DialogConfirm extends DialogFragment
{
	public static final String TAG = DialogConfirm.class.getSimpleName();
	@BindView(R.id.message)
	TextView messageTV;
	public String message;

	public DialogConfirm()
	{
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
		setRetainInstance(true);
		// Back press and outside touches cannot close it, so the listener's response to the
		// buttons decides when it goes away.
		setCancelable(false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.dialog_confirm, container, false);
		unbinder = ButterKnife.bind(this, v);
		if (!TextUtils.isEmpty(message))
			messageTV.setText(message);
		return v;
	}

	public DialogListener listener;

	@Override
	public void onActivityCreated(final Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// A non-null bundle means recreation from saved state, where the dialog closes itself
		// instead of showing again.
		if (savedInstanceState != null)
			dismiss();
	}

	private Unbinder unbinder;

	@OnClick
	public void buttonYes(View view)
	{
		// With no listener set, a tap does nothing.
		if (listener != null)
		{
			listener.onConfirm(getDialog());
		}
	}

	@OnClick
	public void buttonNo(View view)
	{
		if (listener != null)
		{
			listener.onCancel(getDialog());
		}
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		unbinder.unbind();
	}
}
