/*
 * Builds a SpannableStringBuilder one segment at a time: style settings collected after newBuilder
 * or append apply to the segment then pending. They become spans only when the next append or
 * build calls flush. flush copies the pending text onto the end of the result, attaches one span
 * per option that is set across exactly that new range, and then resets each option, so styles do
 * not carry into the next segment. A typical sequence is newBuilder(text), setters, append(next),
 * setters, build().
 */
package cg.com.jumax.utils;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import cg.com.jumax.MyApplication;

public class StyledText
{
    /**
     * The given text becomes the first pending segment; nothing is added to the result until a
     * flush.
     */
    public static SpanBuilder newBuilder(CharSequence text) {
        return new SpanBuilder(text);
    }

    public static class SpanBuilder
    {
        /**
         * Segment waiting to be copied into result by the next flush.
         */
        private CharSequence text;
        /**
         * Accumulates every flushed segment; build returns this same object.
         */
        private SpannableStringBuilder result;

        /**
         * Flags for most spans of the pending segment, reset to SPAN_EXCLUSIVE_EXCLUSIVE after
         * each flush.
         */
        private int spanFlags;
        // marker value meaning "no colour set"
        private int unsetColor = 0x12000000;

        /**
         * These image flags decide which image source flush uses; see the precedence in flush.
         */
        private boolean hasResId;
        private boolean hasUri;

        private int foregroundColor;
        private int backgroundColor;
        private boolean leadingMargin;
        private int firstLineIndent;
        private int restLineIndent;
        private int quoteColor;
        private boolean bullet;
        private int bulletGapWidth;
        private int bulletColor;
        private float relativeSize;
        private float scaleX;
        private boolean strikethrough;
        private boolean underline;
        private boolean superscript;
        private boolean subscript;
        private boolean bold;
        private boolean italic;
        private boolean boldItalic;
        private String typeface;
        private Layout.Alignment alignment;
        private Uri uri;
        private int resId;
        private boolean hasBitmap;
        private Bitmap bitmap;
        private boolean hasDrawable;
        private Drawable drawable;
        private ClickableSpan clickSpan;
        private String url;
        private boolean hasBlur;
        private float blurRadius;
        private BlurMaskFilter.Blur blurStyle;

        private SpanBuilder(CharSequence text) {
            this.text = text;
            this.spanFlags = (Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.foregroundColor = unsetColor;
            this.backgroundColor = unsetColor;
            this.quoteColor = unsetColor;
            // -1 marks relative size and horizontal scale as unset, so -1 itself can never be
            // applied as a value.
            this.relativeSize = -1;
            this.scaleX = -1;
            this.result = new SpannableStringBuilder();
        }

        private void flush()
        {
            // start and end bracket the text just appended: for example, a result of "ab" plus the
            // pending text "cde" gives start 2 and end 5.
            int start = result.length();
            result.append(text);
            int end = result.length();

            // A colour equal to the marker value is treated as unset and gets no span.
            if (foregroundColor != unsetColor) {
                result.setSpan(new ForegroundColorSpan(foregroundColor), start, end, spanFlags);
                foregroundColor = unsetColor;
            }
            if (backgroundColor != unsetColor) {
                result.setSpan(new BackgroundColorSpan(backgroundColor), start, end, spanFlags);
                backgroundColor = unsetColor;
            }
            if (leadingMargin) {
                result.setSpan(new LeadingMarginSpan.Standard(firstLineIndent, restLineIndent), start, end, spanFlags);
                leadingMargin = false;
            }
            if (quoteColor != unsetColor) {
                // Quote and bullet spans take flag 0 rather than spanFlags.
                result.setSpan(new QuoteSpan(quoteColor), start, end, 0);
                quoteColor = unsetColor;
            }
            if (bullet) {
                result.setSpan(new BulletSpan(bulletGapWidth, bulletColor), start, end, 0);
                bullet = false;
            }
            if (relativeSize != -1) {
                result.setSpan(new RelativeSizeSpan(relativeSize), start, end, spanFlags);
                relativeSize = -1;
            }
            if (scaleX != -1) {
                result.setSpan(new ScaleXSpan(scaleX), start, end, spanFlags);
                scaleX = -1;
            }
            if (strikethrough) {
                result.setSpan(new StrikethroughSpan(), start, end, spanFlags);
                strikethrough = false;
            }
            if (underline) {
                result.setSpan(new UnderlineSpan(), start, end, spanFlags);
                underline = false;
            }
            if (superscript) {
                result.setSpan(new SuperscriptSpan(), start, end, spanFlags);
                superscript = false;
            }
            if (subscript) {
                result.setSpan(new SubscriptSpan(), start, end, spanFlags);
                subscript = false;
            }
            if (bold) {
                result.setSpan(new StyleSpan(Typeface.BOLD), start, end, spanFlags);
                bold = false;
            }
            if (italic) {
                result.setSpan(new StyleSpan(Typeface.ITALIC), start, end, spanFlags);
                italic = false;
            }
            if (boldItalic) {
                result.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, spanFlags);
                boldItalic = false;
            }
            if (typeface != null) {
                result.setSpan(new TypefaceSpan(typeface), start, end, spanFlags);
                typeface = null;
            }
            if (alignment != null) {
                result.setSpan(new AlignmentSpan.Standard(alignment), start, end, spanFlags);
                alignment = null;
            }
            // A segment gets at most one image span, chosen in the order bitmap, drawable, uri and
            // then resource id; the sources not chosen keep their flags for later segments.
            if (hasBitmap || hasDrawable || hasUri || hasResId) {
                if (hasBitmap) {
                    // The bitmap, uri and resource variants need a Context, which comes from
                    // MyApplication.getContext().
                    result.setSpan(new ImageSpan(MyApplication.getContext(), bitmap), start, end, spanFlags);
                    bitmap = null;
                    hasBitmap = false;
                } else if (hasDrawable) {
                    result.setSpan(new ImageSpan(drawable), start, end, spanFlags);
                    drawable = null;
                    hasDrawable = false;
                } else if (hasUri) {
                    result.setSpan(new ImageSpan(MyApplication.getContext(), uri), start, end, spanFlags);
                    uri = null;
                    hasUri = false;
                } else {
                    result.setSpan(new ImageSpan(MyApplication.getContext(), resId), start, end, spanFlags);
                    resId = 0;
                    hasResId = false;
                }
            }
            if (clickSpan != null) {
                result.setSpan(clickSpan, start, end, spanFlags);
                clickSpan = null;
            }
            if (url != null) {
                result.setSpan(new URLSpan(url), start, end, spanFlags);
                url = null;
            }
            // Only the flag is reset; blurRadius and blurStyle keep their values until they are
            // set again.
            if (hasBlur) {
                result.setSpan(new MaskFilterSpan(new BlurMaskFilter(blurRadius, blurStyle)), start, end, spanFlags);
                hasBlur = false;
            }
            spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        }

        /**
         * Flushes the pending segment so its settings are applied before the accumulated result is
         * returned.
         */
        public SpannableStringBuilder build()
        {
            flush();

            return result;
        }

        /**
         * The colour applies only to the segment that is pending now.
         */
        public SpanBuilder setForegroundColor(int color)
        {
            this.foregroundColor = color;
            return this;
        }

        public SpanBuilder append(CharSequence text)
        {
            // The flush runs before the text is replaced, so settings made before append style the
            // previous segment and the new text starts with no settings.
            flush();
            this.text = text;
            return this;
        }
    }
}
