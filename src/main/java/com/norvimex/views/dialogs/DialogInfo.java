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
	@BindView
	TextView messageTV;
	@BindView
	TextView titleTV;

	public String message;
	public String title;
	private boolean cancelable = true;
	public View.OnClickListener okListener;

	public DialogInfo()
	{
	}

	/**
	 * Also stores false in cancelable, because a(Bundle) passes cancelable to b again on creation
	 * and would otherwise apply true. Returns this for chaining.
	 */
	public DialogInfo setNotCancelable()
	{
		b(false);
		cancelable = false;
		return this;
	}

	@Override
	public void a(Bundle savedInstanceState)
	{
		super.a(savedInstanceState);
		a(1);
		M = true;
		b(cancelable);
	}

	@Override
	public View a(LayoutInflater inflater, ViewGroup container)
	{
		View v = inflater.inflate(R.layout.dialog_info, container, false);
		unbinder = ButterKnife.bind(this, v);
		// Set even when null, which blanks the text. An empty title instead keeps the layout text.
		messageTV.setText(message);
		if (!TextUtils.isEmpty(title))
			titleTV.setText(title);
		return v;
	}

	@Override
	public void c(final Bundle savedInstanceState)
	{
		super.c(savedInstanceState);
		if (savedInstanceState != null)
			a(false);
	}

	private Unbinder unbinder;

	@Override
	public void f_()
	{
		super.f_();
		unbinder.unbind();
	}

	@OnClick
	public void buttonOk(View view)
	{
		// okListener runs first, then f.dismiss() runs whether or not a listener was set.
		if (okListener != null)
			okListener.onClick(view);
		f.dismiss();
	}
}
