/*
 * Connects LastUsersActivity's annotated fields and handlers to the views under a source view. The
 * constructor finds the grid, the progress bar and two containers, stores the grid and bar in the
 * activity, and routes grid item clicks and container clicks to the activity's methods. It keeps
 * its own references to the three clickable views so that unbind can detach their listeners.
 * unbind works only once; it clears the activity fields and listeners.
 */
package com.norvimex.views.last_users;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import love.weezee.R;

public class LastUsersActivity_ViewBinding implements Unbinder {
  private LastUsersActivity target;

  private View viewGridView;

  private View viewLeftContainer;

  private View viewRightContainer;

  public LastUsersActivity_ViewBinding(final LastUsersActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with this description if the id is absent under source, which is why
    // binding must happen after the layout is set.
    view = Utils.findRequiredView(source, R.id.gridView, "field 'gridView' and method 'onItemClick'");
    target.gridView = Utils.castView(view, R.id.gridView, "field 'gridView'", GridView.class);
    viewGridView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the position is passed on; the activity maps it to adapter.items.
        target.onItemClick(position);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.leftContainer, "method 'leftNavigationButton'");
    viewLeftContainer = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap does not fire the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.leftNavigationButton(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightContainer, "method 'rightNavigationButton'");
    viewRightContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.rightNavigationButton(clicked);
      }
    });
  }

  @Override
  public final void unbind() {
    LastUsersActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.progressBar = null;

    ((AdapterView<?>) viewGridView).setOnItemClickListener(null);
    viewGridView = null;
    viewLeftContainer.setOnClickListener(null);
    viewLeftContainer = null;
    viewRightContainer.setOnClickListener(null);
    viewRightContainer = null;
  }
}
