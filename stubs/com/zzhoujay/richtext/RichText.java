// Stand-in for the rich-text library com.zzhoujay.richtext (unserved): renders HTML into a TextView through the
// platform's Html, with link clicks reported to an OnUrlClickListener before the link opens as usual.
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.OnUrlClickListener;

public class RichText {
    public static boolean debugMode;

    private final String source;
    private OnUrlClickListener urlClickListener;

    private RichText(String source) {
        this.source = source == null ? "" : source;
    }

    /** Pictures are not fetched here, so no cache folder is needed. */
    public static void initCacheDir(Context context) {
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    /**
     * autoFix, autoPlay, showBorder and scaleType are accepted and ignored in this stub. The
     * library applies them to the pictures it loads.
     */
    public RichText autoFix(boolean autoFix) {
        return this;
    }

    public RichText autoPlay(boolean autoPlay) {
        return this;
    }

    public RichText showBorder(boolean showBorder) {
        return this;
    }

    public RichText scaleType(ImageHolder.ScaleType scaleType) {
        return this;
    }

    public RichText urlClick(OnUrlClickListener listener) {
        this.urlClickListener = listener;
        return this;
    }

    @SuppressWarnings("deprecation")
    public void into(TextView textView) {
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(source));
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new URLSpan(span.getURL()) {
                @Override
                public void onClick(View widget) {
                    if (urlClickListener == null || !urlClickListener.urlClicked(getURL())) {
                        super.onClick(widget);
                    }
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
