/*
 * Shows the saved app password and its active flag, writes both back on save, and moves on to
 * RelayActivity or back to a new MainActivity. Values are read once in onCreate from the first
 * Setting row and written only when save is pressed, so leaving without saving drops any edits.
 */
package com.example.aseifi.a8relaymulti;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

/**
 * Settings: the way to the relay settings, and the app password asked for at start.
 */
public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        Button relaySetting_BTN = findViewById(R.id.relaySetting_BTN);
        TextView passwordApp_TXT = findViewById(R.id.passwordApp_TXT);
        final EditText passwordApp_ETX = findViewById(R.id.passwordApp_ETX);
        final CheckBox activePass_CHK = findViewById(R.id.activePass_CHK);
        Button saveSetting_BTN = findViewById(R.id.saveSetting_BTN);
        Button backSetting_BTN = findViewById(R.id.backSetting_BTN);

        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        relaySetting_BTN.setTypeface(yekan);
        passwordApp_TXT.setTypeface(yekan);
        activePass_CHK.setTypeface(yekan);
        saveSetting_BTN.setTypeface(yekan);
        backSetting_BTN.setTypeface(yekan);

        final DBHandler dbHandler = new DBHandler(this, "Relay.DB", null, 1);
        List<MultiModel> MultiModelList = dbHandler.getModelFrom_Setting();
        // LoginActivity inserts the row at launch; with no row, the fields keep their layout
        // defaults.
        if (MultiModelList.size() > 0) {
            passwordApp_ETX.setText(MultiModelList.get(0).getPasswordApp());
            // Checked only for exactly "1"; null or any other value leaves the box unchecked.
            activePass_CHK.setChecked("1".equals(MultiModelList.get(0).getActivePass()));
        }

        // RelayActivity's back opens a new SettingActivity, so this one closes.
        relaySetting_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, RelayActivity.class));
                finish();
            }
        });

        saveSetting_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password is saved as typed, even when empty, and an empty password makes
                // LoginActivity skip the prompt even though the box is checked.
                dbHandler.Update_Setting_PassApp(passwordApp_ETX.getText().toString());
                // Written as "1" or "0", the value LoginActivity tests for.
                dbHandler.Update_activePass(activePass_CHK.isChecked() ? "1" : "0");
                Toast.makeText(SettingActivity.this, "تنظیمات ذخیره شد", Toast.LENGTH_SHORT).show();
            }
        });

        backSetting_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backButtonHandler();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same path as the button, so it starts MainActivity instead
        // of just closing.
        backButtonHandler();
    }

    /**
     * MainActivity finished itself when it opened this screen, so it is started again.
     */
    public void backButtonHandler() {
        startActivity(new Intent(SettingActivity.this, MainActivity.class));
        finish();
    }
}
