package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

/** Takes what a click on a GDT app ad did: install or open. */
public interface AppActionReceiver {

    void setFlaggedActionType(GdtApkType.Type type);

    void setPlainActionType(GdtApkType.Type type);
}
