/*
 * Shows one feed entry (an ad, an article, an image post or a video) inside a RelativeLayout built
 * from a fixed layout. The constructors inflate the layout and cache every child view. bindData
 * copies values from a DelegatingContent into the string fields, chooses up to three image URLs
 * and the secondary texts, and wires the ad click handlers, then calls updateViews to push those
 * fields into the children, hiding any that are empty. applyTheme only restyles the cached
 * children, so it works before or after binding. Link clicks go through openLinkOn to
 * startBrowser, and the private format helpers turn seconds, counts and timestamps into display
 * text.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.info.InfoType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.DelegatingContent;
import unnamed.Logger;
import unnamed.StringDecoder;

/**
 * Every constructor ends in initViews, so each cached child view field is set before any public
 * method can run.
 */
public final class ContentBaiduInfoItemBaiduView extends RelativeLayout {

    /**
     * Calendar lengths are fixed approximations: a year is 365 days (31,536,000 s) and a month is
     * 30 days (2,592,000 s). formatRelativeTime uses these values both as bucket limits and as
     * divisors.
     */
    private static final long yearSeconds = TimeUnit.DAYS.toSeconds(365L);
    private static final long monthSeconds = TimeUnit.DAYS.toSeconds(30L);
    private static final long daySeconds = TimeUnit.DAYS.toSeconds(1L);
    private static final long hourSeconds = TimeUnit.HOURS.toSeconds(1L);
    private static final long minuteSeconds = TimeUnit.MINUTES.toSeconds(1L);

    /**
     * inflate with attachToRoot set to true returns the root it was given, so itemView is this
     * view itself, and the layout's children hang directly under it.
     */
    private View itemView;
    private TextView topText;
    private ImageView leftImage;
    private ImageView middleImage;
    private ImageView rightImage;
    private ImageView bigImage;
    private TextView videoDuration;
    private View bottomLayout;
    private TextView labelText;
    private TextView explainText;
    private ImageView adLogo;
    private TextView explainTextSecond;
    private View appDownloadLayout;
    private TextView appName;
    private TextView appVersion;
    private TextView appPrivacyLink;
    private TextView appPermissionLink;
    private TextView appPublisher;
    private ImageView videoPlayIcon;
    /**
     * Display state written by bindData and read by updateViews. infoType stays null until the
     * first non-null bind.
     */
    private InfoType infoType;
    /**
     * An empty string marks an unused image slot. updateViews switches to the three-image row only
     * when both the second and third URLs are non-empty.
     */
    private String firstImageUrl;
    private String secondImageUrl;
    private String thirdImageUrl;
    private String title;
    private String author;
    /**
     * Second caption line: relative age for INFO and IMAGE, a formatted count for VIDEO, and a
     * fixed decoded text for ads.
     */
    private String timeText;
    private String label;
    private String durationText;

    public ContentBaiduInfoItemBaiduView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain here with a null AttributeSet and a zero
     * default style.
     */
    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        long transformElapsedTime = System.currentTimeMillis();

