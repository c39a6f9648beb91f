/*
 * Binds DialogInfo's message and title views and routes OK taps to buttonOk with the tapped view;
 * unbind reverses this.
 */
package com.norvimex.views.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import love.weezee.R;

public class DialogInfo_ViewBinding implements Unbinder
{
	private DialogInfo target;
	private View okButton;

	public DialogInfo_ViewBinding(final DialogInfo target, View source)
	{
		this.target = target;

		target.messageTV = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageTV'", TextView.class);
		// Throws if the id is missing, so the layout inflated by DialogInfo needs message, title
		// and buttonOk.
		target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
		okButton = Utils.findRequiredView(source, R.id.buttonOk, "method 'buttonOk'");
		okButton.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.buttonOk(p0);
			}
		});
	}

	@Override
	public void unbind()
	{
		DialogInfo target = this.target;
		// A second call throws because the first cleared target.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.messageTV = null;
		target.titleTV = null;
		// Removing the listener drops the button's reference to the dialog.
		okButton.setOnClickListener(null);
		okButton = null;
	}
}
