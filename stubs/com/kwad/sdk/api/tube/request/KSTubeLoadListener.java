// Stand-in for the Kuaishou content SDK (not served by any registry): a plain content service that lets the app's code run.
package com.kwad.sdk.api.tube.request;

public interface KSTubeLoadListener {
    void onSuccess(KSTubeResult result);

    void onError(int code, String msg);
}
