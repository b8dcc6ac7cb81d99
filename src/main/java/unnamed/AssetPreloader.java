/*
 * Indexes the files under an asset directory and opens them by URL path. init supplies the Context
 * and a fresh path set, while setRootPath and setPreloadEnabled configure lookups. preload walks
 * the asset tree breadth-first on a new thread and stores each file path relative to rootPath.
 * open2 turns a URL into its path. With preloading on, it opens the first stored path that the URL
 * path ends with; with preloading off, it opens that path under rootPath directly. cancel stops a
 * walk between directories and empties the set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class AssetPreloader {

    /**
     * Volatile so that the double-checked lock in getInstance hands other threads a fully built
     * object.
     */
    private static volatile AssetPreloader _instance;

    private Context context;

    private String rootPath = "";

    private boolean cancelled = false;

    /**
     * Null until init runs. A CopyOnWriteArraySet lets open2 iterate while the scan thread adds to
     * it, and a path found twice is kept once.
     */
    private CopyOnWriteArraySet<String> assetPaths;

    private boolean preloadEnabled = false;

    /**
     * init must run first, since this reads assetPaths. A scan starts only while the set is empty,
     * so a second call after a completed scan does nothing. The call returns at once, so open2 can
     * miss a file the thread has not reached yet.
     */
    public AssetPreloader preload() {
        if (!preloadEnabled) return this;
        if (assetPaths.size() == 0) {

            new Thread(new Runnable() {
                @Override
                public void run() {
                    AssetPreloader preloader = AssetPreloader.this;
                    startScan(preloader, getRootPath(preloader));
                }
            }).start();
        }
        return this;
    }

    // Breadth-first walk over the asset tree, collecting every leaf file
    private AssetPreloader scanAssetDir(String assetRootDir) {
        try {
            LinkedList<String> queue = new LinkedList<>();
            // An entry whose own listing is empty counts as a file. Other entries are queued as
            // directories and expanded later in queue order.
            for (String sub : this.context.getAssets().list(assetRootDir)) {
                String subPath = assetRootDir + File.separator + sub;
                if (this.context.getAssets().list(subPath).length == 0) {
                    this.addAssetPath(subPath);
                } else {
                    queue.add(subPath);
                }
            }
            // cancelled is checked only before each queued directory is taken, so the first level
            // is always listed in full.
            while (!queue.isEmpty() && !cancelled) {
                String assetPath = queue.removeFirst();
                String[] subs = this.context.getAssets().list(assetPath);
                if (subs.length == 0) {
                    this.addAssetPath(assetPath);
                    continue;
                }
                for (String sub : subs) {
                    if (this.context.getAssets().list(assetPath + File.separator + sub).length == 0) {
                        this.addAssetPath(assetPath + File.separator + sub);
                    } else {
                        queue.add(assetPath + File.separator + sub);
                    }
                }
            }
        } catch (IOException e) {
        }
        // An IOException from any list call ends the walk silently, and paths added before it stay
        // in the set.
        return this;
    }

    // Stores the path relative to the root directory
    private void addAssetPath(String assetPath) {
        // Example: with rootPath "web", the path "web/js/app.js" has the prefix "web/" at index 0
        // and is stored as "js/app.js". With an empty rootPath, the path is stored unchanged.
        String removePrefix = rootPath + File.separator;
        if (!TextUtils.isEmpty(rootPath)) {
            int index = assetPath.indexOf(removePrefix);
            if (index >= 0) {
                assetPath = assetPath.substring(index + removePrefix.length());
            }
        }
        this.assetPaths.add(assetPath);
    }

    public static AssetPreloader startScan(AssetPreloader preloader, String assetRootDir) {
        return preloader.scanAssetDir(assetRootDir);
    }

    public static String getRootPath(AssetPreloader preloader) {
        return preloader.rootPath;
    }

    public static AssetPreloader getInstance() {
        if (_instance == null) {
            synchronized (AssetPreloader.class) {
                if (_instance == null) {
                    _instance = new AssetPreloader();
                }
            }
        }
        return _instance;
    }

    /**
     * Example with preloading on, rootPath "web" and "js/app.js" stored: a URL path
     * "/static/js/app.js" ends with "js/app.js", so "web/js/app.js" is opened. It returns null for
     * a malformed URL or when no stored path matches.
     */
    public InputStream open2(String url) {
        String assetPath = toAssetPath(url);
        if (TextUtils.isEmpty(assetPath)) return null;
        if (!preloadEnabled) {
            if (TextUtils.isEmpty(rootPath)) {
                return openAsset(assetPath);
            } else {
                return openAsset(rootPath + File.separator + assetPath);
            }
        }
        if (assetPaths != null) {
            // The first matching path in the set's insertion order wins.
            for (String path : assetPaths) {
                if (assetPath.endsWith(path)) {
                    if (TextUtils.isEmpty(rootPath)) {
                        return openAsset(path);
                    }
                    return openAsset(rootPath + File.separator + path);
                }
            }
        }
        return null;
    }

    /**
     * It returns null instead of throwing when the asset cannot be opened, and the caller owns and
     * must close the returned stream.
     */
    public InputStream openAsset(String filePath) {
        try {
            return this.context.getAssets().open(filePath);
        } catch (IOException e) {
        }
        return null;
    }

    /**
     * It returns the URL's path component. When that path starts with the decoded prefix and is
     * longer than one character, its first character is dropped. A malformed URL leaves "", which
     * makes open2 return null.
     */
    private String toAssetPath(String url) {
        String assetPath = "";
        try {
            assetPath = new URL(url).getPath();
            if (!assetPath.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
                return assetPath;
            if (assetPath.length() == 1)
                return assetPath;
            assetPath = assetPath.substring(1);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return assetPath;
    }

    public AssetPreloader setRootPath(String path) {
        this.rootPath = path;
        return this;
    }

    /**
     * The scan thread sees the flag only between directories. Clearing the set means open2, with
     * preloading on, matches nothing until init and a new scan run.
     */
    public void cancel() {
        this.cancelled = true;
        if (this.assetPaths != null && this.assetPaths.size() > 0) {
            this.assetPaths.clear();
        }
    }

    public AssetPreloader setPreloadEnabled(boolean value) {
        this.preloadEnabled = value;
        return this;
    }

    /**
     * It must run before preload or open2. It replaces the set, dropping any earlier paths, and
     * resets cancelled so that a later scan is not stopped at once.
     */
    public AssetPreloader init(Context context) {
        this.context = context;
        this.assetPaths = new CopyOnWriteArraySet<>();
        this.cancelled = false;
        return this;
    }
}
