/*
 * Shows a grid of recently seen users and routes navigation from it. On create it sets up a custom
 * action bar, binds views, installs an empty adapter and asks the presenter to load users. The
 * presenter answers through the LastUsersView methods, and the ones that touch views are handed to
 * runOnUiThread as small runnables that update the progress bar, the grid and the adapter. Tapping
 * a tile opens PhotoActivity with that user's data, and the two action bar buttons go back or open
 * matches. A child screen that returns result code 3 makes the list reload.
 */
package com.norvimex.views.last_users;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.norvimex.models.responses.UsersAvatarListItem;
import com.norvimex.utils.RegistrationBroadcastActivity;
import com.norvimex.views.last_users.adapter.LastUsersAdapter;
import com.norvimex.views.photo.PhotoActivity;

import java.util.ArrayList;
import java.util.List;

import love.weezee.R;

public class LastUsersActivity extends RegistrationBroadcastActivity implements LastUsersView {
    @BindView(R.id.gridView)
    GridView gridView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;


    /**
     * Set in onCreate. UpdateUsersRunnable swaps its items list and onItemClick reads from that
     * same list, so tile positions match the entries clicked.
     */
    LastUsersAdapter adapter;

    @Override
    public final MvpPresenter createPresenter() {
        // Takes the Application rather than the activity, because the presenter casts it to the
        // app class for injection and reads the avatar array from its resources.
        return new LastUsersPresenter(getApplication());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_users);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The custom logo layout holds the left and right labels and the arrows that the next
        // lines fill in and make visible.
        getSupportActionBar().setCustomView(R.layout.action_bar_logo);
        ((Toolbar) getSupportActionBar().getCustomView().getParent()).setContentInsetsAbsolute(0, 0);
        ((TextView) getSupportActionBar().getCustomView().findViewById(R.id.leftText)).setText(getResources().getString(R.string.sessions));
        ((TextView) getSupportActionBar().getCustomView().findViewById(R.id.rightText)).setText(getResources().getString(R.string.matches));
        getSupportActionBar().getCustomView().findViewById(R.id.rightArrow).setVisibility(View.VISIBLE);
        getSupportActionBar().getCustomView().findViewById(R.id.leftArrow).setVisibility(View.VISIBLE);
        // Binding must follow setContentView and the action bar setup, since every view it looks
        // up must already exist, and must come before setAdapter, which uses the bound gridView.
        ButterKnife.bind(this);
        // Starts with an empty list so getCount works before any reply arrives; a reply later
        // replaces the list.
        adapter = new LastUsersAdapter(new ArrayList<UsersAvatarListItem>());
        gridView.setAdapter(adapter);
        ((LastUsersPresenter) getPresenter()).loadLastUsers();
    }

    @OnClick(R.id.leftContainer)
    public void leftNavigationButton(View view) {
        ((LastUsersPresenter) getPresenter()).leaveScreen();
    }

    @OnClick(R.id.rightContainer)
    public void rightNavigationButton(View view) {
        ((LastUsersPresenter) getPresenter()).openMatches();
    }

    @OnItemClick(R.id.gridView)
    public void onItemClick(int position) {
        Intent intent = new Intent(this, PhotoActivity.class);
        // All three extras come from the same adapter.items entry the tapped tile was drawn from.
        intent.putExtra("photo_url", adapter.items.get(position).getAvatarUrl());
        intent.putExtra("user_id", adapter.items.get(position).getUserId());
        intent.putExtra("user_name", adapter.items.get(position).getDeviceUsername());
        // Request code 3 is not checked in onActivityResult, which looks only at the result code.
        startActivityForResult(intent, 3);
        overridePendingTransition(R.anim.bottom_in, R.anim.top_out);
    }

    @Override
    public final void openActivityWithError(Class targetClass, String error, String errorMessage, int userId) {
        // runOnUiThread runs the action at once on the UI thread and posts it otherwise, so the
        // presenter may call from a network callback thread.
        runOnUiThread(new StartActivityWithErrorRunnable(this, targetClass, error, errorMessage, userId));
    }

    @Override
    public final void showErrorDialog(String errorMessage) {
        runOnUiThread(new ShowErrorDialogRunnable(this, errorMessage));
    }

    @Override
    public final void showUsers(List<UsersAvatarListItem> users) {
        runOnUiThread(new UpdateUsersRunnable(this, users));
    }

    @Override
    public final void openActivity(Class activityClass) {
        Intent intent = new Intent(this, activityClass);
        startActivityForResult(intent, 3);
        // Slides the new screen in from the right, the opposite of the transition in close.
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    public final void close() {
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void onBackPressed() {
        // Back goes through close so it gets the same transition as the left button, which reaches
        // close via leaveScreen.
        close();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child started here that finishes with result code 3 triggers a fresh load.
        if (resultCode == 3){
            ((LastUsersPresenter) getPresenter()).loadLastUsers();
        }
    }
}
