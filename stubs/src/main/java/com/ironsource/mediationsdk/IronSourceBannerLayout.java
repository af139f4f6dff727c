// Stand-in for IronSource's IronSourceBannerLayout, the banner view, with its listener.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    public final ISBannerSize size;
    public BannerListener bannerListener;

    public IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
    }

    /**
     * Only stored here; IronSource's banner later calls this listener.
     */
    public void setBannerListener(BannerListener listener) {
        this.bannerListener = listener;
    }
}
