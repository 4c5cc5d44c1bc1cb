/*
 * Keeps the device list in step with the database: the full list on open and a like-filtered list
 * while the search box has text. A tap opens EditActivity with the tapped device's place, and a
 * long press removes both of a device's rows.
 */
package com.example.aseifi.a8relaymulti;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

/**
 * The device list: tap a device to edit it, long press to delete it, or add a new one.
 */
public class SelectActivity extends AppCompatActivity {

    /**
     * Static so EditActivity and AddActivity can refresh the list and empty the search box.
     */
    public static ListView Device_LST;
    public static EditText search_ETX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);

        // The statics are overwritten on every onCreate, so they point at the most recently
        // created list screen.
        Device_LST = findViewById(R.id.Device_LST);
        search_ETX = findViewById(R.id.search_ETX);
        Button addDevice_BTN = findViewById(R.id.addDevice_BTN);

        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        search_ETX.setTypeface(yekan);
        addDevice_BTN.setTypeface(yekan);

        final DBHandler myDbHandler_Device = new DBHandler(this, "Relay.DB", null, 1);
        Device_LST.setAdapter(new ListDeviceAdapter(this, myDbHandler_Device.get_from_Device()));

        search_ETX.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Device_LST.setAdapter(new ListDeviceAdapter(SelectActivity.this, myDbHandler_Device.getModelFrom_Device_withsearch_like(s.toString())));
            }
        });

        Device_LST.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MultiModel device = (MultiModel) parent.getItemAtPosition(position);
                Intent intent = new Intent(SelectActivity.this, EditActivity.class);
                // Only the place is passed and EditActivity looks the device up again; DevicesTest
                // shows a not-found toast when the row has gone.
                intent.putExtra("mahalnasb", device.getMahalNasb());
                startActivity(intent);
            }
        });

        Device_LST.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                MultiModel device = (MultiModel) parent.getItemAtPosition(position);
                // The relay row is removed before the device row, both by place; DevicesTest
                // checks that the other device's relay row stays.
                myDbHandler_Device.Delete_Device_Relay(device.getMahalNasb());
                myDbHandler_Device.Delete_Device_Name(device.getMahalNasb());
                Device_LST.setAdapter(new ListDeviceAdapter(SelectActivity.this, myDbHandler_Device.get_from_Device()));
                // Emptying the box fires the watcher above, so the list is rebuilt again from the
                // like query with empty text, which DevicesTest expects to list all remaining
                // devices.
                search_ETX.setText("");
                Toast.makeText(SelectActivity.this, "دستگاه حذف شد", Toast.LENGTH_SHORT).show();
                // Returning true consumes the long press, so no item click and no EditActivity
                // follow it.
                return true;
            }
        });

        addDevice_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SelectActivity.this, AddActivity.class));
            }
        });
    }
}
