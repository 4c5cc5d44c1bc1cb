/*
 * Holds process-wide static strings shared across screens, kept only while the process runs.
 */
package com.example.aseifi.a8relaymulti;

import android.app.Application;

public class Global extends Application {

    public static String mahal = "";
    public static String phone = "";
    public static String ramzDastgah = "1234";
    public static String fourmouul = "";

}
