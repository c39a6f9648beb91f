/*
 * Builds an OpenTok Session for a detected date and adds it to the presenter's date collection as
 * a new Date. The Mosby presenter runs this action against its attached DatesView.
 */
package com.norvimex.views.dates;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;
import com.opentok.android.Session;
import com.norvimex.models.date.Date;
import com.norvimex.models.responses.DetectedDate;

final class DateAddCallback implements ViewAction {
    private final DatesPresenter presenter;
    private final DetectedDate detectedDate;

    @Override
    public final void run(Object target) {
        DatesView view = (DatesView) target;
        // The session needs the view's context. The API key and session id are read from the
        // detected date.
        Session session = new Session.Builder(view.getContext(),
                detectedDate.getTokboxApikey(),
                detectedDate.getTokboxSessionId()).build();
        presenter.dates.add(new Date(session, detectedDate));
    }

    DateAddCallback(DatesPresenter presenter, DetectedDate detectedDate) {
        this.presenter = presenter;
        this.detectedDate = detectedDate;
    }
}
