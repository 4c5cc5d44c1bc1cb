/*
 * Screen for editing the names and time values of eight relays at one installation place. It
 * stores them in a local database and sends each change as a text command through the phone's
 * messaging app. onCreate first copies the place, phone number and password from Global through
 * globall, then loads the first stored row for that place into the name and time edit fields. It
 * then wires a save button for each name, a clear button for each name and a save button for each
 * time. Each handler checks the phone number, then the password, then (for saves) the field text,
 * before sending a command such as R2N plus the name and writing the same value to the database
 * under the place. The edit fields, place, phone, password and application context are static so
 * that updateRelay can refresh the fields without an instance, once onCreate has run.
 */
package com.example.aseifi.a8relaymulti;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

/**
 * Button handlers here all follow one pattern: validate, call sendSMSMessage, then persist through
 * a fresh DBHandler keyed by MahalNasb. Relay numbers 1 to 8 map to the command prefixes R1 to R8
 * and to the matching Update_RelayNameN or Update_RelayTimeN call.
 */
public class RelayActivity extends AppCompatActivity {

    /**
     * Used only for the first load in onCreate; every button handler and updateRelay open their
     * own DBHandler with the same arguments instead of reusing this one.
     */
    private DBHandler dbHandler;
    /**
     * Name fields for relays 1 to 8. They are static so the static updateRelay can fill them; each
     * new instance's onCreate points them at its own views, so they always refer to the most
     * recently created screen.
     */
    public static EditText namerele1_ETX;
    public static EditText namerele2_ETX;
    public static EditText namerele3_ETX;
    public static EditText namerele4_ETX;
    public static EditText namerele5_ETX;
    public static EditText namerele6_ETX;
    public static EditText namerele7_ETX;
    public static EditText namerele8_ETX;
    /**
     * Time fields for relays 1 to 8. Their text is sent and stored exactly as typed; nothing here
     * parses it as a number.
     */
    public static EditText zamanRele_1_EXT;
    public static EditText zamanRele_2_EXT;
    public static EditText zamanRele_3_EXT;
    public static EditText zamanRele_4_EXT;
    public static EditText zamanRele_5_EXT;
    public static EditText zamanRele_6_EXT;
    public static EditText zamanRele_7_EXT;
    public static EditText zamanRele_8_EXT;

    /**
     * Device password placed in front of every command body by sendSMSMessage. In this file it is
     * set only by globall and updateRelay, both copying from Global.
     */
    public static String Password;
    /**
     * Recipient used in the sms: URI. Every button handler calls toString on it, so it must be
     * non-null once a button can be pressed; an empty value stops the handler with a toast.
     */
    public static String PhoneNumber;
    /**
     * Installation place: the key for the database read and for every update, and the text shown
     * in the banner.
     */
    public static String MahalNasb;

    /**
     * Static so it can be reached without an instance; onCreate sets its font and fills it with
     * the place.
     */
    public static TextView banerRelay_TXT;
    /**
     * Application context, assigned at the very end of onCreate. updateRelay opens the database
     * with it, so updateRelay relies on an onCreate having finished first.
     */
    public static Context context;

    /**
     * Last composed SMS body; overwritten by each sendSMSMessage call and not read anywhere else
     * in this file.
     */
    String     message;


