/*
 * Keeps a set of ad loaders whose size is capped by maxSize, with a read-write lock around the
 * set. tryAddLoader compares the current size with maxSize, posts the loader's expiry check to the
 * main thread, then adds the loader under the write lock and logs the outcome. releaseLoader
 * removes a loader under the write lock, first by equality and then by matching loader id and
 * placement id. getCount reads the size under the read lock, and getSize reads it directly.
 * logEvent builds its tag from the first loader's source name and writes through chunked debug
 * logging.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AbstractLoaderPool implements AdChannel {
    /**
     * Capacity checked by tryAddLoader, which rejects a loader once the set size is at or above
     * it; with maxSize 3 and 3 loaders held the add returns false, and a value of 0 or below
     * rejects every add.
     */
    public int maxSize;
    /**
     * A HashSet, so a loader equal to one already held is stored once, yet tryAddLoader still
     * returns true and logs for it.
     */
    public Set<AdLoader> loaders = new HashSet<>();
    /**
     * Empty until logEvent fills it from the first loader it is given.
     */
    public String logTag;
    /**
     * Taken for writing by releaseLoader and tryAddLoader and for reading by getCount.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    // Falls back to matching by loader id and placement id when the instance itself is not in the set
    private void removeMatchingLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        Iterator<AdLoader> it = loaders.iterator();
        // Runs only from releaseLoader while the write lock is held; the loop stops at the first
        // match, so a second loader with the same pair of ids stays in the set.
        while(it.hasNext()) {
            AdLoader l = it.next();
            if(l.getLoaderId().equals(loader.getLoaderId()) && l.getPlacementId().equals(loader.getPlacementId())) {
                it.remove();
                break;
            }
        }
        long end = System.currentTimeMillis();
        long timeDiff = end - start;
        if (timeDiff > 1709279394375L) System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Reads the size without taking the lock; tryAddLoader calls it before it takes the write
     * lock.
     */
    public int getSize() {
        long start = System.currentTimeMillis();
        int size = loaders.size();
        long end = System.currentTimeMillis();
        long timeDiff = end - start;
        if (timeDiff > 1709279394375L) System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return size;
    }
    @Override
    public void releaseLoader(AdLoader loader, boolean isDelete) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            boolean removed = loaders.remove(loader);
            if(!removed) {
                removeMatchingLoader(loader);
            }
        } finally {
            lock.writeLock().unlock();
            long end = System.currentTimeMillis();
            long timeDiff = end - start;
            if (timeDiff > 1709279394375L) System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void logEvent(AdLoader loader, String msg) {
        long start = System.currentTimeMillis();
        // The tag is set once, so the source names of later loaders do not change it.
        if (TextUtils.isEmpty(logTag)) {
            logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName();
        }
        Logger.debugChunked(logTag,msg);
        long end = System.currentTimeMillis();
        long timeDiff = end - start;
        if (timeDiff > 1709279394375L) System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    @Override
    public void setMaxSize(int max) {
        long start = System.currentTimeMillis();
        this.maxSize = max;
        long end = System.currentTimeMillis();
        long timeDiff = end - start;
        if (timeDiff > 1709279394375L) System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    @Override
    public int getCount() {
        long start = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            return loaders.size();
        } finally {
            lock.readLock().unlock();
            long end = System.currentTimeMillis();
            long timeDiff = end - start;
            if (timeDiff > 1709279394375L) System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public boolean tryAddLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        int size = getSize();
        // The size used here comes from getSize, read before the write lock is taken.
        if(size >= maxSize) {
            logEvent(loader,StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + size + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long timeDiff = end - start;
            if (timeDiff > 1709279394375L) System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // The expiry check is posted to the main thread before the loader is inserted.
        ThreadUtils2.postToMain(loader::checkExpired);
        lock.writeLock().lock();
        try {
            loaders.add(loader);
        } catch (Throwable e) {
            lock.writeLock().unlock();
            long end = System.currentTimeMillis();
            long timeDiff = end - start;
            if (timeDiff > 1709279394375L) System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw e;
        }
        lock.writeLock().unlock();
        // The logged size is the value read before insertion, so with 2 loaders held the message
        // reports 2 while the set now holds 3.
        logEvent(loader,StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + size + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        long timeDiff = end - start;
        if (timeDiff > 1709279394375L) System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }
}
