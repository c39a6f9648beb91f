/*
 * Posted by showSessions to run on the UI thread. It swaps the adapter's session list, redraws the
 * list, stops the pull-to-refresh spinner and then asks the presenter to update the next-session
 * timer.
 */
package com.norvimex.views.sessions;

import java.util.List;

final class UpdateSessionsRunnable implements Runnable {
  private final SessionsActivity activity;

  private final List sessions;

  UpdateSessionsRunnable(SessionsActivity activity, List sessions) {
    this.activity = activity;
    this.sessions = sessions;
  }

  @Override
  public void run() {
    activity.adapter.sessions = sessions;
    activity.adapter.notifyDataSetChanged();
    activity.swipeRefresh.setRefreshing(false);
    ((SessionsPresenter) activity.getPresenter()).updateNextSessionTimer();
  }
}
