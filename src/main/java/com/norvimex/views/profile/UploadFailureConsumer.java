/*
 * Shows the upload failure's message. Because of the empty-string prefix, a null message is shown
 * as the text "null" rather than passed as null.
 */
package com.norvimex.views.profile;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

final class UploadFailureConsumer implements ViewAction {

    private final Throwable error;

    @Override
    public final void run(Object view) {
        ((ProfileView) view).showMessage("" + error.getMessage());
    }

    UploadFailureConsumer(Throwable error) {
        this.error = error;
    }
}
