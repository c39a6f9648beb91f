/*
 * Butter Knife binding for SessionFragment. The constructor finds each required view by id in the
 * inflated layout, assigns it to the fragment's fields and wires the like button's clicks to
 * match. unbind reverses this once: it nulls the fields and removes the click listener.
 */
package com.norvimex.views.dates.session;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import love.weezee.R;

public class SessionFragment_ViewBinding implements Unbinder {
  private SessionFragment target;

  private View likeButtonView;

  public SessionFragment_ViewBinding(final SessionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the layout has no view with this id or the view has
    // another type.
    target.subscriberContainer = Utils.findRequiredViewAsType(source, R.id.subscriberContainer, "field 'subscriberContainer'", FrameLayout.class);
    target.publisherContainer = Utils.findRequiredViewAsType(source, R.id.publisherContainer, "field 'publisherContainer'", FrameLayout.class);
    target.timerText = Utils.findRequiredViewAsType(source, R.id.timerText, "field 'timerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.likeButton, "field 'likeButton' and method 'match'");
    target.likeButton = Utils.castView(view, R.id.likeButton, "field 'likeButton'", ImageView.class);
    // The like view is kept so unbind can remove its listener after the fragment's field has been
    // cleared.
    likeButtonView = view;
    // DebouncingOnClickListener ignores clicks that come in before the previous click has been
    // handled, so fast double taps call match once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.match(v);
      }
    });
    target.blurImage = Utils.findRequiredViewAsType(source, R.id.blurImage, "field 'blurImage'", ImageView.class);
    target.timerWaitLayout = Utils.findRequiredViewAsType(source, R.id.timerWaitLayout, "field 'timerWaitLayout'", LinearLayout.class);
    target.timerWait = Utils.findRequiredViewAsType(source, R.id.timerWait, "field 'timerWait'", TextView.class);
  }

  @Override
  public final void unbind() {
    SessionFragment target = this.target;
    // A second unbind call throws here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subscriberContainer = null;
    target.publisherContainer = null;
    target.timerText = null;
    target.likeButton = null;
    target.blurImage = null;
    target.timerWaitLayout = null;
    target.timerWait = null;

    likeButtonView.setOnClickListener(null);
    likeButtonView = null;
  }
}
