/*
 * Builds SpannableStrings from decoded text in which one or two character ranges become tappable
 * links. Each range gets three spans: a routing ClickableSpan from this package, NoUnderlineSpan
 * and a ForegroundColorSpan with a decoded colour. buildSplitLinkText takes its bounds from the
 * lengths of decoded texts, while the other two builders use fixed offsets. Every call decodes
 * again and returns a new string.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import unnamed.StringDecoder

object DramaStringUtil {

    // Link bounds are the lengths of the decoded prefix texts
    fun buildSplitLinkText(): SpannableString {
        val fullText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Start and end each come from a separate decoded text, so setSpan throws
        // IndexOutOfBoundsException unless start ≤ end ≤ fullText.length.
        val firstLinkStart = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        val firstLinkEnd = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length

        return SpannableString(fullText).apply {
            // Each link gets a click span for routing, then NoUnderlineSpan, whose draw step
            // applies the link colour and turns underlining off, then a colour span.
            setSpan(LinkSpanToPathD(), firstLinkStart, firstLinkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(NoUnderlineSpan(), firstLinkStart, firstLinkEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // Color.parseColor throws IllegalArgumentException when the decoded text is not a
            // colour it recognises.
            setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), firstLinkStart, firstLinkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val secondLinkStart = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
            val secondLinkEnd = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
            setSpan(LinkSpanToPathC(), secondLinkStart, secondLinkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(NoUnderlineSpan(), secondLinkStart, secondLinkEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), secondLinkStart, secondLinkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun buildSingleLinkText(): SpannableString {
        val fullText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The end is exclusive, so indices 2 to 9 (8 characters) form the link, and the decoded
        // text must be at least 10 characters long.
        val linkStart = 2
        val linkEnd = 10
        return SpannableString(fullText).apply {
            setSpan(LinkSpanToRoutePath(), linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(NoUnderlineSpan(), linkStart, linkEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun buildFixedLinkText(): SpannableString {
        val fullText = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        return SpannableString(fullText).apply {
            var linkStart = 2
            var linkEnd = 10
            setSpan(LinkSpanToPathE(), linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(NoUnderlineSpan(), linkStart, linkEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The reused vars move to the second link, indices 11 to 18. Index 10 between the two
            // links stays unstyled, and the text needs at least 19 characters.
            linkStart = 11
            linkEnd = 19
            setSpan(LinkSpanToPathB(), linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(NoUnderlineSpan(), linkStart, linkEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Keeps the UnderlineSpan type but paints the text in the paint's linkColor with no underline.
     */
    class NoUnderlineSpan : UnderlineSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }
}
