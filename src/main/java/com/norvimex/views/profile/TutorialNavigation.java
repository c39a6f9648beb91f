/*
 * Opens the tutorial screen from the profile view with a fade in and fade out. It has no state, so
 * the single shared instance is reused and the constructor is private.
 */
package com.norvimex.views.profile;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;
import com.norvimex.views.tutorial.TutorialActivity;

import love.weezee.R;

final class TutorialNavigation implements ViewAction {

    static final ViewAction INSTANCE = new TutorialNavigation();

    @Override
    public final void run(Object view) {
        ((ProfileView) view).startActivityWithTransition(TutorialActivity.class, R.anim.fade_in, R.anim.fade_out);
    }

    private TutorialNavigation() {
    }
}
