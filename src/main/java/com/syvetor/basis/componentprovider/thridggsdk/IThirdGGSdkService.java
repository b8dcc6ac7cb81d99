/*
 * Declares the contract for the third-party content SDK. The top level covers the SDK's identity,
 * its start-up once the user has agreed to the privacy terms, the personal-recommendation switch,
 * pausing and release. Four nested interfaces cover news feeds, the draw video feed, Pangle dramas
 * and Kuaishou dramas. ComponentManager looks each nested interface up separately, and its
 * register only follows superinterfaces, so one implementation answers a nested interface only if
 * its class implements it directly. Results that load later come back through Kotlin function
 * types that return Unit, so Kotlin callers can pass lambdas.
 */
package com.syvetor.basis.componentprovider.thridggsdk;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.DpWidgetDetail;
import unnamed.DpDramaListener;
import unnamed.DramaScript;
import unnamed.DrawWidgetListener;
import unnamed.TubeInfo;

/** The third-party content SDK (Pangle drama/news/draw, Kuaishou drama), reached through {@code ComponentManager}. */
public interface IThirdGGSdkService extends IProvider {

    /**
     * The SDK's identity: its version code, name and key.
     */
    int getVersionCode();

    String getSdkName();

    String getSdkKey();

    /** Registers the SDK's component with the component manager. */
    void initComponent();

    /** Starts the content SDK once the user agreed to the privacy terms. */
    void initContentSdk(Context context);

    /**
     * Reads the personal-recommendation flag that setPersonalRec writes.
     */
    boolean getPersonRec();

    void setPersonalRec(boolean personalRec);

    /**
     * Pausing the content and releasing its resources are separate calls; release is the end of
     * the SDK's use.
     */
    void pauseContent();

    void releaseResources();

    /** News feed pages. */
    interface NewsService {
        /**
         * The news page for userChannelId is handed to onCreated rather than returned.
         */
        void openContentFragment(Context context, String userChannelId, ContentConfig globalParam,
                                 Function1<Fragment, Unit> onCreated);

        void bindFragment(Fragment fragment, boolean showTitle, int idRes);

        /** Runs the task once the content SDK has started; at once after that. */
        void runWhenReady(Runnable task);
    }

    /** Short-video (draw) feed. */
    interface DrawService {
        /**
         * onCreated receives the page together with a page-change listener, whose type is nested
         * in DrawWidgetListener.
         */
        void loadContentFragment(Context context, boolean isCategoryTags, int pageSize,
                                 DrawWidgetListener drawWidgetListener,
                                 Function2<Fragment, DrawWidgetListener.PageChangeListener, Unit> onCreated);
    }

    /** Pangle short dramas. */
    interface DramaService {
        /**
         * Each Pangle drama method answers through its callback; none of them returns a value.
         */
        void openDramaPage(Context context, ContentConfig globalParam, Function1<Fragment, Unit> onCreated);

        void loadDramaCategories(Context context, Function1<List<DramaScript>, Unit> callback);

        void loadDramaItem(Context context, long categoryId, Function1<DramaScript, Unit> callback);

        /**
         * Loads count dramas beginning at start.
         */
        void loadDramaRange(Context context, int start, int count, Function1<List<DramaScript>, Unit> callback);

        /**
         * Loads the dramas whose season ids are listed in seasonIds.
         */
        void loadItemsByIds(Context context, List<Long> seasonIds, Function1<List<DramaScript>, Unit> callback);

        /**
         * The two listeners are handed over along with the drama, and the built widget detail
         * comes back through callback.
         */
        void loadDramaView(Context context, DramaScript dramaScript, int selectedIndex, int playCount,
                           View.OnClickListener isDouyinLoftListener, DpDramaListener drawDPLoadListener,
                           Function1<DpWidgetDetail, Unit> callback);

        void bindDramaSession(Context context, long sessionId);

        void clearDramaCache();
    }

    /** Kuaishou short dramas. */
    interface DramaKSService {
        /**
         * Unlike the Kuaishou load methods, the page-creating methods return a PageHolder directly
         * instead of answering through a callback.
         */
        GZKsContentPage.PageHolder createKsContentPage(Context context, long categoryId, int pageId, int pageCount,
                                                       GZKsContentPage.TubePageCallback listener);

        GZKsContentPage.PageHolder createDramaPage(TubeInfo tubeInfo, GZKsContentPage.PageListener feedAdConfig,
                                                   GZKsContentPage.VideoListener tubeNaviConfig,
                                                   GZKsContentPage.InteractListener interactListener);

        /**
         * Loads the items of categoryId narrowed to the given seasonIds.
         */
        void loadFilteredItems(Context context, long categoryId, List<Long> seasonIds,
                               Function1<List<TubeInfo>, Unit> callback);

        void loadRecommendedItems(Context context, long seriesId, Function1<List<TubeInfo>, Unit> callback);

        void loadItemDetail(Context context, long categoryId, long channelIndex, Function1<TubeInfo, Unit> callback);

        /**
         * Loads one page of a channel's items, selected by pageIndex and pageSize.
         */
        void loadPagedItems(Context context, long channelId, int pageIndex, int pageSize,
                            Function1<List<TubeInfo>, Unit> callback);
    }
}
