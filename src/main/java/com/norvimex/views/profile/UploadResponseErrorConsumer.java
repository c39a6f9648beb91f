/*
 * Shows the raw error body text of an unsuccessful upload response. If reading the body throws an
 * IOException, the stack trace is printed and no message is shown.
 */
package com.norvimex.views.profile;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import java.io.IOException;

import retrofit2.Response;

final class UploadResponseErrorConsumer implements ViewAction {

    private final Response<Void> response;

    @Override
    public final void run(Object view) {
        try {
            ((ProfileView) view).showMessage("" + response.errorBody().string());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    UploadResponseErrorConsumer(Response<Void> response) {
        this.response = response;
    }
}
