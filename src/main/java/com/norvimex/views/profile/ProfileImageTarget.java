/*
 * Glide target for the profile picture. onResourceReady ignores the transition argument and sets
 * the Drawable on the activity's profileImage directly. It reads that field only when the resource
 * arrives, not when the target is built.
 */
package com.norvimex.views.profile;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Sets a loaded resource on profileImage. The resource is a Drawable, as the request loads one.
 * profileImage must still be bound when it arrives.
 */
final class ProfileImageTarget extends SimpleTarget<Drawable> {
    final ProfileActivity activity;

    ProfileImageTarget(ProfileActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        this.activity.profileImage.setImageDrawable(resource);
    }
}
