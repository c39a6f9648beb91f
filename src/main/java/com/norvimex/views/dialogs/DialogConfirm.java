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
 * Neither button handler dismisses the dialog. Yes calls onDialogShown and no calls
 * onDialogDismissed, both with f.
 */
public class DialogConfirm extends DialogFragment
{
	public static final String TAG = DialogConfirm.class.getSimpleName();
	@BindView
	TextView messageTV;
	public String message;

	public DialogConfirm()
	{
	}

	@Override
	public void a(Bundle savedInstanceState)
	{
		super.a(savedInstanceState);
		a(1);
		M = true;
		b(false);
	}

	@Override
	public View a(LayoutInflater inflater, ViewGroup container)
	{
		View v = inflater.inflate(R.layout.dialog_confirm, container, false);
		unbinder = ButterKnife.bind(this, v);
		// A null or empty message keeps the layout's text.
		if (!TextUtils.isEmpty(message))
			messageTV.setText(message);
		return v;
	}

	public DialogListener listener;

	@Override
	public void c(final Bundle savedInstanceState)
	{
		super.c(savedInstanceState);
		// savedInstanceState is non-null only when the dialog is re-created from saved state, so a
		// first show skips this.
		if (savedInstanceState != null)
			a(false);
	}

	private Unbinder unbinder;

	@OnClick
	public void buttonYes(View view)
	{
		// With no listener set, both taps do nothing.
		if (listener != null)
		{
			listener.onDialogShown(f);
		}
	}

	@OnClick
	public void buttonNo(View view)
	{
		if (listener != null)
		{
			listener.onDialogDismissed(f);
		}
	}

	@Override
	public void f_()
	{
		super.f_();
		unbinder.unbind();
	}
}
