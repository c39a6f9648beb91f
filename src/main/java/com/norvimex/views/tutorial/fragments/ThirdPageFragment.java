/*
 * Shows the third and last tutorial page by inflating its layout; it has no state or logic of its
 * own.
 */
package com.norvimex.views.tutorial.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import love.weezee.R;

public final class ThirdPageFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the pager adds the returned view to its container itself.
        return inflater.inflate(R.layout.fragment_third_tutorial_page, container, false);
    }
}
