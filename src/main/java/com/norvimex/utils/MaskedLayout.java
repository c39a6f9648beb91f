/*
 * A LinearLayout that draws its children only inside a rectangle running from getWidth() + dx to
 * the right edge. Built before layout, the view has zero size, so the first rectangle is empty and
 * nothing shows until setDx runs.
 */
package com.norvimex.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MaskedLayout extends LinearLayout {

    private Path path;
    private RectF bounds;

    public MaskedLayout(Context context) {
        super(context);
        initMask();
    }

    public MaskedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMask();
    }

    public MaskedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMask();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MaskedLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initMask();
    }

    private void initMask() {
        path = new Path();
        bounds = new RectF(getWidth(), 0, getWidth(), getHeight());
        path.addRect(bounds, Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
    }

    /**
     * A negative dx opens a strip from the right: width 400 and dx −100 give left 300, right 400,
     * so the rightmost 100 px show; dx 0 shows nothing.
     */
    public void setDx(float dx) {
        bounds.left = getWidth() + dx;
        bounds.right = getWidth();
        bounds.bottom = getHeight();
        // invalidate only schedules the redraw, so rebuilding path right after still reaches the
        // next dispatchDraw.
        invalidate();
        path.reset();
        path.addRect(bounds, Path.Direction.CW);
    }
}
