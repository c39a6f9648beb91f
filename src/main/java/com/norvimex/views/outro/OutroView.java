package com.norvimex.views.outro;

import com.a.a.a.e;
import com.norvimex.models.responses.MatchModelResponse;

import java.util.ArrayList;

public interface OutroView extends e {
    void showMatches(ArrayList<MatchModelResponse> matches);

    /**
     * In OutroActivity, both navigate methods also finish the current screen.
     */
    void navigateTo(Class klass);

    void navigateToWithMatch(Class klass, MatchModelResponse match);
}
