package unnamed;

import com.bytedance.sdk.dp.IDPAdListener;

/** The ad listener of the short-video (draw) page; it keeps the SDK's default handling. */
public class DrawAdListener extends IDPAdListener {
}
