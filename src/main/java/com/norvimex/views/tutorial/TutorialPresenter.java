/*
 * Turns a pager index into view actions. Pages 0 and 1 show the Skip label and the button turns
 * the page, page 2 shows the Okay label and the button closes. Each action goes through
 * runIfStarted.
 */
package com.norvimex.views.tutorial;

import com.norvimex.utils.StartGatedPresenter;

public final class TutorialPresenter extends StartGatedPresenter<TutorialView> {

    public final void updateButtonLabel(int position) {
        switch (position) {
            case 0:
            case 1:
                runIfStarted(TutorialView::showSkipLabel);
                break;
            case 2:
                runIfStarted(TutorialView::showOkayLabel);
                break;
            // Indexes past 2 leave the label unchanged.
            default:
                break;
        }
    }

    public final void onBottomButtonClick(int position) {
        switch (position) {
            case 0:
            case 1:
                runIfStarted(TutorialView::goToNextPage);
                break;
            case 2:
                runIfStarted(TutorialView::closeTutorial);
                break;
            // Indexes past 2 ignore the click.
            default:
                break;
        }
    }

}
