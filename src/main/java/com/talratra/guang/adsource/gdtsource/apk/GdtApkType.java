package com.talratra.guang.adsource.gdtsource.apk;

/** What a click on a GDT app-download ad does. */
public final class GdtApkType {

    public enum Type {
        INSTALL,
        OPEN,
        NO_APP
    }

    private GdtApkType() {
    }
}
