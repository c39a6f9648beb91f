/*
 * View action run once the session connects. It builds a Publisher from the view's Context, makes
 * the presenter its listener, shows its view, publishes it on the head date's session and stores
 * it on the date. It does nothing on an empty queue.
 */
package com.norvimex.views.dates;

import android.opengl.GLSurfaceView;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;
import com.opentok.android.Publisher;
import com.norvimex.models.date.Date;

final class PublisherSetupTask implements ViewAction {
	private final DatesPresenter presenter;

	@Override
	public final void run(Object target) {
		DatesView view = (DatesView) target;
		Date date = presenter.dates.peek();
		if (date != null) {
			Publisher publisher = new Publisher.Builder(view.getContext())
					.build();
			publisher.setPublisherListener(presenter);
			publisher.getRenderer().setStyle("STYLE_VIDEO_SCALE", "STYLE_VIDEO_FILL");
			view.setPublisherView(publisher.getView());
			date.getSession().publish(publisher);
			date.setPublisher(publisher);
			// A GLSurfaceView draws behind its window by default; setZOrderOnTop keeps the local
			// preview above other surfaces.
			if(publisher.getView() instanceof GLSurfaceView) {
				((GLSurfaceView) publisher.getView()).setZOrderOnTop(true);
			}
		}
	}

	PublisherSetupTask(final DatesPresenter presenter) {
		this.presenter = presenter;
	}
}
