/*
 * Shows an open-screen ad through the com.yd.saas YdSpread builder and reports each stage of it.
 * showAd builds a request from the inherited adid. It attaches a load listener that puts the ad
 * into the given container, plus a display listener for show, failure, close and click, and then
 * issues the request. Every stage is recorded through adseatmgr.admgr.StatStr under the seat's ad
 * type and platform name. The outcome goes to adseatmgr.listenerInternal as onShow, onFail or
 * onSuccess.
 */
package com.telrazo.bookshelf.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.yd.saas.base.interfaces.AdViewSpreadListener;
import com.yd.saas.base.interfaces.SpreadLoadListener;
import com.yd.saas.config.exception.YdError;
import com.yd.saas.ydsdk.YdSpread;

public class AdFunLinkAdSeat {

    /**
     * Overrides showAd for this platform; adPlform, adid and adseatmgr are not declared here and
     * come from AdManager.OpenAdSeat, while nAdSeatIdx is used only to build stat tags.
     */
    public static class OpenAdSeat extends AdManager.OpenAdSeat {

        @Override
        public void showAd(final Activity activity, final ViewGroup viewGroup, final int nAdSeatIdx) {
            // Start time for the elapsed-millisecond values sent with the show and fail stats.
            final long bt = System.currentTimeMillis();
            // Without platform init no request is made; the else branch records fail with the time
            // elapsed since bt and calls onFail.
            if (adPlform.isinit) {
                new YdSpread.Builder(activity)
                        .setKey(adid)
                        .setSpreadLoadListener(new SpreadLoadListener() {
                            @Override
                            public void onADLoaded(SpreadLoadListener.SpreadAd spreadAd) {
                                // The ad goes into viewGroup as soon as it loads, before the
                                // reqsuc stats are recorded.
                                spreadAd.show(viewGroup);
                                adseatmgr.admgr.StatStr(adseatmgr.adtype, "reqsuc");
                                adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "reqsuc");
                                adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "l" + nAdSeatIdx + "reqsuc");

                            }
                        })
                        .setSpreadListener(new AdViewSpreadListener() {
                            @Override
                            public void onAdDisplay() {
                                adseatmgr.admgr.StatStr(adseatmgr.adtype, "show");
                                // Show is tagged per seat with an r prefix at type level and an l
                                // prefix per platform; for nAdSeatIdx 2 that gives r2show and
                                // l2show.
                                adseatmgr.admgr.StatStr(adseatmgr.adtype, "r" + nAdSeatIdx + "show");
                                adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "show");
                                adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "l" + nAdSeatIdx + "show");
                                adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "show", System.currentTimeMillis() - bt);

                                // onShow marks display only; completion is signalled later by
                                // onAdClose.
                                adseatmgr.listenerInternal.onShow();

                                adseatmgr.admgr.toastShort(adPlform.strName + "show, type = open, appid = " + adPlform.appid + ", appKey = " + adPlform.appKey + ", adid = " + adid);
                            }

                            @Override
                            public void onAdFailed(YdError ydError) {
                                adseatmgr.admgr.StatStr(adseatmgr.adtype, "reqfail");
                                adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "reqfail");
                                adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "l" + nAdSeatIdx + "reqfail");
                                adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "fail", System.currentTimeMillis() - bt);

                                // A load failure ends the attempt through onFail; the error code
                                // appears only in the toastShort text, not in the stats.
                                adseatmgr.listenerInternal.onFail();

                                adseatmgr.admgr.toastShort(adPlform.strName + "reqfail, info = " + ydError.getCode() + ", appid = " + adPlform.appid + ", appKey = " + adPlform.appKey + ", adid = " + adid);

                            }

                            @Override
                            public void onAdClose() {

                                // Closing the ad is what counts as success, recorded as onsuc with
                                // an r-prefixed platform tag.
                                adseatmgr.admgr.StatStr(adseatmgr.adtype, "onsuc");
                                adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "r" + nAdSeatIdx + "onsuc");

                                adseatmgr.listenerInternal.onSuccess();
                            }

                            @Override
                            public void onAdClick(String s) {
                                adseatmgr.admgr.StatStr(adseatmgr.adtype, "click");
                                adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "click");
                                adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "l" + nAdSeatIdx + "click");
                            }
                        })
                        .build().requestSpread();

                // Request stats are recorded after requestSpread is called, so any callback the
                // SDK runs synchronously inside that call is logged before them.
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
