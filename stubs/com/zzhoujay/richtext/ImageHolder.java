// Stand-in for the rich-text library com.zzhoujay.richtext (unserved): how pictures in the text are scaled.
package com.zzhoujay.richtext;

public class ImageHolder {
    public enum ScaleType {
        none, center, center_crop, center_inside, fit_center, fit_start, fit_end, fit_xy, fit_auto
    }
}
