package com.norvimex.views.profile;

import android.graphics.drawable.Drawable;

/**
 * Sets a loaded resource on profileImage. The resource is a Drawable, as the request loads one.
 * profileImage must still be bound when it arrives.
 */
final class ProfileImageTarget extends com.bumptech.glide.request.target.SimpleTarget<Drawable> {
    final ProfileActivity activity;

    ProfileImageTarget(ProfileActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        Drawable drawable = (Drawable) resource;
        this.activity.profileImage.setImageDrawable(drawable);
    }
}
