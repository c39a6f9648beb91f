/*
 * A shared, stateless action that opens the matches screen when run; it casts the view it receives
 * to LastUsersView.
 */
package com.norvimex.views.last_users;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.norvimex.views.matches.MatchesActivity;

final class MatchesNavigator implements MvpBasePresenter.ViewAction {
  static final MvpBasePresenter.ViewAction INSTANCE = new MatchesNavigator();

  @Override
  public final void run(Object view) {
    ((LastUsersView) view).openActivity(MatchesActivity.class);
  }

  /**
   * Private, so INSTANCE is the only one.
   */
  private MatchesNavigator() {}
}
