/*
 * Connects TutorialActivity's view fields and its click handler to a view hierarchy, then detaches
 * them in unbind. The constructor looks up each view by id and fails if one is missing. unbind
 * nulls the fields, removes the listener and may run only once.
 */
package com.norvimex.views.tutorial;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;

import love.weezee.R;

public class TutorialActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private TutorialActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View buttonView;

  public TutorialActivity_ViewBinding(TutorialActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // One lookup serves both the button field and the click handler.
    View buttonView = Utils.findRequiredView(source, R.id.buttonTutorial, "field 'buttonTutorial' and method 'clickOnBottomButton'");
    target.buttonTutorial = Utils.castView(buttonView, R.id.buttonTutorial, "field 'buttonTutorial'", Button.class);
    this.buttonView = buttonView;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // released, so quick double taps do not skip two pages.
    buttonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.clickOnBottomButton(clickedView);
      }
    });
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicatorView'", PageIndicatorView.class);
  }
  
  @Override
  public final void unbind() {
    TutorialActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    
    target.viewPager = null;
    target.buttonTutorial = null;
    target.indicatorView = null;

    buttonView.setOnClickListener(null);
    buttonView = null;

  }
}
