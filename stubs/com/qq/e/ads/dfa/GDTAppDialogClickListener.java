// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served by any registry): a plain ad service that lets the app's code run.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int which);
}
