/*
 * Collects a new device from the shared edit form and, on save, stores it as a device row plus a
 * relay row keyed by its place. It then rebuilds SelectActivity's list through that class's static
 * views and closes. Only the place is required; the other five fields are saved as typed, empty or
 * not.
 */
package com.example.aseifi.a8relaymulti;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Adds a device: the edit form, empty, saved as a new Devic row with its empty Relay row.
 */
public class AddActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is the one EditActivity uses; only the banner text set below marks it as the
        // add screen.
        setContentView(R.layout.activity_edit);

        TextView banerNewSelect_TXT = findViewById(R.id.banerNewSelect_TXT);
        final EditText mahalNasb_EXT = findViewById(R.id.mahalNasb_EXT);
        final EditText shomaresim_EXT = findViewById(R.id.shomaresim_EXT);
        final EditText ramzDastgah_EXT = findViewById(R.id.ramzDastgah_EXT);
        final EditText formolControl_EXT = findViewById(R.id.formolControl_EXT);
        final EditText nameNasab_ETX = findViewById(R.id.nameNasab_ETX);
        final EditText telNasab_ETX = findViewById(R.id.telNasab_ETX);
        Button Save_EDIT_BTN = findViewById(R.id.Save_EDIT_BTN);
        Button back_EDIT_BTN = findViewById(R.id.back_EDIT_BTN);

        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        banerNewSelect_TXT.setTypeface(yekan);
        Save_EDIT_BTN.setTypeface(yekan);
        banerNewSelect_TXT.setText("دستگاه جدید");

        back_EDIT_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without saving, so whatever was typed is dropped.
                finish();
            }
        });

        Save_EDIT_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the place is checked, because the device and relay rows are both found by
                // it; on an empty place the toast is shown and nothing is written.
                if (mahalNasb_EXT.getText().toString().equals("")) {
                    Toast.makeText(AddActivity.this, "لطفاً محل نصب را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Model fields not set here, such as the setting and relay fields, stay null.
                MultiModel model = new MultiModel();
                model.setMahalNasb(mahalNasb_EXT.getText().toString());
                model.setShomareSim(shomaresim_EXT.getText().toString());
                model.setRamzDastgah(ramzDastgah_EXT.getText().toString());
                model.setFormoulSharge(formolControl_EXT.getText().toString());
                model.setNasabName(nameNasab_ETX.getText().toString());
                model.setNasabTell(telNasab_ETX.getText().toString());

                // Every screen uses the same database name and version, so all of them read and
                // write one store.
                DBHandler myDbHandler_Device = new DBHandler(AddActivity.this, "Relay.DB", null, 1);
                myDbHandler_Device.insert_to_Devic(model);
                // The relay row is created after the device row and is keyed only by the place;
                // DevicesTest expects exactly one relay row for a new device.
                myDbHandler_Device.insert_to_Relay(model.getMahalNasb());

                // update list view and empty the search box in select form, as EditActivity does
                SelectActivity.Device_LST.setAdapter(new ListDeviceAdapter(SelectActivity.Device_LST.getContext(), myDbHandler_Device.get_from_Device()));
                // Emptying the box fires SelectActivity's text watcher, which sets the adapter
                // once more from its like query with empty text.
                SelectActivity.search_ETX.setText("");
                finish();
            }
        });
    }
}
