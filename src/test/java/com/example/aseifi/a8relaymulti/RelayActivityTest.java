/*
 * Drives the relay settings screen through the app's own navigation. It checks that each of the
 * eight relays' name and time buttons opens the SMS app with a command for the current device,
 * stores the value and shows it again on the next visit. A command is the device password, R, the
 * relay number, then N with a name or T with a time. It also covers missing input, a missing
 * number or password, picking another device and both ways back.
 */
package com.example.aseifi.a8relaymulti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RelayActivityTest {

    /**
     * Every test starts with one device in the database, set as the current device, so commands go
     * to its number and carry its password 1234.
     */
    @Before
    public void device() {
        Screens.addDevice("خانه", "09120000001", "1234");
        Screens.current("خانه", "09120000001", "1234");
    }

    /** The app's way to this screen: Main, its settings button, then the relay settings button. */
    private RelayActivity open() throws Exception {
        MainActivity main = Screens.startApp();
        main.findViewById(R.id.tanzimat_BTN).performClick();
        SettingActivity setting = Screens.next(main, SettingActivity.class);
        setting.findViewById(R.id.relaySetting_BTN).performClick();
        return Screens.next(setting, RelayActivity.class);
    }

    /**
     * Reads an edit text's content by resource name, because each relay's ids differ only by their
     * number.
     */
    private String field(RelayActivity relay, String name) {
        return ((EditText) Screens.byName(relay, name)).getText().toString();
    }

    @Test
    public void savedNamesAreSentStoredAndShownAgain() throws Exception {
        RelayActivity relay = open();
        // Each button's SMS is checked right after its click, since assertSms takes the next
        // started intent; relay 3 must send 1234R3N followed by its name.
        for (int n = 1; n <= 8; n++) {
            ((EditText) Screens.byName(relay, "namerele" + n + "_ETX")).setText("نام" + n);
            Screens.byName(relay, "nameRele_" + n + "_BTN").performClick();
            Screens.assertSms(relay, "09120000001", "1234R" + n + "Nنام" + n);
        }
        // addDevice made one relay row for this device; only the first and last names are checked.
        MultiModel stored = Screens.db().getModelFrom_Relay("خانه").get(0);
        assertEquals("نام1", stored.getNameReley1());
        assertEquals("نام8", stored.getNameReley8());

        // Opening again builds a new screen, so the fields can only be filled from storage.
        relay = open();
        for (int n = 1; n <= 8; n++)
            assertEquals("نام" + n, field(relay, "namerele" + n + "_ETX"));
    }

    @Test
    public void emptyNameOrTimeIsRefused() throws Exception {
        RelayActivity relay = open();
        relay.findViewById(R.id.nameRele_1_BTN).performClick();
        // Each empty field gets its own toast naming the relay, here the first relay's name and
        // the eighth relay's time.
        assertEquals("لطفاً نام رله اول را وارد نمایید!", ShadowToast.getTextOfLatestToast());
        relay.findViewById(R.id.ZamanRele_8_BTN).performClick();
        assertEquals("لطفاً زمان رله هشتم را وارد نمایید!", ShadowToast.getTextOfLatestToast());
        // Neither refused click starts anything, so no SMS app is opened.
        assertNull(shadowOf(relay).getNextStartedActivity());
    }

    @Test
    public void clearedNamesAreSentAndEmptied() throws Exception {
        // Names stored beforehand for relays 1 and 5 show that clearing empties both the screen
        // and the stored row.
        Screens.db().Update_RelayName1("x", "خانه");
        Screens.db().Update_RelayName5("پمپ", "خانه");
        RelayActivity relay = open();
        for (int n = 1; n <= 8; n++) {
            Screens.byName(relay, "deletename_" + n + "_BTN").performClick();
            // A cleared name is sent as N with nothing after it, for example 1234R4N for relay 4.
            Screens.assertSms(relay, "09120000001", "1234R" + n + "N");
            assertEquals("", field(relay, "namerele" + n + "_ETX"));
        }
        MultiModel stored = Screens.db().getModelFrom_Relay("خانه").get(0);
        assertEquals("", stored.getNameReley1());
        assertEquals("", stored.getNameReley5());
    }

    @Test
    public void savedTimesAreSentStoredAndShownAgain() throws Exception {
        RelayActivity relay = open();
        for (int n = 1; n <= 8; n++) {
            ((EditText) Screens.byName(relay, "zamanRele_" + n + "_EXT")).setText("1" + n);
            Screens.byName(relay, "ZamanRele_" + n + "_BTN").performClick();
            // Relay 2 with time 12 must send 1234R2T12.
            Screens.assertSms(relay, "09120000001", "1234R" + n + "T1" + n);
        }
        assertEquals("18", Screens.db().getModelFrom_Relay("خانه").get(0).getTimeReley8());

        relay = open();
        for (int n = 1; n <= 8; n++)
            assertEquals("1" + n, field(relay, "zamanRele_" + n + "_EXT"));
    }

    @Test
    public void relayCommandRefusedWithoutNumberThenWithoutPassword() throws Exception {
        // Number and password are both empty, yet the toast asks for the number, so the number is
        // checked first.
        Screens.current("خانه", "", "");
        RelayActivity relay = open();
        relay.findViewById(R.id.deletename_1_BTN).performClick();
        assertEquals("لطفاً شماره سیم کارت را وارد نمایید!", ShadowToast.getTextOfLatestToast());

        Screens.current("خانه", "09120000001", "");
        relay = open();
        // Relay 1's time field is empty too, but the latest toast asks for the password.
        relay.findViewById(R.id.ZamanRele_1_BTN).performClick();
        assertEquals("لطفاً کلمه عبور دستگاه را وارد نمایید!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(relay).getNextStartedActivity());
    }

    @Test
    public void pickedDeviceRefillsTheFields() throws Exception {
        Screens.addDevice("باغ", "09120000002", "5678");
        Screens.db().Update_RelayName3("آب", "باغ");
        Screens.db().Update_RelayTime3("30", "باغ");
        RelayActivity relay = open();
        relay.findViewById(R.id.linear_relay).performClick();
        Intent pick = shadowOf(relay).getNextStartedActivity();
        // The picker is started with flag 3, and the test builds it from that very intent.
        assertEquals("3", pick.getStringExtra("flag"));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, pick).setup().get();
        // Position 1 is expected to hold the device added in this test, after the one from setup.
        Screens.clickItem((ListView) search.findViewById(R.id.Device_SEARCH_LST), 1);

        assertTrue(search.isFinishing());
        // The same relay instance, never rebuilt, must now show the picked device and its relay 3
        // values.
        assertEquals("باغ", ((TextView) relay.findViewById(R.id.banerRelay_TXT)).getText().toString());
        assertEquals("آب", field(relay, "namerele3_ETX"));
        assertEquals("30", field(relay, "zamanRele_3_EXT"));
        relay.findViewById(R.id.deletename_3_BTN).performClick();
        // Commands now use the picked device's number and password.
        Screens.assertSms(relay, "09120000002", "5678R3N");
    }

    @Test
    public void backButtonAndBackKeyOpenSettings() throws Exception {
        RelayActivity relay = open();
        relay.findViewById(R.id.backRelay_BTN).performClick();
        // Each next call takes one started intent, so the button and the back key must each start
        // the settings screen.
        Screens.next(relay, SettingActivity.class);
        relay.onBackPressed();
        Screens.next(relay, SettingActivity.class);
        assertTrue(relay.isFinishing());
    }
}
