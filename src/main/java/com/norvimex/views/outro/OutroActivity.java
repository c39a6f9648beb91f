/*
 * Outro screen that shows a grid of matches received in the "last_matches" intent extra, under a
 * title counting them. onCreate sets the layout, binds the views, replaces the action bar title
 * with a logo layout, installs an empty grid adapter and then gives the extra list to the
 * presenter. The presenter answers through showMatches, which runs MatchesListUpdater on the UI
 * thread. Grid taps and the OK button are forwarded to the presenter, which chooses where to go.
 * Both navigate methods start the target activity with a slide animation and finish this one.
 */
package com.norvimex.views.outro;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.norvimex.models.responses.MatchModelResponse;
import com.norvimex.utils.RegistrationBroadcastActivity;
import com.norvimex.views.outro.matches.LastMatchesAdapter;

import java.util.ArrayList;

import love.weezee.R;

public class OutroActivity extends RegistrationBroadcastActivity implements OutroView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.gridView)
    GridView gridView;
    /**
     * Created empty in onCreate; MatchesListUpdater later replaces its list and notifies it.
     */
    LastMatchesAdapter adapter;

    @Override
    public final MvpPresenter createPresenter() {
        return new OutroPresenter(getApplication());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outhro);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setCustomView(R.layout.action_bar_logo);

        ((Toolbar) getSupportActionBar().getCustomView().getParent()).setContentInsetsAbsolute(0, 0);

        // The adapter must exist before loadMatches runs, since the update that follows writes
        // into it.
        adapter = new LastMatchesAdapter(new ArrayList<>());
        gridView.setAdapter(adapter);

        // Without the extra, the presenter is never given a list and the grid stays empty.
        if (getIntent().hasExtra("last_matches")) {
            ArrayList<MatchModelResponse> matches = getIntent().getParcelableArrayListExtra("last_matches");
            ((OutroPresenter) getPresenter()).loadMatches(matches);
        }

    }

    /**
     * The annotation carries no id; the binding class attaches this method to the OK button.
     */
    @OnClick
    public void onButtonOkayClick() {
        ((OutroPresenter) getPresenter()).onOkayClicked();
    }

    @OnItemClick
    public void onItemClick(int position) {
        ((OutroPresenter) getPresenter()).onItemClicked(position);
    }

    @Override
    public final void navigateTo(Class klass) {
        Intent intent = new Intent(this, klass);
        startActivity(intent);
        // overridePendingTransition must follow startActivity to apply to that transition, and
        // finish removes the outro screen from the back stack.
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        finish();
    }

    @Override
    public final void navigateToWithMatch(Class klass, MatchModelResponse match) {
        Intent intent = new Intent(this, klass);
        // The match travels under the "match_model" key as a Parcelable extra.
        intent.putExtra("match_model", match);
        startActivity(intent);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        finish();
    }

    @Override
    public final void showMatches(ArrayList<MatchModelResponse> matches) {
        // runOnUiThread runs the updater at once when called on the UI thread, and otherwise posts
        // it there.
        runOnUiThread(new MatchesListUpdater(this, matches));
    }

}
