/*
 * Asks what to do about another user: one button sends onPositive, another onNegative to a
 * ConfirmListener, and cancel only closes. The caller sets username, isMatch and listener before
 * showing it; each button closes the dialog after any listener call.
 */
package com.norvimex.views.dialogs;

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

import com.norvimex.utils.ConfirmListener;

import java.util.Locale;

import love.weezee.R;

public class ReportDialog extends DialogFragment
{
	public static final String TAG = ReportDialog.class.getSimpleName();
	@BindView(R.id.title) TextView title;
	@BindView(R.id.delete_match) TextView deleteMatch;
	public String username;
	public ConfirmListener listener;
	/**
	 * True labels the first button with delete_match, false with i_don_not_want_to_see_this;
	 * either way its tap calls onPositive.
	 */
	public boolean isMatch;

	public ReportDialog()
	{
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
		setRetainInstance(true);
		setCancelable(false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.report_dialog, container, false);
		unbinder = ButterKnife.bind(this, view);
		// The string resource acts as a format pattern with username as its argument, formatted in
		// the device's default locale.
		title.setText(String.format(Locale.getDefault(), getString(R.string.please_let_us_know), username));
		if (isMatch) deleteMatch.setText(getString(R.string.delete_match));
		else deleteMatch.setText(getString(R.string.i_don_not_want_to_see_this));
		return view;
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		if (savedInstanceState != null)
			dismiss();
	}

	@OnClick
	public void onDeleteMatch(View view)
	{
		// The listener is called without a null check, so it must be set before either action
		// button is tapped.
		listener.onPositive();
		dismiss();
	}

	@OnClick
	public void onReportAbuse(View view)
	{
		listener.onNegative();
		dismiss();
	}

	@OnClick
	public void onCancel(View view)
	{
		dismiss();
	}

	private Unbinder unbinder;

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		unbinder.unbind();
	}
}
