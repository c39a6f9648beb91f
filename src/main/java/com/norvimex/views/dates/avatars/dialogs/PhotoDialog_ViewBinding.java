/*
 * Looks up PhotoDialog's four views in the inflated source by id, assigns them to its fields, and
 * attaches debounced click listeners that forward to onReportButtonClick and buttonClose. The
 * constructor throws if a required view is missing or has the wrong type. The target and the two
 * clicked views are kept so unbind() can clear the fields and listeners, once.
 */
package com.norvimex.views.dates.avatars.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import love.weezee.R;

/**
 * Wires PhotoDialog's fields and click handlers to the inflated view; unbind() undoes all of it.
 */
public class PhotoDialog_ViewBinding implements Unbinder {
    private PhotoDialog target;

    private View reportButtonView;
    private View closeView;

    public PhotoDialog_ViewBinding(final PhotoDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted description if the id is absent, so the layout must
        // contain all of these views.
        target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", RelativeLayout.class);
        // reportButton is both a field and a click source, so it is found once and then cast, and
        // the same view serves both roles.
        view = Utils.findRequiredView(source, R.id.reportButton, "field 'reportButton' and method 'onReportButtonClick'");
        target.reportButton = Utils.castView(view, R.id.reportButton, "field 'reportButton'", ImageView.class);
        reportButtonView = view;
        // The debouncing listener keeps a quick double tap from producing a second report.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onReportButtonClick();
            }
        });
        // The close view has no field; it is kept only so its listener can be removed in unbind().
        view = Utils.findRequiredView(source, R.id.close, "method 'buttonClose'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed through because buttonClose takes a View parameter.
                target.buttonClose(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PhotoDialog target = this.target;
        // Unbinding twice throws, so each binding allows exactly one unbind() call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated call fail the check above.
        this.target = null;

        // After this, the dialog's view fields are null, and any use of them throws a
        // NullPointerException.
        target.photo = null;
        target.progressBar = null;
        target.mainView = null;
        target.reportButton = null;

        // Removing the listeners stops a late click from reaching a dialog whose views were
        // released.
        reportButtonView.setOnClickListener(null);
        reportButtonView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
