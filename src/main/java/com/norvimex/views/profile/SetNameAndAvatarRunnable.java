/*
 * Sets the name text and, when an avatar URL is given, has Glide load it into a ProfileImageTarget
 * for the activity. The placeholder drawable is shown while the image loads and if loading fails.
 */
package com.norvimex.views.profile;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import love.weezee.R;

final class SetNameAndAvatarRunnable implements Runnable {
    private final ProfileActivity activity;
    private final String name;
    private final String avatarUrl;

    @Override
    public final void run() {
        activity.nameTV.setText(name);
        // A null URL leaves the current avatar image as it is, so only the name changes.
        if (avatarUrl != null) {
            Glide.with(activity)
                    .load(avatarUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder).error(R.drawable.placeholder))
                    .into(new ProfileImageTarget(activity));
        }
    }

    SetNameAndAvatarRunnable(ProfileActivity activity, String name, String avatarUrl) {
        this.activity = activity;
        this.name = name;
        this.avatarUrl = avatarUrl;
    }
}
