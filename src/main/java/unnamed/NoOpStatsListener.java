/*
 * Implements every Options callback as a no-op, so it can be passed wherever a listener is
 * required but nothing should be recorded. Each method only takes two timestamps, one right after
 * the other, and prints the difference if it exceeds a fixed threshold. None of the option maps
 * passed in are read or kept.
 */
package unnamed;

import java.util.Map;

/**
 * 无操作统计监听器类，实现了 Options 接口，所有回调均为空实现
 */
public class NoOpStatsListener implements Options {

    @Override
    public void onStart(Map<String, Object> options) {
        // The two timestamps are taken back to back, so costTime measures only the gap between the
        // two currentTimeMillis calls before it is compared with the threshold.
        long costTime = System.currentTimeMillis();
        costTime = System.currentTimeMillis() - costTime;
        if (costTime>1709279399695L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    @Override
    public void onStop(Map<String, Object> options) {
        long costTime = System.currentTimeMillis();
        costTime = System.currentTimeMillis() - costTime;
        if (costTime>1709279399695L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    /**
     * The oops code and error text are ignored, so errors reported through this listener leave no
     * record.
     */
    @Override
    public void onError(int oops, String error, Map<String, Object> options) {
        long costTime = System.currentTimeMillis();
        costTime = System.currentTimeMillis() - costTime;
        if (costTime>1709279399695L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    @Override
    public void onPause(Map<String, Object> options) {
        long costTime = System.currentTimeMillis();
        costTime = System.currentTimeMillis() - costTime;
        if (costTime>1709279399695L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    @Override
    public void onResume(Map<String, Object> options) {
        long costTime = System.currentTimeMillis();
        costTime = System.currentTimeMillis() - costTime;
        if (costTime>1709279399695L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    /**
     * Initialization options are not kept, so nothing about the start configuration can be
     * recovered later from this listener.
     */
    @Override
    public void onInit(Map<String, Object> options) {
        long costTime = System.currentTimeMillis();
        costTime = System.currentTimeMillis() - costTime;
        if (costTime>1709279399695L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    @Override
    public void onLogin(Map<String, Object> options) {
        long costTime = System.currentTimeMillis();
        costTime = System.currentTimeMillis() - costTime;
        if (costTime>1709279399695L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    @Override
    public void onLogout(Map<String, Object> options) {
        long costTime = System.currentTimeMillis();
        costTime = System.currentTimeMillis() - costTime;
        if (costTime>1709279399695L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    /**
     * The event map is neither read nor held, so callers may reuse or change it right after the
     * call.
     */
    @Override
    public void onEvent(Map<String, Object> options) {
        long costTime = System.currentTimeMillis();
        costTime = System.currentTimeMillis() - costTime;
        if (costTime>1709279399695L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    @Override
    public void onClick(Map<String, Object> options) {
        long costTime = System.currentTimeMillis();
        costTime = System.currentTimeMillis() - costTime;
        if (costTime>1709279399695L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }
}
