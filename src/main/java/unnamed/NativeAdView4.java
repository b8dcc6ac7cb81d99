/*
 * Adds a close button to a native ad view: after data is bound the close view is shown, and a
 * click detaches the ad from the layout, tells the binder's listener the ad closed and reports the
 * click to the analytics helper.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class NativeAdView4 extends BaseNativeAdView {


    public NativeAdView4(Context context, ViewGroup view) {
        super(context, view);
    }

    /**
     * The base class binds the data first; with no binder or no close view, the close view is left
     * as it is.
     */
    @Override
    public void setNativeDate(NativeAdBinder<?> binder) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(binder);
        View adCloseView = getCloseView();
        if (binder == null || adCloseView == null) {
            long endTime = System.currentTimeMillis();
            long maxExecutionTime = 1709279394486L;
            long executionTime = endTime - startTime;
            if (executionTime > maxExecutionTime) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        adCloseView.setVisibility(View.VISIBLE);
        //关闭按钮的点击事件
        adCloseView.setOnClickListener(v -> handleClick(binder, v));
        long endTime = System.currentTimeMillis();
        long maxExecutionTime = 1709279394486L;
        long executionTime = endTime - startTime;
        if (executionTime > maxExecutionTime) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    //关闭广告
    @SensorsDataInstrumented
    private void handleClick(NativeAdBinder adConfig, View view) {
        long startTime = System.currentTimeMillis();
        // The parent is captured first so the check below still has it regardless of what removing
        // rootView does.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            try {
                String parentClass = parent.getClass().getName();
                // When the parent's class name equals one of the four decoded names, that parent
                // is removed too; any exception is ignored.
                if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(parentClass) ||
                        StringDecoder.decode(new byte[]{},new byte[]{}).equals(parentClass) ||
                        StringDecoder.decode(new byte[]{},new byte[]{}).equals(parentClass) ||
                        StringDecoder.decode(new byte[]{},new byte[]{}).equals(parentClass)) {
                    ViewUtils2.removeFromParent(parent);
                }
            } catch (Exception ignored) {
            }
        }
        //删除我们自定义的视图，再回调广告关闭
        try {
            // Errors while detaching are swallowed so the close listener below is still called.
            ViewUtils2.removeFromParent(rootView);
        } catch (Exception ignored) {
        }
        // Without a listener the view is only removed and the click still tracked.
        AdListener2 listener = adConfig.getListener();
        if (listener != null) {
            listener.onAdClosed();
        }
        //神策
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long endTime = System.currentTimeMillis();
        long maxExecutionTime = 1709279394486L;
        long executionTime = endTime - startTime;
        if (executionTime > maxExecutionTime) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

}
