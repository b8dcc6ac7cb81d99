// Stand-in for the Kuaishou content SDK (not served by any registry): a plain content service that lets the app's code run.
package com.kwad.sdk.api.tube.request;

import com.kwad.sdk.api.tube.KSTubeChannelData;

import java.util.List;

public class KSTubeResult {

    private final List<KSTubeChannelData> tubeList;

    public KSTubeResult(List<KSTubeChannelData> tubeList) {
        this.tubeList = tubeList;
    }

    public List<KSTubeChannelData> getTubeList() {
        return tubeList;
    }
}
