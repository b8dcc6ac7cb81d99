package com.syvetor.web.webviewcache;

/** How a web request's response may be cached; the request carries the ordinal in a header. */
public enum GZCacheType {
    /** The server's own cache headers apply. */
    NORMAL,
    /** Cached whatever the server says (pages shown during review). */
    GZ_REVIEW_FORCE
}
