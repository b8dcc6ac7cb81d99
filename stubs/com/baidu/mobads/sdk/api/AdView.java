// Stand-in for the Baidu Mobads SDK (not served by any registry): the banner view type, held by the app's
// deprecated banner loader, which never creates one.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }
}
