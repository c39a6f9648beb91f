/*
 * Connects DialogConfirm's layout to its fields and handlers: the constructor sets messageTV and
 * sends yes and no taps to buttonYes and buttonNo with the tapped view; unbind clears them again.
 */
package com.norvimex.views.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import love.weezee.R;

public class DialogConfirm_ViewBinding implements Unbinder
{
	private DialogConfirm target;
	private View yesButton;
	private View noButton;

	public DialogConfirm_ViewBinding(final DialogConfirm target, View source)
	{
		this.target = target;

		target.messageTV = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageTV'", TextView.class);
		// Each lookup throws if its id is missing, so the layout must hold message, buttonYes and
		// buttonNo.
		yesButton = Utils.findRequiredView(source, R.id.buttonYes, "method 'buttonYes'");
		// The debouncing listener drops taps that arrive before clicks are re-enabled on the main
		// thread, so a quick double tap usually reaches the handler once.
		yesButton.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.buttonYes(p0);
			}
		});
		noButton = Utils.findRequiredView(source, R.id.buttonNo, "method 'buttonNo'");
		noButton.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.buttonNo(p0);
			}
		});
	}

	@Override
	public void unbind()
	{
		DialogConfirm target = this.target;
		// A second unbind throws because the first cleared target.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.messageTV = null;
		yesButton.setOnClickListener(null);
		yesButton = null;
		noButton.setOnClickListener(null);
		noButton = null;
	}
}
