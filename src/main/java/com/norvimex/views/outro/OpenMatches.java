package com.norvimex.views.outro;

import com.a.a.a.b_2;
import com.norvimex.views.matches.MatchesActivity;

/**
 * A single shared, stateless action that opens MatchesActivity.
 */
final class OpenMatches implements b_2.a_2 {
    static final b_2.a_2 action = new OpenMatches();

    private OpenMatches() {
    }

    @Override
    public final void a(Object view) {
        ((OutroView) view).navigateTo(MatchesActivity.class);
    }
}