    /**
     * Builds the screen in a fixed order: views and fonts first, then globall, then the database
     * load, then the click handlers, and the static context last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relay);
        // Locks the screen to portrait after the layout is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The banner is stored in the static field; the other labels below are locals used only to
        // receive the font.
        banerRelay_TXT = findViewById(R.id.banerRelay_TXT);
        TextView zamavaNameRele_TXT = findViewById(R.id.zamavaNameRele_TXT);
        TextView namerele1_TXT = findViewById(R.id.namerele1_TXT);
        TextView namerele2_TXT = findViewById(R.id.namerele2_TXT);
        TextView namerele3_TXT = findViewById(R.id.namerele3_TXT);
        TextView namerele4_TXT = findViewById(R.id.namerele4_TXT);
        TextView namerele5_TXT = findViewById(R.id.namerele5_TXT);
        TextView namerele6_TXT = findViewById(R.id.namerele6_TXT);
        TextView namerele7_TXT = findViewById(R.id.namerele7_TXT);
        TextView namerele8_TXT = findViewById(R.id.namerele8_TXT);
        TextView saniyeh1_TXT = findViewById(R.id.saniyeh1_TXT);
        TextView saniyeh2_TXT = findViewById(R.id.saniyeh2_TXT);
        TextView saniyeh3_TXT = findViewById(R.id.saniyeh3_TXT);
        TextView saniyeh4_TXT = findViewById(R.id.saniyeh4_TXT);
        TextView saniyeh5_TXT = findViewById(R.id.saniyeh5_TXT);
        TextView saniyeh6_TXT = findViewById(R.id.saniyeh6_TXT);
        TextView saniyeh7_TXT = findViewById(R.id.saniyeh7_TXT);
        TextView saniyeh8_TXT = findViewById(R.id.saniyeh8_TXT);
        TextView zamann_TXT = findViewById(R.id.zamann_TXT);


        // Each assignment replaces the static reference left by any earlier instance, so
        // updateRelay writes into this screen's fields from here on.
        namerele1_ETX = findViewById(R.id.namerele1_ETX);
        namerele2_ETX = findViewById(R.id.namerele2_ETX);
        namerele3_ETX = findViewById(R.id.namerele3_ETX);
        namerele4_ETX = findViewById(R.id.namerele4_ETX);
        namerele5_ETX = findViewById(R.id.namerele5_ETX);
        namerele6_ETX = findViewById(R.id.namerele6_ETX);
        namerele7_ETX = findViewById(R.id.namerele7_ETX);
        namerele8_ETX = findViewById(R.id.namerele8_ETX);

        zamanRele_1_EXT = findViewById(R.id.zamanRele_1_EXT);
        zamanRele_2_EXT = findViewById(R.id.zamanRele_2_EXT);
        zamanRele_3_EXT = findViewById(R.id.zamanRele_3_EXT);
        zamanRele_4_EXT = findViewById(R.id.zamanRele_4_EXT);
        zamanRele_5_EXT = findViewById(R.id.zamanRele_5_EXT);
        zamanRele_6_EXT = findViewById(R.id.zamanRele_6_EXT);
        zamanRele_7_EXT = findViewById(R.id.zamanRele_7_EXT);
        zamanRele_8_EXT = findViewById(R.id.zamanRele_8_EXT);

        // The back button is the only view found here that never receives the custom font.
        Button backRelay_BTN = findViewById(R.id.backRelay_BTN);

        Button nameRele_1_BTN = findViewById(R.id.nameRele_1_BTN);
        Button nameRele_2_BTN = findViewById(R.id.nameRele_2_BTN);
        Button nameRele_3_BTN = findViewById(R.id.nameRele_3_BTN);
        Button nameRele_4_BTN = findViewById(R.id.nameRele_4_BTN);
        Button nameRele_5_BTN = findViewById(R.id.nameRele_5_BTN);
        Button nameRele_6_BTN = findViewById(R.id.nameRele_6_BTN);
        Button nameRele_7_BTN = findViewById(R.id.nameRele_7_BTN);
        Button nameRele_8_BTN = findViewById(R.id.nameRele_8_BTN);

        Button deletename_1_BTN = findViewById(R.id.deletename_1_BTN);
        Button deletename_2_BTN = findViewById(R.id.deletename_2_BTN);
        Button deletename_3_BTN = findViewById(R.id.deletename_3_BTN);
        Button deletename_4_BTN = findViewById(R.id.deletename_4_BTN);
        Button deletename_5_BTN = findViewById(R.id.deletename_5_BTN);
        Button deletename_6_BTN = findViewById(R.id.deletename_6_BTN);
        Button deletename_7_BTN = findViewById(R.id.deletename_7_BTN);
        Button deletename_8_BTN = findViewById(R.id.deletename_8_BTN);

        Button ZamanRele_1_BTN = findViewById(R.id.ZamanRele_1_BTN);
        Button ZamanRele_2_BTN = findViewById(R.id.ZamanRele_2_BTN);
        Button ZamanRele_3_BTN = findViewById(R.id.ZamanRele_3_BTN);
        Button ZamanRele_4_BTN = findViewById(R.id.ZamanRele_4_BTN);
        Button ZamanRele_5_BTN = findViewById(R.id.ZamanRele_5_BTN);
        Button ZamanRele_6_BTN = findViewById(R.id.ZamanRele_6_BTN);
        Button ZamanRele_7_BTN = findViewById(R.id.ZamanRele_7_BTN);
        Button ZamanRele_8_BTN = findViewById(R.id.ZamanRele_8_BTN);

        // The whole layout acts as a button that opens the search screen.
        LinearLayout linear_relay = findViewById(R.id.linear_relay);

        // One Typeface object is loaded from the app assets and shared by every label, edit field
        // and relay button below. Typeface.createFromAsset throws a RuntimeException if the asset
        // cannot be found, which would stop onCreate here.
        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        banerRelay_TXT.setTypeface(yekan);
        namerele1_TXT.setTypeface(yekan);
        namerele2_TXT.setTypeface(yekan);
        namerele3_TXT.setTypeface(yekan);
        namerele4_TXT.setTypeface(yekan);
        namerele5_TXT.setTypeface(yekan);
        namerele6_TXT.setTypeface(yekan);
        namerele7_TXT.setTypeface(yekan);
        namerele8_TXT.setTypeface(yekan);
        saniyeh1_TXT.setTypeface(yekan);
        saniyeh2_TXT.setTypeface(yekan);
        saniyeh3_TXT.setTypeface(yekan);
        saniyeh4_TXT.setTypeface(yekan);
        saniyeh5_TXT.setTypeface(yekan);
        saniyeh6_TXT.setTypeface(yekan);
        saniyeh7_TXT.setTypeface(yekan);
        saniyeh8_TXT.setTypeface(yekan);
        zamavaNameRele_TXT.setTypeface(yekan);
        zamann_TXT.setTypeface(yekan);

        // The edit fields get the same font, so typed and loaded names render like the labels.
        namerele1_ETX.setTypeface(yekan);
        namerele2_ETX.setTypeface(yekan);
        namerele3_ETX.setTypeface(yekan);
        namerele4_ETX.setTypeface(yekan);
        namerele5_ETX.setTypeface(yekan);
        namerele6_ETX.setTypeface(yekan);
        namerele7_ETX.setTypeface(yekan);
        namerele8_ETX.setTypeface(yekan);
        zamanRele_1_EXT.setTypeface(yekan);
        zamanRele_2_EXT.setTypeface(yekan);
        zamanRele_3_EXT.setTypeface(yekan);
        zamanRele_4_EXT.setTypeface(yekan);
        zamanRele_5_EXT.setTypeface(yekan);
        zamanRele_6_EXT.setTypeface(yekan);
        zamanRele_7_EXT.setTypeface(yekan);
        zamanRele_8_EXT.setTypeface(yekan);
        // The name-save, clear and time-save buttons for all eight relays receive the font; the
        // back button does not.
        nameRele_1_BTN.setTypeface(yekan);
        nameRele_2_BTN.setTypeface(yekan);
        nameRele_3_BTN.setTypeface(yekan);
        nameRele_4_BTN.setTypeface(yekan);
        nameRele_5_BTN.setTypeface(yekan);
        nameRele_6_BTN.setTypeface(yekan);
        nameRele_7_BTN.setTypeface(yekan);
        nameRele_8_BTN.setTypeface(yekan);
        deletename_1_BTN.setTypeface(yekan);
        deletename_2_BTN.setTypeface(yekan);
        deletename_3_BTN.setTypeface(yekan);
        deletename_4_BTN.setTypeface(yekan);
        deletename_5_BTN.setTypeface(yekan);
        deletename_6_BTN.setTypeface(yekan);
        deletename_7_BTN.setTypeface(yekan);
        deletename_8_BTN.setTypeface(yekan);
        ZamanRele_1_BTN.setTypeface(yekan);
        ZamanRele_2_BTN.setTypeface(yekan);
        ZamanRele_3_BTN.setTypeface(yekan);
        ZamanRele_4_BTN.setTypeface(yekan);
        ZamanRele_5_BTN.setTypeface(yekan);
        ZamanRele_6_BTN.setTypeface(yekan);
        ZamanRele_7_BTN.setTypeface(yekan);
        ZamanRele_8_BTN.setTypeface(yekan);



        // Must run before getModelFrom_Relay, because the query is keyed by MahalNasb, which
        // globall sets; calling it later would query with whatever place the static field held
        // before.
        globall();
        // Database name Relay.DB, a null third argument and version 1; every DBHandler in this
        // file is built with these same values, so all reads and writes reach the same database.
        dbHandler = new DBHandler(this, "Relay.DB", null, 1);
        // Rows stored for the current place; only the first element is ever read, so any further
        // rows for the same place are ignored.
        List<MultiModel> MultiModelList = dbHandler.getModelFrom_Relay(MahalNasb);
        // With no row for the place, the edit fields keep whatever text the layout gives them, and
        // nothing is written to the database at this point.
        if (MultiModelList.size()>0)
        {
            // Each getter result goes straight into setText, so stored empty names show as empty
            // fields.
            namerele1_ETX.setText(MultiModelList.get(0).getNameReley1());
            namerele2_ETX.setText(MultiModelList.get(0).getNameReley2());
            namerele3_ETX.setText(MultiModelList.get(0).getNameReley3());
            namerele4_ETX.setText(MultiModelList.get(0).getNameReley4());
            namerele5_ETX.setText(MultiModelList.get(0).getNameReley5());
            namerele6_ETX.setText(MultiModelList.get(0).getNameReley6());
            namerele7_ETX.setText(MultiModelList.get(0).getNameReley7());
            namerele8_ETX.setText(MultiModelList.get(0).getNameReley8());

            // Time values are stored as text and copied back unchanged; for example a stored 15
            // appears as 15 in the first time field.
            zamanRele_1_EXT.setText(MultiModelList.get(0).getTimeReley1());
            zamanRele_2_EXT.setText(MultiModelList.get(0).getTimeReley2());
            zamanRele_3_EXT.setText(MultiModelList.get(0).getTimeReley3());
            zamanRele_4_EXT.setText(MultiModelList.get(0).getTimeReley4());
            zamanRele_5_EXT.setText(MultiModelList.get(0).getTimeReley5());
            zamanRele_6_EXT.setText(MultiModelList.get(0).getTimeReley6());
            zamanRele_7_EXT.setText(MultiModelList.get(0).getTimeReley7());
            zamanRele_8_EXT.setText(MultiModelList.get(0).getTimeReley8());
        }

        // The banner shows the place only after the load, using the value globall copied.
        banerRelay_TXT.setText(MahalNasb);
        linear_relay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flag extra is put as the String 3, not an int, so the receiving screen must
                // read it as a String extra to get it.
                Intent intent = new Intent(RelayActivity.this, SearchActivity.class);
                intent.putExtra( "flag" ,"3");
                RelayActivity.this.startActivity(intent);
            }
        });

        backRelay_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Starts SettingActivity without calling finish, so this screen stays beneath it;
                // the system back key instead goes through backButtonHandler, which does finish.
                Intent intent1 = new Intent(RelayActivity.this, SettingActivity.class);
                RelayActivity.this.startActivity(intent1);
            }

        });
        // Clears relay 1's name on the device, on screen and in the database. The phone number is
        // checked before the password, so with both empty only the phone toast shows and the
        // handler returns without sending.
        deletename_1_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (PhoneNumber.toString().equals(""))
                    Toast.makeText( RelayActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                else {

                    if (Password.toString().equals(""))
                        Toast.makeText( RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                    else {
                        // The command is R1N with nothing after it; with a password of abc the
                        // body becomes abcR1N, while the name-save button uses the same prefix
                        // followed by the name.
                        sendSMSMessage("R1N");
                        // sendSMSMessage handles its own failures, so the field is cleared and the
                        // empty name stored even when no messaging app could be opened.
                        namerele1_ETX.setText("");
                        DBHandler db = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                        // Writes an empty name for relay 1 under the current place, matching the
                        // now empty field.
                        db.Update_RelayName1("",MahalNasb );
                    }
                }
            }

        });
        // Same clearing flow as relay 1, using command R2N, the second name field and
        // Update_RelayName2.
        deletename_2_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (PhoneNumber.toString().equals(""))
                    Toast.makeText( RelayActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                else {

                    if (Password.toString().equals(""))
                        Toast.makeText( RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                    else {
                        // With a password of abc, the body opened in the messaging app is abcR2N.
                        sendSMSMessage("R2N");
                        namerele2_ETX.setText("");
                        DBHandler db = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                        db.Update_RelayName2("",MahalNasb );
                    }
                }
            }

        });
        // Same clearing flow for relay 3 with command R3N and Update_RelayName3.
        deletename_3_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (PhoneNumber.toString().equals(""))
                    Toast.makeText( RelayActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                else {

                    if (Password.toString().equals(""))
                        Toast.makeText( RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                    else {
                        sendSMSMessage("R3N");
                        namerele3_ETX.setText("");
                        DBHandler db = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                        db.Update_RelayName3("",MahalNasb );
                    }
                }
            }

        });
        // Same clearing flow for relay 4 with command R4N and Update_RelayName4.
        deletename_4_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (PhoneNumber.toString().equals(""))
                    Toast.makeText( RelayActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                else {

                    if (Password.toString().equals(""))
                        Toast.makeText( RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                    else {
                        sendSMSMessage("R4N");
                        namerele4_ETX.setText("");
                        DBHandler db = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                        db.Update_RelayName4("",MahalNasb );
                    }
                }
            }

        });
        // Same clearing flow for relay 5 with command R5N and Update_RelayName5.
        deletename_5_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (PhoneNumber.toString().equals(""))
                    Toast.makeText( RelayActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                else {

                    if (Password.toString().equals(""))
                        Toast.makeText( RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                    else {
                        sendSMSMessage("R5N");
                        namerele5_ETX.setText("");
                        DBHandler db = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                        db.Update_RelayName5("",MahalNasb );
                    }
                }
            }

        });
        // Same clearing flow for relay 6 with command R6N and Update_RelayName6.
        deletename_6_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (PhoneNumber.toString().equals(""))
                    Toast.makeText( RelayActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                else {

                    if (Password.toString().equals(""))
                        Toast.makeText( RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                    else {
                        sendSMSMessage("R6N");
                        namerele6_ETX.setText("");
                        DBHandler db = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                        db.Update_RelayName6("",MahalNasb );
                    }
                }
            }

        });
        // Same clearing flow for relay 7 with command R7N and Update_RelayName7.
        deletename_7_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (PhoneNumber.toString().equals(""))
                    Toast.makeText( RelayActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                else {

                    if (Password.toString().equals(""))
                        Toast.makeText( RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                    else {
                        sendSMSMessage("R7N");
                        namerele7_ETX.setText("");
                        DBHandler db = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                        db.Update_RelayName7("",MahalNasb );
                    }
                }
            }

        });
        // Same clearing flow for relay 8 with command R8N and Update_RelayName8.
        deletename_8_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (PhoneNumber.toString().equals(""))
                    Toast.makeText( RelayActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                else {

                    if (Password.toString().equals(""))
                        Toast.makeText( RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                    else {
                        sendSMSMessage("R8N");
                        namerele8_ETX.setText("");
                        DBHandler db = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                        db.Update_RelayName8("",MahalNasb );
                    }
                }
            }

        });
        // Sends and stores relay 1's time. The handler has three checks in order: phone number,
        // password, then a non-empty time field; the first failing check shows its toast and ends
        // the handler.
        ZamanRele_1_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (PhoneNumber.toString().equals(""))
                    Toast.makeText( RelayActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                else {


                    if (Password.toString().equals(""))
                        Toast.makeText( RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                    else
                    {
                        // Only an exactly empty string is rejected; the text is not trimmed, so a
                        // single space passes and is sent and stored as is.
                        if (zamanRele_1_EXT .getText().toString().equals(""))
                            Toast.makeText( RelayActivity.this, "لطفاً زمان رله اول را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                        else {
                            // The time text is appended directly to R1T; a field holding 30 gives
                            // R1T30, and with a password of abc the message body is abcR1T30.
                            sendSMSMessage("R1T"+zamanRele_1_EXT .getText().toString());
                            DBHandler db = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                            // The field is read again for the database, so the stored value is the
                            // same text that was put in the message.
                            db.Update_RelayTime1(zamanRele_1_EXT .getText().toString(),MahalNasb );
                        }
                    }
                }
            }

        });
        // Same time flow for relay 2 with prefix R2T and Update_RelayTime2.
        ZamanRele_2_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (PhoneNumber.toString().equals(""))
                    Toast.makeText( RelayActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                else {


                    if (Password.toString().equals(""))
                        Toast.makeText( RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                    else
                    {
                        if (zamanRele_2_EXT .getText().toString().equals(""))
                            Toast.makeText( RelayActivity.this, "لطفاً زمان رله دوم را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                        else {
                            // A field holding 5 gives the command R2T5; no padding or unit is
                            // added.
                            sendSMSMessage("R2T"+zamanRele_2_EXT .getText().toString());
                            DBHandler db = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                            db.Update_RelayTime2(zamanRele_2_EXT .getText().toString(),MahalNasb );

                        }
                    }
                }
            }

        });
        // Same time flow for relay 3 with prefix R3T and Update_RelayTime3.
        ZamanRele_3_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (PhoneNumber.toString().equals(""))
                    Toast.makeText( RelayActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                else {


                    if (Password.toString().equals(""))
                        Toast.makeText( RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                    else
                    {
                        if (zamanRele_3_EXT .getText().toString().equals(""))
                            Toast.makeText( RelayActivity.this, "لطفاً زمان رله سوم را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                        else {
                            sendSMSMessage("R3T"+zamanRele_3_EXT .getText().toString());
                            DBHandler db = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                            db.Update_RelayTime3(zamanRele_3_EXT .getText().toString(),MahalNasb );

                        }
                    }
                }
            }

        });
        // Same time flow for relay 4 with prefix R4T and Update_RelayTime4.
        ZamanRele_4_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (PhoneNumber.toString().equals(""))
                    Toast.makeText( RelayActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                else {


                    if (Password.toString().equals(""))
                        Toast.makeText( RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                    else
                    {
                        if (zamanRele_4_EXT .getText().toString().equals(""))
                            Toast.makeText( RelayActivity.this, "لطفاً زمان رله چهارم را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                        else {
                            sendSMSMessage("R4T"+zamanRele_4_EXT .getText().toString());
                            DBHandler db = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                            db.Update_RelayTime4(zamanRele_4_EXT .getText().toString(),MahalNasb );

                        }
                    }
                }
            }

        });
        // Same time flow for relay 5 with prefix R5T and Update_RelayTime5.
        ZamanRele_5_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (PhoneNumber.toString().equals(""))
                    Toast.makeText( RelayActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                else {


                    if (Password.toString().equals(""))
                        Toast.makeText( RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                    else
                    {
                        if (zamanRele_5_EXT .getText().toString().equals(""))
                            Toast.makeText( RelayActivity.this, "لطفاً زمان رله پنجم را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                        else {
                            sendSMSMessage("R5T"+zamanRele_5_EXT .getText().toString());
                            DBHandler db = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                            db.Update_RelayTime5(zamanRele_5_EXT .getText().toString(),MahalNasb );

                        }
                    }
                }
            }

        });
        // Same time flow for relay 6 with prefix R6T and Update_RelayTime6.
        ZamanRele_6_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (PhoneNumber.toString().equals(""))
                    Toast.makeText( RelayActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                else {


                    if (Password.toString().equals(""))
                        Toast.makeText( RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                    else
                    {
                        if (zamanRele_6_EXT .getText().toString().equals(""))
                            Toast.makeText( RelayActivity.this, "لطفاً زمان رله ششم را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                        else {
                            sendSMSMessage("R6T"+zamanRele_6_EXT .getText().toString());
                            DBHandler db = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                            db.Update_RelayTime6(zamanRele_6_EXT .getText().toString(),MahalNasb );

                        }
                    }
                }
            }

        });
        // Same time flow for relay 7 with prefix R7T and Update_RelayTime7.
        ZamanRele_7_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (PhoneNumber.toString().equals(""))
                    Toast.makeText( RelayActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                else {


                    if (Password.toString().equals(""))
                        Toast.makeText( RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                    else
                    {
                        if (zamanRele_7_EXT .getText().toString().equals(""))
                            Toast.makeText( RelayActivity.this, "لطفاً زمان رله هفتم را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                        else {
                            sendSMSMessage("R7T"+zamanRele_7_EXT .getText().toString());
                            DBHandler db = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                            db.Update_RelayTime7(zamanRele_7_EXT .getText().toString(),MahalNasb );

                        }
                    }
                }
            }

        });
        // Same time flow for relay 8 with prefix R8T and Update_RelayTime8.
        ZamanRele_8_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (PhoneNumber.toString().equals(""))
                    Toast.makeText( RelayActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                else {


                    if (Password.toString().equals(""))
                        Toast.makeText( RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                    else
                    {
                        if (zamanRele_8_EXT .getText().toString().equals(""))
                            Toast.makeText( RelayActivity.this, "لطفاً زمان رله هشتم را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                        else {
                            sendSMSMessage("R8T"+zamanRele_8_EXT .getText().toString());
                            DBHandler db = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                            db.Update_RelayTime8(zamanRele_8_EXT .getText().toString(),MahalNasb );

                        }
                    }
                }
            }

        });
        // Sends and stores relay 1's name after checking the phone number, the password and a
        // non-empty name field, in that order.
        nameRele_1_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (PhoneNumber.toString().equals(""))
                    Toast.makeText( RelayActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                else {


                    if (Password.toString().equals(""))
                        Toast.makeText( RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                    else
                    {
                        // An empty name is refused here; clearing a name is done only through the
                        // matching delete button, which sends the bare prefix.
                        if (namerele1_ETX .getText().toString().equals(""))
                            Toast.makeText( RelayActivity.this, "لطفاً نام رله اول را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                        else {
                            // The name is appended directly to R1N; a name of Pump gives R1NPump,
                            // and with a password of abc the body is abcR1NPump.
                            sendSMSMessage("R1N"+namerele1_ETX .getText().toString());
                            DBHandler db = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                            // The database is updated after the messaging app is asked to open,
                            // and whether or not that request succeeded.
                            db.Update_RelayName1(namerele1_ETX .getText().toString(),MahalNasb );
                        }
                    }
                }
            }

        });
        // Same name flow for relay 2 with prefix R2N and Update_RelayName2.
        nameRele_2_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (PhoneNumber.toString().equals(""))
                    Toast.makeText( RelayActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                else {


                    if (Password.toString().equals(""))
                        Toast.makeText( RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                    else
                    {
                        if (namerele2_ETX .getText().toString().equals(""))
                            Toast.makeText( RelayActivity.this, "لطفاً نام رله دوم را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                        else {
                            sendSMSMessage("R2N"+namerele2_ETX .getText().toString());
                            DBHandler db = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                            db.Update_RelayName2(namerele2_ETX .getText().toString(),MahalNasb );

                        }
                    }
                }
            }

        });
        // Same name flow for relay 3 with prefix R3N and Update_RelayName3.
        nameRele_3_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (PhoneNumber.toString().equals(""))
                    Toast.makeText( RelayActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                else {


                    if (Password.toString().equals(""))
                        Toast.makeText( RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                    else
                    {
                        if (namerele3_ETX .getText().toString().equals(""))
                            Toast.makeText( RelayActivity.this, "لطفاً نام رله را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                        else {
                            sendSMSMessage("R3N"+namerele3_ETX .getText().toString());
                            DBHandler db = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                            db.Update_RelayName3(namerele3_ETX .getText().toString(),MahalNasb );

                        }
                    }
                }
            }

        });
        // Same name flow for relay 4 with prefix R4N and Update_RelayName4.
        nameRele_4_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (PhoneNumber.toString().equals(""))
                    Toast.makeText( RelayActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                else {


                    if (Password.toString().equals(""))
                        Toast.makeText( RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                    else
                    {
                        if (namerele4_ETX .getText().toString().equals(""))
                            Toast.makeText( RelayActivity.this, "لطفاً نام رله چهارم را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                        else {
                            sendSMSMessage("R4N"+namerele4_ETX .getText().toString());
                            DBHandler db = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                            db.Update_RelayName4(namerele4_ETX .getText().toString(),MahalNasb );

                        }
                    }
                }
            }

        });
        // Same name flow for relay 5 with prefix R5N and Update_RelayName5.
        nameRele_5_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (PhoneNumber.toString().equals(""))
                    Toast.makeText( RelayActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                else {


                    if (Password.toString().equals(""))
                        Toast.makeText( RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                    else
                    {
                        if (namerele5_ETX .getText().toString().equals(""))
                            Toast.makeText( RelayActivity.this, "لطفاً نام رله پنجم را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                        else {
                            sendSMSMessage("R5N"+namerele5_ETX .getText().toString());
                            DBHandler db = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                            db.Update_RelayName5(namerele5_ETX .getText().toString(),MahalNasb );

                        }
                    }
                }
            }

        });
        // Same name flow for relay 6 with prefix R6N and Update_RelayName6.
        nameRele_6_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (PhoneNumber.toString().equals(""))
                    Toast.makeText( RelayActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                else {


                    if (Password.toString().equals(""))
                        Toast.makeText( RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                    else
                    {
                        if (namerele6_ETX .getText().toString().equals(""))
                            Toast.makeText( RelayActivity.this, "لطفاً نام رله ششم را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                        else {
                            sendSMSMessage("R6N"+namerele6_ETX .getText().toString());
                            DBHandler db = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                            db.Update_RelayName6(namerele6_ETX .getText().toString(),MahalNasb );

                        }
                    }
                }
            }

        });
        // Same name flow for relay 7 with prefix R7N and Update_RelayName7.
        nameRele_7_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (PhoneNumber.toString().equals(""))
                    Toast.makeText( RelayActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                else {


                    if (Password.toString().equals(""))
                        Toast.makeText( RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                    else
                    {
                        if (namerele7_ETX .getText().toString().equals(""))
                            Toast.makeText( RelayActivity.this, "لطفاً نام رله هفتم را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                        else {
                            sendSMSMessage("R7N"+namerele7_ETX .getText().toString());
                            DBHandler db = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                            db.Update_RelayName7(namerele7_ETX .getText().toString(),MahalNasb );

                        }
                    }
                }
            }

        });
        // Same name flow for relay 8 with prefix R8N and Update_RelayName8.
        nameRele_8_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (PhoneNumber.toString().equals(""))
                    Toast.makeText( RelayActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                else {


                    if (Password.toString().equals(""))
                        Toast.makeText( RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                    else
                    {
                        if (namerele8_ETX .getText().toString().equals(""))
                            Toast.makeText( RelayActivity.this, "لطفاً نام رله هشتم را وارد نمایید!", Toast.LENGTH_SHORT ).show();
                        else {
                            sendSMSMessage("R8N"+namerele8_ETX .getText().toString());
                            DBHandler db = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                            db.Update_RelayName8(namerele8_ETX .getText().toString(),MahalNasb );

                        }
                    }
                }
            }

        });




        // Assigned last in onCreate; until this line runs for the first time, the static context
        // is null and updateRelay could not open the database.
        context = getApplicationContext();
    }


    // Opens the SMS app with the device password followed by the command
    public void sendSMSMessage(String Command) {



        // Plain concatenation with no separator; a password of abc and the command R4T12 give
        // abcR4T12.
        message =Password + Command;
        try {
            // ACTION_VIEW with an sms: URI asks the messaging app to open a draft; this code does
            // not send the message, the user does.
            Intent cnt_msg = new Intent();
            cnt_msg.setAction(Intent.ACTION_VIEW);
            // The phone number is appended to the sms: scheme as is, with no formatting or
            // encoding.
            cnt_msg.setData(Uri.parse("sms:" + PhoneNumber.toString()));
            // The sms_body extra pre-fills the draft text in messaging apps that read it.
            cnt_msg.putExtra("sms_body", message.toString());
            // startActivity throws ActivityNotFoundException when no app handles the intent; that
            // lands in the catch below instead of ending the caller's handler.
            startActivity(cnt_msg);


        } catch (Exception ex) {
            // Shows a failure toast and returns normally, so the caller goes on to clear fields
            // and update the database as if the draft had opened.
            Toast.makeText( RelayActivity.this, "خطایی در ارسال پیامک رخ داد" , Toast.LENGTH_SHORT ).show();
        }
    }




    /**
     * Copies place, phone number and device password from Global into the static
     * fields. It must run before the lookup in onCreate and before any button press.
     */
    public static void globall() {
        // Reads Global as it is at call time; later changes to Global are not seen here until
        // globall or updateRelay runs again.
        MahalNasb=Global.mahal;
        PhoneNumber=Global.phone;
        Password=Global.ramzDastgah;

    }


