/*
 * Shows a camera preview while a date is pending. The CameraView is bound and started when the
 * view is created. It is stopped before unbinding, because unbinding sets the field to null.
 */
package com.norvimex.views.dates.wating_date;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.cameraview.CameraView;

import love.weezee.R;

public class WaitingDateFragment extends Fragment {
    private Unbinder unbinder;
    @BindView(R.id.camera) CameraView camera;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wating_date, container, false);
        unbinder = ButterKnife.bind(this, view);
        camera.start();
        return view;
    }

    @Override
    public final void onDestroyView() {
        // Stopping first is required, since unbind clears camera and any later call on it would
        // have no view.
        camera.stop();
        unbinder.unbind();
        super.onDestroyView();
    }
}
