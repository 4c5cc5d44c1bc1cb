/*
 * Checks what the launcher does at start. On a first start it writes one default settings row and
 * opens Main. With a saved password it asks for it only while the password is marked active.
 */
package com.example.aseifi.a8relaymulti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartGetsDefaultSettingRowAndOpensMain() throws Exception {
        Screens.startApp();
        List<MultiModel> setting = Screens.db().getModelFrom_Setting();
        assertEquals(1, setting.size());
        assertEquals("1", setting.get(0).getActivePass());
        assertEquals("", setting.get(0).getPasswordApp());

        // A second start must not add another settings row.
        Screens.startApp();
        assertEquals(1, Screens.db().getModelFrom_Setting().size());
    }

    @Test
    public void activePasswordIsAskedFirst() throws Exception {
        // The settings row is made here before launch, then given password 99.
        Screens.db().insert_to_Setting();
        Screens.db().Update_Setting_PassApp("99");
        Activity login = Screens.launch();
        EditText pass = (EditText) login.findViewById(R.id.passLogin_ETX);

        // An empty field is refused with the wrong-password toast.
        login.findViewById(R.id.login_BTN).performClick();
        assertEquals("کلمه عبور برنامه اشتباه است!", ShadowToast.getTextOfLatestToast());
        pass.setText("98");
        login.findViewById(R.id.login_BTN).performClick();
        // A wrong password opens nothing and leaves the login screen running.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());

        pass.setText("99");
        login.findViewById(R.id.login_BTN).performClick();
        // Only the right password finishes the login screen and opens Main.
        assertTrue(login.isFinishing());
        Screens.next(login, MainActivity.class);
    }

    @Test
    public void inactivePasswordIsNotAsked() throws Exception {
        Screens.db().insert_to_Setting();
        Screens.db().Update_Setting_PassApp("99");
        Screens.db().Update_activePass("0");
        // startApp itself asserts that the launcher went straight to Main, which is the whole
        // check.
        Screens.startApp();
    }
}
