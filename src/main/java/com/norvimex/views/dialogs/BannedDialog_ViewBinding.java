/*
 * Wires BannedDialog's views: ButterKnife.bind locates this class for a BannedDialog, fills
 * messageTV and routes support taps to openSupport; unbind undoes both.
 */
package com.norvimex.views.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import love.weezee.R;

public class BannedDialog_ViewBinding implements Unbinder
{
	private BannedDialog target;
	private View supportButton;

	public BannedDialog_ViewBinding(final BannedDialog target, View source)
	{
		this.target = target;

		// Throws if the id is missing, so the inflated layout must contain message and
		// buttonSupport.
		target.messageTV = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageTV'", TextView.class);
		supportButton = Utils.findRequiredView(source, R.id.buttonSupport, "method 'openSupport'");
		supportButton.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.openSupport();
			}
		});
	}

	@Override
	public void unbind()
	{
		BannedDialog target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.messageTV = null;
		// Removing the listener drops the button's reference to the dialog.
		supportButton.setOnClickListener(null);
		supportButton = null;
	}
}
