/*
 * Lists devices and narrows the list as the user types. On a tap it loads the tapped device's
 * stored row into Global's fields, refreshes the screen named by the flag extra and closes. The
 * filter and the pick use the same DBHandler, opened once in onCreate.
 */
package com.example.aseifi.a8relaymulti;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import java.util.List;

/**
 * Picks the current device. The "flag" extra names the screen that opened it: "1" MainActivity,
 * "3" RelayActivity; that screen is refreshed for the picked device.
 */
public class SearchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        final EditText searchDevice_ETX = findViewById(R.id.searchDevice_ETX);
        final ListView Device_SEARCH_LST = findViewById(R.id.Device_SEARCH_LST);
        searchDevice_ETX.setTypeface(Typeface.createFromAsset(getAssets(), "BYekan+.ttf"));

        // Any flag other than "1" or "3", including a missing extra, updates Global only and
        // refreshes no screen.
        final String flag = getIntent().getStringExtra("flag");
        final DBHandler myDbHandler_Device = new DBHandler(this, "Relay.DB", null, 1);
        Device_SEARCH_LST.setAdapter(new ListDeviceAdapter(this, myDbHandler_Device.get_from_Device()));

        searchDevice_ETX.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit rebuilds the adapter from a fresh like query; DevicesTest shows "باغ"
                // narrowing two devices to one.
                Device_SEARCH_LST.setAdapter(new ListDeviceAdapter(SearchActivity.this, myDbHandler_Device.getModelFrom_Device_withsearch_like(s.toString())));
            }
        });

        Device_SEARCH_LST.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MultiModel picked = (MultiModel) parent.getItemAtPosition(position);
                // The tapped row is re-read by its exact place, and only the first match is
                // copied.
                List<MultiModel> MultiModelList = myDbHandler_Device.getModelFrom_Device_withsearch(picked.getMahalNasb());
                // If the device was deleted after the list was built, Global keeps the previous
                // device, but the calling screen is still refreshed.
                if (MultiModelList.size() > 0) {
                    Global.mahal = MultiModelList.get(0).getMahalNasb();
                    Global.phone = MultiModelList.get(0).getShomareSim();
                    Global.ramzDastgah = MultiModelList.get(0).getRamzDastgah();
                    Global.fourmouul = MultiModelList.get(0).getFormoulSharge();
                }
                // Global is filled first, so the refresh and the banner below show the picked
                // device.
                if ("1".equals(flag)) {
                    new MainActivity().Update_Main();
                    MainActivity.baner_main.setText(Global.mahal);
                } else if ("3".equals(flag)) {
                    RelayActivity.updateRelay();
                    RelayActivity.banerRelay_TXT.setText(Global.mahal);
                }
                // Returns to the calling screen; no new activity is started.
                finish();
            }
        });
    }
}
