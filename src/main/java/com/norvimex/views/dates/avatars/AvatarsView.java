/*
 * Contract the presenter and its ViewActions use to reach the fragment: dialogs, blocking and the
 * grid, plus getAvatars and saveAvatars, which keep the avatar list outside the view so each poll
 * result can be compared with the previous one.
 */
package com.norvimex.views.dates.avatars;

import android.graphics.Bitmap;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.norvimex.models.payloads.BlockUserModel;
import com.norvimex.models.responses.OpposedSexTypeAvatarListItem;

import java.util.List;

public interface AvatarsView extends MvpView {

    // ----------- touch -----------

    void showPhotoDialog(String imageUrl, int userId);

    // ----------- report -----------

    void showReportDialog(String userName, int userId, Bitmap bitmap);

    void blockUser(int userId, BlockUserModel blockUserModel);

    void onUserBlocked();

    void showAvatars(final List<OpposedSexTypeAvatarListItem> avatars);

    void showError(String error);

    List<OpposedSexTypeAvatarListItem> getAvatars();

    void saveAvatars(final List<OpposedSexTypeAvatarListItem> avatars);
}
