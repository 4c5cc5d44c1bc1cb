/*
 * Checks the settings screen reached from Main: its relay button, its back button and back key,
 * and that the app password and its checkbox are saved and govern the next launch.
 */
package com.example.aseifi.a8relaymulti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Goes from the launcher to Main, then through its settings button, so it works only while the
     * launcher opens Main without asking for a password.
     */
    private SettingActivity open() throws Exception {
        MainActivity main = Screens.startApp();
        main.findViewById(R.id.tanzimat_BTN).performClick();
        return Screens.next(main, SettingActivity.class);
    }

    @Test
    public void opensRelaySettingsAndGoesBackToMain() throws Exception {
        SettingActivity setting = open();
        setting.findViewById(R.id.relaySetting_BTN).performClick();
        Screens.next(setting, RelayActivity.class);

        setting = open();
        setting.findViewById(R.id.backSetting_BTN).performClick();
        Screens.next(setting, MainActivity.class);
        // The back button finishes settings as it opens Main.
        assertTrue(setting.isFinishing());

        setting = open();
        setting.onBackPressed();
        Screens.next(setting, MainActivity.class);
    }

    @Test
    public void savedAppPasswordIsShownAndAskedAtStart() throws Exception {
        SettingActivity setting = open();
        // The settings row made at first start has the password marked active.
        assertTrue(((CheckBox) setting.findViewById(R.id.activePass_CHK)).isChecked());
        ((EditText) setting.findViewById(R.id.passwordApp_ETX)).setText("4321");
        setting.findViewById(R.id.saveSetting_BTN).performClick();
        assertEquals("تنظیمات ذخیره شد", ShadowToast.getTextOfLatestToast());

        // With the password active and set to 4321, the launcher shows a login screen instead of
        // moving on to Main.
        Activity login = Screens.launch();
        ((EditText) login.findViewById(R.id.passLogin_ETX)).setText("4321");
        login.findViewById(R.id.login_BTN).performClick();
        MainActivity main = Screens.next(login, MainActivity.class);
        main.findViewById(R.id.tanzimat_BTN).performClick();
        setting = Screens.next(main, SettingActivity.class);
        assertEquals("4321", ((EditText) setting.findViewById(R.id.passwordApp_ETX)).getText().toString());

        ((CheckBox) setting.findViewById(R.id.activePass_CHK)).setChecked(false);
        setting.findViewById(R.id.saveSetting_BTN).performClick();
        // open() succeeds here only because the launcher skips the login once the box is
        // unchecked, even with 4321 still saved.
        assertFalse(((CheckBox) open().findViewById(R.id.activePass_CHK)).isChecked());
    }
}
