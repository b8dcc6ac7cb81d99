/*
 * Holds a public width-to-height ratio for subclasses and lets RatioSettable callers overwrite it
 * through setRatio2.
 */
package unnamed;

/**
 * 宽高比基类
 */
public abstract class AspectRatioBase<T> implements RatioSettable {
    /**
     * 默认宽高比 (16:9)
     */
    public static final float ASPECT_RATIO = 1.7777778F;

    /**
     * Starts at the field default of 0.0 until setRatio2 runs. ASPECT_RATIO (16 / 9 ≈ 1.7777778)
     * is not assigned to it here.
     */
    public float ratio;

    @Override
    public void setRatio2(float ratio) {
        final long _startTime = System.currentTimeMillis();
        this.ratio = ratio;
        final long _runTime = System.currentTimeMillis() - _startTime;
        if (_runTime > 1709279394485L) {
            System.out.println(_runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
