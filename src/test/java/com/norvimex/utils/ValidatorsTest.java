/*
 * Checks the input rules the screens share: an e-mail must be a full address, a password needs at
 * least four characters, and a confirmation passes only when it equals a long enough password.
 */
package com.norvimex.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValidatorsTest {
    @Test
    public void emailMustBeAnAddress() {
        assertTrue(Validators.isValidEmail("anna@example.com"));
        assertFalse(Validators.isValidEmail("anna@"));
        assertFalse(Validators.isValidEmail(""));
        assertFalse(Validators.isValidEmail(null));
    }

    @Test
    public void passwordNeedsFourCharacters() {
        assertTrue(Validators.isLongEnough("abcd"));
        assertFalse(Validators.isLongEnough("abc"));
        assertFalse(Validators.isLongEnough(null));
    }

    @Test
    public void confirmationMustMatchALongEnoughPassword() {
        assertTrue(Validators.matchesConfirmation("secret", "secret"));
        assertFalse(Validators.matchesConfirmation("secret", "secreT"));
        // Equal inputs still fail here because "abc" has three characters, so matching also
        // depends on the length rule.
        assertFalse(Validators.matchesConfirmation("abc", "abc"));
        assertFalse(Validators.matchesConfirmation("secret", null));
    }
}
