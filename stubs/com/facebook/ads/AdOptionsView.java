// Stand-in for Facebook Audience Network (com.facebook.ads): the ad-choices icon, a small solid square.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {
    private final int size;

    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout layout) {
        super(context);
        size = (int) (16 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(size, size);
    }

    /**
     * Ignored by this stub; the real view switches to a single icon.
     */
    public void setSingleIcon(boolean singleIcon) {
    }

    public void setIconColor(int color) {
        setBackgroundColor(color);
    }
}
