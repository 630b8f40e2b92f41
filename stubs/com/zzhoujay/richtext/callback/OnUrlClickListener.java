// Stand-in for the rich-text library com.zzhoujay.richtext (unserved): callback told of a link click.
package com.zzhoujay.richtext.callback;

public interface OnUrlClickListener {
    /** Returns true when the click was handled; false lets the link open as usual. */
    boolean urlClicked(String url);
}
