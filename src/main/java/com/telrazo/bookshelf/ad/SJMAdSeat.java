/*
 * Shows a splash (open) ad through the SjmSplashAd SDK for one ad seat and reports each stage to
 * the shared ad manager. showAd builds the splash object with a listener, starts fetch-and-show
 * into the given container, then records request counters. The listener later turns SDK events
 * into counter calls, keyed overall, by platform name and by seat index, and into onShow,
 * onSuccess or onFail on the seat manager's internal listener. If the platform is not initialised,
 * no request is made and failure is reported at once.
 */
package com.telrazo.bookshelf.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.sjm.sjmsdk.ad.SjmAdError;
import com.sjm.sjmsdk.ad.SjmSplashAd;
import com.sjm.sjmsdk.ad.SjmSplashAdListener;

public class SJMAdSeat {
    public static class OpenAdSeat extends AdManager.OpenAdSeat{
        /**
         * Kept in a field rather than a local so the splash object stays referenced from this seat
         * after showAd returns; each call replaces it.
         */
        private SjmSplashAd sjmSplashAd;

        @Override
        public void showAd(Activity activity, ViewGroup viewGroup, int nAdSeatIdx) {
            // Start time, final so the anonymous listener can capture it; a show event arriving
            // 1200 ms later logs 1200 as its elapsed time.
            final long bt = System.currentTimeMillis();
            // Only an initialised platform is asked for an ad; otherwise the else branch fails
            // right away.
            if(adPlform.isinit){
                sjmSplashAd = new SjmSplashAd(activity, new SjmSplashAdListener() {
                    @Override
                    public void onSjmAdLoaded() {
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, "reqsuc");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "reqsuc");
                        // Seat-indexed key under the platform name, e.g. seat index 2 gives
                        // "l2reqsuc". A load alone does not notify the internal listener;
                        // onSjmAdShow does that.
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "l" + nAdSeatIdx + "reqsuc");
                    }

                    @Override
                    public void onSjmAdLoadTimeOut() {
                        // A load timeout is handled exactly like onSjmAdError: the same reqfail
                        // counters, elapsed time and onFail.
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, "reqfail");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "reqfail");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "l" + nAdSeatIdx + "reqfail");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "fail", System.currentTimeMillis() - bt);
                        adseatmgr.listenerInternal.onFail();
                        adseatmgr.admgr.toastShort(adPlform.strName + "reqfail, info = onSjmAdLoadTimeOut, appid = " + adPlform.appid + ", appKey = " + adPlform.appKey+ ", adid = " + adid);
                    }

                    @Override
                    public void onSjmAdShow() {
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, "show");
                        // The "r" key is counted without the platform name, so per-seat shows are
                        // tallied across all platforms as well as under this one.
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, "r" + nAdSeatIdx + "show");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "show");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "l" + nAdSeatIdx + "show");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "show", System.currentTimeMillis() - bt);
                        adseatmgr.listenerInternal.onShow();
                        adseatmgr.admgr.toastShort(adPlform.strName + "show, type = open, appid = " + adPlform.appid + ", appKey = " + adPlform.appKey + ", adid = " + adid);
                    }

                    @Override
                    public void onSjmAdClicked() {
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, "click");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "click");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "l" + nAdSeatIdx + "click");
                    }

                    @Override
                    public void onSjmAdTickOver() {
                        // Both tick-over and dismissal end the seat with onSuccess and the same
                        // "onsuc" counters.
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, "onsuc");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "r"+nAdSeatIdx+"onsuc");
                        adseatmgr.listenerInternal.onSuccess();
                    }

                    @Override
                    public void onSjmAdDismissed() {
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, "onsuc");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "r"+nAdSeatIdx+"onsuc");
                        adseatmgr.listenerInternal.onSuccess();
                    }

                    @Override
                    public void onSjmAdError(SjmAdError sjmAdError) {
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, "reqfail");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "reqfail");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "l" + nAdSeatIdx + "reqfail");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "fail", System.currentTimeMillis() - bt);
                        adseatmgr.listenerInternal.onFail();
                        // The toast carries the SDK error code along with the ids used for the
                        // request.
                        adseatmgr.admgr.toastShort(adPlform.strName + "reqfail, info = "+ sjmAdError.getErrorCode()+ ", appid = " + adPlform.appid + ", appKey = " + adPlform.appKey+ ", adid = " + adid);
                    }
                }, adid, (int)timeout);
                // The ad is fetched and then shown in the given container; the request counters
                // below are recorded after this call starts the fetch.
                sjmSplashAd.fetchAndShowIn(viewGroup);

                adseatmgr.admgr.toastShort(adPlform.strName, "req = " + adPlform.appid + ", appkey = " + adPlform.appKey + ", adid = " + adid);
                adseatmgr.admgr.StatStr(adseatmgr.adtype, "req");
                adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "req");
                adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "l" + nAdSeatIdx + "req");
            }else {
                // No reqfail counters here because no request was sent; the elapsed time logged is
                // close to zero.
                adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "fail", System.currentTimeMillis() - bt);
                adseatmgr.listenerInternal.onFail();
            }
        }
    }
}
