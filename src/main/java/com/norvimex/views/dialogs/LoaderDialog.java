package com.norvimex.views.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import love.weezee.R;

/**
 * Shows a fixed layout with no view binding, so unlike the other dialogs it keeps no unbinder and
 * needs no onDestroyView override.
 */
public class LoaderDialog extends DialogFragment {

	public static final String TAG = LoaderDialog.class.getSimpleName();

	public LoaderDialog() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
		setRetainInstance(true);
		setCancelable(false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.loader, container, false);
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (savedInstanceState != null)
			dismiss();
	}

}
