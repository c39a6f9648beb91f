package com.norvimex.views.last_users;

import com.a.a.a.b_2;
import com.norvimex.views.matches.MatchesActivity;

/**
 * Stateless shared action. It casts the given view to LastUsersView and opens the matches screen.
 */
final class MatchesNavigator implements b_2.a_2 {
  static final b_2.a_2 INSTANCE = new MatchesNavigator();

  @Override
  public final void a(Object view) {
    ((LastUsersView) view).openActivity(MatchesActivity.class);
  }

  private MatchesNavigator() {}
}
