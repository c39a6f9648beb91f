/*
 * Butter Knife binding for WaitingDateFragment. It assigns the required camera view from the
 * inflated layout, and clears it on unbind.
 */
package com.norvimex.views.dates.wating_date;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.cameraview.CameraView;

import love.weezee.R;

public class WaitingDateFragment_ViewBinding implements Unbinder {
  private WaitingDateFragment target;

  public WaitingDateFragment_ViewBinding(WaitingDateFragment target, View source) {
    this.target = target;

    target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", CameraView.class);
  }

  @Override
  public final void unbind() {
    WaitingDateFragment target = this.target;
    // A second unbind call throws instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.camera = null;
  }
}
