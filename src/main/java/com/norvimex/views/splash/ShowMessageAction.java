package com.norvimex.views.splash;

/**
 * Passes a fixed message to the view's showError.
 */
final class ShowMessageAction implements com.a.a.a.b_2.a_2 {

    private final String message;

    @Override
    public final void a(Object o) {
        String message = this.message;
        ((SplashView) o).showError(message);
    }

    ShowMessageAction(String message) {
        this.message = message;
    }
}
