// Stand-in for the Kuaishou ad SDK (not served by any registry): a plain ad service that lets the app's code run.
package com.kwad.components.core.internal.api;

public class KSAdVideoPlayConfigImpl {

    public void setVideoSoundEnable(boolean enable) {
    }
}
