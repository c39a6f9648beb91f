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

/**
 * Tapping support passes the stored reason to the listener. The message replaces the layout text
 * only when it is non-empty.
 */
public class BannedDialog extends DialogFragment
{
	public static final String TAG = BannedDialog.class.getSimpleName();

	@BindView
	TextView messageTV;

	public String message;
	public int reason;

	public BannedDialog()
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
		View v = inflater.inflate(R.layout.dialog_banned, container, false);
		unbinder = ButterKnife.bind(this, v);
		// A null or empty message leaves the layout's own text in place.
		if (!TextUtils.isEmpty(message))
			messageTV.setText(message);
		return v;
	}

	public OnBannedListener listener;

	public interface OnBannedListener
	{
		public void onBanned(int reason);
	}

	@Override
	public void c(final Bundle savedInstanceState)
	{
		super.c(savedInstanceState);
		if (savedInstanceState != null)
			a(false);
	}

	@OnClick
	public void openSupport()
	{
		// With no listener set, the tap does nothing and the dialog stays open.
		if (listener != null)
		{
			listener.onBanned(reason);
			if (f != null)
				f.dismiss();
		}
	}

	private Unbinder unbinder;

	@Override
	public void f_()
	{
		super.f_();
		// unbind throws IllegalStateException once bindings are cleared, so it must run only once
		// for each bound view.
		unbinder.unbind();
	}
}
