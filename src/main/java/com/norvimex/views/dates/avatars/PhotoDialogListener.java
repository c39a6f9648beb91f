/*
 * Handles a report from PhotoDialog: it records the user id on the presenter, looks up that user's
 * device name among the session's new matches and opens the report dialog with it. The name "user"
 * is used when no match has that id or the request fails.
 */
package com.norvimex.views.dates.avatars;

import android.graphics.Bitmap;

import com.norvimex.models.net.ResponseCallback;
import com.norvimex.models.payloads.SessionUuidModel;
import com.norvimex.models.responses.MatchModelResponse;
import com.norvimex.views.dates.avatars.dialogs.PhotoDialog;

import java.util.List;

final class PhotoDialogListener implements PhotoDialog.OnReportListener {

    private final AvatarsFragment fragment;

    PhotoDialogListener(AvatarsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onReport(final int userId, final Bitmap bitmap) {
        // A detached fragment ignores the report, and selectedUserId keeps its old value.
        if (fragment.isAdded()) {
            final AvatarsPresenter presenter = (AvatarsPresenter) fragment.getPresenter();
            // Kept so blockCurrentUser blocks this id, the user id set in showPhotoDialog.
            presenter.selectedUserId = userId;
            presenter.requestManager.call("app_auth_get_new_matches_on_session",
                    new SessionUuidModel(presenter.sessionUuid), new ResponseCallback() {
                        @Override public final void success(Object data) {
                            boolean found = false;
                            // Only the first match with this id is used. Example: matches with ids
                            // 5 and 8 and a report on 7 leave found false, so the dialog shows
                            // "user".
                            for (MatchModelResponse response : (List<MatchModelResponse>) data) {
                                if (response.getUserId() == userId) {
                                    // Each showReportDialog call is skipped if the presenter has
                                    // no view by then.
                                    if (presenter.getView() != null) presenter.getView().showReportDialog(response.getDeviceUsername(), userId, bitmap);
                                    found = true;
                                    break;
                                }
                            }
                            if (!found && presenter.getView() != null) presenter.getView().showReportDialog("user", userId, bitmap);
                        }

                        @Override public final void failure(com.norvimex.models.responses.Error error) {
                            if (presenter.getView() != null) presenter.getView().showReportDialog("user", userId, bitmap);
                        }
                    }, MatchModelResponse.class);
        }
    }
}
