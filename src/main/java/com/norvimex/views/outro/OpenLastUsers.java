package com.norvimex.views.outro;

import com.a.a.a.b_2;
import com.norvimex.views.last_users.LastUsersActivity;

/**
 * A single shared, stateless action that opens LastUsersActivity.
 */
final class OpenLastUsers implements b_2.a_2 {
    static final b_2.a_2 action = new OpenLastUsers();

    private OpenLastUsers() {
    }

    @Override
    public final void a(Object view) {
        ((OutroView) view).navigateTo(LastUsersActivity.class);
    }
}
