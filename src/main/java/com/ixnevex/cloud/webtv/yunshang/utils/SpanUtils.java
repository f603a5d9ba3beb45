/*
 * Builds styled text by chaining calls. Each append records where the new piece starts, and each
 * set method spans from that start to the current end, so it styles only the latest append. create
 * returns the builder itself.
 */
package com.ixnevex.cloud.webtv.yunshang.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StyleSpan;

/**
 * 富文本拼接：set 方法作用于最后一次 append 的内容
 */
public class SpanUtils {

    private Context mContext;
    private SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    /**
     * Start offset of the most recent append. setSpans covers the range from here to the builder's
     * current length.
     */
    private int mStart;

    public SpanUtils(Context context) {
        mContext = context;
    }

    public SpanUtils append(CharSequence text) {
        mStart = mBuilder.length();
        mBuilder.append(text);
        return this;
    }

    public SpanUtils appendImage(int resourceId) {
        mStart = mBuilder.length();
        // A single space acts as a placeholder that carries the image span, so the image replaces
        // exactly that one character.
        mBuilder.append(" ");
        return setSpans(new ImageSpan(mContext, resourceId));
    }

    public SpanUtils appendSpace(final int size) {
        mStart = mBuilder.length();
        mBuilder.append(" ");
        // This span is size pixels wide and draws nothing, which gives a fixed horizontal gap.
        return setSpans(new ReplacementSpan() {
            @Override
            public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
                return size;
            }

            @Override
            public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            }
        });
    }

    public SpanUtils setBold() {
        return setSpans(new StyleSpan(Typeface.BOLD));
    }

    /**
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps later appended text out of these spans. For example,
     * append("ab").setBold().append("c") bolds only "ab", at range 0..2.
     */
    public SpanUtils setSpans(Object... spans) {
        for (Object span : spans) {
            mBuilder.setSpan(span, mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringBuilder create() {
        return mBuilder;
    }
}
