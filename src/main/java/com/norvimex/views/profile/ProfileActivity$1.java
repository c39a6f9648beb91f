package com.norvimex.views.profile;

import android.graphics.drawable.Drawable;

/**
 * Sets a loaded resource on profileImage. The resource is cast to Drawable, so any other type
 * throws. profileImage must still be bound when it arrives.
 */
final class ProfileActivity$1 extends com.bumptech.glide.f.a.f {
    final ProfileActivity activity;

    ProfileActivity$1(ProfileActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a(Object resource) {
        Drawable drawable = (Drawable) resource;
        this.activity.profileImage.setImageDrawable(drawable);
    }
}
