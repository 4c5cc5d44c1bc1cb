/*
 * Shows the control screen for eight relays driven by text messages: each relay has an ON and an
 * OFF image button, and releasing one builds a command and opens the messaging app with it
 * prefilled for PhoneNumber. PhoneNumber, Password and MahalNasb come from Global through static
 * fields. globall() fills them in onCreate before DBHandler looks up the relay names by MahalNasb,
 * and Update_Main refreshes them later together with the eight title views. Every relay command
 * and the CC request go through sendSMSMessage, which puts Password in front of the command; the
 * CHECK request and the dial button use PhoneNumber alone. Update_Main relies on the static views
 * and context that only onCreate assigns, so it must run after an onCreate has completed.
 */
package com.example.aseifi.a8relaymulti;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * These are static so the listeners and Update_Main read the current values. globall() and
     * Update_Main fill them from Global. Every send path calls toString() on PhoneNumber
     * and Password, so both must be non-null before any button is used.
     */
    public static String MahalNasb;
    public static String PhoneNumber;
    public static String Password;
    /**
     * Holds the last SMS body built by sendSMSMessage, which is Password followed by the command.
     * The CHECK listener assigns Password alone to it after starting its intent.
     */
    String message;
    Button vaziatDastgah_BTN, tanzimat_BTN, sharzhStatus;
    /**
     * Opened in onCreate on "Relay.DB" version 1 and used there once for the title lookup.
     * Update_Main builds its own separate handler instead of using this field.
     */
    private DBHandler dbHandler;
    /**
     * Application context saved as the last step of onCreate. Update_Main opens its database with
     * it, so it is null until one onCreate has finished, and Update_Main cannot work before then.
     */
    public static Context context;
    /**
     * Each onCreate replaces these with the views of the newest instance, so a later Update_Main
     * writes into the most recently created screen rather than into the instance it is called on.
     */
    public static TextView baner_main,rele_TITLE_1_TXT,rele_TITLE_2_TXT,rele_TITLE_3_TXT,rele_TITLE_4_TXT,rele_TITLE_5_TXT,rele_TITLE_6_TXT,rele_TITLE_7_TXT,rele_TITLE_8_TXT;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before every findViewById below. Without a layout each lookup
        // returns null, and the first setTypeface call would then throw.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // These views are locals rather than fields. The anonymous listeners below capture the
        // buttons they restyle, which Java allows because each local is assigned exactly once.
        TextView  relay_OFF_1_TXT, relay_OFF_2_TXT, relay_OFF_3_TXT, relay_OFF_4_TXT,relay_OFF_5_TXT, relay_OFF_6_TXT, relay_OFF_7_TXT, relay_OFF_8_TXT;
        TextView  relay_ON_1_TXT, relay_ON_2_TXT, relay_ON_3_TXT, relay_ON_4_TXT,relay_ON_5_TXT, relay_ON_6_TXT, relay_ON_7_TXT, relay_ON_8_TXT;
        TextView tamas_TXT, name_Tamas1_TXT;

        // Each id looked up below must exist in activity_main. A missing id yields null, and the
        // setTypeface or setOnTouchListener call on that view then throws, which ends onCreate
        // before context is saved.
        ImageButton  rele_OFF_1_BTN, rele_OFF_2_BTN ,rele_OFF_3_BTN ,rele_OFF_4_BTN ,rele_OFF_5_BTN ,rele_OFF_6_BTN ,rele_OFF_7_BTN ,rele_OFF_8_BTN ;
        ImageButton  rele_ON_1_BTN,rele_ON_2_BTN,rele_ON_3_BTN,rele_ON_4_BTN,rele_ON_5_BTN,rele_ON_6_BTN,rele_ON_7_BTN,rele_ON_8_BTN;
        ImageButton call_BTN ;

        LinearLayout   linear_main;
        Button backMain_BTN;

        //################ Find By ID ######################
        relay_OFF_1_TXT = findViewById(R.id.relay_OFF_1_TXT);
        relay_OFF_2_TXT = findViewById(R.id.relay_OFF_2_TXT);
        relay_OFF_3_TXT = findViewById(R.id.relay_OFF_3_TXT);
        relay_OFF_4_TXT = findViewById(R.id.relay_OFF_4_TXT);
        relay_OFF_5_TXT = findViewById(R.id.relay_OFF_5_TXT);
        relay_OFF_6_TXT = findViewById(R.id.relay_OFF_6_TXT);
        relay_OFF_7_TXT = findViewById(R.id.relay_OFF_7_TXT);
        relay_OFF_8_TXT = findViewById(R.id.relay_OFF_8_TXT);

        relay_ON_1_TXT = findViewById(R.id.relay_ON_1_TXT);
        relay_ON_2_TXT = findViewById(R.id.relay_ON_2_TXT);
        relay_ON_3_TXT = findViewById(R.id.relay_ON_3_TXT);
        relay_ON_4_TXT = findViewById(R.id.relay_ON_4_TXT);
        relay_ON_5_TXT = findViewById(R.id.relay_ON_5_TXT);
        relay_ON_6_TXT = findViewById(R.id.relay_ON_6_TXT);
        relay_ON_7_TXT = findViewById(R.id.relay_ON_7_TXT);
        relay_ON_8_TXT = findViewById(R.id.relay_ON_8_TXT);

        rele_TITLE_1_TXT =  findViewById(R.id.rele_TITLE_1_TXT);
        rele_TITLE_2_TXT =  findViewById(R.id.rele_TITLE_2_TXT);
        rele_TITLE_3_TXT =  findViewById(R.id.rele_TITLE_3_TXT);
        rele_TITLE_4_TXT =  findViewById(R.id.rele_TITLE_4_TXT);
        rele_TITLE_5_TXT =  findViewById(R.id.rele_TITLE_5_TXT);
        rele_TITLE_6_TXT =  findViewById(R.id.rele_TITLE_6_TXT);
        rele_TITLE_7_TXT =  findViewById(R.id.rele_TITLE_7_TXT);
        rele_TITLE_8_TXT =  findViewById(R.id.rele_TITLE_8_TXT);

         tamas_TXT =  findViewById(R.id.tamas_TXT);
         name_Tamas1_TXT  =  findViewById(R.id.name_Tamas1_TXT);
        baner_main =  findViewById(R.id.baner_main);

        rele_OFF_1_BTN =  findViewById(R.id.rele_OFF_1_BTN);
        rele_OFF_2_BTN =  findViewById(R.id.rele_OFF_2_BTN);
        rele_OFF_3_BTN =  findViewById(R.id.rele_OFF_3_BTN);
        rele_OFF_4_BTN =  findViewById(R.id.rele_OFF_4_BTN);
        rele_OFF_5_BTN =  findViewById(R.id.rele_OFF_5_BTN);
        rele_OFF_6_BTN =  findViewById(R.id.rele_OFF_6_BTN);
        rele_OFF_7_BTN =  findViewById(R.id.rele_OFF_7_BTN);
        rele_OFF_8_BTN =  findViewById(R.id.rele_OFF_8_BTN);
        rele_ON_1_BTN =  findViewById(R.id.rele_ON_1_BTN);
        rele_ON_2_BTN =  findViewById(R.id.rele_ON_2_BTN);
        rele_ON_3_BTN =  findViewById(R.id.rele_ON_3_BTN);
        rele_ON_4_BTN =  findViewById(R.id.rele_ON_4_BTN);
        rele_ON_5_BTN =  findViewById(R.id.rele_ON_5_BTN);
        rele_ON_6_BTN =  findViewById(R.id.rele_ON_6_BTN);
        rele_ON_7_BTN =  findViewById(R.id.rele_ON_7_BTN);
        rele_ON_8_BTN =  findViewById(R.id.rele_ON_8_BTN);
        call_BTN =  findViewById(R.id.call_BTN);

        linear_main = findViewById(R.id.linear_main) ;
        backMain_BTN = findViewById(R.id.backMain_BTN);
        tanzimat_BTN = findViewById(R.id.tanzimat_BTN);
        sharzhStatus = findViewById(R.id.sharzhStatus);
        vaziatDastgah_BTN = findViewById(R.id.vaziatDastgah_BTN);


        //Creation font style
        Typeface YekanFont = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        // Applying the font style to each TextView
        relay_OFF_1_TXT.setTypeface(YekanFont);
        // Every call in this block shares the one Typeface created just above from the app's
        // assets. createFromAsset throws if the font file is absent, which stops onCreate before
        // any listener is attached.
        relay_OFF_2_TXT.setTypeface(YekanFont);
        relay_OFF_3_TXT.setTypeface(YekanFont);
        relay_OFF_4_TXT.setTypeface(YekanFont);
        relay_OFF_5_TXT.setTypeface(YekanFont);
        relay_OFF_6_TXT.setTypeface(YekanFont);
        relay_OFF_7_TXT.setTypeface(YekanFont);
        relay_OFF_8_TXT.setTypeface(YekanFont);

        relay_ON_1_TXT.setTypeface(YekanFont);
        relay_ON_2_TXT.setTypeface(YekanFont);
        relay_ON_3_TXT.setTypeface(YekanFont);
        relay_ON_4_TXT.setTypeface(YekanFont);
        relay_ON_5_TXT.setTypeface(YekanFont);
        relay_ON_6_TXT.setTypeface(YekanFont);
        relay_ON_7_TXT.setTypeface(YekanFont);
        relay_ON_8_TXT.setTypeface(YekanFont);

        rele_TITLE_1_TXT.setTypeface(YekanFont);
        rele_TITLE_2_TXT.setTypeface(YekanFont);
        rele_TITLE_3_TXT.setTypeface(YekanFont);
        rele_TITLE_4_TXT.setTypeface(YekanFont);
        rele_TITLE_5_TXT.setTypeface(YekanFont);
        rele_TITLE_6_TXT.setTypeface(YekanFont);
        rele_TITLE_7_TXT.setTypeface(YekanFont);
        rele_TITLE_8_TXT.setTypeface(YekanFont);

        tamas_TXT.setTypeface(YekanFont);
        baner_main.setTypeface(YekanFont);
        name_Tamas1_TXT.setTypeface(YekanFont);

        vaziatDastgah_BTN.setTypeface(YekanFont);
        sharzhStatus.setTypeface(YekanFont);
        vaziatDastgah_BTN.setTypeface(YekanFont);
        tanzimat_BTN.setTypeface(YekanFont);
