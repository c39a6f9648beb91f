/*
 * Marks the row's switch checked, then starts the request through sendReminder, which unchecks it
 * on refusal or failure, and calls showJoinSoon only when the view is not joinable.
 */
package com.norvimex.views.sessions;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

final class ShowReminderStateAction implements ViewAction {
    private final SessionsPresenter presenter;
    private final int position;

    ShowReminderStateAction(SessionsPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public final void run(Object view) {
        ((SessionsView) view).setSwitchChecked(position, true);
        presenter.sendReminder(position);
        if (!((SessionsView) view).isJoinable()) {
            ((SessionsView) view).showJoinSoon();
        }
    }
}
