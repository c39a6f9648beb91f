package com.norvimex.views.profile;

import com.a.a.a.b_2.a_2;

/**
 * Shows a fixed message captured at construction, unlike the profile consumers.
 */
final class ShowErrorMessageConsumer implements a_2 {

    private final String message;

    @Override
    public final void a(Object view) {
        ((ProfileView) view).showMessage(message);
    }

    ShowErrorMessageConsumer(String message) {
        this.message = message;
    }
}
