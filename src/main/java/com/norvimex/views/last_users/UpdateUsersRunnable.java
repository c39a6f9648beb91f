/*
 * Applies a loaded user list on the UI thread. It hides the progress bar, shows the grid, swaps
 * the adapter's list and tells the grid to redraw.
 */
package com.norvimex.views.last_users;

import android.view.View;

import java.util.List;

final class UpdateUsersRunnable implements Runnable {


  private final LastUsersActivity activity;

  private final List users;


  @Override
  public final void run() {
    activity.progressBar.setVisibility(View.GONE);
    activity.gridView.setVisibility(View.VISIBLE);
    activity.adapter.items = users;
    activity.adapter.notifyDataSetChanged();
  }

  UpdateUsersRunnable(LastUsersActivity activity, List users) {
    this.activity = activity;
    this.users = users;
  }
}
