package com.norvimex.views.profile;

import com.a.a.a.b_2.a_2;
import com.norvimex.views.tutorial.TutorialActivity;

import love.weezee.R;

/**
 * Opens the tutorial with a fade; stateless, so the single INSTANCE is shared.
 */
final class TutorialNavigation implements a_2 {

    static final a_2 INSTANCE = new TutorialNavigation();

    @Override
    public final void a(Object view) {
        ((ProfileView) view).startActivityWithTransition(TutorialActivity.class, R.anim.fade_in, R.anim.fade_out);
    }

    private TutorialNavigation() {
    }
}
