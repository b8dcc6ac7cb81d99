package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageLoaderHelper {
    private static final ImageLoaderConfig config;

    static {
        config = new ImageLoaderConfig.Builder()
                .enableMemoryCache(true)
                .enableDiskCache(true)
                .build();
    }

    private static boolean hasStoragePermissions() {
        return ContextCompat.checkSelfPermission(ApplicationHolder.getContext(),
                          StringDecoder.decode(new byte[]{}, new byte[]{}))
                      == 0 && ContextCompat.checkSelfPermission(ApplicationHolder.getContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{}))
                      == 0;
    }

    public static void initImageLoader(Context context) {
        ImageLoader.getInstance().init(new ImageRequestBuilder.Builder(context).setDiskCache(new DiskCache2(new File(PathConstants.StoragePaths.firstDir), null, new UrlKeyGenerator() {
            @Override
            public String generateKey(String url) {
                if (url != null && !TextUtils.isEmpty(url)) {
                    String fileName = Uri.parse(url).getLastPathSegment();

                    if (fileName != null) {
                        String suffix = FileUtils3.getFileSuffix(fileName);

                        if (suffix != null && !suffix.equals(fileName)) {
                            return super.generateKey(url) + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName;
                        }
                    }

                    return super.generateKey(url) + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        })).setStreamFetcher(new ImageStreamFetcher(context) {
            @Override
            public InputStream fetch(String url, Object model) throws IOException {
                InputStream is = null;

                try {
                    is = super.fetch(url, model);
                } catch (IOException e) {
                    return null;
                }

                return is;
            }
        }).build());
        FileUtils3.createDirectoryWithFile(PathConstants.StoragePaths.firstDir);
    }

    public static ImageLoaderConfig getConfig() {
        return config;
    }
}
