/*
 * Shows a non-cancelable, untitled ban notice and reports the stored user id to OnBannedListener
 * when support is tapped. The caller sets message, userId and listener before showing it; views
 * are bound in onCreateView and released in onDestroyView.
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

/**
 * Tapping support passes the stored user id to the listener. The message replaces the layout text
 * only when it is non-empty.
 */
public class BannedDialog extends DialogFragment
{
	public static final String TAG = BannedDialog.class.getSimpleName();

	@BindView(R.id.message)
	TextView messageTV;

	public String message;
	public int userId;

	public BannedDialog()
	{
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Theme 0 keeps the default dialog theme; with cancelable false, back press and outside
		// touches do not close it.
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
		setRetainInstance(true);
		setCancelable(false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.dialog_banned, container, false);
		unbinder = ButterKnife.bind(this, v);
		if (!TextUtils.isEmpty(message))
			messageTV.setText(message);
		return v;
	}

	public OnBannedListener listener;

	public interface OnBannedListener
	{
		public void onBanned(int userId);
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// A non-null bundle means recreation from saved state; no field is written to it, so the
		// dialog closes rather than showing without them.
		if (savedInstanceState != null)
			dismiss();
	}

	@OnClick
	public void openSupport()
	{
		if (listener != null)
		{
			listener.onBanned(userId);
			// With no listener set, a tap neither notifies anyone nor closes the dialog.
			if (getDialog() != null)
				getDialog().dismiss();
		}
	}

	private Unbinder unbinder;

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		unbinder.unbind();
	}
}
