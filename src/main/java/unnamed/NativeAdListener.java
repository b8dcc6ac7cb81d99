package unnamed;

/** Told when a native ad's data is bound into its view. */
public interface NativeAdListener {

    void onDataBound(NativeAdBinder<?> data);
}