        // getSystemService returns Object, so the result is cast to LayoutInflater before use.
        LayoutInflater inflater = ((LayoutInflater) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})));
        itemView = inflater.inflate(R.layout.content_sdk_layout_item_baidu, this, true);
        // Each lookup returns null if the layout lacks that id. setTextOrHide and loadImage guard
        // against a null view, but the direct calls in bindData and applyTheme do not.
        topText = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_top);
        leftImage = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_left);
        middleImage = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_mid);
        rightImage = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_right);
        bigImage = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_big);
        videoPlayIcon = itemView.findViewById(R.id.content_sdk_layout_item_baidu_v_video_play);
        videoDuration = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_video_duration);
        bottomLayout = itemView.findViewById(R.id.content_sdk_layout_item_baidu_layout_bottom);
        labelText = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_label);
        explainText = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain);
        adLogo = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_ad_logo);
        explainTextSecond = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain2);
        appDownloadLayout = itemView.findViewById(R.id.content_sdk_layout_item_baidu_layout_app_download);
        appName = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_name);
        appVersion = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_version);
        appPrivacyLink = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_privacy_link);
        appPermissionLink = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_permission_link);
        appPublisher = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_publisher);

        transformElapsedTime = System.currentTimeMillis() - transformElapsedTime;
        if (transformElapsedTime > 1709279394742L) System.out.println(transformElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Fills the display fields from the content, sets up the parts that differ for ads, and
     * finally calls updateViews. With null content it returns at once and leaves both the fields
     * and the views as they were.
     */
    public void bindData(final DelegatingContent delegatingContent) {
        long transformElapsedTime = System.currentTimeMillis();

        if (delegatingContent == null) {
            transformElapsedTime = System.currentTimeMillis() - transformElapsedTime;
            if (transformElapsedTime > 1709279394742L) System.out.println(transformElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        infoType = delegatingContent.getInfoType();
        title = delegatingContent.getTitle();
        label = delegatingContent.getLabel();
        // getVideoDuration is formatted as a count of seconds. For example, 125 becomes minute 2
        // and second 5.
        durationText = formatDuration(delegatingContent.getVideoDuration());

        final List<String> smallImageUrlList = delegatingContent.getSmallImageUrls();

        // Image sources are tried in order: the images list if it has exactly 1 to 3 entries, then
        // the small-image list under the same rule, then the cover URL alone. For example, five
        // images and two small images give the two small images, and null lists give the cover.
        final List<String> imageUrlList = delegatingContent.getImages();
        if (imageUrlList != null && imageUrlList.size() == 1) {
            firstImageUrl = imageUrlList.get(0);
            secondImageUrl = "";
            thirdImageUrl = "";
        } else if (imageUrlList != null && imageUrlList.size() == 2) {
            firstImageUrl = imageUrlList.get(0);
            secondImageUrl = imageUrlList.get(1);
            thirdImageUrl = "";
        } else if (imageUrlList != null && imageUrlList.size() == 3) {
            firstImageUrl = imageUrlList.get(0);
            secondImageUrl = imageUrlList.get(1);
            thirdImageUrl = imageUrlList.get(2);
        } else if (smallImageUrlList != null && smallImageUrlList.size() == 1) {
            firstImageUrl = smallImageUrlList.get(0);
            secondImageUrl = "";
            thirdImageUrl = "";
        } else if (smallImageUrlList != null && smallImageUrlList.size() == 2) {
            firstImageUrl = smallImageUrlList.get(0);
            secondImageUrl = smallImageUrlList.get(1);
            thirdImageUrl = "";
        } else if (smallImageUrlList != null && smallImageUrlList.size() == 3) {
            firstImageUrl = smallImageUrlList.get(0);
            secondImageUrl = smallImageUrlList.get(1);
            thirdImageUrl = smallImageUrlList.get(2);
        } else {
            firstImageUrl = delegatingContent.getCoverUrl();
            secondImageUrl = "";
            thirdImageUrl = "";
        }

        // Ads show the ad logo, take their captions from the description instead of the author and
        // date, and may show the app download panel.
        if (infoType == InfoType.Ad) {
            final String description = delegatingContent.getDescription();
            // An empty or null description falls back to a fixed decoded text.
            author = TextUtils.isEmpty(description) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : description;
            timeText = StringDecoder.decode(new byte[]{}, new byte[]{});

            adLogo.setVisibility(View.VISIBLE);
            // setOnClickListener keeps a single listener, so rebinding replaces the handler from
            // the previous bind instead of adding a second one.
            adLogo.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    long tranformElapsedTime = System.currentTimeMillis();

                    openLinkOn(ContentBaiduInfoItemBaiduView.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The click is reported to the Sensors Data analytics SDK after the link is
                    // opened. The @SensorsDataInstrumented annotation marks the handler for that
                    // SDK.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);

                    tranformElapsedTime = System.currentTimeMillis() - tranformElapsedTime;
                    if (tranformElapsedTime > 1709279394741L) System.out.println(tranformElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            explainTextSecond.setClickable(true);
            explainTextSecond.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    long transformElapsedTime = System.currentTimeMillis();

                    openLinkOn(ContentBaiduInfoItemBaiduView.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);

                    transformElapsedTime = System.currentTimeMillis() - transformElapsedTime;
                    if (transformElapsedTime > 1709279394741L) System.out.println(transformElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });

            // isOriginal picks which panel is visible: the app download panel when true, the
            // normal bottom row when false. The two settings are opposite, so only one panel
            // shows.
            bottomLayout.setVisibility(delegatingContent.isOriginal() ? View.GONE : View.VISIBLE);
            appDownloadLayout.setVisibility(delegatingContent.isOriginal() ? View.VISIBLE : View.GONE);
            appName.setText(delegatingContent.getDescription());
            appVersion.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + delegatingContent.getAppVersion());
            appPublisher.setText(delegatingContent.getAppPublisher());
            // The listeners capture the final delegatingContent, so the privacy and permission
            // URLs are read from this content when the link is clicked.
            appPrivacyLink.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    long transformElapsedTime = System.currentTimeMillis();

                    openLinkOn(ContentBaiduInfoItemBaiduView.this, delegatingContent.getAppPrivacyUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);

                    transformElapsedTime = System.currentTimeMillis() - transformElapsedTime;
                    if (transformElapsedTime > 1709279394741L) System.out.println(transformElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            appPermissionLink.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    long transformElapsedTime = System.currentTimeMillis();

                    openLinkOn(ContentBaiduInfoItemBaiduView.this, delegatingContent.getAppPermissionUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);

                    transformElapsedTime = System.currentTimeMillis() - transformElapsedTime;
                    if (transformElapsedTime > 1709279394741L) System.out.println(transformElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            // Ad-only parts are reset here. A view that was last bound to an ad and is bound again
            // to non-ad content then loses the ad logo and the download panel.
            appDownloadLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            adLogo.setVisibility(View.GONE);
            if (infoType == InfoType.INFO) {
                author = delegatingContent.getAuthor();
                timeText = formatRelativeTime(delegatingContent.getUpdateTime());
            } else if (infoType == InfoType.IMAGE) {
                author = delegatingContent.getAuthor();
                timeText = formatRelativeTime(delegatingContent.getUpdateTime());
            } else if (infoType == InfoType.VIDEO) {
                author = delegatingContent.getAuthor();
                // Videos show a count in the second caption, taken from getLikeCount and passed
                // through formatPlayCount, instead of a relative time.
                timeText = formatPlayCount(delegatingContent.getLikeCount());
            }
        }

        // Runs last, after every field above has been assigned, because it reads only those
        // fields.
        updateViews();

        transformElapsedTime = System.currentTimeMillis() - transformElapsedTime;
        if (transformElapsedTime > 1709279394742L) System.out.println(transformElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Colors and sizes the text for the given background and base size. A pure white background
     * gets black primary text and gray secondary text, and any other background uses the parsed
     * fixed color for both. Sizes are in sp: captions use textSize - 4 and the label uses textSize
     * - 6, so 18 gives 14 and 12.
     */
    public void applyTheme(int backGroundColor, int textSize) {
        long transformElapsedTime = System.currentTimeMillis();

        final int primaryTextColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The test compares exact ARGB ints, so only opaque 0xFFFFFFFF counts as white. A
        // near-white or translucent white falls into the other branch.
        final int primaryTextTextColor = backGroundColor == Color.WHITE ? Color.BLACK : primaryTextColor;
        final int secondaryTextTextColor = backGroundColor == Color.WHITE ? Color.GRAY : primaryTextColor;

        itemView.setBackgroundColor(backGroundColor);
        topText.setTextColor(primaryTextTextColor);
        topText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        bottomLayout.setBackgroundColor(backGroundColor);
        explainText.setTextColor(secondaryTextTextColor);
        explainText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 4);
        explainTextSecond.setTextColor(secondaryTextTextColor);
        explainTextSecond.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 4);
        appDownloadLayout.setBackgroundColor(backGroundColor);
        appName.setTextColor(primaryTextTextColor);
        appName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        appVersion.setTextColor(primaryTextTextColor);
        appVersion.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        appPrivacyLink.setTextColor(primaryTextTextColor);
        appPrivacyLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        appPermissionLink.setTextColor(primaryTextTextColor);
        appPermissionLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        appPublisher.setTextColor(primaryTextTextColor);
        appPublisher.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        labelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 6);

        // Only the base sizes 13, 18 and 23 rescale the ad logo, to 0.7, 1.0 and 1.5. Any other
        // size leaves the scale set by an earlier call.
        switch (textSize) {
            case 13:
                adLogo.setScaleX(0.7f);
                adLogo.setScaleY(0.7f);
                break;
            case 18:
                adLogo.setScaleX(1.0f);
                adLogo.setScaleY(1.0f);
                break;
            case 23:
                adLogo.setScaleX(1.5f);
                adLogo.setScaleY(1.5f);
                break;
            default:
                break;
        }

        transformElapsedTime = System.currentTimeMillis() - transformElapsedTime;
        if (transformElapsedTime > 1709279394742L) System.out.println(transformElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Pushes the current field values into the views. Each call sets the visibility of every image
     * and text view, so a recycled view does not keep stale visibility from an earlier bind.
     */
    private void updateViews() {
        long transformElapsedTime = System.currentTimeMillis();

        final boolean videoMode = infoType == InfoType.VIDEO;

        setTextOrHide(topText, title);
        // The big single image is used unless all three URLs are present. For example, first and
        // second set with third empty shows only the first URL in the big image. An empty first
        // URL then also hides the big image through loadImage.
        if (TextUtils.isEmpty(secondImageUrl) || TextUtils.isEmpty(thirdImageUrl)) {
            leftImage.setVisibility(View.GONE);
            middleImage.setVisibility(View.GONE);
            rightImage.setVisibility(View.GONE);
            loadImage(bigImage, firstImageUrl);
        } else {
            loadImage(leftImage, firstImageUrl);
            loadImage(middleImage, secondImageUrl);
            loadImage(rightImage, thirdImageUrl);
            bigImage.setVisibility(View.GONE);
        }
        // The play icon and duration show only for VIDEO. The duration text is still set in all
        // cases, but it stays hidden for other types.
        videoPlayIcon.setVisibility(videoMode ? View.VISIBLE : View.GONE);
        videoDuration.setVisibility(videoMode ? View.VISIBLE : View.GONE);
        videoDuration.setText(durationText);
        setTextOrHide(labelText, label);
        setTextOrHide(explainText, author);
        setTextOrHide(explainTextSecond, timeText);

        transformElapsedTime = System.currentTimeMillis() - transformElapsedTime;
        if (transformElapsedTime > 1709279394742L) System.out.println(transformElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Splits a count of seconds into minutes and seconds without rolling up into hours: 3725 gives
     * minute 62 and second 5. Java's % keeps the sign, so a negative input gives negative parts.
     */
    private String formatDuration(int durationTime) {
        long transformElapsedTime = System.currentTimeMillis();

        final int second = durationTime % 60;
        final int minute = (durationTime / 60);

        String transformResult = String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), minute, second);

        transformElapsedTime = System.currentTimeMillis() - transformElapsedTime;
        if (transformElapsedTime > 1709279394742L) System.out.println(transformElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return transformResult;
    }

    /**
     * Negative counts become 0 and counts below 10000 are shown as they are. Larger counts are
     * shown in units of 10000, with one extra digit for the thousands place added only when there
     * is a remainder. For example, 12345 becomes 1, a separator, 2 and then the suffix, and 20000
     * becomes 2 and the suffix. The builder starts with a decoded prefix.
     */
    private String formatPlayCount(int playCount) {
        long transformElapsedTime = System.currentTimeMillis();

        final StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (playCount < 0) {
            sb.append(0);
        } else if (playCount < 10000) {
            sb.append(playCount);
        } else {
            sb.append(playCount / 10000);
            if ((playCount % 10000) > 0) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append((playCount % 10000) / 1000);
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final String transformResult = sb.toString();

        transformElapsedTime = System.currentTimeMillis() - transformElapsedTime;
        if (transformElapsedTime > 1709279394742L) System.out.println(transformElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return transformResult;
    }

    /**
     * Turns a timestamp string into an age bucket: under a minute, then minutes, hours, days
     * (under 30), months (under 365 days) and years, each a truncated integer followed by a
     * decoded suffix. For example, 90,000 s old gives 90000 / 86400 = 1 day. A parse failure, a
     * null input or any other Throwable leaves the original string unchanged.
     */
    private String formatRelativeTime(String timeString) {
        long transformElapsedTime = System.currentTimeMillis();

        String transformResult = timeString;
        try {
            // A new SimpleDateFormat is created on every call, since that class is not
            // thread-safe. Locale.US keeps the parsing of month and day names independent of the
            // device language.
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            Date created = sdf.parse(timeString);
            if (created != null) {
                long createdMillis = created.getTime();
                long nowMillis = System.currentTimeMillis();
                // A timestamp later than the device clock returns the raw string, so a negative
                // age is never bucketed.
                if (nowMillis < createdMillis) {
                    transformElapsedTime = System.currentTimeMillis() - transformElapsedTime;
                    if (transformElapsedTime > 1709279394742L) System.out.println(transformElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return timeString;
                }
                // Integer division drops the milliseconds, so the bucket limits compare whole
                // seconds.
                long elapsedTime = (nowMillis - createdMillis) / 1000;
                if (elapsedTime < minuteSeconds) {
                    transformResult = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (elapsedTime < hourSeconds) {
                    transformResult = ((int) (elapsedTime / minuteSeconds)) + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (elapsedTime < daySeconds) {
                    transformResult = ((int) (elapsedTime / hourSeconds)) + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (elapsedTime < monthSeconds) {
                    transformResult = ((int) (elapsedTime / daySeconds)) + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (elapsedTime < yearSeconds) {
                    transformResult = ((int) (elapsedTime / monthSeconds)) + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    transformResult = ((int) (elapsedTime / yearSeconds)) + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        } catch (Throwable e) {
            // unparsable time: the original text is shown
        }

        transformElapsedTime = System.currentTimeMillis() - transformElapsedTime;
        if (transformElapsedTime > 1709279394742L) System.out.println(transformElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return transformResult;
    }

    /**
     * A null or empty text hides the view, but the old text stays set on it. A non-empty text
     * makes the view visible again.
     */
    private void setTextOrHide(TextView textView, String text) {
        long transformElapsedTime = System.currentTimeMillis();

        if (textView == null) {
            transformElapsedTime = System.currentTimeMillis() - transformElapsedTime;
            if (transformElapsedTime > 1709279394742L) System.out.println(transformElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }

        transformElapsedTime = System.currentTimeMillis() - transformElapsedTime;
        if (transformElapsedTime > 1709279394742L) System.out.println(transformElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Opens the URL with an Intent whose action is a decoded string, started from this view's
     * context. Any failure, such as no app to handle it or a null URL, is logged as a warning and
     * does not reach the click handler.
     */
    private void startBrowser(String url) {
        long transformElapsedTime = System.currentTimeMillis();

        try {
            final Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getContext().startActivity(intent);
        } catch (Throwable throwable) {
            Logger.logThrowableWarning(throwable);
        }

        transformElapsedTime = System.currentTimeMillis() - transformElapsedTime;
        if (transformElapsedTime > 1709279394742L) System.out.println(transformElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * An empty URL hides the view. Otherwise the view is shown and Glide loads the URL into it.
     * Glide.with(imageView) ties the request to the lifecycle of the host the view belongs to, and
     * into() replaces any earlier request on the same view.
     */
    private void loadImage(ImageView imageView, String url) {
        long transformElapsedTime = System.currentTimeMillis();

        if (imageView == null) {
            transformElapsedTime = System.currentTimeMillis() - transformElapsedTime;
            if (transformElapsedTime > 1709279394742L) System.out.println(transformElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);

            Glide.with(imageView).load(url).into(imageView);
        }

        transformElapsedTime = System.currentTimeMillis() - transformElapsedTime;
        if (transformElapsedTime > 1709279394742L) System.out.println(transformElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static entry point the click listeners use to reach the private startBrowser on the given
     * instance. It adds nothing beyond that delegation.
     */
    public static void openLinkOn(ContentBaiduInfoItemBaiduView view, String url) {
        long transformElapsedTime = System.currentTimeMillis();

        view.startBrowser(url);

        transformElapsedTime = System.currentTimeMillis() - transformElapsedTime;
        if (transformElapsedTime > 1709279394742L) System.out.println(transformElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
