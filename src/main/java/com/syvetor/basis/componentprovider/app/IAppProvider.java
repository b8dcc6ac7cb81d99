package com.syvetor.basis.componentprovider.app;

import unnamed.AppStartConfig;

/** What the host app tells the shared modules about itself. */
public interface IAppProvider {

    /** @return a value the app forces for the user's feature switch, or null to leave it to the stored choice. */
    Boolean getFeatureOverride();

    /** @return a value the app forces for the environment check, or null to leave it to the channel. */
    Boolean getCheckOverride();

    /** @return true if a return from the background must not show the resume page. */
    boolean shouldSkipResumePage();

    /** The app came to the foreground. */
    void onAppForeground();

    /** The app went to the background. */
    void onAppBackground();

    /** Takes the flavour's start configuration and starts the app with it. */
    void setStartConfig(AppStartConfig config);

    /** @return true if the home grid ends with the app's ICP filing number. */
    boolean isCaseNumberEnabled();

    /** @return true if the main screen is the tab screen, whose bottom tabs a web page may dim. */
    boolean isMainTabMode();
}
