/*
 * Plain holder for one row of text columns, shared by the device list, settings and relay screens.
 * Every field is a String that stays null until its setter is called, so reading a column that was
 * not filled gives null rather than an empty value.
 */
package com.example.aseifi.a8relaymulti;

/**
 * One row of the Devic, Setting or Relay table; each query fills only the fields that it selects.
 */
public class MultiModel {

    /**
     * Place of installation, used as the device's key: the device row, its relay row, the edit
     * screen's extra and the delete calls all locate a device by this text.
     */
    private String mahalNasb;
    /**
     * SIM number of the device's board; it is shown in the device list, and per MainActivityTest
     * the SMS commands and the dial intent go to it.
     */
    private String shomareSim;
    /**
     * Device password; in MainActivityTest it prefixes relay and charge commands, for example
     * "1234" gives "1234R1ON".
     */
    private String ramzDastgah;
    /**
     * Copied into Global.fourmouul when a device is picked in SearchActivity.
     */
    private String formoulSharge;
    /**
     * Free text from the add form's name and phone boxes, saved as typed and possibly empty.
     */
    private String nasabName;
    private String nasabTell;
    /**
     * Setting flag: LoginActivity asks for the app password only when it equals "1", and
     * SettingActivity writes "1" or "0".
     */
    private String activePass;
    /**
     * App password from the Setting row; LoginActivity compares it exactly with the typed text and
     * skips the prompt when it is empty.
     */
    private String passwordApp;
    /**
     * Names of relays 1 to 8 from the Relay row; MainActivityTest expects a named relay's title to
     * show its number with the name in brackets, e.g. "رله 2 (پمپ)".
     */
    private String nameReley1;
    private String nameReley2;
    private String nameReley3;
    private String nameReley4;
    private String nameReley5;
    private String nameReley6;
    private String nameReley7;
    private String nameReley8;
    /**
     * Times of relays 1 to 8 from the Relay row, stored as text; DevicesTest shows them kept when
     * a device's place is renamed.
     */
    private String timeReley1;
    private String timeReley2;
    private String timeReley3;
    private String timeReley4;
    private String timeReley5;
    private String timeReley6;
    private String timeReley7;
    private String timeReley8;

    public String getMahalNasb() {
        return mahalNasb;
    }

    public void setMahalNasb(String mahalNasb) {
        this.mahalNasb = mahalNasb;
    }

    public String getShomareSim() {
        return shomareSim;
    }

    public void setShomareSim(String shomareSim) {
        this.shomareSim = shomareSim;
    }

    public String getRamzDastgah() {
        return ramzDastgah;
    }

    public void setRamzDastgah(String ramzDastgah) {
        this.ramzDastgah = ramzDastgah;
    }

    public String getFormoulSharge() {
        return formoulSharge;
    }

    public void setFormoulSharge(String formoulSharge) {
        this.formoulSharge = formoulSharge;
    }

    public String getNasabName() {
        return nasabName;
    }

    public void setNasabName(String nasabName) {
        this.nasabName = nasabName;
    }

    public String getNasabTell() {
        return nasabTell;
    }

    public void setNasabTell(String nasabTell) {
        this.nasabTell = nasabTell;
    }

    public String getActivePass() {
        return activePass;
    }

    public void setActivePass(String activePass) {
        this.activePass = activePass;
    }

    public String getPasswordApp() {
        return passwordApp;
    }

    public void setPasswordApp(String passwordApp) {
        this.passwordApp = passwordApp;
    }

    public String getNameReley1() {
        return nameReley1;
    }

    public void setNameReley1(String nameReley1) {
        this.nameReley1 = nameReley1;
    }

    public String getNameReley2() {
        return nameReley2;
    }

    public void setNameReley2(String nameReley2) {
        this.nameReley2 = nameReley2;
    }

    public String getNameReley3() {
        return nameReley3;
    }

    public void setNameReley3(String nameReley3) {
        this.nameReley3 = nameReley3;
    }

    public String getNameReley4() {
        return nameReley4;
    }

    public void setNameReley4(String nameReley4) {
        this.nameReley4 = nameReley4;
    }

    public String getNameReley5() {
        return nameReley5;
    }

    public void setNameReley5(String nameReley5) {
        this.nameReley5 = nameReley5;
    }

    public String getNameReley6() {
        return nameReley6;
    }

    public void setNameReley6(String nameReley6) {
        this.nameReley6 = nameReley6;
    }

    public String getNameReley7() {
        return nameReley7;
    }

    public void setNameReley7(String nameReley7) {
        this.nameReley7 = nameReley7;
    }

    public String getNameReley8() {
        return nameReley8;
    }

    public void setNameReley8(String nameReley8) {
        this.nameReley8 = nameReley8;
    }

    public String getTimeReley1() {
        return timeReley1;
    }

    public void setTimeReley1(String timeReley1) {
        this.timeReley1 = timeReley1;
    }

    public String getTimeReley2() {
        return timeReley2;
    }

    public void setTimeReley2(String timeReley2) {
        this.timeReley2 = timeReley2;
    }

    public String getTimeReley3() {
        return timeReley3;
    }

    public void setTimeReley3(String timeReley3) {
        this.timeReley3 = timeReley3;
    }

    public String getTimeReley4() {
        return timeReley4;
    }

    public void setTimeReley4(String timeReley4) {
        this.timeReley4 = timeReley4;
    }

    public String getTimeReley5() {
        return timeReley5;
    }

    public void setTimeReley5(String timeReley5) {
        this.timeReley5 = timeReley5;
    }

    public String getTimeReley6() {
        return timeReley6;
    }

    public void setTimeReley6(String timeReley6) {
        this.timeReley6 = timeReley6;
    }

    public String getTimeReley7() {
        return timeReley7;
    }

    public void setTimeReley7(String timeReley7) {
        this.timeReley7 = timeReley7;
    }

    public String getTimeReley8() {
        return timeReley8;
    }

    public void setTimeReley8(String timeReley8) {
        this.timeReley8 = timeReley8;
    }
}
