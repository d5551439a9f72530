/*
 * Shows an open-screen ad through the com.qq.e SplashAD and reports each stage of it. showAd
 * builds a SplashAD with the inherited adid, a listener and timeout cast to int, then calls
 * showFullScreenAd on the container. The listener callbacks record load, show, failure, close and
 * click through adseatmgr.admgr.StatStr. They report onShow, onFail or onSuccess to
 * adseatmgr.listenerInternal.
 */
package com.telrazo.bookshelf.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class GDTAdSeat {

    public static class OpenAdSeat extends AdManager.OpenAdSeat {

        @Override
        public void showAd(final Activity activity, final ViewGroup viewGroup, final int nAdSeatIdx) {
            // Start time for the elapsed milliseconds sent with the show and fail stats.
            final long bt = System.currentTimeMillis();
            // If the platform is not initialised, no SplashAD is built; a fail stat with elapsed
            // time is recorded and onFail is called.
            if (adPlform.isinit) {
                // The SplashAD lives in a local variable, and timeout is narrowed to int for this
                // constructor.
                SplashAD splashAD = new SplashAD(activity, adid, new SplashADListener() {

                    // Exposure and tick callbacks are ignored; onADPresent is the one that counts
                    // a show.
                    @Override
                    public void onADExposure() {

                    }

                    @Override
                    public void onADTick(long l) {

                    }

                    @Override
                    public void onADDismissed() {
                        // Dismissal is treated as success and sends onSuccess, tagged with an
                        // r-prefixed seat index.
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, "onsuc");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "r" + nAdSeatIdx + "onsuc");

                        adseatmgr.listenerInternal.onSuccess();

                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, "reqfail");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "reqfail");
                        // Failure tags mirror the request tags; for seat index 1 this gives
                        // l1reqfail next to l1req.
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "l" + nAdSeatIdx + "reqfail");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "fail", System.currentTimeMillis() - bt);

                        adseatmgr.listenerInternal.onFail();

                        // The error code goes only into the toastShort text.
                        adseatmgr.admgr.toastShort(adPlform.strName + "reqfail, info = " + adError.getErrorCode() + ", appid = " + adPlform.appid + ", appKey = " + adPlform.appKey + ", adid = " + adid);
                    }

                    @Override
                    public void onADPresent() {
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, "show");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, "r" + nAdSeatIdx + "show");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "show");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "l" + nAdSeatIdx + "show");
                        // The elapsed value is milliseconds since bt; a start at 1000 and
                        // presentation at 1850 records 850.
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "show", System.currentTimeMillis() - bt);

                        adseatmgr.listenerInternal.onShow();

                        adseatmgr.admgr.toastShort(adPlform.strName + "show, type = open, appid = " + adPlform.appid + ", appKey = " + adPlform.appKey + ", adid = " + adid);
                    }

                    @Override
                    public void onADClicked() {
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, "click");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "click");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "l" + nAdSeatIdx + "click");

                    }

                    @Override
                    public void onADLoaded(long l) {
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, "reqsuc");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "reqsuc");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "l" + nAdSeatIdx + "reqsuc");
                    }

                }, (int) timeout);
                // showFullScreenAd takes viewGroup as the container. Request stats follow this
                // call, so callbacks fired synchronously inside it are logged first.
                splashAD.showFullScreenAd(viewGroup);

                adseatmgr.admgr.toastShort(adPlform.strName, "req = " + adPlform.appid + ", appkey = " + adPlform.appKey + ", adid = " + adid);
                adseatmgr.admgr.StatStr(adseatmgr.adtype, "req");
                adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "req");
                adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "l" + nAdSeatIdx + "req");

            } else {
                adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "fail", System.currentTimeMillis() - bt);

                adseatmgr.listenerInternal.onFail();
            }
        }
    }
}
