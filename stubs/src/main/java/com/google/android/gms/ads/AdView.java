// Stand-in for the Google Mobile Ads AdView: a banner-sized view painted in a solid placeholder colour.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdSize size = AdSize.SMART_BANNER;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(0xFF404040);
    }

    public void setAdSize(AdSize size) {
        this.size = size;
        requestLayout();
    }

    public void setAdUnitId(String id) {
    }

    /**
     * Does nothing here, unlike the Mobile Ads AdView, which requests an ad.
     */
    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }

    public void resume() {
    }

    public void pause() {
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float d = getResources().getDisplayMetrics().density;
        int w = size.width < 0 ? MeasureSpec.getSize(widthSpec) : resolveSize((int) (size.width * d), widthSpec);
        setMeasuredDimension(w, resolveSize((int) (size.height * d), heightSpec));
    }
}
