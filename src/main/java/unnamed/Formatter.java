package unnamed;

/** Formatter of a CacheConfig (set through its builder; the cache keeps it for its users). */
public interface Formatter extends LoadErrorListener {
}
