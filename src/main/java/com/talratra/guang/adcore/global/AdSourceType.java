package com.talratra.guang.adcore.global;

/**
 * Ad type of a loader's source. Also stands for com.syvetor.basis...syh.bean.AInfoAdSourceType (one enum).
 */
public enum AdSourceType {
    ERROR(-1),
    OTHER(0),
    FEED(1),
    SPLASH(2),
    REWARD_VIDEO(3),
    FULL_VIDEO(4),
    INTERACTION(5),
    BANNER(6),
    NOTIFICATION(7);

    private final int type;

    AdSourceType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
