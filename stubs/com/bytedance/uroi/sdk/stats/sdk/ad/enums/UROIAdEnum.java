// Stand-in for the Bytedance UROI ad-statistics SDK (not served by any registry): the ad networks it names.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public class UROIAdEnum {

    public enum ADN {
        bytedance_pangle, gdt, baidu, other
    }
}
