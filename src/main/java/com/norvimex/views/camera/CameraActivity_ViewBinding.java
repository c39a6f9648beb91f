/*
 * Connects CameraActivity to its layout through ButterKnife: the constructor finds the camera view
 * and the close and take-photo buttons, and routes their clicks to close and takePhoto; unbind
 * undoes this and may run only once.
 */
package com.norvimex.views.camera;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.cameraview.CameraView;

import love.weezee.R;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  private View closeView;

  private View takePhotoView;

  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    // Throws with the quoted field name if the view is missing or is not a CameraView.
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'mCameraView'", CameraView.class);
    closeView = Utils.findRequiredView(source, R.id.close, "method 'close'");
    // The debouncing listener drops a repeat click delivered before the first has been handled,
    // backing up the takingPhoto guard.
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    takePhotoView = Utils.findRequiredView(source, R.id.takePhoto, "method 'takePhoto'");
    takePhotoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhoto(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraActivity target = this.target;
    // A second call throws instead of touching references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCameraView = null;

    closeView.setOnClickListener(null);
    closeView = null;
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
  }
}
