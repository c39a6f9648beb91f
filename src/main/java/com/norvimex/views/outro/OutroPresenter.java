/*
 * Presenter for the outro screen. It keeps the match list, gives each match that has no
 * placeholder a random avatar drawable from the avatars array, and then asks the view to show the
 * list. Click handlers send navigation actions through runIfStarted. The avatars TypedArray is
 * obtained in the constructor and recycled in destroy.
 */
package com.norvimex.views.outro;

import android.app.Application;
import android.content.res.TypedArray;

import com.norvimex.models.responses.MatchModelResponse;
import com.norvimex.utils.StartGatedPresenter;

import java.util.ArrayList;
import java.util.Random;

import love.weezee.R;

public final class OutroPresenter extends StartGatedPresenter<OutroView> {

    @Override
    public final void destroy() {
        super.destroy();
        // Recycled here, so avatars must not be read after destroy.
        avatars.recycle();
    }

    public OutroPresenter(Application app) {
        avatars = app.getResources().obtainTypedArray(R.array.avatars);
    }

    public final void onItemClicked(int position) {
        // The three actions pass through runIfStarted in this order, each one on its own.
        runIfStarted(OpenLastUsers.action);
        runIfStarted(OpenMatches.action);
        runIfStarted(new OpenChat(this, position));
    }

    public final void onOkayClicked() {
        runIfStarted(OpenLastUsersOnOkay.action);
        runIfStarted(OpenMatchesOnOkay.action);
    }

    public final void loadMatches(ArrayList<MatchModelResponse> matches) {
        // The list is kept by reference, so placeholders are written onto the caller's match
        // objects.
        this.matches = matches;
        for (MatchModelResponse match : this.matches) {
            // Zero means no placeholder yet; a match that already has one keeps it.
            if (match.getPlaceHolder() == 0) {
                // With five avatars, nextInt(5) picks an index from 0 to 4; an empty array makes
                // nextInt throw.
                int chosenAvatar = new Random().nextInt(avatars.length());
                // avatar_1 is used if the chosen entry does not hold a resource id.
                int avatar = this.avatars.getResourceId(chosenAvatar, R.drawable.avatar_1);
                match.setPlaceHolder(avatar);
            }
        }
        // The action reads matches when it runs, so it sees the list stored above.
        runOnView(new ShowMatchesAction(this));
    }

    private final TypedArray avatars;
    /**
     * Package-private so that ShowMatchesAction and OpenChat can read it.
     */
    ArrayList<MatchModelResponse> matches;
}
