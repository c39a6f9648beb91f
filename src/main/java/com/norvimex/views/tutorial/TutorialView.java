package com.norvimex.views.tutorial;

import com.a.a.a.e;

/**
 * Actions the tutorial presenter can ask the screen to perform.
 */
public interface TutorialView extends e {

    void showSkipLabel();
    void showOkayLabel();
    void closeTutorial();
    void goToNextPage();

}
