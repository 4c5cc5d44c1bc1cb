/*
 * Checks MainActivity's relay, status and call buttons against the intents they start. Screens
 * helpers press the buttons and read each SMS intent's number and text. Each test sets the stored
 * device and current values first, and starts the app again after changing them.
 */
package com.example.aseifi.a8relaymulti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void device() {
        // One device, also passed to Screens.current, so each test starts with a number and a
        // password.
        Screens.addDevice("خانه", "09120000001", "1234");
        Screens.current("خانه", "09120000001", "1234");
    }

    @Test
    public void relayButtonsOpenSmsOnRelease() throws Exception {
        MainActivity main = Screens.startApp();
        // Each relay n gets an ON and an OFF command built from the password, R, n and the state:
        // relay 3 with password "1234" gives "1234R3ON", then "1234R3OFF".
        for (int n = 1; n <= 8; n++) {
            Screens.press(Screens.byName(main, "rele_ON_" + n + "_BTN"));
            Screens.assertSms(main, "09120000001", "1234R" + n + "ON");
            Screens.press(Screens.byName(main, "rele_OFF_" + n + "_BTN"));
            Screens.assertSms(main, "09120000001", "1234R" + n + "OFF");
        }
    }

    @Test
    public void relayButtonRefusedWithoutNumberThenWithoutPassword() throws Exception {
        // With neither a number nor a password, the missing number is reported first and no SMS
        // intent starts.
        Screens.current("خانه", "", "");
        MainActivity main = Screens.startApp();
        Screens.press(main.findViewById(R.id.rele_ON_1_BTN));
        assertEquals("لطفاً شماره سیم کارت را وارد نمایید!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // With a number but no password, the password toast follows, so the two checks run in that
        // order.
        Screens.current("خانه", "09120000001", "");
        main = Screens.startApp();
        Screens.press(main.findViewById(R.id.rele_OFF_1_BTN));
        assertEquals("لطفاً کلمه عبور دستگاه را وارد نمایید!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void chargeStatusHasPasswordAndDeviceStatusHasNone() throws Exception {
        MainActivity main = Screens.startApp();
        main.findViewById(R.id.sharzhStatus).performClick();
        // The charge status command carries the device password ("1234CC"), while the status
        // command is sent bare as "CHECK".
        Screens.assertSms(main, "09120000001", "1234CC");
        main.findViewById(R.id.vaziatDastgah_BTN).performClick();
        Screens.assertSms(main, "09120000001", "CHECK");
    }

    @Test
    public void callOpensDialerOrAsksForNumber() throws Exception {
        MainActivity main = Screens.startApp();
        main.findViewById(R.id.call_BTN).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent uses a tel: URI built from the stored SIM number, and it only opens the
        // dialer.
        assertEquals("tel:09120000001", dial.getDataString());

        // Without a number, the call button shows the number toast and starts nothing.
        Screens.current("خانه", "", "1234");
        main = Screens.startApp();
        main.findViewById(R.id.call_BTN).performClick();
        assertEquals("لطفاً شماره سیم کارت را وارد نمایید!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void titlesShowSavedNamesAndBannerTheDevice() throws Exception {
        Screens.db().Update_RelayName2("پمپ", "خانه");
        Screens.db().Update_RelayName8("چراغ", "خانه");
        MainActivity main = Screens.startApp();
        // Unnamed relays keep their written-out title, while a named relay shows its digit with
        // the saved name in brackets.
        assertEquals("رله یک", ((TextView) main.findViewById(R.id.rele_TITLE_1_TXT)).getText().toString());
        assertEquals("رله 2 (پمپ)", ((TextView) main.findViewById(R.id.rele_TITLE_2_TXT)).getText().toString());
        assertEquals("رله 8 (چراغ)", ((TextView) main.findViewById(R.id.rele_TITLE_8_TXT)).getText().toString());
        assertEquals("خانه", ((TextView) main.findViewById(R.id.baner_main)).getText().toString());
    }

    @Test
    public void pickedDeviceIsShownAndCommanded() throws Exception {
        Screens.addDevice("باغ", "09120000002", "5678");
        Screens.db().Update_RelayName1("آب", "باغ");
        Screens.db().Update_RelayName2("پمپ", "خانه");
        MainActivity main = Screens.startApp();
        main.findViewById(R.id.linear_main).performClick();
        // The search screen is opened with flag "1", so the pick refreshes MainActivity.
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals("1", pick.getStringExtra("flag"));
        SearchActivity search = org.robolectric.Robolectric.buildActivity(SearchActivity.class, pick).setup().get();
        // Position 1 is "باغ", the second device added.
        Screens.clickItem((ListView) search.findViewById(R.id.Device_SEARCH_LST), 1);

        assertTrue(search.isFinishing());
        assertEquals("باغ", ((TextView) main.findViewById(R.id.baner_main)).getText().toString());
        assertEquals("رله 1 (آب)", ((TextView) main.findViewById(R.id.rele_TITLE_1_TXT)).getText().toString());
        // Relay 2 drops the previous device's name and returns to its written-out title.
        assertEquals("رله دو", ((TextView) main.findViewById(R.id.rele_TITLE_2_TXT)).getText().toString());
        Screens.press(main.findViewById(R.id.rele_ON_4_BTN));
        // Commands now go to the picked device's number, with its password.
        Screens.assertSms(main, "09120000002", "5678R4ON");
    }

    @Test
    public void devicesAndSettingsButtons() throws Exception {
        MainActivity main = Screens.startApp();
        main.findViewById(R.id.backMain_BTN).performClick();
        Screens.next(main, SelectActivity.class);
        main.findViewById(R.id.tanzimat_BTN).performClick();
        Screens.next(main, SettingActivity.class);
        // Opening settings finishes MainActivity, which SettingActivity's back path starts again.
        assertTrue(main.isFinishing());
    }
}
