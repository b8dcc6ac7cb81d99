// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served by any registry): a plain ad service that lets the app's code run.
package com.qq.e.ads.cfg;

public class MultiProcessFlag {

    public static void setMultiProcess(boolean multiProcess) {
    }
}
