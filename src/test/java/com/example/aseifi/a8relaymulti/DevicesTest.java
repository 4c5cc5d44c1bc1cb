/*
 * Drives the device screens under Robolectric from a started MainActivity with two stored devices.
 * After each list, search, add, edit and delete action it checks both the views and the database.
 * Several checks read SelectActivity's static list, since typing and the add and edit flows
 * replace its adapter.
 */
package com.example.aseifi.a8relaymulti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DevicesTest {

    private MainActivity main;

    @Before
    public void devices() throws Exception {
        // Two devices in insertion order, with "خانه" passed to Screens.current before the app
        // starts.
        Screens.addDevice("خانه", "09120000001", "1234");
        Screens.addDevice("باغ", "09120000002", "5678");
        Screens.current("خانه", "09120000001", "1234");
        main = Screens.startApp();
    }

    private SelectActivity list() {
        // The list is reached the way a user reaches it, through MainActivity's backMain_BTN.
        main.findViewById(R.id.backMain_BTN).performClick();
        return Screens.next(main, SelectActivity.class);
    }

    private String row(ListView list, int position) {
        // A null convertView makes the adapter inflate a fresh row, so the row can be read without
        // a laid-out list.
        View item = list.getAdapter().getView(position, null, list);
        return ((TextView) item.findViewById(R.id.mahalItem_TXT)).getText() + " "
                + ((TextView) item.findViewById(R.id.shomareSimItem_TXT)).getText();
    }

    @Test
    public void listShowsFiltersAndOpensEdit() {
        SelectActivity select = list();
        ListView devices = (ListView) select.findViewById(R.id.Device_LST);
        // Unfiltered order follows insertion: "خانه" first, then "باغ".
        assertEquals(2, devices.getAdapter().getCount());
        assertEquals("خانه 09120000001", row(devices, 0));
        assertEquals("باغ 09120000002", row(devices, 1));

        ((EditText) select.findViewById(R.id.search_ETX)).setText("با");
        assertEquals(1, SelectActivity.Device_LST.getAdapter().getCount());
        assertEquals("باغ 09120000002", row(SelectActivity.Device_LST, 0));

        Screens.clickItem(SelectActivity.Device_LST, 0);
        Intent edit = shadowOf(select).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        // Only the place is sent to the edit screen.
        assertEquals("باغ", edit.getStringExtra("mahalnasb"));
    }

    @Test
    public void addedDeviceIsSavedWithItsRelayRow() {
        SelectActivity select = list();
        select.findViewById(R.id.addDevice_BTN).performClick();
        AddActivity add = Screens.next(select, AddActivity.class);
        add.findViewById(R.id.Save_EDIT_BTN).performClick();
        // An empty place is refused with a toast, and the store still holds two devices.
        assertEquals("لطفاً محل نصب را وارد نمایید!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, Screens.db().get_from_Device().size());

        ((EditText) add.findViewById(R.id.mahalNasb_EXT)).setText("انبار");
        ((EditText) add.findViewById(R.id.shomaresim_EXT)).setText("09120000003");
        ((EditText) add.findViewById(R.id.ramzDastgah_EXT)).setText("1111");
        ((EditText) add.findViewById(R.id.formolControl_EXT)).setText("F");
        ((EditText) add.findViewById(R.id.nameNasab_ETX)).setText("علی");
        ((EditText) add.findViewById(R.id.telNasab_ETX)).setText("0210");
        add.findViewById(R.id.Save_EDIT_BTN).performClick();

        // A valid save finishes the add screen, and the saved row keeps the other five fields as
        // typed.
        assertTrue(add.isFinishing());
        MultiModel saved = Screens.db().getModelFrom_Device_withsearch("انبار").get(0);
        assertEquals("09120000003 1111 F علی 0210", saved.getShomareSim() + " " + saved.getRamzDastgah() + " "
                + saved.getFormoulSharge() + " " + saved.getNasabName() + " " + saved.getNasabTell());
        // Exactly one relay row is created under the new place.
        assertEquals(1, Screens.db().getModelFrom_Relay("انبار").size());
        // AddActivity rebuilt SelectActivity's list through the static view, which now has three
        // rows.
        assertEquals(3, SelectActivity.Device_LST.getAdapter().getCount());
    }

    @Test
    public void editedDeviceIsSavedAndKeepsItsRelays() {
        // A relay name and time are stored under the old place before the rename, to check that
        // they move with it.
        Screens.db().Update_RelayName2("پمپ", "باغ");
        Screens.db().Update_RelayTime2("20", "باغ");
        SelectActivity select = list();
        ((EditText) select.findViewById(R.id.search_ETX)).setText("با");
        Screens.clickItem(SelectActivity.Device_LST, 0);
        EditActivity edit = Screens.next(select, EditActivity.class);
        EditText place = (EditText) edit.findViewById(R.id.mahalNasb_EXT);
        assertEquals("باغ", place.getText().toString());
        assertEquals("5678", ((EditText) edit.findViewById(R.id.ramzDastgah_EXT)).getText().toString());

        place.setText("باغچه");
        ((EditText) edit.findViewById(R.id.shomaresim_EXT)).setText("09120000009");
        edit.findViewById(R.id.Save_EDIT_BTN).performClick();

        assertTrue(edit.isFinishing());
        // EditActivity empties SelectActivity's search box after saving.
        assertEquals("", SelectActivity.search_ETX.getText().toString());
        assertEquals(2, SelectActivity.Device_LST.getAdapter().getCount());
        assertEquals("09120000009", Screens.db().getModelFrom_Device_withsearch("باغچه").get(0).getShomareSim());
        MultiModel relays = Screens.db().getModelFrom_Relay("باغچه").get(0);
        assertEquals("پمپ", relays.getNameReley2());
        assertEquals("20", relays.getTimeReley2());
        // No relay row is left under the old place, so the rename moves the row rather than
        // copying it.
        assertEquals(0, Screens.db().getModelFrom_Relay("باغ").size());
    }

    @Test
    public void editOfAGoneDeviceSavesNothingAndSaysSo() {
        SelectActivity select = list();
        // The row is deleted behind the list already on screen, so the tap still opens an edit
        // screen for it.
        Screens.db().Delete_Device_Name("خانه");
        Screens.clickItem(SelectActivity.Device_LST, 0);
        EditActivity edit = Screens.next(select, EditActivity.class);
        ((EditText) edit.findViewById(R.id.mahalNasb_EXT)).setText("خانه");
        edit.findViewById(R.id.Save_EDIT_BTN).performClick();

        assertEquals("دستگاه یافت نشد!", ShadowToast.getTextOfLatestToast());
        // Saving the deleted device writes nothing, and only "باغ" remains.
        assertEquals(1, Screens.db().get_from_Device().size());
    }

    @Test
    public void longPressDeletesBothRows() {
        SelectActivity select = list();
        // The listener is called directly with a null view, which it does not use, to delete row
        // 0.
        SelectActivity.Device_LST.getOnItemLongClickListener().onItemLongClick(SelectActivity.Device_LST, null, 0, 0);
        assertEquals(1, SelectActivity.Device_LST.getAdapter().getCount());
        assertEquals("باغ 09120000002", row(SelectActivity.Device_LST, 0));
        assertEquals(0, Screens.db().getModelFrom_Device_withsearch("خانه").size());
        assertEquals(0, Screens.db().getModelFrom_Relay("خانه").size());
        // The other device and its relay row stay.
        assertEquals(1, Screens.db().getModelFrom_Relay("باغ").size());
    }

    @Test
    public void searchFiltersAndCopiesThePickIntoGlobal() {
        // Tapping linear_main opens SearchActivity from MainActivity.
        main.findViewById(R.id.linear_main).performClick();
        SearchActivity search = Screens.next(main, SearchActivity.class);
        ((EditText) search.findViewById(R.id.searchDevice_ETX)).setText("باغ");
        ListView devices = (ListView) search.findViewById(R.id.Device_SEARCH_LST);
        assertEquals(1, devices.getAdapter().getCount());
        Screens.clickItem(devices, 0);

        assertTrue(search.isFinishing());
        // All four Global fields come from the picked device's stored row.
        assertEquals("باغ 09120000002 5678 Fباغ", Global.mahal + " " + Global.phone + " " + Global.ramzDastgah + " " + Global.fourmouul);
        // The pick closes the search screen without starting another.
        assertNull(shadowOf(search).getNextStartedActivity());
    }
}
