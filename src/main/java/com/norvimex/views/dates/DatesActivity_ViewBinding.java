/*
 * Binds DatesActivity's bar views and frame layout and wires the two bar containers to its
 * navigation handlers. The constructor looks up each view and fails on a missing id or wrong type.
 * Clicks go through debounced listeners to leftNavigationButton and rightNavigationButton. unbind
 * clears the six fields and detaches both listeners, and it can run only once.
 */
package com.norvimex.views.dates;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import love.weezee.R;

public class DatesActivity_ViewBinding implements Unbinder {
  private DatesActivity target;

  /**
   * The click targets are kept only so that unbind can remove their listeners.
   */
  private View leftContainerView;

  private View rightContainerView;

  public DatesActivity_ViewBinding(DatesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, so the
    // bound views must all be present.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.leftArrow = Utils.findRequiredViewAsType(source, R.id.leftArrow, "field 'leftArrow'", ImageView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.rightImage, "field 'rightImage'", ImageView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.leftContainer, "method 'leftNavigationButton'");
    leftContainerView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches the
    // handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.leftNavigationButton(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightContainer, "method 'rightNavigationButton'");
    rightContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.rightNavigationButton(clickedView);
      }
    });
  }

  @Override
  public final void unbind() {
    DatesActivity target = this.target;
    // A second unbind throws, because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.leftArrow = null;
    target.rightImage = null;
    target.logo = null;
    target.barTitle = null;
    target.rightText = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    leftContainerView.setOnClickListener(null);
    leftContainerView = null;
    rightContainerView.setOnClickListener(null);
    rightContainerView = null;
  }
}
