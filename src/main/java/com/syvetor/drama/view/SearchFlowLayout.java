/*
 * Keeps a list of recent search tags, newest first and capped at 10, and shows each one as a
 * clickable TagTextView child of the flow layout. setTags and addTag change the string list at
 * once, but they post the matching view changes to the UI message queue, so the view list catches
 * up only after those runnables run. Because posted runnables run in the order they were posted, a
 * removal posted before an add keeps the tag and view indices lined up. Each view copies the click
 * listener when it is created, so setOnTagClickListener must be called before tags are added for
 * them to be clickable.
 */
package com.syvetor.drama.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.DimenResolver;
import unnamed.StringDecoder;

public class SearchFlowLayout extends FlowLayout {

    /**
     * Read only when a TagTextView is built, so replacing it later leaves existing tag views with
     * the old listener.
     */
    private OnTagClickListener tagClickListener;

    /**
     * Holds the tag strings in display order, newest at index 0; copy-on-write lists let the
     * posted UI runnables and callers touch them from different threads while one is being
     * iterated.
     */
    private List<String> tags = new CopyOnWriteArrayList<>();
    /**
     * Matches tags index for index once all posted view work has run, which is what lets addTag
     * remove a view by the same index as its string.
     */
    private List<TagTextView> tagViews = new CopyOnWriteArrayList<>();

    public SearchFlowLayout(Context context) {
        super(context);
    }

    public SearchFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs from a posted runnable and rebuilds both tagViews and the child views from a snapshot,
     * clearing tagViews first so its indices start from zero like the list.
     */
    private void rebuildTagViews(List<String> tagList) {
        tagViews.clear();
        removeAllViews();
        for (int i = 0; i < tagList.size(); i++) {
            String tag = tagList.get(i);
            TagTextView view = new TagTextView(getContext(), tag, getOnTagClickListener());
            tagViews.add(view);
            addView(view);
        }
    }

    /**
     * Inserts at index 0 in both tagViews and the layout, to match tags.add(0, ...) in addTag.
     */
    private void addTagView(String tag) {
        TagTextView view = new TagTextView(getContext(), tag, getOnTagClickListener());
        tagViews.add(0, view);
        addView(view, 0);
    }

    /**
     * Only detaches the view from the layout; the caller has already taken it out of tagViews.
     */
    private void removeTagView(TagTextView view) {
        removeView(view);
    }

    public OnTagClickListener getOnTagClickListener() {
        return tagClickListener;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * A null list is ignored and the current tags stay; otherwise the copy in tagList fixes what
     * the posted rebuild draws, even if addTag changes tags before the rebuild runs.
     */
    public void setTags(List<String> flowLayoutTagList) {
        if (flowLayoutTagList == null) {
            return;
        }
        tags.clear();
        tags.addAll(flowLayoutTagList);
        List<String> tagList = new ArrayList<>(tags);
        post(() -> rebuildTagViews(tagList));
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        tagClickListener = onTagClickListener;
    }

    /**
     * Returns false for empty or whitespace-only text and for an exact, case-sensitive duplicate;
     * otherwise the tag goes to the front and the method returns true.
     */
    public boolean addTag(String flowLayoutTag) {
        if (TextUtils.isEmpty(flowLayoutTag) || flowLayoutTag.trim().length() == 0) {
            return false;
        }

        for (String s : tags) {
            //校验是否重复
            if (flowLayoutTag.equals(s)) {
                return false;
            }
        }
        int oldSize = tags.size();

        // Keeps the cap at 10: with 10 tags, index 9 is dropped and the new tag is put at 0, so
        // the count stays 10.
        if (oldSize >= 10) {
            //移除尾部一个tag
            tags.remove(oldSize - 1);
            // Posted before the add below, so it runs first while tagViews still has oldSize
            // entries; oldSize is captured so the index does not depend on later changes.
            post(() -> {
                //移除尾部一个tagTextView
                TagTextView tagTextView = tagViews.remove(oldSize - 1);
                if (tagTextView != null) {
                    removeTagView(tagTextView);
                }
            });
        }
        tags.add(0, flowLayoutTag);
        // The view is added on the UI thread after any pending rebuild or removal, keeping it at
        // index 0 like its string.
        post(() -> addTagView(flowLayoutTag));
        return true;
    }

    /**
     * Called with the text of the tag that was clicked.
     */
    public interface OnTagClickListener {
        void onTagClick(String flowLayoutTag);
    }

    /**
     * 标签TextView
     */
    public static class TagTextView extends AppCompatTextView {

        /**
         * Styles the view, sets the tag text and wires the click callback in one step.
         */
        public TagTextView(@NonNull Context context, String flowLayoutTag, OnTagClickListener onTagClickListener) {
            super(context);
            bindTag(flowLayoutTag, onTagClickListener);
        }

        /**
         * The framework-style constructors apply the same style but set no text and no click
         * listener.
         */
        public TagTextView(@NonNull Context context) {
            super(context);
            bindTag(null, null);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            bindTag(null, null);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            bindTag(null, null);
        }

        /**
         * Every tag gets 14sp centered text, horizontal padding from gz_dp_8 and vertical padding
         * from gz_dp_4, and the rounded drawable background.
         */
        private void applyStyle() {
            setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            setGravity(Gravity.CENTER);
            setPadding(DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_8), DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_4), DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_8), DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_4));
            setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.drama_corner_14_solid_ffffff));
        }

        /**
         * The style is applied even when both arguments are null; a click first reports the tag to
         * the listener and then hands the view to the auto-track helper, and a null tag leaves the
         * text as it is.
         */
        private void bindTag(String flowLayoutTag, OnTagClickListener onTagClickListener) {
            applyStyle();
            if (onTagClickListener != null) {
                this.setOnClickListener(v -> {
                    onTagClickListener.onTagClick(flowLayoutTag);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            if (flowLayoutTag != null) {
                setText(flowLayoutTag);
            }
        }
    }
}
