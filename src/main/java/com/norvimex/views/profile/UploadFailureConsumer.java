package com.norvimex.views.profile;

import com.a.a.a.b_2.a_2;

/**
 * Shows the failure message; a null message becomes the text "null".
 */
final class UploadFailureConsumer implements a_2 {

    private final Throwable error;

    @Override
    public final void a(Object view) {
        ((ProfileView) view).showMessage("" + error.getMessage());
    }

    UploadFailureConsumer(Throwable error) {
        this.error = error;
    }
}
