package com.norvimex.views.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import love.weezee.R;

/**
 * Shows a fixed layout with no view binding, so unlike the other dialogs it keeps no unbinder and
 * needs no f_ override.
 */
public class LoaderDialog extends DialogFragment {

	public static final String TAG = LoaderDialog.class.getSimpleName();

	public LoaderDialog() {
	}

	@Override
	public void a(Bundle savedInstanceState) {
		super.a(savedInstanceState);
		a(1);
		M = true;
		b(false);
	}

	@Override
	public View a(LayoutInflater inflater, ViewGroup container) {
		View v = inflater.inflate(R.layout.loader, container, false);
		return v;
	}

	@Override
	public void c(final Bundle savedInstanceState) {
		super.c(savedInstanceState);
		if (savedInstanceState != null)
			a(false);
	}

}
