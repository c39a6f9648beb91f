package com.norvimex.views.dates;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import love.weezee.R;

/**
 * Opens targetClass with the matches under "last_matches", using a fade animation. The list is
 * copied into an ArrayList because putParcelableArrayListExtra requires one, and each element must
 * be Parcelable. This activity is not finished, so it stays beneath.
 */
final class StartMatchesRunnable implements Runnable {
    private final DatesActivity activity;
    private final Class targetClass;
    private final List matches;

    @Override
    public final void run() {
        Intent intent = new Intent(activity, targetClass);
        intent.putParcelableArrayListExtra("last_matches", new ArrayList<>(matches));
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    StartMatchesRunnable(DatesActivity activity, Class targetClass, List matches) {
        this.activity = activity;
        this.targetClass = targetClass;
        this.matches = matches;
    }
}