//###########################################
     globall();

        /*Title relay in data base*/
        dbHandler = new DBHandler(MainActivity.this,"Relay.DB",null,1);
        // globall() has just set MahalNasb, and it is the key for this lookup. Only the first row
        // returned is read, even if several rows match.
        List<MultiModel> MultiModelList =dbHandler.getModelFrom_Relay(MahalNasb);
        // If no row exists for MahalNasb, the eight titles keep the text they were given in
        // activity_main.
        if(MultiModelList.size() > 0){
            // A non-empty name is shown in brackets after the relay number; for example, a stored
            // name Pump on relay 1 gives the title "رله 1 (Pump)". An empty name leaves the layout
            // text unchanged here. A null name would throw, since isEmpty is called directly on
            // the value returned.
            if(!MultiModelList.get(0).getNameReley1().toString().isEmpty())
            {  rele_TITLE_1_TXT.setText("رله 1 ("+MultiModelList.get(0).getNameReley1()+")"); }
            if(!MultiModelList.get(0).getNameReley2().isEmpty())
            {  rele_TITLE_2_TXT.setText("رله 2 ("+MultiModelList.get(0).getNameReley2()+")"); }
            if(!MultiModelList.get(0).getNameReley3().isEmpty())
            {  rele_TITLE_3_TXT.setText("رله 3 ("+MultiModelList.get(0).getNameReley3()+")"); }
            if(!MultiModelList.get(0).getNameReley4().isEmpty())
            {  rele_TITLE_4_TXT.setText("رله 4 ("+MultiModelList.get(0).getNameReley4()+")");}
            if(!MultiModelList.get(0).getNameReley5().isEmpty())
            { rele_TITLE_5_TXT.setText("رله 5 ("+MultiModelList.get(0).getNameReley5()+")");  }
            if(!MultiModelList.get(0).getNameReley6().isEmpty())
            {  rele_TITLE_6_TXT.setText("رله 6 ("+MultiModelList.get(0).getNameReley6()+")");}
            if(!MultiModelList.get(0).getNameReley7().isEmpty())
            {  rele_TITLE_7_TXT.setText("رله 7 ("+MultiModelList.get(0).getNameReley7()+")");}
            if(!MultiModelList.get(0).getNameReley8().isEmpty())
            {  rele_TITLE_8_TXT.setText("رله 8 ("+MultiModelList.get(0).getNameReley8()+")");  }
        }
        // The banner shows the MahalNasb value itself and is set after the titles. Update_Main
        // does not repeat this step, so after a refresh the banner can differ from the titles.
        baner_main.setText(MahalNasb);
