/*
 * Loads and edits the match list. loadMatches asks for the "app_auth_get_matches_list" call, and
 * success keeps the returned list in matches and shows it. unmatch sends
 * "app_auth_unmatch_by_date_user" for the user at a position, using its own callback. The view is
 * handed this same list object, so removing an entry after a successful unmatch and showing it
 * again updates both. On any authorization failure the stored preferences are cleared and the
 * splash screen opens with the error details.
 */
package com.norvimex.views.matches;

import android.app.Application;

import com.norvimex.NorvimexApplication;
import com.norvimex.models.net.RequestManager;
import com.norvimex.models.net.ResponseAuthCallback;
import com.norvimex.models.payloads.EmptyJson;
import com.norvimex.models.payloads.UnMatchModel;
import com.norvimex.models.responses.MatchModelResponse;
import com.norvimex.models.responses.SuccessModel;
import com.norvimex.models.storage.MySharedPreference;
import com.norvimex.utils.StartGatedPresenter;
import com.norvimex.views.splash.SplashActivity;

import java.util.List;

import javax.inject.Inject;

public final class MatchesPresenter extends StartGatedPresenter<MatchesView> implements ResponseAuthCallback {

    /**
     * Null until the first successful load. unmatch and openChat index into it by adapter
     * position.
     */
    List<MatchModelResponse> matches;

    @Inject
    public RequestManager requestManager;
    @Inject
    public MySharedPreference preferences;

    public MatchesPresenter(Application application) {
        ((NorvimexApplication) application).appComponent.inject(this);
    }

    public void loadMatches() {
        // No loader is shown for this request. The pull-to-refresh spinner stops when the list or
        // an error is shown.
        requestManager.call(
                "app_auth_get_matches_list",
                new EmptyJson(),
                this,
                MatchModelResponse.class);
    }

    public void goBack() {
        runIfStarted(MatchesView::finishWithResult);
    }

    public void unmatch(int position) {
        // The id is read from the list as it stands before the request. For example, with matches
        // [A, B, C] and position 1, B's id is sent, and on success B is removed, leaving [A, C].
        int userId = matches.get(position).getUserId();
        runIfStarted(MatchesView::showLoading);
        requestManager.call(
                "app_auth_unmatch_by_date_user",
                new UnMatchModel(userId),
                new ResponseAuthCallback() {
                    @Override
                    public void success(Object o) {
                        SuccessModel model = (SuccessModel) o;
                        if (model.isSuccess()) {
                            matches.remove(position);
                            runIfStarted(new RemoveMatchCallback(MatchesPresenter.this));
                        } else {
                            // Refused: as on failure, the loader goes and the row slides back.
                            runIfStarted(view -> { view.hideLoading(); view.resetMatchView(position); });
                        }
                    }

                    @Override
                    public void failure(com.norvimex.models.responses.Error error) {
                        runIfStarted(view -> {
                            view.showError(error.getMessage());
                            view.hideLoading();
                            view.resetMatchView(position);
                        });
                    }

                    @Override
                    public void authorizationFailed(String code, String message, int userId) {
                        preferences.clearData();
                        runIfStarted(view -> view.openErrorScreen(SplashActivity.class, code, message, userId));
                    }
                },
                SuccessModel.class);
    }

    public void openChat(int position) {
        runIfStarted(new OpenChatCallback(this, position));
    }

    @Override
    public void success(Object o) {
        matches = (List<MatchModelResponse>) o;
        runIfStarted(new ShowMatchesCallback(this));
    }

    @Override
    public void failure(com.norvimex.models.responses.Error error) {
        runIfStarted(view -> view.showError(error.getMessage()));
    }

    @Override
    public void authorizationFailed(String code, String message, int userId) {
        preferences.clearData();
        runIfStarted(view -> view.openErrorScreen(SplashActivity.class, code, message, userId));
    }
}
