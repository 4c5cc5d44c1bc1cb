/*
 * Decides at launch whether a password prompt is needed. It makes sure the settings store has a
 * row and reads the first one. It then either goes straight to MainActivity or shows the login
 * form and compares the typed text with the saved password.
 */
package com.example.aseifi.a8relaymulti;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

/**
 * The launcher. Gives the Setting table its default row, asks for the app password when it is
 * active and set, then opens MainActivity.
 */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DBHandler dbHandler = new DBHandler(this, "Relay.DB", null, 1);
        List<MultiModel> MultiModelList = dbHandler.getModelFrom_Setting();
        // On a first run there is no settings row, so the default one is inserted and read back;
        // get(0) below relies on that.
        if (MultiModelList.size() == 0) {
            dbHandler.insert_to_Setting();
            MultiModelList = dbHandler.getModelFrom_Setting();
        }
        final String passwordApp = MultiModelList.get(0).getPasswordApp();
        // The prompt is skipped unless activePass is exactly "1" and the password is non-empty;
        // for example, activePass "0" or an empty password both open MainActivity.
        if (!"1".equals(MultiModelList.get(0).getActivePass()) || passwordApp.isEmpty()) {
            // This happens before setContentView, so in that case the login layout is never shown.
            openMain();
            return;
        }

        setContentView(R.layout.activity_login);
        TextView passLogin_TXT = findViewById(R.id.passLogin_TXT);
        final EditText passLogin_ETX = findViewById(R.id.passLogin_ETX);
        Button login_BTN = findViewById(R.id.login_BTN);

        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        passLogin_TXT.setTypeface(yekan);
        login_BTN.setTypeface(yekan);

        login_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exact, case-sensitive comparison with no trimming.
                if (passLogin_ETX.getText().toString().equals(passwordApp))
                    openMain();
                else
                    Toast.makeText(LoginActivity.this, "کلمه عبور برنامه اشتباه است!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void openMain() {
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        // finish removes the login screen, so back from MainActivity does not return here.
        finish();
    }
}
