/*
 * Shows an informational dialog with a message, an optional title and an OK button, and runs an
 * optional click listener before closing. The caller sets message, title and okListener, and may
 * call setNotCancelable, before showing it; onCreateView copies the texts into the bound views. It
 * dismisses itself when restored from saved state.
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

import love.weezee.R;

public class DialogInfo extends DialogFragment
{
	public static final String TAG = DialogInfo.class.getSimpleName();
	@BindView(R.id.message)
	TextView messageTV;
	@BindView(R.id.title)
	TextView titleTV;

	public String message;
	public String title;
	/**
	 * Defaults to true, so back press or an outside touch closes the dialog unless
	 * setNotCancelable ran first.
	 */
	private boolean cancelable = true;
	public View.OnClickListener okListener;

	public DialogInfo()
	{
	}

	/**
	 * Also stores false in cancelable, because onCreate passes cancelable to setCancelable again on
	 * creation and would otherwise apply true. Returns this for chaining.
	 */
	public DialogInfo setNotCancelable()
	{
		setCancelable(false);
		cancelable = false;
		return this;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
		setRetainInstance(true);
		setCancelable(cancelable);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.dialog_info, container, false);
		unbinder = ButterKnife.bind(this, v);
		// The message is always applied, replacing the layout text, while title keeps the layout's
		// text when null or empty.
		messageTV.setText(message);
		if (!TextUtils.isEmpty(title))
			titleTV.setText(title);
		return v;
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		if (savedInstanceState != null)
			dismiss();
	}

	private Unbinder unbinder;

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		unbinder.unbind();
	}

	@OnClick
	public void buttonOk(View view)
	{
		// okListener runs first, then getDialog().dismiss() runs whether or not a listener was set.
		if (okListener != null)
			okListener.onClick(view);
		getDialog().dismiss();
	}
}
