/*
 * Binds MatchesActivity's list and swipe layout by id, and routes debounced clicks on the
 * leftContainer view to leftNavigationButton, so rapid taps run the handler once. Unbinding clears
 * those fields and the click listener. A second call throws IllegalStateException because the
 * target is nulled first.
 */
package com.norvimex.views.matches;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import love.weezee.R;

public class MatchesActivity_ViewBinding implements Unbinder {
  private MatchesActivity target;

  private View viewLeftContainer;

  public MatchesActivity_ViewBinding(final MatchesActivity target, View source) {
    this.target = target;

    View view;
    target.matchesList = Utils.findRequiredViewAsType(source, R.id.matchesList, "field 'matchesList'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // Only the left container is clickable here. It is kept in a field solely so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.leftContainer, "method 'leftNavigationButton'");
    viewLeftContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftNavigationButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MatchesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchesList = null;
    target.swipeRefresh = null;

    viewLeftContainer.setOnClickListener(null);
    viewLeftContainer = null;
  }
}
