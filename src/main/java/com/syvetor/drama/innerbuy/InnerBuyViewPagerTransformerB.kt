package com.syvetor.drama.innerbuy

import android.view.View

import androidx.viewpager2.widget.ViewPager2

class InnerBuyViewPagerTransformerB : ViewPager2.PageTransformer {
    private val mMinScale = 0.9f
    private val mDefaultScale = 1f
    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width

        // Set the pivot points for zooming the page.
        view.pivotY = (view.height / 2).toFloat()
        view.pivotX = (pageWidth / 2).toFloat()
        if (position < -1) {
            // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.scaleX = mMinScale
            view.scaleY = mMinScale
            view.pivotX = pageWidth.toFloat()
        } else if (position <= 1) {
            // [-1,1]
            // Modify the default slide transition to shrink the page as well

            if (position < 0) {
                // [-1,0)
                // Scale the page down (between MIN_SCALE and DEFAULT_SCALE)

                val scaleFactor = mMinScale + (mDefaultScale - mMinScale) * (1 + position)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                view.pivotX = pageWidth.toFloat()
            } else {
                // [0,1]
                view.pivotX = 0f
                // Scale the page down (between MIN_SCALE and DEFAULT_SCALE)
                val scaleFactor = mMinScale + (mDefaultScale - mMinScale) * (1 - position)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
            }
        } else {
            // (1,+Infinity]
            // This page is way off-screen to the right.
            view.pivotX = 0f
            view.scaleX = mMinScale
            view.scaleY = mMinScale
        }
    }
}
