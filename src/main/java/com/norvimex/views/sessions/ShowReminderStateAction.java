package com.norvimex.views.sessions;

import com.a.a.a.b_2.a_2;

final class ShowReminderStateAction implements a_2 {
    private final SessionsPresenter presenter;
    private final int position;

    ShowReminderStateAction(SessionsPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    /**
     * The switch is checked before the request. sendReminder unchecks it if the server refuses or
     * the call fails.
     */
    @Override
    public final void a(Object view) {
        ((SessionsView) view).setSwitchChecked(position, true);
        presenter.sendReminder(position);
        // The join-soon state is shown only when the view reports it is not joinable.
        if (!((SessionsView) view).isJoinable()) {
            ((SessionsView) view).showJoinSoon();
        }
    }
}
