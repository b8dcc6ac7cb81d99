// Stand-in for the Kuaishou content SDK (not served by any registry): a plain content service that lets the app's code run.
// The series (tube) page: serves the series of tubes.json, page by page or by id, on the main thread; a page past
// the end is empty. Its Fragment lists the series' names; a tap on a name tells the page's interaction listener
// which series it was.
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.request.KSTubeLoadListener;
import com.kwad.sdk.api.tube.request.KSTubeResult;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class KsTubePage {

    /** Told about the user's actions on the series page. */
    public interface PageInteractListener {
        void onTubeClick(KSTubeChannelData tubeData);
    }

    private Fragment fragment;
    private PageInteractListener pageInteractListener;

    KsTubePage() {
    }

    static List<KSTubeChannelData> tubes() throws Exception {
        try (InputStream in = KSTubeChannelData.class.getResourceAsStream("tubes.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONArray array = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
            List<KSTubeChannelData> tubes = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                tubes.add(new KSTubeChannelData(array.getJSONObject(i)));
            }
            return tubes;
        }
    }

    /** pageNum counts from 1. */
    public void requestTube(int pageNum, int pageSize, KSTubeLoadListener listener) {
        try {
            List<KSTubeChannelData> all = tubes();
            int from = Math.max(0, pageNum - 1) * pageSize;
            List<KSTubeChannelData> page = new ArrayList<>();
            for (int i = from; i < Math.min(all.size(), from + pageSize); i++) {
                page.add(all.get(i));
            }
            KsAdSDK.post(() -> listener.onSuccess(new KSTubeResult(page)));
        } catch (Exception e) {
            KsAdSDK.post(() -> listener.onError(-1, String.valueOf(e.getMessage())));
        }
    }

    public void requestTube(List<Long> ids, KSTubeLoadListener listener) {
        try {
            List<KSTubeChannelData> found = new ArrayList<>();
            for (KSTubeChannelData tube : tubes()) {
                if (ids.contains(tube.getTubeId())) {
                    found.add(tube);
                }
            }
            KsAdSDK.post(() -> listener.onSuccess(new KSTubeResult(found)));
        } catch (Exception e) {
            KsAdSDK.post(() -> listener.onError(-1, String.valueOf(e.getMessage())));
        }
    }

    /** detailParam: the series, as the list handed it out (a KSTubeChannelData). */
    public KsContentPage loadTubeContentPage(Object detailParam) {
        return new KsContentPage(detailParam instanceof KSTubeChannelData ? (KSTubeChannelData) detailParam : null);
    }

    public void setPageInteractListener(PageInteractListener listener) {
        this.pageInteractListener = listener;
    }

    public Fragment getFragment() {
        if (fragment == null) {
            ArrayList<String> names = new ArrayList<>();
            List<KSTubeChannelData> tubes = new ArrayList<>();
            try {
                tubes = tubes();
                for (KSTubeChannelData tube : tubes) {
                    names.add(tube.getTubeName());
                }
            } catch (Exception ignored) {
                // no series: the page is empty
            }
            KsPageFragment page = KsPageFragment.newInstance(names);
            List<KSTubeChannelData> shown = tubes;
            page.onRowClick = row -> {
                if (pageInteractListener != null) {
                    pageInteractListener.onTubeClick(shown.get(row));
                }
            };
            fragment = page;
        }
        return fragment;
    }
}
