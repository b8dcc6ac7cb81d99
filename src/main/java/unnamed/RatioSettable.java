package unnamed;

/**
 * Renders a native ad's images at an aspect ratio. A renderer overrides one step of
 * bind -> bindResult -> bindData -> render; the steps before it hand on to it.
 */
public interface RatioSettable {

    void setRatio2(float ratio);

    default void bind(NativeAdBinder<?> data) {
        bindResult(data);
    }

    default void bindResult(NativeAdBinder<?> data) {
        bindData(data);
    }

    default void bindData(NativeAdBinder<?> data) {
        render(data);
    }

    default void render(NativeAdBinder<?> data) {
    }
}