    /**
     * Refreshes the screen for the place now held in Global: it copies place, phone and password
     * the same way globall does, then reloads the first database row for that place into the
     * static edit fields. It depends on an onCreate having already set context and the field
     * references.
     */
    public static void updateRelay() {
        // These three assignments have to come before the query, since MahalNasb is its key and
        // the buttons use the new phone and password afterwards.
        MahalNasb=Global.mahal;
        PhoneNumber=Global.phone;
        Password=Global.ramzDastgah;
        // Uses the static application context because this method has no activity instance; the
        // database arguments match those used everywhere else in the file.
        DBHandler dbHandler = new DBHandler(context, "Relay.DB", null, 1);
        List<MultiModel> MultiModelList = dbHandler.getModelFrom_Relay(MahalNasb);
        // When the new place has no row, the fields are left untouched and keep the values of the
        // place shown before.
        if (MultiModelList.size()>0)
        {
            // Writes into the views of the screen that last ran onCreate, through the static
            // references.
            namerele1_ETX.setText(MultiModelList.get(0).getNameReley1());
            namerele2_ETX.setText(MultiModelList.get(0).getNameReley2());
            namerele3_ETX.setText(MultiModelList.get(0).getNameReley3());
            namerele4_ETX.setText(MultiModelList.get(0).getNameReley4());
            namerele5_ETX.setText(MultiModelList.get(0).getNameReley5());
            namerele6_ETX.setText(MultiModelList.get(0).getNameReley6());
            namerele7_ETX.setText(MultiModelList.get(0).getNameReley7());
            namerele8_ETX.setText(MultiModelList.get(0).getNameReley8());

            zamanRele_1_EXT.setText(MultiModelList.get(0).getTimeReley1());
            zamanRele_2_EXT.setText(MultiModelList.get(0).getTimeReley2());
            zamanRele_3_EXT.setText(MultiModelList.get(0).getTimeReley3());
            zamanRele_4_EXT.setText(MultiModelList.get(0).getTimeReley4());
            zamanRele_5_EXT.setText(MultiModelList.get(0).getTimeReley5());
            zamanRele_6_EXT.setText(MultiModelList.get(0).getTimeReley6());
            zamanRele_7_EXT.setText(MultiModelList.get(0).getTimeReley7());
            zamanRele_8_EXT.setText(MultiModelList.get(0).getTimeReley8());

        }
    }


    /**
     * Replaces the default back action, so pressing back never just returns to the previous screen
     * on the stack.
     */
    @Override
    public void onBackPressed() {
        backButtonHandler();
    }

    /**
     * Opens SettingActivity and then finishes this activity, so it is not left on the stack
     * beneath SettingActivity, unlike the on-screen back button.
     */
    public void backButtonHandler() {
        Intent intentCommands = new Intent(RelayActivity.this, SettingActivity.class);
        startActivity(intentCommands);
        this.finish();
    }




}
