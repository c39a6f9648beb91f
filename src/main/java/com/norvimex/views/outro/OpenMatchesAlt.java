package com.norvimex.views.outro;

import com.a.a.a.b_2;
import com.norvimex.views.matches.MatchesActivity;

/**
 * A single shared, stateless action that opens MatchesActivity on okay.
 */
final class OpenMatchesAlt implements b_2.a_2 {
    static final b_2.a_2 action = new OpenMatchesAlt();

    private OpenMatchesAlt() {
    }

    @Override
    public final void a(Object view) {
        ((OutroView) view).navigateTo(MatchesActivity.class);
    }
}
