/*
 * Builds the notification's remote view for one drama. refresh picks the drama from DataCenter:
 * the cached config first, then the current drama, and otherwise a drama-list request whose
 * listener holds this view and the callback. onDramaListResult binds the first item of such a
 * list. bindDramaItem writes the title and subtitle, stores dramaName, subTitle and cacheTag in
 * inherited fields that the click activity reads, and loads the cover through Glide. The
 * constructor wires the close button once to a broadcast PendingIntent.
 */
package com.syvetor.drama.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RomUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import unnamed.AppUtils2;
import unnamed.DimenResolver;
import unnamed.DramaDetail;
import unnamed.DramaItem;
import unnamed.DramaListListener;
import unnamed.DramaScript;
import unnamed.PushEventTracker;
import unnamed.ResultCallback4;
import unnamed.RoundedCornerTransform;
import unnamed.StringDecoder;
import kotlin.Unit;

/**
 * 通知 remoteViews
 */
public class DramaNotificationRemoteViews extends IDramaNotificationRemoteViews {
    private final Context context;
    /**
     * Filled on the first bind with the RomUtils check and reused after that; null means the check
     * has not run yet.
     */
    private Boolean isXiaomiRom;
    public static final String constantValue = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Pixel sizes resolved once in the constructor from dimension resources: the radius feeds the
     * rounded-corner transform, and the width and height size the Glide request.
     */
    private final int cornerRadius;
    private final int coverWidth;
    private final int coverHeight;

    public DramaNotificationRemoteViews(Context context) {
        super(context.getPackageName(), R.layout.gz_drama_notification_view);
        this.context = context;

        // The same request code 0 and FLAG_UPDATE_CURRENT go to both tracking hooks and to
        // getBroadcast, so the hooks see the same arguments the real PendingIntent is built from.
        // FLAG_UPDATE_CURRENT updates the extras of an existing matching PendingIntent instead of
        // creating a new one.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        int requestCode = 0;
        PushAutoTrackHelper.hookIntentGetBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        setOnClickPendingIntent(R.id.close, pendingIntent);
        cornerRadius = DimenResolver.toPixels(R.dimen.gz_dp_5);
        coverWidth = DimenResolver.toPixels(R.dimen.gz_dp_55);
        coverHeight = DimenResolver.toPixels(R.dimen.gz_dp_72);
    }

    /**
     * Only the first list item is bound, as a returning user. A null list, an empty list or a null
     * first item reports false to the callback instead.
     */
    private Unit loadFirstDrama(ResultCallback4<Boolean> result, List<DramaItem> dramaItems) {
        if (dramaItems != null && !dramaItems.isEmpty()) {
            DramaItem dramaItem = dramaItems.get(0);
            if (dramaItem != null) {
                bindDramaItem(dramaItem, false, result);
                return null;
            }
        }
        result.onResult(false);

        return null;
    }

    /**
     * The callback gets true right after the text is set and a second true when the cover bitmap
     * arrives; a failed cover load adds no further call. isNewUser picks the fixed subtitle over
     * the one built around the episode count.
     */
    private void bindDramaItem(DramaItem dramaItem, boolean isNewUser, final ResultCallback4<Boolean> callback) {
        if (isXiaomiRom == null) {
            isXiaomiRom = RomUtils.isXiaomi();
        }
        // On ROMs where the check is true, an int setter named by a decoded string is called with
        // 8 on both padding views.
        if (isXiaomiRom) {
            setInt(R.id.l_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
            setInt(R.id.r_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
        }
        dramaName = dramaItem.dramaName();
        String title = dramaName;
        // Names longer than 8 characters keep only their first 8 plus a decoded suffix; a
        // 10-character name keeps characters 0 to 7. dramaName still holds the full name for
        // tracking.
        if (title.length() > 8) {
            title = dramaName.substring(0, 8) + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        setTextViewText(R.id.title, title);
        if (isNewUser) {
            subTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
            setTextViewText(R.id.sub_title, subTitle);
        } else {
            subTitle = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + dramaItem.totalEpisodes() + StringDecoder.decode(new byte[]{}, new byte[]{});
            setTextViewText(R.id.sub_title, subTitle);
        }
        cacheTag = dramaItem.cacheTag;
        callback.onResult(true);
        String coverImage = "";
        // Source type 1 takes the cover from gzdpDrama, and any other type takes builder.coverUrl
        // of gzKsDrama. If the chosen object is missing, coverImage stays empty and is still
        // passed to Glide.
        if (dramaItem.dramaSourceType == 1) {
            DramaScript gzdpDrama = dramaItem.gzdpDrama;
            if (gzdpDrama != null) {
                coverImage = gzdpDrama.coverImage;
            }
        } else {
            DramaDetail ksDrama = dramaItem.gzKsDrama;
            if (ksDrama != null && ksDrama.builder != null) {
                coverImage = ksDrama.builder.coverUrl;
            }
        }

        try {
            // Clears any earlier cover first, so until the new bitmap arrives the view shows none;
            // exceptions here are swallowed.
            setImageViewBitmap(R.id.drama_cover, null);
        } catch (Exception ex) {
        }

        // submit starts the request without a view target, so the bitmap reaches the view only
        // through this listener. Returning false from both listener methods leaves Glide's normal
        // handling in place.
        Glide.with(AppUtils2.getApplication()).asBitmap().addListener(new RequestListener<Bitmap>() {
            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    setImageViewBitmap(R.id.drama_cover, resource);
                } catch (Exception ex) {
                }
                callback.onResult(true);
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }
        }).optionalTransform(new RoundedCornerTransform(cornerRadius))
                .load(coverImage).submit(coverWidth, coverHeight);

        // Logged right after the cover request starts, using the values this method has just
        // stored.
        PushEventTracker.trackPushReceived(dramaName, subTitle, cacheTag);
    }

    /**
     * A cached config is bound as a new user, and the current drama as a returning user. Only when
     * neither exists is the drama list requested.
     */
    @Override
    public void refresh(final ResultCallback4<Boolean> callback) {
        DramaItem dramaItem = DataCenter.Companion.getInstance().getCachedConfig();
        if (dramaItem == null) {
            dramaItem = DataCenter.Companion.getInstance().getCurrentDrama();
            if (dramaItem != null) {
                bindDramaItem(dramaItem, false, callback);
            } else {
                DataCenter.Companion.getInstance().requestDramaList(new DramaListListener(this, callback));
            }
        } else {
            bindDramaItem(dramaItem, true, callback);
        }
    }

    /**
     * Raw-typed entry for a list result; it delegates to loadFirstDrama and drops its return
     * value.
     */
    public Unit onDramaListResult(ResultCallback4 callback, List dramaItems) {
        loadFirstDrama(callback, dramaItems);
        return null;
    }
}
