/*
 * Shows an open-screen ad through the com.beizi.fusion SplashAd and reports each stage of it.
 * showAd creates a SplashAd with the inherited adid, timeout and a listener, stores it in
 * splashAd, and then calls loadAd with the screen size in dp. When the ad loads, the listener
 * decides whether to show it in the container. The show, failure, close and click callbacks record
 * stats through adseatmgr.admgr.StatStr and report onShow, onFail or onSuccess to
 * adseatmgr.listenerInternal, using the same tags as the other seat classes.
 */
package com.telrazo.bookshelf.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.beizi.fusion.AdListener;
import com.beizi.fusion.SplashAd;

public class AdScopeAdSeat {

    public static class OpenAdSeat extends AdManager.OpenAdSeat {

        /**
         * Kept in a field because onAdLoaded needs it to show the ad. It is assigned before loadAd
         * runs, so the null check there passes for callbacks from that load.
         */
        private SplashAd splashAd;

        @Override
        public void showAd(final Activity activity, final ViewGroup viewGroup, final int nAdSeatIdx) {
            // Start time for the elapsed milliseconds sent with the show and fail stats.
            final long bt = System.currentTimeMillis();
            // If the platform is not initialised, no SplashAd is built; only a fail stat with
            // elapsed time is recorded and onFail is called.
            if (adPlform.isinit) {
                // The second constructor argument is null, and timeout is handed to the SDK
                // unchanged.
                splashAd = new SplashAd(activity, null, adid, new AdListener() {
                    @Override
                    public void onAdShown() {
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, "show");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, "r" + nAdSeatIdx + "show");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "show");
                        // Type-level tags use an r prefix and platform tags an l prefix; seat
                        // index 0 yields r0show and l0show.
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "l" + nAdSeatIdx + "show");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "show", System.currentTimeMillis() - bt);

                        adseatmgr.listenerInternal.onShow();

                        adseatmgr.admgr.toastShort(adPlform.strName + "show, type = open, appid = " + adPlform.appid + ", appKey = " + adPlform.appKey + ", adid = " + adid);
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, "reqfail");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "reqfail");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "l" + nAdSeatIdx + "reqfail");
                        // The integer error code is placed only in the toastShort text; the stats
                        // carry the fail tag with elapsed time.
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "fail", System.currentTimeMillis() - bt);

                        adseatmgr.listenerInternal.onFail();

                        adseatmgr.admgr.toastShort(adPlform.strName + "reqfail, info = " + i + ", appid = " + adPlform.appid + ", appKey = " + adPlform.appKey + ", adid = " + adid);

                    }

                    @Override
                    public void onAdClosed() {
                        // Closing counts as success, so for a shown ad onSuccess comes after
                        // onShow.
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, "onsuc");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "r" + nAdSeatIdx + "onsuc");

                        adseatmgr.listenerInternal.onSuccess();
                    }

                    @Override
                    public void onAdClicked() {
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, "click");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "click");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "l" + nAdSeatIdx + "click");
                    }

                    @Override
                    public void onAdLoaded() {
                        //加载成功后，判定是否要展示该广告
                        //如果展示，可以在此处调用show方法,如果不展示，请调用reportNotShow()，以统计请求未展示
                        if (splashAd != null) {
                            // isDecideToShow returns true, so every ad that loads is shown in
                            // viewGroup.
                            if (isDecideToShow()) {
                                splashAd.show(viewGroup);
                            } else {
                                splashAd.reportNotShow();
                            }
                        }

                        adseatmgr.admgr.StatStr(adseatmgr.adtype, "reqsuc");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "reqsuc");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "l" + nAdSeatIdx + "reqsuc");
                    }

                    @Override
                    public void onAdTick(long l) {
                    }

                }, timeout);

                // Width and height in dp are truncated to int; for example, 411.4 dp becomes 411.
                splashAd.loadAd((int) ADUtils.getScreenWidthDp(activity), (int) ADUtils.getScreenHeightDp(activity));

                // Request stats follow loadAd, so any callback fired synchronously inside it is
                // recorded first.
                adseatmgr.admgr.toastShort(adPlform.strName, "req = " + adPlform.appid + ", appkey = " + adPlform.appKey + ", adid = " + adid);
                adseatmgr.admgr.StatStr(adseatmgr.adtype, "req");
                adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "req");
                adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "l" + nAdSeatIdx + "req");


            } else {
                adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "fail", System.currentTimeMillis() - bt);

                adseatmgr.listenerInternal.onFail();
            }
        }

        /**
         * Returns a constant true; it is the single point that decides whether a loaded ad is
         * shown.
         */
        private boolean isDecideToShow() {
            return true;
        }
    }
}