//###########################################
        linear_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click anywhere on the linear_main area opens SearchActivity. This activity is
                // not finished, unlike the path through the settings button.
                Intent intent = new Intent(MainActivity.this,SearchActivity.class);
                intent.putExtra("flag", "1");       //Use flag to determine select search
                startActivity(intent);
            }
        });

        backMain_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens SelectActivity with the same flag value "1" that the search path sends.
                // This screen is not finished here either.
                Intent intent = new Intent(MainActivity.this,SelectActivity.class);
                intent.putExtra("flag", "1");       //Use flag to determine select search
                startActivity(intent);
            }
        });

        // The dial button checks only PhoneNumber. Password plays no part because no command text
        // is sent.
        call_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling toString() on a String returns the same object, so this is only an
                // emptiness test on PhoneNumber. It throws NullPointerException if globall() left
                // PhoneNumber null.
                if(PhoneNumber.toString().equals("")){
                    Toast.makeText(MainActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    return;
                }
                else{

                    // call() opens the dialer. If starting the dialer fails, call() sends the user
                    // to this app's system settings page instead.
                    call();
                }
            }
        });
        // Every relay button follows this touch pattern: a press swaps in buttenon2, and a release
        // restores buttenoff2, then validates and sends. Returning true for DOWN and UP consumes
        // those events, so the button's own click handling does not also run; other actions such
        // as MOVE return false.
        rele_OFF_1_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean status = false;
                // getAction() is compared as a whole value. For a single-finger touch on this
                // button, it equals the action type.
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    rele_OFF_1_BTN.setBackgroundResource(R.drawable.buttenon2);
                    status = true;
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    rele_OFF_1_BTN.setBackgroundResource(R.drawable.buttenoff2);
                   // The phone check comes before the password check, so when both are empty only
                   // the first toast appears. Each early return of true still consumes the UP
                   // event after the background has been restored, so a rejected press leaves the
                   // button looking released.
                   if(PhoneNumber.toString().equals("")){
                       Toast.makeText(MainActivity.this.getApplicationContext(),"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                       return true;
                   }
                   else if(Password.toString().equals("")){
                       Toast.makeText(MainActivity.this.getApplicationContext(),"لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                       return true;
                   }
                   else{
                       // The command is R, then the relay number, then OFF; sendSMSMessage adds
                       // the password in front. With Password 1234 the body becomes 1234R1OFF.
                       sendSMSMessage("R1OFF"); /** Message send parameter**/
                   }
                    // Reached only when the message intent was attempted. The early returns above
                    // already answered true for the rejected cases.
                    status = true;
                }
                return status;
            }

        });
        // Relay 2 OFF uses the same flow as relay 1 and sends R2OFF after the same two checks.
        rele_OFF_2_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean status = false;
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    rele_OFF_2_BTN.setBackgroundResource(R.drawable.buttenon2);
                    status = true;
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    rele_OFF_2_BTN.setBackgroundResource(R.drawable.buttenoff2);
                    if(PhoneNumber.toString().equals("")){
                        Toast.makeText(MainActivity.this.getApplicationContext(),"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    else if(Password.toString().equals("")){
                        Toast.makeText(MainActivity.this.getApplicationContext(),"لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    else{
                        sendSMSMessage("R2OFF"); /** Message send parameter**/
                    }
                    status = true;
                }
                return status;
            }

        });
        // Relay 3 OFF uses the same flow and sends R3OFF. Only the captured button and the command
        // digit differ from relay 1.
        rele_OFF_3_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean status = false;
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    rele_OFF_3_BTN.setBackgroundResource(R.drawable.buttenon2);
                    status = true;
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    rele_OFF_3_BTN.setBackgroundResource(R.drawable.buttenoff2);
                    if(PhoneNumber.toString().equals("")){
                        Toast.makeText(MainActivity.this.getApplicationContext(),"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    else if(Password.toString().equals("")){
                        Toast.makeText(MainActivity.this.getApplicationContext(),"لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    else{
                        sendSMSMessage("R3OFF"); /** Message send parameter**/
                    }
                    status = true;
                }
                return status;
            }

        });
        // Relay 4 OFF uses the same flow and sends R4OFF.
        rele_OFF_4_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean status = false;
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    rele_OFF_4_BTN.setBackgroundResource(R.drawable.buttenon2);
                    status = true;
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    rele_OFF_4_BTN.setBackgroundResource(R.drawable.buttenoff2);
                    if(PhoneNumber.toString().equals("")){
                        Toast.makeText(MainActivity.this.getApplicationContext(),"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    else if(Password.toString().equals("")){
                        Toast.makeText(MainActivity.this.getApplicationContext(),"لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    else{
                        sendSMSMessage("R4OFF"); /** Message send parameter**/
                    }
                    status = true;
                }
                return status;
            }

        });
        // The OFF listeners for relays 8, 7, 6 and 5 are registered in descending order. The order
        // has no effect, since each listener is bound to its own button and captures only that
        // button.
        rele_OFF_8_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean status = false;
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    rele_OFF_8_BTN.setBackgroundResource(R.drawable.buttenon2);
                    status = true;
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    rele_OFF_8_BTN.setBackgroundResource(R.drawable.buttenoff2);
                    if(PhoneNumber.toString().equals("")){
                        Toast.makeText(MainActivity.this.getApplicationContext(),"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    else if(Password.toString().equals("")){
                        Toast.makeText(MainActivity.this.getApplicationContext(),"لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    else{
                        // Relay 8's OFF command is R8OFF. With Password 1234 the body sent to the
                        // messaging app is 1234R8OFF.
                        sendSMSMessage("R8OFF"); /** Message send parameter**/
                    }
                    status = true;
                }
                return status;
            }

        });
        // Relay 7 OFF uses the same flow and sends R7OFF.
        rele_OFF_7_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean status = false;
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    rele_OFF_7_BTN.setBackgroundResource(R.drawable.buttenon2);
                    status = true;
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    rele_OFF_7_BTN.setBackgroundResource(R.drawable.buttenoff2);
                    if(PhoneNumber.toString().equals("")){
                        Toast.makeText(MainActivity.this.getApplicationContext(),"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    else if(Password.toString().equals("")){
                        Toast.makeText(MainActivity.this.getApplicationContext(),"لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    else{
                        sendSMSMessage("R7OFF"); /** Message send parameter**/
                    }
                    status = true;
                }
                return status;
            }

        });
        // Relay 6 OFF uses the same flow and sends R6OFF.
        rele_OFF_6_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean status = false;
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    rele_OFF_6_BTN.setBackgroundResource(R.drawable.buttenon2);
                    status = true;
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    rele_OFF_6_BTN.setBackgroundResource(R.drawable.buttenoff2);
                    if(PhoneNumber.toString().equals("")){
                        Toast.makeText(MainActivity.this.getApplicationContext(),"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    else if(Password.toString().equals("")){
                        Toast.makeText(MainActivity.this.getApplicationContext(),"لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    else{
                        sendSMSMessage("R6OFF"); /** Message send parameter**/
                    }
                    status = true;
                }
                return status;
            }

        });
        // Relay 5 OFF uses the same flow and sends R5OFF.
        rele_OFF_5_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean status = false;
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    rele_OFF_5_BTN.setBackgroundResource(R.drawable.buttenon2);
                    status = true;
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    rele_OFF_5_BTN.setBackgroundResource(R.drawable.buttenoff2);
                    if(PhoneNumber.toString().equals("")){
                        Toast.makeText(MainActivity.this.getApplicationContext(),"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    else if(Password.toString().equals("")){
                        Toast.makeText(MainActivity.this.getApplicationContext(),"لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    else{
                        sendSMSMessage("R5OFF"); /** Message send parameter**/
                    }
                    status = true;
                }
                return status;
            }

        });
        // The ON buttons mirror the OFF ones and use the same pressed and released drawables, so
        // only the command suffix tells them apart. For example, Password 1234 gives the body
        // 1234R1ON.
        rele_ON_1_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean status = false;
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    rele_ON_1_BTN.setBackgroundResource(R.drawable.buttenon2);
                    status = true;
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    rele_ON_1_BTN.setBackgroundResource(R.drawable.buttenoff2);
                    if(PhoneNumber.toString().equals("")){
                        Toast.makeText(MainActivity.this.getApplicationContext(),"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    else if(Password.toString().equals("")){
                        Toast.makeText(MainActivity.this.getApplicationContext(),"لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    else{
                        sendSMSMessage("R1ON"); /** Message send parameter**/
                    }
                    status = true;
                }
                return status;
            }

        });
        // Relay 2 ON uses the same flow and sends R2ON.
        rele_ON_2_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean status = false;
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    rele_ON_2_BTN.setBackgroundResource(R.drawable.buttenon2);
                    status = true;
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    rele_ON_2_BTN.setBackgroundResource(R.drawable.buttenoff2);
                    if(PhoneNumber.toString().equals("")){
                        Toast.makeText(MainActivity.this.getApplicationContext(),"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    else if(Password.toString().equals("")){
                        Toast.makeText(MainActivity.this.getApplicationContext(),"لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    else{
                        sendSMSMessage("R2ON"); /** Message send parameter**/
                    }
                    status = true;
                }
                return status;
            }

        });
        // Relay 3 ON uses the same flow and sends R3ON.
        rele_ON_3_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean status = false;
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    rele_ON_3_BTN.setBackgroundResource(R.drawable.buttenon2);
                    status = true;
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    rele_ON_3_BTN.setBackgroundResource(R.drawable.buttenoff2);
                    if(PhoneNumber.toString().equals("")){
                        Toast.makeText(MainActivity.this.getApplicationContext(),"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    else if(Password.toString().equals("")){
                        Toast.makeText(MainActivity.this.getApplicationContext(),"لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    else{
                        sendSMSMessage("R3ON"); /** Message send parameter**/
                    }
                    status = true;
                }
                return status;
            }

        });
        // Relay 4 ON uses the same flow and sends R4ON.
        rele_ON_4_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean status = false;
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    rele_ON_4_BTN.setBackgroundResource(R.drawable.buttenon2);
                    status = true;
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    rele_ON_4_BTN.setBackgroundResource(R.drawable.buttenoff2);
                    if(PhoneNumber.toString().equals("")){
                        Toast.makeText(MainActivity.this.getApplicationContext(),"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    else if(Password.toString().equals("")){
                        Toast.makeText(MainActivity.this.getApplicationContext(),"لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    else{
                        sendSMSMessage("R4ON"); /** Message send parameter**/
                    }
                    status = true;
                }
                return status;
            }

        });
        // Relay 5 ON uses the same flow and sends R5ON.
        rele_ON_5_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean status = false;
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    rele_ON_5_BTN.setBackgroundResource(R.drawable.buttenon2);
                    status = true;
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    rele_ON_5_BTN.setBackgroundResource(R.drawable.buttenoff2);
                    if(PhoneNumber.toString().equals("")){
                        Toast.makeText(MainActivity.this.getApplicationContext(),"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    else if(Password.toString().equals("")){
                        Toast.makeText(MainActivity.this.getApplicationContext(),"لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    else{
                        sendSMSMessage("R5ON"); /** Message send parameter**/
                    }
                    status = true;
                }
                return status;
            }

        });
        // Relay 6 ON uses the same flow and sends R6ON.
        rele_ON_6_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean status = false;
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    rele_ON_6_BTN.setBackgroundResource(R.drawable.buttenon2);
                    status = true;
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    rele_ON_6_BTN.setBackgroundResource(R.drawable.buttenoff2);
                    if(PhoneNumber.toString().equals("")){
                        Toast.makeText(MainActivity.this.getApplicationContext(),"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    else if(Password.toString().equals("")){
                        Toast.makeText(MainActivity.this.getApplicationContext(),"لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    else{
                        sendSMSMessage("R6ON"); /** Message send parameter**/
                    }
                    status = true;
                }
                return status;
            }

        });
        // Relay 7 ON uses the same flow and sends R7ON.
        rele_ON_7_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean status = false;
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    rele_ON_7_BTN.setBackgroundResource(R.drawable.buttenon2);
                    status = true;
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    rele_ON_7_BTN.setBackgroundResource(R.drawable.buttenoff2);
                    if(PhoneNumber.toString().equals("")){
                        Toast.makeText(MainActivity.this.getApplicationContext(),"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    else if(Password.toString().equals("")){
                        Toast.makeText(MainActivity.this.getApplicationContext(),"لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    else{
                        sendSMSMessage("R7ON"); /** Message send parameter**/

                    }
                    status = true;
                }
                return status;
            }

        });
        // Relay 8 ON uses the same flow and sends R8ON.
        rele_ON_8_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean status = false;
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    rele_ON_8_BTN.setBackgroundResource(R.drawable.buttenon2);
                    status = true;
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    rele_ON_8_BTN.setBackgroundResource(R.drawable.buttenoff2);
                    if(PhoneNumber.toString().equals("")){
                        Toast.makeText(MainActivity.this.getApplicationContext(),"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    else if(Password.toString().equals("")){
                        Toast.makeText(MainActivity.this.getApplicationContext(),"لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    else{
                        sendSMSMessage("R8ON");/** Message send parameter**/
                    }
                    status = true;
                }
                return status;
            }

        });
        // CC uses a plain click listener instead of a touch listener, so no drawable is swapped
        // and the button keeps its standard click behaviour. It needs both the phone number and
        // the password because it goes through sendSMSMessage, which prefixes Password.
        sharzhStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the relay buttons, this checks the phone number before the password, and
                // each failure returns without building any message.
                if(PhoneNumber.toString().equals("")){
                    Toast.makeText(MainActivity.this.getApplicationContext(),"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                    return;
                }
                else if(Password.toString().equals("")){
                    Toast.makeText(MainActivity.this.getApplicationContext(),"لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                    return;
                }
                else{
                    sendSMSMessage("CC");/** Message send parameter**/
                }

            }
        });
        // The status request requires only PhoneNumber, so an empty Password still lets it
        // through. With phone set, the messaging app opens with the body CHECK.
        vaziatDastgah_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // This is the only check before the intent; a null PhoneNumber throws here rather
               // than showing a toast.
               if(PhoneNumber.toString().equals("")){
                    Toast.makeText(MainActivity.this.getApplicationContext(),"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                    return;
                }
                else{
                    // This is built directly rather than through sendSMSMessage, so no password is
                    // prepended; a failure to start it shows the same toast.
                    try {
                        Intent cnt_msg = new Intent();
                        cnt_msg.setAction("android.intent.action.VIEW");
                        cnt_msg.setData(Uri.parse("sms:"+PhoneNumber.toString()));
                        cnt_msg.putExtra("sms_body", "CHECK");
                        startActivity(cnt_msg);
                    } catch (Exception e) {
                        Toast.makeText(MainActivity.this, "خطایی در ارسال پیامک رخ داد", Toast.LENGTH_SHORT).show();
                    }
                    message =Password;
                }

            }
        });
        // finish() after starting SettingActivity removes this screen. The next MainActivity shown
        // is therefore created fresh, and its onCreate rereads Global and the relay names.
        tanzimat_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentCommands = new Intent(MainActivity.this,SettingActivity.class);
                startActivity(intentCommands);
                finish();
            }
        });

        // Assigned last, after all listeners are attached. If anything above throws, context stays
        // at its earlier value, which is null on the first run.
        context = getApplicationContext();
    }

