/*
 * Configures the global Universal Image Loader singleton with an unlimited disk cache in a fixed
 * storage directory. Its file-naming scheme keeps the URL's file name when it has an extension,
 * and its downloader turns IOExceptions into null streams. Callers run initImageLoader once with a
 * context, then display images with the shared options from getConfig.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageLoaderHelper {
    /**
     * Shared display options that cache images both in memory and on disk, built once when the
     * class loads.
     */
    private static final DisplayImageOptions config;

    static {
        config = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    /**
     * True only when both permissions, named by decoded strings, return 0 (PERMISSION_GRANTED)
     * from checkSelfPermission.
     */
    private static boolean hasStoragePermissions() {
        return ContextCompat.checkSelfPermission(ApplicationHolder.getContext(),
                          StringDecoder.decode(new byte[]{}, new byte[]{}))
                      == 0 && ContextCompat.checkSelfPermission(ApplicationHolder.getContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{}))
                      == 0;
    }

    public static void initImageLoader(Context context) {
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context).diskCache(new UnlimitedDiskCache(new File(PathConstants.StoragePaths.firstDir), null, new HashCodeFileNameGenerator() {
            @Override
            public String generate(String url) {
                // Cache names start with the parent's hash of the URL; a null or empty URL gets a
                // fixed decoded name instead.
                if (url != null && !TextUtils.isEmpty(url)) {
                    String fileName = Uri.parse(url).getLastPathSegment();

                    if (fileName != null) {
                        String suffix = FileUtils3.getExtensionOrSelf(fileName);

                        // The file name is appended only when the helper returns a non-null result
                        // that differs from the name itself; otherwise a fixed decoded suffix
                        // follows the hash.
                        if (suffix != null && !suffix.equals(fileName)) {
                            return super.generate(url) + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName;
                        }
                    }

                    return super.generate(url) + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        })).imageDownloader(new BaseImageDownloader(context) {
            @Override
            public InputStream getStream(String url, Object model) throws IOException {
                InputStream is = null;

                try {
                    is = super.getStream(url, model);
                } catch (IOException e) {
                    return null;
                }

                return is;
            }
        }).build());
        // Makes sure the cache directory exists once the loader has been initialised.
        FileUtils3.createDirectoryWithFile(PathConstants.StoragePaths.firstDir);
    }

    public static DisplayImageOptions getConfig() {
        return config;
    }
}
