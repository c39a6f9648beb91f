/*
 * Connects PhotoActivity to its layout. The constructor looks up each required view by ID, stores
 * the photo, progress bar and report button in the activity's fields, and attaches click listeners
 * that call onReportButtonClick and close. The clickable views are also kept here so that unbind
 * can detach their listeners. unbind may run once; a second call throws IllegalStateException.
 */
package com.norvimex.views.photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import love.weezee.R;

public class PhotoActivity_ViewBinding implements Unbinder {
    private PhotoActivity target;
    private View reportButtonView;
    private View closeButtonView;

    /**
     * findRequiredView throws IllegalStateException naming the field or method when an ID is
     * missing from the layout, so removing any of these IDs makes binding fail at startup.
     */
    public PhotoActivity_ViewBinding(final PhotoActivity target, View view) {
        this.target = target;
        target.photo = Utils.findRequiredViewAsType(view, R.id.photo, "field 'photo'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        View reportButton = Utils.findRequiredView(view, R.id.reportButton, "field 'reportButton' and method 'onReportButtonClick'");
        target.reportButton = Utils.castView(reportButton, R.id.reportButton, "field 'reportButton'", ImageView.class);
        this.reportButtonView = reportButton;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a fast double tap takes one screenshot.
        reportButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onReportButtonClick();
            }
        });
        View closeButton = Utils.findRequiredView(view, R.id.close, "method 'close'");
        this.closeButtonView = closeButton;
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.close(clicked);
            }
        });
    }

    @Override
    public final void unbind() {
        PhotoActivity target = this.target;
        // The target is cleared before anything else, so the guard catches a repeated unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.photo = null;
            target.progressBar = null;
            target.reportButton = null;
            // Removing the listeners drops the views' references to the activity held by the
            // anonymous classes.
            this.reportButtonView.setOnClickListener(null);
            this.reportButtonView = null;
            this.closeButtonView.setOnClickListener(null);
            this.closeButtonView = null;
        }
    }
}
