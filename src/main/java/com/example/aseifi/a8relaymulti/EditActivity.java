package com.example.aseifi.a8relaymulti;

import android.content.Intent;
import android.content.pm.ActivityInfo;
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
 * This screen edits the one device named by the "mahalnasb" extra.
 */
public class EditActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        // views of the edit form
        final TextView banerNewSelect_TXT = findViewById(R.id.banerNewSelect_TXT);
        final TextView mahalNasb_TXT = findViewById(R.id.mahalNasb_TXT);
        final TextView shomaresimkart_TXT = findViewById(R.id.shomaresim_TXT);
        final TextView ramzObourDastgah_TXT = findViewById(R.id.ramzObour_TXT);
        final TextView formolControl_TXT = findViewById(R.id.formolControl_TXT);
        final TextView nameNasab_TXT = findViewById(R.id.nameNasab_TXT);
        final TextView telNasab_TXT = findViewById(R.id.telNasab_TXT);
        final EditText mahalNasb_EXT = findViewById(R.id.mahalNasb_EXT);
        final EditText shomaresim_EXT = findViewById(R.id.shomaresim_EXT);
        final EditText ramzDastgah_EXT = findViewById(R.id.ramzDastgah_EXT);
        final EditText formolControl_EXT = findViewById(R.id.formolControl_EXT);
        final EditText nameNasab_ETX = findViewById(R.id.nameNasab_ETX);
        final EditText telNasab_ETX = findViewById(R.id.telNasab_ETX);
        final Button Save_EDIT_BTN = findViewById(R.id.Save_EDIT_BTN);
        Button back_EDIT_BTN = findViewById(R.id.back_EDIT_BTN);


        // The form is locked to portrait, so rotation does not recreate it and reload the fields.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // apply custom font to texts, edittexts and the save button

        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");

        banerNewSelect_TXT.setTypeface(yekan);
        mahalNasb_TXT.setTypeface(yekan);
        shomaresimkart_TXT.setTypeface(yekan);
        ramzObourDastgah_TXT.setTypeface(yekan);
        formolControl_TXT.setTypeface(yekan);
        nameNasab_TXT.setTypeface(yekan);
        telNasab_TXT.setTypeface(yekan);
        mahalNasb_EXT.setTypeface(yekan);
        shomaresim_EXT.setTypeface(yekan);
        ramzDastgah_EXT.setTypeface(yekan);
        formolControl_EXT.setTypeface(yekan);
        nameNasab_ETX.setTypeface(yekan);
        telNasab_ETX.setTypeface(yekan);
        Save_EDIT_BTN.setTypeface(yekan);


        Intent intent = getIntent();
        final String mahalnasb = intent.getStringExtra("mahalnasb"); // select device mahalnasb name.


        // search for mahalnasb name in my sqlite database for finding data for showing in edittexts for edit
        final DBHandler myDbHandler_device_select = new DBHandler(this, "Relay.DB", null, 1);
        // The file name "Relay.DB" and version 1 match every other DBHandler.
        final List<MultiModel> MultiModelList = myDbHandler_device_select.getModelFrom_Device_withsearch(mahalnasb);

        // When no row matches, the fields stay empty.
        if (MultiModelList.size() > 0) // check fo data return
        {
            // set data for showing in edittexts
            mahalNasb_EXT.setText(MultiModelList.get(0).getMahalNasb());
            shomaresim_EXT.setText(MultiModelList.get(0).getShomareSim());
            ramzDastgah_EXT.setText(MultiModelList.get(0).getRamzDastgah());
            formolControl_EXT.setText(MultiModelList.get(0).getFormoulSharge());
            nameNasab_ETX.setText(MultiModelList.get(0).getNasabName());
            telNasab_ETX.setText(MultiModelList.get(0).getNasabTell());

        }



        back_EDIT_BTN.setOnClickListener(new View.OnClickListener() { //cancel buttton is clicked and take back to select form

                                             @Override
                                             public void onClick(View v) {

                                                 finish();
                                             }
                                         }

        );

        Save_EDIT_BTN.setOnClickListener(new View.OnClickListener() {   //SAVE buttton is clicked and saves the data in sqlite database

                                             @Override
                                             public void onClick(View v) {

                                                 // The mahalNasb of the loaded row, not the edited
                                                 // text, picks the row to update; with no row there is
                                                 // nothing to save.
                                                 if (MultiModelList.size() == 0) {
                                                     Toast.makeText(EditActivity.this, "دستگاه یافت نشد!", Toast.LENGTH_SHORT).show();
                                                     return;
                                                 }
                                                 final DBHandler myDbHandler_Device = new DBHandler(EditActivity.this, "Relay.DB", null, 1);

                                                 //get data from edittexts
                                                 String mahal = mahalNasb_EXT.getText().toString();
                                                 String shomare = shomaresim_EXT.getText().toString();
                                                 String ramz = ramzDastgah_EXT.getText().toString();
                                                 String formoul = formolControl_EXT.getText().toString();
                                                 String nasabName = nameNasab_ETX.getText().toString();
                                                 String nasabTell = telNasab_ETX.getText().toString();
                                                 // update sqlite table with new data
                                                 myDbHandler_Device.Update_Devic(mahal, shomare, ramz, formoul, nasabName, nasabTell, MultiModelList.get(0).getMahalNasb());
                                                 // a renamed device keeps its relay names and times
                                                 myDbHandler_Device.Update_Relay_Mahal(mahal, MultiModelList.get(0).getMahalNasb());

                                                 // update adapter and emtpy search box in select form
                                                 finish();
                                                 // update list view with this new data in sqlite

                                                 List<MultiModel> MultiModelList = myDbHandler_Device.get_from_Device(); // get all mahalnasb from sqlite for showing in list view

                                                 ListDeviceAdapter listAdapter = new ListDeviceAdapter(SelectActivity.Device_LST.getContext(), MultiModelList); //set mahalnasb in listview with adapter
                                                 // Device_LST and search_ETX are static fields of
                                                 // SelectActivity, so that screen must have set them
                                                 // before this one opens.
                                                 SelectActivity.Device_LST.setAdapter(listAdapter);
                                                 listAdapter.notifyDataSetChanged();

                                                 SelectActivity.search_ETX.setText("");
                                             }
                                         }

        );

    }

    @Override
    public void onBackPressed() {

        backButtonHandler();

    }

    /**
     * Back behaves like the back button and saves nothing.
     */
    public void backButtonHandler() {

        finish();
    }
}