//********************************** Global Function Defineded *************************

    public void sendSMSMessage(String messageValue)
    {
       // The body is Password immediately followed by the command, with no separator: Password
       // 1234 with R3OFF gives 1234R3OFF. Every caller has already called Password.toString(), so
       // a null Password fails there before reaching this concatenation.
       message=  Password+messageValue;
        // ACTION_VIEW on an sms: URI does not send anything itself. It opens a messaging app with
        // the recipient filled in, and the sms_body extra prefills the text, so the user still has
        // to press send.
        try {

            Intent cnt_msg = new Intent();
            cnt_msg.setAction("android.intent.action.VIEW");
            cnt_msg.setData(Uri.parse("sms:"+PhoneNumber.toString()));
            cnt_msg.putExtra("sms_body", message.toString());
            // startActivity throws ActivityNotFoundException when no app can handle the intent.
            // The catch turns any exception into a toast and leaves this screen as it was.
            startActivity(cnt_msg);

        } catch (Exception e) {
            Toast.makeText(MainActivity.this, "خطایی در ارسال پیامک رخ داد", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user places the call, so no
     * call starts from this code.
     */
    private void call() {
        try {
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PhoneNumber.toString())); // for call phone
            startActivity(callIntent);

        } catch (Exception e) {
            // On any failure to start the dialer, the user sees a toast and the stack trace is
            // printed. The user is then taken to this app's details page in system settings,
            // addressed by a package: URI built from getPackageName().
            Toast.makeText(getApplicationContext(),"لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package",getPackageName(), null);
            intent.setData(uri);
            // Started for a result with request code 100. Any result comes back through
            // onActivityResult with that code.
            startActivityForResult(intent, 100);
        }
    }

    /**
     * Reloads the three static values from Global, then rewrites all eight titles for the
     * new MahalNasb. Unlike onCreate, an empty name resets its title to the word-form default, so
     * names left over from the previous MahalNasb do not remain. With no matching row, the titles
     * keep whatever they showed before. This uses the static context and views, so it works only
     * after onCreate has run. It does not update baner_main.
     */
    public void Update_Main() {
        // Global is read at call time, so values changed in Global since onCreate take effect
        // here. The order of the three assignments does not matter, since the lookup below runs
        // only after all three are set.
        MahalNasb = Global.mahal;
        PhoneNumber = Global.phone;
        Password = Global.ramzDastgah;

        // A new handler is opened on the static application context. The dbHandler field is left
        // untouched, so this works whichever instance the method is called on.
        DBHandler dbHandler = new DBHandler(context,"Relay.DB",null,1);
        List<MultiModel> MultiModelList =dbHandler.getModelFrom_Relay(MahalNasb);
        if(MultiModelList.size() > 0) {
            // Every branch now sets text, so once a row is found no title keeps a name from an
            // earlier MahalNasb. For example, switching to a row whose relay 1 name is empty turns
            // relay 1's title back to its default word form, where onCreate would have left it as
            // it was.
            if (!MultiModelList.get(0).getNameReley1().isEmpty())
                rele_TITLE_1_TXT.setText("رله 1 (" + MultiModelList.get(0).getNameReley1() + ")");
            else
                rele_TITLE_1_TXT.setText("رله یک");
            if(!MultiModelList.get(0).getNameReley2().isEmpty())
                rele_TITLE_2_TXT.setText("رله 2 ("+MultiModelList.get(0).getNameReley2()+")");
            else
               rele_TITLE_2_TXT.setText("رله دو");
            if(!MultiModelList.get(0).getNameReley3().isEmpty())
                rele_TITLE_3_TXT.setText("رله 3 ("+MultiModelList.get(0).getNameReley3()+")");
            else
               rele_TITLE_3_TXT.setText("رله سه");
            if(!MultiModelList.get(0).getNameReley4().isEmpty())
                rele_TITLE_4_TXT.setText("رله 4 ("+MultiModelList.get(0).getNameReley4()+")");
            else
           rele_TITLE_4_TXT.setText("رله چهار");
            if(!MultiModelList.get(0).getNameReley5().isEmpty())
                rele_TITLE_5_TXT.setText("رله 5 ("+MultiModelList.get(0).getNameReley5()+")");
            else
               rele_TITLE_5_TXT.setText("رله پنج");
            if(!MultiModelList.get(0).getNameReley6().isEmpty())
                rele_TITLE_6_TXT.setText("رله 6 ("+MultiModelList.get(0).getNameReley6()+")");
            else
               rele_TITLE_6_TXT.setText("رله شش");
            if(!MultiModelList.get(0).getNameReley7().isEmpty())
                rele_TITLE_7_TXT.setText("رله 7 ("+MultiModelList.get(0).getNameReley7()+")");
            else
                rele_TITLE_7_TXT.setText("رله هفت");
            if(!MultiModelList.get(0).getNameReley8().isEmpty())
                rele_TITLE_8_TXT.setText("رله 8 ("+MultiModelList.get(0).getNameReley8()+")");
            else
                 rele_TITLE_8_TXT.setText("رله هشت");

        }
    }

    /**
     * Copies the three values from Global into the statics. onCreate calls this before the
     * database lookup that depends on MahalNasb.
     */
    public void globall(){
        // No database access or view update happens here. Titles change only through onCreate's
        // lookup or through Update_Main.
        MahalNasb = Global.mahal;
        PhoneNumber = Global.phone;
        Password = Global.ramzDastgah;

    }


}
