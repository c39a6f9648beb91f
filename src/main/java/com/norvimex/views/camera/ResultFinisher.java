/*
 * Runnable that ends the camera screen with RESULT_OK and an empty Intent, using the same
 * transition as finishScreen; CameraActivity posts it to the UI thread.
 */
package com.norvimex.views.camera;

import android.app.Activity;
import android.content.Intent;

import love.weezee.R;

final class ResultFinisher implements Runnable {
    private final CameraActivity activity;

    ResultFinisher(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.finish();
        activity.overridePendingTransition(R.anim.top_in, R.anim.bottom_out);
    }
}
