// Stand-in for the Tongdun risk (device fingerprint) SDK (not served by any registry).
package cn.tongdun.mobrisk;

public interface TDRiskCallback {
    void onEvent(String blackBox);
}
