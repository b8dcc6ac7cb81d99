// Stand-in for the Kuaishou ad SDK (not served by any registry): a plain ad service that lets the app's code run.
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate {

    public List<AdInfo> adInfoList = new ArrayList<>();
}
