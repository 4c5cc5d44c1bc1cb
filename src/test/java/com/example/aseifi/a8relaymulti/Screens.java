package com.example.aseifi.a8relaymulti;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: devices made through DBHandler, the current device set in Global as the app sets
 * it, the app started from the manifest's launcher, and the screens that an activity starts.
 */
class Screens {

    static DBHandler db() {
        return new DBHandler(RuntimeEnvironment.getApplication(), "Relay.DB", null, 1);
    }

    static void addDevice(String mahal, String sim, String ramz) {
        MultiModel model = new MultiModel();
        model.setMahalNasb(mahal);
        model.setShomareSim(sim);
        model.setRamzDastgah(ramz);
        model.setFormoulSharge("F" + mahal);
        model.setNasabName("");
        model.setNasabTell("");
        db().insert_to_Devic(model);
        db().insert_to_Relay(mahal);
    }

    static void current(String mahal, String phone, String ramz) {
        Global.mahal = mahal;
        Global.phone = phone;
        Global.ramzDastgah = ramz;
        Global.fourmouul = "";
    }

    /** Starts the manifest's launcher as Android does; returns it (finished when it moved on). */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(Global.class, app.getClass());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static MainActivity startApp() throws Exception {
        return next(launch(), MainActivity.class);
    }

    /** The screen that the activity started, created and shown. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Asserts that the SMS app was opened to the number with the body. */
    static void assertSms(Activity from, String number, String body) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("sms:" + number, intent.getDataString());
        assertEquals(body, intent.getStringExtra("sms_body"));
    }

    static void press(View button) {
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    static View byName(Activity activity, String name) {
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    static void clickItem(ListView list, int position) {
        list.performItemClick(null, position, position);
    }
}
