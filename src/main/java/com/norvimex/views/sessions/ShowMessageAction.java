package com.norvimex.views.sessions;

import com.a.a.a.b_2.a_2;

/**
 * Delivers the countdown text from onTimeChanged as an info message.
 */
final class ShowMessageAction implements a_2 {
    private final String message;

    ShowMessageAction(String message) {
        this.message = message;
    }

    @Override
    public final void a(Object view) {
        ((SessionsView) view).showInfoMessage(message);
    }
}
