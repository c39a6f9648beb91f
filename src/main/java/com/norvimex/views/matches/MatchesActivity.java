/*
 * Shows the list of matches, reloading it from MatchesPresenter on every resume, on
 * pull-to-refresh, and when a child screen returns result code 3. Swiping a row asks the presenter
 * to unmatch that position, and tapping a row asks it to open the chat. The presenter answers
 * through the MatchesView methods, which hand package-private fields such as the adapter, layout
 * manager, swipe layout and loader to small runnables posted with runOnUiThread. Back and the left
 * bar button both lead to finishWithResult.
 */
package com.norvimex.views.matches;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.norvimex.models.responses.MatchModelResponse;
import com.norvimex.utils.RegistrationBroadcastActivity;
import com.norvimex.utils.SelectionListener;
import com.norvimex.views.dialogs.LoaderDialog;
import com.norvimex.views.matches.adapters.MatchesListAdapter;
import com.norvimex.views.matches.adapters.SwipeCallback;

import java.util.ArrayList;
import java.util.List;

import love.weezee.R;

public class MatchesActivity extends RegistrationBroadcastActivity
        implements SwipeRefreshLayout.OnRefreshListener, SelectionListener, SwipeCallback.SwipeListener, MatchesView {

    @BindView(R.id.matchesList)
    RecyclerView matchesList;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Holds the rows on screen. UpdateMatchesRunnable swaps its list, and ResetMatchMaskRunnable
     * redraws it.
     */
    MatchesListAdapter matchesAdapter;
    LoaderDialog loadingDialog;
    /**
     * Kept as a field so ResetMatchMaskRunnable can find the row view for a position.
     */
    RecyclerView.LayoutManager layoutManager;

    @Override
    public MvpPresenter createPresenter() {
        return new MatchesPresenter(getApplication());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matches);

        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        getSupportActionBar().setCustomView(R.layout.action_bar_text);

        // The custom view's parent is the Toolbar. Zero insets let the custom bar span the full
        // width.
        Toolbar parent = (Toolbar) getSupportActionBar().getCustomView().getParent();
        parent.setContentInsetsAbsolute(0, 0);

        TextView title = getSupportActionBar().getCustomView().findViewById(R.id.barTitle);
        title.setText(getResources().getString(R.string.matches));
        TextView left = getSupportActionBar().getCustomView().findViewById(R.id.leftText);
        left.setText(getResources().getString(R.string.singles));
        View arrow = getSupportActionBar().getCustomView().findViewById(R.id.leftArrow);
        arrow.setVisibility(View.VISIBLE);

        // Bound after setContentView so the list and swipe layout exist. The action bar views
        // above are looked up by hand instead.
        ButterKnife.bind(this);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        matchesList.setLayoutManager(layoutManager);
        // Starts empty until the first load. The activity is passed as the SelectionListener, so
        // row taps reach onItemSelected.
        matchesAdapter = new MatchesListAdapter(new ArrayList<>(), this);
        matchesList.setAdapter(matchesAdapter);

        // The callback reports swipes to onItemSwiped through this activity as its SwipeListener.
        SwipeCallback swipeHelperCallback = new SwipeCallback(this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeHelperCallback);
        itemTouchHelper.attachToRecyclerView(matchesList);

        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.buttonPink);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((MatchesPresenter) getPresenter()).loadMatches();
    }

    @OnClick
    public void leftNavigationButton(View v) {
        ((MatchesPresenter) getPresenter()).goBack();
    }

    @Override
    public void finishWithResult() {
        setResult(3);
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void openMatchDetail(Class clazz, MatchModelResponse model) {
        Intent intent = new Intent(this, clazz);
        // The chosen match travels under the "match_model" extra key, which the opened activity
        // must read by the same name.
        intent.putExtra("match_model", model);
        // The request code is 3, but onActivityResult checks only the result code, so any child
        // that finishes with result 3 triggers a reload.
        startActivityForResult(intent, 3);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    public void showMatches(List<MatchModelResponse> matches) {
        runOnUiThread(new UpdateMatchesRunnable(this, matches));
    }

    @Override
    public void showError(String message) {
        runOnUiThread(new ShowErrorRunnable(this, message));
    }

    @Override
    public void openErrorScreen(Class clazz, String code, String message, int userId) {
        runOnUiThread(new StartErrorActivityRunnable(this, clazz, code, message, userId));
    }

    @Override
    public void showLoading() {
        loadingDialog = new LoaderDialog();
        loadingDialog.show(getSupportFragmentManager(), LoaderDialog.TAG);
    }

    @Override
    public void hideLoading() {
        runOnUiThread(new HideMatchesDialogRunnable(this));
    }

    @Override
    public void resetMatchView(int position) {
        // Used after a refused or failed unmatch so the swiped row is drawn back in place.
        runOnUiThread(new ResetMatchMaskRunnable(this, position));
    }



    @Override
    public void onItemSwiped(int position) {
        ((MatchesPresenter) getPresenter()).unmatch(position);
    }

    @Override
    public void onItemSelected(int position) {
        ((MatchesPresenter) getPresenter()).openChat(position);
    }

    @Override
    public void onRefresh() {
        ((MatchesPresenter) getPresenter()).loadMatches();
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 3)
            ((MatchesPresenter) getPresenter()).loadMatches();
    }
}
