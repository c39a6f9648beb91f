/*
 * Turns a tapped grid position into a photo dialog, reading that index of the view's stored avatar
 * list for its image URL and user id; the index must be in range.
 */
package com.norvimex.views.dates.avatars;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;
import com.norvimex.models.responses.OpposedSexTypeAvatarListItem;

import java.util.List;

final class AvatarSelectAction implements ViewAction {

    private final int position;

    AvatarSelectAction(int position) {
        this.position = position;
    }

    @Override
    public final void run(Object target) {
        AvatarsView view = (AvatarsView) target;
        List<OpposedSexTypeAvatarListItem> avatars = view.getAvatars();
        view.showPhotoDialog(avatars.get(position).getAwsUrl(), avatars.get(position).getUserId());
    }
}
