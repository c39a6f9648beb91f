/*
 * Contract the outro presenter's actions call on the screen: show a list of matches, or leave for
 * another activity, optionally carrying one match.
 */
package com.norvimex.views.outro;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.norvimex.models.responses.MatchModelResponse;

import java.util.ArrayList;

public interface OutroView extends MvpView {
    void showMatches(ArrayList<MatchModelResponse> matches);

    void navigateTo(Class klass);

    void navigateToWithMatch(Class klass, MatchModelResponse match);
}
