/*
 * Lists the actions the tutorial presenter can ask its screen to perform.
 */
package com.norvimex.views.tutorial;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface TutorialView extends MvpView {

    void showSkipLabel();
    void showOkayLabel();
    void closeTutorial();
    void goToNextPage();

}
