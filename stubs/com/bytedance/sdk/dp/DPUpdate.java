// Stand-in for Pangle's content SDK (DP; not served by any registry): a plain content service that lets the app's code run.
// The personal-recommendation switch, kept for the process.
package com.bytedance.sdk.dp;

public class DPUpdate {

    private static boolean personalRec = true;

    public static boolean getPersonRec() {
        return personalRec;
    }

    public static void setPersonalRec(boolean enable) {
        personalRec = enable;
    }
}
