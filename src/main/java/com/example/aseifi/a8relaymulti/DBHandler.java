/*
 * Stores the app's device list, each device's relay labels and times, and the app password
 * settings in one SQLite file through an SQLiteOpenHelper subclass. Devic and Relay rows are
 * linked only by matching mahalNasb text, with no unique key or foreign key, so callers keep them
 * in step themselves: insert_to_Devic goes with insert_to_Relay, the two Delete methods go
 * together, and a rename calls Update_Devic then Update_Relay_Mahal. Each write gets the database
 * and runs one statement with bound arguments. Each read builds one new MultiModel per row and
 * then closes the database, which the helper reopens on its next get call.
 */
package com.example.aseifi.a8relaymulti;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no database field; each method fetches the connection with getWritableDatabase or
 * getReadableDatabase, so a read method closing it leaves no stale reference behind.
 */
public class DBHandler extends SQLiteOpenHelper {

    /**
     * The name and version passed here pick the database file and schema level, so a caller using
     * a different name gets separate, empty tables.
     */
    public DBHandler(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);

    }

    //group command for create database tables
    String create_table_Devic = "CREATE TABLE Devic (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            " mahalNasb TEXT , " +
            "shomareSim TEXT , " +
            "ramzDastgah TEXT , " +
            "formoulSharge TEXT , " +
            "nasabName TEXT , " +
            "nasabTell TEXT " + " )";
    /**
     * Setting has no key but _id, and the code reads and updates it as a whole table rather than
     * by row.
     */
    String create_table_setting = "CREATE TABLE Setting (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            " activePass TEXT , " +
            "passwordApp TEXT " + " )";

    /**
     * One row per device holds all eight relays as sixteen TEXT columns, so relay n maps to
     * relayNamen and relayTimen; there is no row per relay.
     */
    String create_table_Relay = "CREATE TABLE Relay (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            " mahalNasb TEXT , " +
            "relayName1 TEXT , " +
            "relayName2 TEXT , " +
            "relayName3 TEXT , " +
            "relayName4 TEXT , " +
            "relayName5 TEXT , " +
            "relayName6 TEXT , " +
            "relayName7 TEXT , " +
            "relayName8 TEXT , " +
            "relayTime1 TEXT , " +
            "relayTime2 TEXT , " +
            "relayTime3 TEXT , " +
            "relayTime4 TEXT , " +
            "relayTime5 TEXT , " +
            "relayTime6 TEXT , " +
            "relayTime7 TEXT , " +
            "relayTime8 TEXT " +

            " )";

    /**
     * Runs only when the database file does not exist yet, creating all three tables in one pass;
     * an existing file keeps the tables it already has.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(create_table_Devic);
        sqLiteDatabase.execSQL(create_table_setting);
        sqLiteDatabase.execSQL(create_table_Relay);
    }

    /**
     * Does nothing, so raising the version passed to the constructor changes no table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }

    // create the row of the Setting table
    public void insert_to_Setting() {

        // Each call adds another row with activePass '1'; nothing prevents a second row, and the
        // Setting updates below then change every row together.
        String insert_query = "INSERT INTO Setting( activePass,passwordApp ) VALUES " +
                "('1','')";

        // getWritableDatabase creates the file and runs onCreate on first use, so this can be the
        // very first call on a fresh install.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(insert_query);
    }

    // update new password for select device
    public void Update_Pass_Device(String newpass,String selectdevice) {

        // Matches by mahalNasb, so every Devic row with that text gets the new value; it runs the
        // same statement as Update_Devic_Password.
        String insert_query = "UPDATE Devic SET ramzDastgah=? WHERE mahalNasb=? " ;

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(insert_query, new Object[]{newpass, selectdevice});
    }

    // create an empty relay row for a device
    public void insert_to_Relay(String mahal) {

        // Only mahalNasb is bound; the sixteen relay columns start as empty strings rather than
        // NULL, so getModelFrom_Relay returns "" for unset names and times. Calling this twice for
        // one device adds a second row, and later updates by mahalNasb change both.
        String insert_query = "INSERT INTO Relay( mahalNasb,relayName1,relayName2,relayName3,relayName4,relayName5,relayName6,relayName7," +
                "relayName8,relayTime1,relayTime2,relayTime3,relayTime4,relayTime5,relayTime6,relayTime7,relayTime8 ) VALUES " +
                "( ?," +
                "'','','','','','','',''," +
                "'','','','','','','','')";

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(insert_query, new Object[]{mahal});
    }

    // insert a new device row
    public void insert_to_Devic(MultiModel modell) {

        // Six placeholders are bound in column order from the model's getters, so the Object array
        // must keep the same order as the column list.
        String insert_query = "INSERT INTO Devic( mahalNasb,shomareSim,ramzDastgah,formoulSharge,nasabName,nasabTell ) VALUES " +
                "( ? , ? , ? , ? , ? , ? " +")";

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(insert_query, new Object[]{modell.getMahalNasb(), modell.getShomareSim(), modell.getRamzDastgah(), modell.getFormoulSharge(), modell.getNasabName(), modell.getNasabTell()});
    }

    /**
     * Removes only the Relay rows; the Devic row with the same mahalNasb stays unless
     * Delete_Device_Name is also called.
     */
    public void Delete_Device_Relay(String mahal) {

        String insert2_query = "delete from Relay where mahalNasb=? ";

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(insert2_query, new Object[]{mahal});
    }

    /**
     * Deletes every Devic row with this mahalNasb, not just one, since the column is not unique.
     */
    public void Delete_Device_Name(String mahal) {

        String insert2_query = "delete from Devic where mahalNasb=? ";

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(insert2_query, new Object[]{mahal});
    }

    /**
     * Each Update_RelayNameN and Update_RelayTimeN writes one column, N from 1 to 8, of the Relay
     * row whose mahalNasb matches; with no such row the UPDATE changes nothing and raises no
     * error.
     */
    public void Update_RelayName1(String name,String mahal) {

        String insert_query = "UPDATE Relay SET relayName1=? WHERE mahalNasb=?";

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(insert_query, new Object[]{name, mahal});
    }

    public void Update_RelayName2(String name,String mahal) {

        String insert_query = "UPDATE Relay SET relayName2=? WHERE mahalNasb=?";

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(insert_query, new Object[]{name, mahal});
    }

    public void Update_RelayName3(String name,String mahal) {

        String insert_query = "UPDATE Relay SET relayName3=? WHERE mahalNasb=?";

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(insert_query, new Object[]{name, mahal});
    }

    public void Update_RelayName4(String name,String mahal) {

        String insert_query = "UPDATE Relay SET relayName4=? WHERE mahalNasb=?";

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(insert_query, new Object[]{name, mahal});
    }

    public void Update_RelayName5(String name,String mahal) {

        String insert_query = "UPDATE Relay SET relayName5=? WHERE mahalNasb=?";

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(insert_query, new Object[]{name, mahal});
    }

    public void Update_RelayName6(String name,String mahal) {

        String insert_query = "UPDATE Relay SET relayName6=? WHERE mahalNasb=?";

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(insert_query, new Object[]{name, mahal});
    }

    public void Update_RelayName7(String name,String mahal) {

        String insert_query = "UPDATE Relay SET relayName7=? WHERE mahalNasb=?";

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(insert_query, new Object[]{name, mahal});
    }

    public void Update_RelayName8(String name,String mahal) {

        String insert_query = "UPDATE Relay SET relayName8=? WHERE mahalNasb=?";

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(insert_query, new Object[]{name, mahal});
    }

    /**
     * The time is stored as the given text; no format or range is checked here.
     */
    public void Update_RelayTime1(String time,String mahal) {

        String insert_query = "UPDATE Relay SET relayTime1=? WHERE mahalNasb=?";

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(insert_query, new Object[]{time, mahal});
    }

    public void Update_RelayTime2(String time,String mahal) {

        String insert_query = "UPDATE Relay SET relayTime2=? WHERE mahalNasb=?";

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(insert_query, new Object[]{time, mahal});
    }

    public void Update_RelayTime3(String time,String mahal) {

        String insert_query = "UPDATE Relay SET relayTime3=? WHERE mahalNasb=?";

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(insert_query, new Object[]{time, mahal});
    }

    public void Update_RelayTime4(String time,String mahal) {

        String insert_query = "UPDATE Relay SET relayTime4=? WHERE mahalNasb=?";

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(insert_query, new Object[]{time, mahal});
    }

    public void Update_RelayTime5(String time,String mahal) {

        String insert_query = "UPDATE Relay SET relayTime5=? WHERE mahalNasb=?";

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(insert_query, new Object[]{time, mahal});
    }

    public void Update_RelayTime6(String time,String mahal) {

        String insert_query = "UPDATE Relay SET relayTime6=? WHERE mahalNasb=?";

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(insert_query, new Object[]{time, mahal});
    }

    public void Update_RelayTime7(String time,String mahal) {

        String insert_query = "UPDATE Relay SET relayTime7=? WHERE mahalNasb=?";

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(insert_query, new Object[]{time, mahal});
    }

    public void Update_RelayTime8(String time,String mahal) {

        String insert_query = "UPDATE Relay SET relayTime8=? WHERE mahalNasb=?";

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(insert_query, new Object[]{time, mahal});
    }

    public void Update_Setting_PassApp(String newpass) {

        // There is no WHERE clause, so the new app password goes into every Setting row.
        String insert_query = "UPDATE Setting SET passwordApp=?" ;

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(insert_query, new Object[]{newpass});
    }

    /**
     * If mahalnasb equals another device's value, the rename leaves two Devic rows with the same
     * key, and later updates by mahalNasb hit both.
     */
    public void Update_Devic(String mahalnasb,String shomaresim,String ramzDastgah,String formolControl,String name,String tel,String mahalnasbBefordi) {

        // The last argument is the mahalNasb as it was before editing and selects the row. The
        // first one may rename it. Only Devic changes; Update_Relay_Mahal moves the Relay row.
        String insert_query = "UPDATE Devic SET mahalNasb=?, shomareSim=?, ramzDastgah=?, formoulSharge=?," +
                " nasabName=?, nasabTell=? WHERE mahalNasb=? " ;

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(insert_query, new Object[]{mahalnasb, shomaresim, ramzDastgah, formolControl, name, tel, mahalnasbBefordi});
    }

    // move the Relay row of a renamed device to its new mahalNasb
    public void Update_Relay_Mahal(String mahalnasb,String mahalnasbBefordi) {

        String insert_query = "UPDATE Relay SET mahalNasb=? WHERE mahalNasb=? " ;

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(insert_query, new Object[]{mahalnasb, mahalnasbBefordi});
    }

    /**
     * Changes only shomareSim and leaves the other Devic columns as they are.
     */
    public void Update_Devic_Phone(String phone,String mahalnasb) {

        String insert_query = "UPDATE Devic SET shomareSim=? WHERE mahalNasb=? " ;

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(insert_query, new Object[]{phone, mahalnasb});
    }

        /**
         * Runs the same statement as Update_Pass_Device, with the arguments in the same order.
         */
        public void Update_Devic_Password(String password,String mahalnasb) {

        String insert_query = "UPDATE Devic SET ramzDastgah=? WHERE mahalNasb=? " ;

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(insert_query, new Object[]{password, mahalnasb});
    }

    public void Update_Devic_FormulSharge(String formul,String mahalnasb) {

        String insert_query = "UPDATE Devic SET formoulSharge=? WHERE mahalNasb=? " ;

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(insert_query, new Object[]{formul, mahalnasb});
    }

    public void Update_activePass(String activepass) {

        // Like Update_Setting_PassApp, this writes activePass into every Setting row.
        String insert_query = "UPDATE Setting SET activePass=?" ;

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(insert_query, new Object[]{activepass});
    }

    /**
     * Returns one MultiModel per Setting row with only activePass and passwordApp filled; an empty
     * list means insert_to_Setting has not run yet.
     */
    public List<MultiModel> getModelFrom_Setting() {

        List<MultiModel> model = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT activePass,passwordApp from Setting ",null);

        while (cursor.moveToNext()) {

            MultiModel modele = new MultiModel();


            modele.setActivePass(cursor.getString(0));
            modele.setPasswordApp(cursor.getString(1));

            model.add(modele);
        }
        cursor.close();
        // Closing ends the helper's shared connection; the next get...Database call on this helper
        // opens it again.
        db.close();
        return model;
    }

    public List<MultiModel> getModelFrom_Device_withsearch(String mahal) {

        List<MultiModel> model = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        // String.valueOf on a null mahal gives the text "null", so the query then matches that
        // literal instead of failing.
        Cursor cursor = db.rawQuery("SELECT mahalNasb,shomareSim,ramzDastgah,formoulSharge,nasabName,nasabTell from Devic where mahalNasb = ?",new String[]{String.valueOf(mahal)});

        // Usually yields at most one row, but a duplicated mahalNasb gives one MultiModel per
        // match; EditActivity reads only element 0.
        while (cursor.moveToNext()) {

            MultiModel modele = new MultiModel();


            modele.setMahalNasb(cursor.getString(0));
            modele.setShomareSim(cursor.getString(1));
            modele.setRamzDastgah(cursor.getString(2));
            modele.setFormoulSharge(cursor.getString(3));
            modele.setNasabName(cursor.getString(4));
            modele.setNasabTell(cursor.getString(5));


            model.add(modele);
        }
        cursor.close();
        db.close();
        return model;
    }

    public List<MultiModel> getModelFrom_Relay(String mahal) {

        List<MultiModel> model = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        // Positions 0 to 7 are the names and 8 to 15 the times, and the getString indexes below
        // follow that order; for example, index 10 is relayTime3.
        Cursor cursor = db.rawQuery("SELECT relayName1,relayName2,relayName3,relayName4,relayName5,relayName6,relayName7" +
                ",relayName8,relayTime1,relayTime2,relayTime3,relayTime4,relayTime5,relayTime6,relayTime7,relayTime8" +
                " from Relay where mahalNasb = ?",new String[]{String.valueOf(mahal)});

        while (cursor.moveToNext()) {

            MultiModel modele = new MultiModel();


            modele.setNameReley1(cursor.getString(0));
            modele.setNameReley2(cursor.getString(1));
            modele.setNameReley3(cursor.getString(2));
            modele.setNameReley4(cursor.getString(3));
            modele.setNameReley5(cursor.getString(4));
            modele.setNameReley6(cursor.getString(5));
            modele.setNameReley7(cursor.getString(6));
            modele.setNameReley8(cursor.getString(7));
            modele.setTimeReley1(cursor.getString(8));
            modele.setTimeReley2(cursor.getString(9));
            modele.setTimeReley3(cursor.getString(10));
            modele.setTimeReley4(cursor.getString(11));
            modele.setTimeReley5(cursor.getString(12));
            modele.setTimeReley6(cursor.getString(13));
            modele.setTimeReley7(cursor.getString(14));
            modele.setTimeReley8(cursor.getString(15));


            model.add(modele);
        }
        cursor.close();
        db.close();
        return model;
    }

    public List<MultiModel> getModelFrom_Device_withsearch_like(String search) {
        List<MultiModel> model = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        // The search text is wrapped in % on both sides and bound as an argument, so "ab" matches
        // "xaby"; a % or _ typed by the user still acts as a LIKE wildcard. SQLite's LIKE ignores
        // case for ASCII letters only.
        Cursor cursor = db.rawQuery("SELECT mahalNasb,shomareSim from Devic where mahalNasb LIKE ?",new String[]{"%"+search+"%"});

        while (cursor.moveToNext()) {

            MultiModel modele = new MultiModel();

            // Only these two fields are set; the other MultiModel fields are left untouched here.
            modele.setMahalNasb(cursor.getString(0));
            modele.setShomareSim(cursor.getString(1));

            model.add(modele);
        }
        cursor.close();
        db.close();
        return model;
    }

    public List<MultiModel> get_from_Device() {

        List<MultiModel> model = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        // Returns every device in whatever order SQLite yields, since there is no ORDER BY.
        Cursor cursor = db.rawQuery("SELECT mahalNasb,shomareSim,ramzDastgah,formoulSharge,nasabName,nasabTell from Devic",null);

        while (cursor.moveToNext()) {

            MultiModel modele = new MultiModel();

            modele.setMahalNasb(cursor.getString(0));
            modele.setShomareSim(cursor.getString(1));
            modele.setRamzDastgah(cursor.getString(2));
            modele.setFormoulSharge(cursor.getString(3));
            modele.setNasabName(cursor.getString(4));
            modele.setNasabTell(cursor.getString(5));


            model.add(modele);
        }
        cursor.close();
        db.close();
        return model;
    }

}
