/*
 * Connects ProfileActivity to its layout. The constructor looks up each required view by ID and
 * fills eight view fields on the activity. It attaches click listeners on eight views, each
 * calling one activity handler. The clickable views are kept here so unbind can detach them.
 * unbind clears the fields and listeners and may run only once.
 */
package com.norvimex.views.profile;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import love.weezee.R;

public class ProfileActivity_ViewBinding implements Unbinder {
    private ProfileActivity target;
    /**
     * These references exist only so unbind can remove each click listener. Edit, tutorial, right
     * container, delete account and legal terms have no field on the activity.
     */
    private View registerButtonView;
    private View changePasswordButtonView;
    private View logoutButtonView;
    private View editView;
    private View tutorialView;
    private View rightContainerView;
    private View deleteAccountView;
    private View legalTermsView;

    /**
     * findRequiredView throws IllegalStateException naming the field or method when an ID is
     * missing, so removing any of these IDs from the layout makes binding fail.
     */
    public ProfileActivity_ViewBinding(final ProfileActivity target, View view) {
        this.target = target;
        target.profileImage = Utils.findRequiredViewAsType(view, R.id.profileImage, "field 'profileImage'", CircleImageView.class);
        target.nameTV = Utils.findRequiredViewAsType(view, R.id.name, "field 'nameTV'", TextView.class);
        target.progressText = Utils.findRequiredViewAsType(view, R.id.progressText, "field 'progressText'", TextView.class);
        target.emailTV = Utils.findRequiredViewAsType(view, R.id.email, "field 'emailTV'", TextView.class);
        // Views that are both fields and click targets are looked up once, cast into the field,
        // kept for unbind, and then given a listener.
        View registerButton = Utils.findRequiredView(view, R.id.buttonRegister, "field 'buttonRegister' and method 'register'");
        target.buttonRegister = Utils.castView(registerButton, R.id.buttonRegister, "field 'buttonRegister'", Button.class);
        this.registerButtonView = registerButton;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a double tap starts registration once.
        registerButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.register(clicked);
            }
        });
        View changePasswordButton = Utils.findRequiredView(view, R.id.buttonChangePassword, "field 'buttonChangePassword' and method 'changePassword'");
        target.buttonChangePassword = Utils.castView(changePasswordButton, R.id.buttonChangePassword, "field 'buttonChangePassword'", Button.class);
        this.changePasswordButtonView = changePasswordButton;
        changePasswordButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.changePassword(clicked);
            }
        });
        // The logout listener only opens the confirm dialog; logout itself waits for onConfirm.
        View logoutButton = Utils.findRequiredView(view, R.id.buttonLogout, "field 'buttonLogout' and method 'logoutClick'");
        target.buttonLogout = Utils.castView(logoutButton, R.id.buttonLogout, "field 'buttonLogout'", Button.class);
        this.logoutButtonView = logoutButton;
        logoutButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.logoutClick(clicked);
            }
        });
        // uploadMask is bound as a plain View with no click handler.
        target.uploadMask = Utils.findRequiredView(view, R.id.uploadMask, "field 'uploadMask'");
        // Edit is bound only for its click, which calls the activity's edit and from there the
        // presenter's onAvatarClick.
        this.editView = Utils.findRequiredView(view, R.id.edit, "method 'edit'");
        this.editView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.edit(clicked);
            }
        });
        this.tutorialView = Utils.findRequiredView(view, R.id.buttonTutorial, "method 'tutorial'");
        this.tutorialView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.tutorial(clicked);
            }
        });
        // rightContainer calls leftNavigationButton, which asks the presenter to go back.
        this.rightContainerView = Utils.findRequiredView(view, R.id.rightContainer, "method 'leftNavigationButton'");
        this.rightContainerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.leftNavigationButton();
            }
        });
        // Like logout, this click only opens a confirm dialog; the deletion waits for onConfirm.
        this.deleteAccountView = Utils.findRequiredView(view, R.id.deleteAccount, "method 'deleteAccount'");
        this.deleteAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.deleteAccount();
            }
        });
        // buttonLegalTerms calls openLegalTerms, which goes to the presenter's openLegalTerms.
        // The link itself opens in openLegalTermsLink.
        this.legalTermsView = Utils.findRequiredView(view, R.id.buttonLegalTerms, "method 'openLegalTerms'");
        this.legalTermsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.openLegalTerms();
            }
        });
    }

    @Override
    public final void unbind() {
        ProfileActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Only the fields set in the constructor are nulled, and the views they held are left
            // untouched.
            target.profileImage = null;
            target.nameTV = null;
            target.progressText = null;
            target.emailTV = null;
            target.buttonRegister = null;
            target.buttonChangePassword = null;
            target.buttonLogout = null;
            target.uploadMask = null;
            // The anonymous listeners capture the activity, so removing them stops the views from
            // keeping it reachable after unbind.
            this.registerButtonView.setOnClickListener(null);
            this.registerButtonView = null;
            this.changePasswordButtonView.setOnClickListener(null);
            this.changePasswordButtonView = null;
            this.logoutButtonView.setOnClickListener(null);
            this.logoutButtonView = null;
            this.editView.setOnClickListener(null);
            this.editView = null;
            this.tutorialView.setOnClickListener(null);
            this.tutorialView = null;
            this.rightContainerView.setOnClickListener(null);
            this.rightContainerView = null;
            this.deleteAccountView.setOnClickListener(null);
            this.deleteAccountView = null;
            this.legalTermsView.setOnClickListener(null);
            this.legalTermsView = null;
        }
    }
}
