package com.syvetor.basis.componentprovider.app;

/** What the host app tells the shared modules about itself. */
public interface IAppProvider {

    /** @return a value the app forces for the user's feature switch, or null to leave it to the stored choice. */
    Boolean getFeatureOverride();

    /** @return a value the app forces for the environment check, or null to leave it to the channel. */
    Boolean getCheckOverride();
}
