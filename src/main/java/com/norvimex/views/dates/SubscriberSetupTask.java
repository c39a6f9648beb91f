/*
 * View action for a received stream. It subscribes on the head date's session through a
 * SubscriberRenderer given the presenter, shows the view and stores the subscriber on the date.
 */
package com.norvimex.views.dates;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;
import com.opentok.android.Stream;
import com.opentok.android.Subscriber;
import com.norvimex.models.date.Date;
import com.norvimex.utils.SubscriberRenderer;

final class SubscriberSetupTask implements ViewAction {
	private final DatesPresenter presenter;
	private final Stream stream;

	@Override
	public final void run(Object target) {
		DatesView view = (DatesView) target;
		Date date = presenter.dates.peek();
		if (date != null) {
			final Subscriber subscriber = new Subscriber.Builder(view.getContext(), stream)
					.renderer(new SubscriberRenderer(view.getContext(), presenter)).build();
			date.getSession().subscribe(subscriber);
			view.setSubscriberView(subscriber.getView());
			date.setSubscriber(subscriber);
			subscriber.getRenderer().setStyle("STYLE_VIDEO_SCALE", "STYLE_VIDEO_FILL");
			// A stream that arrives mid-block starts muted, matching what startBlocking does to an
			// existing subscriber.
			if (presenter.blockInProgress) {
				subscriber.setSubscribeToAudio(false);
			} else {
				subscriber.setSubscribeToAudio(true);
			}
		}
	}

	SubscriberSetupTask(final DatesPresenter presenter, final Stream stream) {
		this.presenter = presenter;
		this.stream = stream;
	}
}
