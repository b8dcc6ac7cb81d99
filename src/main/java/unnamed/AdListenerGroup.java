/*
 * Fans each ad lifecycle callback out to one optional primary listener and then to a list of
 * further listeners, so several observers can receive the events of a single AdListener. Every
 * dispatch method takes the same path: the primary listener first, then the list in iteration
 * order, skipping null targets and a null list, with the whole pass timed by
 * System.currentTimeMillis. onResult, onRequest and showAd reach only targets that are also
 * AdListener instances, while the other callbacks go to any AdListener2. requestAd is turned into
 * a showAd call with a default TaggedValue.
 */
package unnamed;

import java.util.List;

public class AdListenerGroup implements AdListener {
    /**
     * The list reference is kept as passed in, so later changes to the caller's list change who
     * receives later events; it may be null, which every dispatcher checks before iterating.
     */
    private final List<AdListener2> listeners;
    /**
     * Primary target, notified before the list; it is null unless set by the two-argument
     * constructor or setListener, and it can be replaced at any time.
     */
    private AdListener2 listener;

    /**
     * Starts with no primary listener; one can be attached later with setListener without
     * rebuilding the group.
     */
    public AdListenerGroup(List<AdListener2> listeners) {
        this(null, listeners);
    }

    public void setListener(AdListener2 adListener) {
        // Timing pattern repeated in every method: the elapsed milliseconds are compared with a
        // fixed constant, and the console line is printed only when the elapsed time is above it;
        // the assignment in between is the only work done here.
        long start = System.currentTimeMillis(), end;
        this.listener = adListener;
        end = System.currentTimeMillis() - start;
        if (end > 1709279394312L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

    }

    /**
     * A target that throws ends the pass, so targets later in the list and the timing check are
     * skipped; the same holds for every dispatcher here.
     */
    @Override
    public void onPause() {
        long start = System.currentTimeMillis(), end;
        if (this.listener != null) {
            this.listener.onPause();
        }
        if (this.listeners != null) {
            for (final AdListener2 listener : this.listeners) {
                if (listener != null) {
                    listener.onPause();
                }
            }
        }
        end = System.currentTimeMillis() - start;
        if (end > 1709279394312L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

    }

    /**
     * Forwarded only to targets that are AdListener instances; a plain AdListener2, whether
     * primary or in the list, is passed over without notice.
     */
    @Override
    public void onResult(final AdError2 adError) {
        long start = System.currentTimeMillis(), end;
        if (this.listener != null && this.listener instanceof AdListener) {
            ((AdListener) this.listener).onResult(adError);
        }
        if (this.listeners != null) {
            for (final AdListener2 listener : this.listeners) {
                if (listener != null && listener instanceof AdListener) {
                    ((AdListener) listener).onResult(adError);
                }
            }
        }
        end = System.currentTimeMillis() - start;
        if (end > 1709279394312L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

    }

    @Override
    public void onClose() {
        long start = System.currentTimeMillis(), end;
        if (this.listener != null) {
            this.listener.onClose();
        }
        if (this.listeners != null) {
            for (final AdListener2 listener : this.listeners) {
                if (listener != null) {
                    listener.onClose();
                }
            }
        }
        end = System.currentTimeMillis() - start;
        if (end > 1709279394312L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

    }

    /**
     * Uses the same AdListener-only filtering as onResult, and one taggedValue object is shared by
     * every target, so a target that changes it through its setters affects the targets after it.
     */
    @Override
    public void onRequest(final TaggedValue taggedValue) {
        long start = System.currentTimeMillis(), end;
        if (this.listener != null && this.listener instanceof AdListener) {
            ((AdListener) this.listener).onRequest(taggedValue);
        }
        if (this.listeners != null) {
            for (final AdListener2 listener : this.listeners) {
                if (listener != null && listener instanceof AdListener) {
                    ((AdListener) listener).onRequest(taggedValue);
                }
            }
        }
        end = System.currentTimeMillis() - start;
        if (end > 1709279394312L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

    }

    @Override
    public void onResume() {
        long start = System.currentTimeMillis(), end;
        if (this.listener != null) {
            this.listener.onResume();
        }
        if (this.listeners != null) {
            for (final AdListener2 listener : this.listeners) {
                if (listener != null) {
                    listener.onResume();
                }
            }
        }
        end = System.currentTimeMillis() - start;
        if (end > 1709279394312L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

    }

    /**
     * For each non-null target, showAd (AdListener targets only) runs just before that target's
     * requestAd, so the pair completes for the primary before the list begins. Example: primary P
     * as a plain AdListener2 and list [A as an AdListener, null] gives P.requestAd, then
     * A.showAd(taggedValue), then A.requestAd, and the null entry is skipped.
     */
    @Override
    public void showAd(final TaggedValue taggedValue) {
        long start = System.currentTimeMillis(), end;
        if (this.listener != null) {
            if (this.listener instanceof AdListener) {
                ((AdListener) this.listener).showAd(taggedValue);
            }
            if (this.listener != null) {
                this.listener.requestAd();
            }
        }
        if (this.listeners != null) {
            for (final AdListener2 listener : this.listeners) {
                if (listener != null) {
                    if (listener instanceof AdListener) {
                        ((AdListener) listener).showAd(taggedValue);
                    }
                    listener.requestAd();
                }
            }
        }
        end = System.currentTimeMillis() - start;
        if (end > 1709279394312L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

    }

    @Override
    public void onFinish() {
        long start = System.currentTimeMillis(), end;
        if (this.listener != null) {
            this.listener.onFinish();
        }
        if (this.listeners != null) {
            for (final AdListener2 listener : this.listeners) {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }
        end = System.currentTimeMillis() - start;
        if (end > 1709279394312L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

    }

    /**
     * Does not forward requestAd directly: it builds a TaggedValue with level -500 and the tag
     * shown, then sends it through showAd. Each target thus receives showAd with that value (if it
     * is an AdListener), followed by its own requestAd.
     */
    @Override
    public void requestAd() {
        long start = System.currentTimeMillis(), end;
        final TaggedValue taggedValue = new TaggedValue();
        taggedValue.setLevel(-500);
        taggedValue.setTag("");
        this.showAd(taggedValue);
        end = System.currentTimeMillis() - start;
        if (end > 1709279394312L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

    }

    @Override
    public void onAdClicked() {
        long start = System.currentTimeMillis(), end;
        if (this.listener != null) {
            this.listener.onAdClicked();
        }
        if (this.listeners != null) {
            for (final AdListener2 listener : this.listeners) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        }
        end = System.currentTimeMillis() - start;
        if (end > 1709279394312L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

    }

    @Override
    public void onAdClosed() {
        long start = System.currentTimeMillis(), end;
        if (this.listener != null) {
            this.listener.onAdClosed();
        }
        if (this.listeners != null) {
            for (final AdListener2 listener : this.listeners) {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        }
        end = System.currentTimeMillis() - start;
        if (end > 1709279394312L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

    }

    /**
     * The failure text s reaches every target unchanged, including when it is null.
     */
    @Override
    public void onAdFailed(final String s) {
        long start = System.currentTimeMillis(), end;
        if (this.listener != null) {
            this.listener.onAdFailed(s);
        }
        if (this.listeners != null) {
            for (final AdListener2 listener : this.listeners) {
                if (listener != null) {
                    listener.onAdFailed(s);
                }
            }
        }
        end = System.currentTimeMillis() - start;
        if (end > 1709279394312L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

    }

    @Override
    public void onAdLoaded() {
        long start = System.currentTimeMillis(), end;
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }
        if (this.listeners != null) {
            for (final AdListener2 listener : this.listeners) {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        }
        end = System.currentTimeMillis() - start;
        if (end > 1709279394312L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

    }

    @Override
    public void onSkippedVideo() {
        long start = System.currentTimeMillis(), end;
        if (this.listener != null) {
            this.listener.onSkippedVideo();
        }
        if (this.listeners != null) {
            for (final AdListener2 listener : this.listeners) {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }
        }
        end = System.currentTimeMillis() - start;
        if (end > 1709279394312L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

    }

    /**
     * Both arguments may be null; the dispatchers handle either case, and with both null every
     * callback only runs the timing check.
     */
    public AdListenerGroup(final AdListener2 listener, final List<AdListener2> listeners) {
        this.listener = listener;
        this.listeners = listeners;
    }
}
