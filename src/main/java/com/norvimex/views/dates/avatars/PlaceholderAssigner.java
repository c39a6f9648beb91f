/*
 * Builds the grid list for a poll result: stored avatars keep their earlier object and
 * placeholder, new ones get a random drawable, and the view is refreshed and saved only when
 * something differs.
 */
package com.norvimex.views.dates.avatars;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;
import com.norvimex.models.responses.OpposedSexTypeAvatarListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import love.weezee.R;

final class PlaceholderAssigner implements ViewAction {

    private final List<OpposedSexTypeAvatarListItem> avatars;

    private final AvatarsPresenter presenter;

    PlaceholderAssigner(AvatarsPresenter presenter, List<OpposedSexTypeAvatarListItem> avatars) {
        this.presenter = presenter;
        this.avatars = avatars;
    }

    @Override
    public final void run(Object target) {
        AvatarsView view = (AvatarsView) target;
        List<OpposedSexTypeAvatarListItem> list = new ArrayList<>();

        List<OpposedSexTypeAvatarListItem> saved = view.getAvatars();
        //Assign placeholders to new avatars or keep the previous one
        boolean changed = false;
        for (int i = 0; i < avatars.size(); i++) {
            OpposedSexTypeAvatarListItem item = avatars.get(i);
            // Matching uses the item's equals, and the stored instance is reused so its
            // placeholder stays fixed across polls.
            if (saved.contains(item)) {
                list.add(saved.get(saved.indexOf(item)));
            } else {
                int placeHolder = R.drawable.avatar_1;
                // R.array.avatars must not be empty, as nextInt(0) throws; a slot without a
                // resource id falls back to avatar_1.
                int position = new Random().nextInt(presenter.placeholders.length());
                placeHolder = presenter.placeholders.getResourceId(position, placeHolder);
                item.setPlaceHolder(placeHolder);
                list.add(item);
                changed = true;
            }
        }

        boolean needUpdate;
        // Differing sizes force an update even with no new items: 3 stored and 2 returned, all
        // known, still refresh.
        needUpdate = saved.size() == list.size() ? changed : true;

        if (needUpdate) {
            view.showAvatars(list);
            view.saveAvatars(list);
        }
    }
}
