/*
 * ButterKnife binding for the sessions screen. It finds the ten plain view fields plus joinSession
 * in the activity's view tree, and it fails at once if an id is missing or a view has the wrong
 * type. It attaches debouncing click listeners that forward joinSession to joinToSession,
 * leftContainer to leftNavigationButton and rightContainer to rightNavigationButton. The three
 * clickable views are kept in fields so unbind can remove their listeners. unbind also nulls every
 * bound field on the activity and may run only once.
 */
package com.norvimex.views.sessions;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import love.weezee.R;

public class SessionsActivity_ViewBinding implements Unbinder {
  private SessionsActivity target;

  private View joinSessionView;

  private View leftContainerView;

  private View rightContainerView;

  public SessionsActivity_ViewBinding(SessionsActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description when the id is absent or the view is
    // not of the requested class. A layout change that drops or retypes a view therefore fails
    // here, during onCreate.
    target.sessionList = Utils.findRequiredViewAsType(source, R.id.sessionList, "field 'sessionList'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.pickSessionLayout = Utils.findRequiredViewAsType(source, R.id.pickSessionLayout, "field 'pickSessionLayout'", RelativeLayout.class);
    target.pickSession = Utils.findRequiredViewAsType(source, R.id.pickSession, "field 'pickSession'", TextView.class);
    target.waitLayout = Utils.findRequiredViewAsType(source, R.id.waitLayout, "field 'waitLayout'", RelativeLayout.class);
    target.yourSession = Utils.findRequiredViewAsType(source, R.id.yourSession, "field 'yourSession'", TextView.class);
    target.pleaseWait = Utils.findRequiredViewAsType(source, R.id.pleaseWait, "field 'pleaseWait'", TextView.class);
    target.timerLayout = Utils.findRequiredViewAsType(source, R.id.timerLayout, "field 'timerLayout'", RelativeLayout.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
    target.joinSoon = Utils.findRequiredViewAsType(source, R.id.joinSoon, "field 'joinSoon'", TextView.class);
    View joinSessionView;
    // joinSession is both a field and a click target, so it is found once and cast separately. The
    // description names both uses for the error message.
    joinSessionView = Utils.findRequiredView(source, R.id.joinSession, "field 'joinSession' and method 'joinToSession'");
    target.joinSession = Utils.castView(joinSessionView, R.id.joinSession, "field 'joinSession'", TextView.class);
    this.joinSessionView = joinSessionView;
    // joinToSession takes no View, so the click argument is dropped.
    joinSessionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinToSession();
      }
    });
    View leftContainerView;
    // leftContainer has no field on the activity. It is looked up only to attach the click
    // listener and is kept here only so unbind can remove it.
    leftContainerView = Utils.findRequiredView(source, R.id.leftContainer, "method 'leftNavigationButton'");
    this.leftContainerView = leftContainerView;
    leftContainerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftNavigationButton(p0);
      }
    });
    View rightContainerView;
    // Same as leftContainer, but it forwards to rightNavigationButton.
    rightContainerView = Utils.findRequiredView(source, R.id.rightContainer, "method 'rightNavigationButton'");
    this.rightContainerView = rightContainerView;
    rightContainerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightNavigationButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SessionsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sessionList = null;
    target.swipeRefresh = null;
    target.pickSessionLayout = null;
    target.pickSession = null;
    target.waitLayout = null;
    target.yourSession = null;
    target.pleaseWait = null;
    target.timerLayout = null;
    target.timer = null;
    target.joinSoon = null;
    target.joinSession = null;

    // The anonymous listeners capture target, so removing them stops these views from holding on
    // to the destroyed activity.
    joinSessionView.setOnClickListener(null);
    joinSessionView = null;
    leftContainerView.setOnClickListener(null);
    leftContainerView = null;
    rightContainerView.setOnClickListener(null);
    rightContainerView = null;
  }
}
