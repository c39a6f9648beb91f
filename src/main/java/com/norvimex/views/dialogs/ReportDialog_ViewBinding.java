/*
 * Connects ReportDialog's layout: it fills title and deleteMatch and sends taps on delete_match,
 * report_abuse and cancel to onDeleteMatch, onReportAbuse and onCancel. unbind clears the fields
 * and listeners, and a second call throws.
 */
package com.norvimex.views.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import love.weezee.R;

public class ReportDialog_ViewBinding implements Unbinder
{
	private ReportDialog target;
	private View deleteMatchButton;
	private View reportAbuseButton;
	private View cancelButton;

	public ReportDialog_ViewBinding(final ReportDialog target, View source)
	{
		this.target = target;

		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
		View view;
		// delete_match is both a bound field and a click target, so it is looked up once, cast to
		// TextView for the field and kept in deleteMatchButton so unbind can clear its listener.
		view = Utils.findRequiredView(source, R.id.delete_match, "field 'deleteMatch' and method 'onDeleteMatch'");
		target.deleteMatch = Utils.castView(view, R.id.delete_match, "field 'deleteMatch'", TextView.class);
		deleteMatchButton = view;
		// Debounced so taps arriving before clicks are re-enabled on the main thread are dropped,
		// keeping a quick double tap from calling the listener twice.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onDeleteMatch(p0);
			}
		});
		reportAbuseButton = Utils.findRequiredView(source, R.id.report_abuse, "method 'onReportAbuse'");
		reportAbuseButton.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onReportAbuse(p0);
			}
		});
		cancelButton = Utils.findRequiredView(source, R.id.cancel, "method 'onCancel'");
		cancelButton.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onCancel(p0);
			}
		});
	}

	@Override
	public void unbind()
	{
		ReportDialog target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.title = null;
		target.deleteMatch = null;
		deleteMatchButton.setOnClickListener(null);
		deleteMatchButton = null;
		reportAbuseButton.setOnClickListener(null);
		reportAbuseButton = null;
		cancelButton.setOnClickListener(null);
		cancelButton = null;
	}
}
