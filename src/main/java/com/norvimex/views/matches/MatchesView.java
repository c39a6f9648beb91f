/*
 * Lists what MatchesPresenter may ask of the matches screen, which MatchesActivity implements:
 * showing the list, errors and the loader, resetting a swiped row, and navigating away.
 */
package com.norvimex.views.matches;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.norvimex.models.responses.MatchModelResponse;

import java.util.List;

public interface MatchesView extends MvpView {
    void showMatches(List<MatchModelResponse> matches);
    void showError(String message);
    void finishWithResult();
    void openMatchDetail(Class clazz, MatchModelResponse model);
    void openErrorScreen(Class clazz, String code, String message, int userId);
    void showLoading();
    void hideLoading();
    void resetMatchView(int position);
}
