/*
 * Drives the avatar screen's network work. A recurrent request polls waiting avatars and hands
 * each result, while a view is attached, to PlaceholderAssigner; grid taps and photo reports
 * become ViewActions that also run only on an attached view. selectedUserId is the state shared
 * between the report flow and blocking: PhotoDialogListener sets it before the report dialog
 * opens, and blockCurrentUser later sends it.
 */
package com.norvimex.views.dates.avatars;

import android.app.Application;
import android.content.res.TypedArray;
import android.graphics.Bitmap;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.norvimex.NorvimexApplication;
import com.norvimex.models.net.RecurrentRequest;
import com.norvimex.models.net.RequestManager;
import com.norvimex.models.net.ResponseAuthCallback;
import com.norvimex.models.net.ResponseCallback;
import com.norvimex.models.payloads.ReportUserAvatar;
import com.norvimex.models.payloads.SessionUuidModel;
import com.norvimex.models.responses.AvatarsScreenResponse;
import com.norvimex.models.responses.SuccessModel;
import com.norvimex.models.storage.MySharedPreference;

import love.weezee.R;

public final class AvatarsPresenter extends MvpBasePresenter<AvatarsView> {

    /**
     * Set by appComponent.inject in the constructor.
     */
    public RequestManager requestManager;

    /**
     * Also injected; BlockUserAction reads the stored user data's id from it.
     */
    public MySharedPreference preferences;

    /**
     * Placeholder drawables from R.array.avatars. The fragment recycles them in onDestroyView, and they must
     * not be read after that.
     */
    final TypedArray placeholders;
    final String sessionUuid;
    /**
     * Stays 0 until PhotoDialogListener.onReport stores the reported user's id.
     */
    int selectedUserId;

    public AvatarsPresenter(Application app, String uuid) {
        ((NorvimexApplication) app).appComponent.inject(this);
        sessionUuid = uuid;
        // Obtained once per presenter and released only by the fragment's onDestroyView, which
        // calls recycle().
        placeholders = app.getResources().obtainTypedArray(R.array.avatars);
    }

    // ---------- waiting avatars -----------

    RecurrentRequest waitingAvatarsRequest;

    public final void loadWaitingAvatars() {
        // Repeats with interval 10000 until the fragment's onDestroyView stops it. Each call overwrites the
        // stored handle.
        waitingAvatarsRequest = requestManager.startRecurrentRequest(10000,
                                                                     "app_auth_get_waiting_avatars_screen",
                                                                     new SessionUuidModel(sessionUuid),
                                                                     new ResponseAuthCallback() {
                                                                         @Override
                                                                         public final void success(final Object data) {
                                                                             AvatarsScreenResponse response = (AvatarsScreenResponse) data;
                                                                             // Results arriving while no view is attached are
                                                                             // dropped, not queued.
                                                                             ifViewAttached(new PlaceholderAssigner(AvatarsPresenter.this,
                                                                                                       response.getOpposedSexTypeAvatarList()));
                                                                         }

                                                                         // Failures are ignored here, so a failed poll leaves
                                                                         // the grid as it was.
                                                                         @Override public final void failure(com.norvimex.models.responses.Error error) { }

                                                                         @Override
                                                                         public final void authorizationFailed(String code, String message, int userId) { }
                                                                     }, AvatarsScreenResponse.class);
    }

    // ----------- action -------------

    public final void selectAvatar(final int position) {
        // The position is resolved against the view's stored avatar list when the action runs.
        ifViewAttached(new AvatarSelectAction(position));
    }

    public final void blockWithPhoto(final int userId, final Bitmap bitmap) {
        // BlockUserAction stores the bitmap in LargeData and asks the view to report userId.
        ifViewAttached(new BlockUserAction(this, bitmap, userId));
    }

    // ----------- report ---------------

    public final void blockCurrentUser() {
        // Blocks the id in selectedUserId. On success the view closes the photo dialog and
        // reloads; on failure it shows the server message.
        requestManager.call("app_auth_user_block_by_user_id",
                new ReportUserAvatar(selectedUserId),
                new ResponseCallback() {
                    @Override public final void success(Object data) {
                        ifViewAttached(AvatarsView::onUserBlocked);
                    }

                    @Override public final void failure(com.norvimex.models.responses.Error error) {
                        ifViewAttached(view -> view.showError(error.getMessage()));
                    }
                }, SuccessModel.class);
    }
}
