/*
 * Runs when a match request fails. It clears the presenter's in-progress flag, shows the error
 * message and sets the like image back to unliked.
 */
package com.norvimex.views.dates.session;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;
import com.norvimex.models.responses.Error;

final class ErrorUpdate implements ViewAction<SessionView> {
    private final SessionPresenter presenter;
    private final Error error;

    @Override
    public final void run(SessionView view) {
        // Clearing the flag lets the next like tap send a new request, because requestMatch
        // returns at once while this flag is true.
        presenter.matchInProgress = false;
        view.showInfo(error.getMessage());
        view.showUnlikeButton();
    }

    ErrorUpdate(SessionPresenter presenter, Error error) {
        this.presenter = presenter;
        this.error = error;
    }
}
