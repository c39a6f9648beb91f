/*
 * Drives the device registration form: a sex, a name and an age are chosen, and the OK button
 * opens a terms dialog whose checkbox must be ticked before anything is sent. A valid send stores
 * the device id and opens the sessions screen alone on the stack. Invalid input opens no dialog at
 * all, and a stopped backend shows a connection error while staying on the form.
 */
package com.norvimex.views.register;

import android.text.TextUtils;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.norvimex.AppTestBase;
import com.norvimex.views.sessions.SessionsActivity;

import org.junit.Test;

import java.io.IOException;

import love.weezee.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RegisterDeviceTest extends AppTestBase {

    private RegisterActivity openRegister() {
        // Marking the tutorial as seen makes the launch go from the splash to the register screen
        // instead of the tutorial.
        prefs().setHaveTutorial();
        host.launch();
        return afterSplash(RegisterActivity.class);
    }

    private boolean termsShown() {
        // The terms dialog is told apart from other dialogs by its checkbox view.
        return host.dialogs().stream().anyMatch(d -> d.findViewById(R.id.confirmCheckBox) != null);
    }

    @Test
    public void registersTheDeviceAndOpensSessions() throws IOException {
        RegisterActivity screen = openRegister();
        click(R.id.female);
        type(R.id.name, " Anna ");
        click(R.id.age);
        // The presenter must read spinner position 5 as age 23.
        screen.spinnerAge.setSelection(5);
        host.pump(200);
        assertEquals(23, ((RegisterPresenter) screen.getPresenter()).age);
        click(R.id.buttonRegisterOkay);
        assertTrue(termsShown());
        assertTrue(host.texts().stream().anyMatch(t -> t.startsWith("Terms of use") && t.contains("https://example.com/terms")));

        click(R.id.buttonOk); // box not ticked: nothing is sent
        assertTrue(termsShown());
        // No stored device id proves that the unticked dialog sent nothing.
        assertTrue(TextUtils.isEmpty(prefs().getDeviceId()));
        ((CheckBox) find(R.id.confirmCheckBox)).setChecked(true);
        click(R.id.buttonOk);

        host.waitForActivity(SessionsActivity.class, 5000);
        assertEquals(1, host.activities().size());
        // The name was typed with spaces around it; the backend holding it without them shows that
        // the form trims the name before sending.
        JsonObject profile = rpc("app_auth_get_user_profile", loginDevice(prefs().getDeviceId()), new JsonObject()).getAsJsonObject();
        assertEquals("Anna", profile.get("device_username").getAsString());
    }

    @Test
    public void formNeedsASexAndANameOfFourLettersAndShowsTheRequestError() {
        openRegister();
        type(R.id.name, "Anna");
        click(R.id.buttonRegisterOkay);
        assertTrue("no sex chosen", host.dialogs().isEmpty());
        click(R.id.male);
        // Each of these names must be refused, which the absence of any dialog shows.
        for (String name : new String[]{"Ann", "Jo Ann", "Anna1", "Jörg"}) {
            type(R.id.name, name);
            click(R.id.buttonRegisterOkay);
            assertTrue(name, host.dialogs().isEmpty());
        }
        type(R.id.name, "Anna");
        click(R.id.buttonRegisterOkay);
        ((CheckBox) find(R.id.confirmCheckBox)).setChecked(true);
        // The backend stops only after the box is ticked, so the error comes from the registration
        // request itself.
        backend.stop();
        click(R.id.buttonOk);
        host.waitForText("Error connection", 5000);
        assertTrue(host.top() instanceof RegisterActivity);
    }
}
