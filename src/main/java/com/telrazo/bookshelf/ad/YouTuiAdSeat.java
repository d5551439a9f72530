/*
 * Shows a splash ad through the SAAllianceAd SDK for one ad seat in two steps: loadSASplashAd
 * fetches into the container with a fixed 3000 ms limit, and only when onSplashAdLoad returns a
 * non-null ad does the code attach an interaction listener and call showSplash. Load errors and
 * timeouts record failure counters with elapsed time and call onFail; show, skip and time-over
 * events record show or success counters and call onShow or onSuccess on the seat manager's
 * internal listener. An uninitialised platform fails at once without any request.
 */
package com.telrazo.bookshelf.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.seldenix.ssp.ad.api.SAAllianceAd;
import com.seldenix.ssp.ad.api.SAAllianceAdParams;
import com.seldenix.ssp.ad.api.SAAllianceAdSdk;
import com.seldenix.ssp.ad.api.splash.SASplashAd;
import com.seldenix.ssp.ad.api.splash.SASplashAdInteractionListener;
import com.seldenix.ssp.ad.api.splash.SASplashAdLoadListener;

public class YouTuiAdSeat {
    public static class OpenAdSeat extends AdManager.OpenAdSeat{
        @Override
        public void showAd(Activity activity, ViewGroup viewGroup, int nAdSeatIdx) {
            // Start time captured by the listeners so failure and show events can log elapsed
            // milliseconds.
            final long bt = System.currentTimeMillis();
            if(adPlform.isinit){
                SAAllianceAdParams params = new SAAllianceAdParams();
                // The inherited adid is the only parameter set on the request.
                params.setPosId(adid);
                // A new alliance ad is created per call; the load callback captures this local to
                // call showSplash later.
                SAAllianceAd allianceAd = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(activity);
                // Load limit is the literal 3000 ms, not the seat's timeout field.
                allianceAd.loadSASplashAd(params, viewGroup, 3000, new SASplashAdLoadListener() {
                    @Override
                    public void onError(int i, String s) {
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, "reqfail");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "reqfail");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "l" + nAdSeatIdx + "reqfail");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "fail", System.currentTimeMillis() - bt);
                        // The toast includes the SDK's numeric code and message for the failed
                        // load.
                        adseatmgr.admgr.toastShort(adPlform.strName + "reqfail, code="+i+",info = " + s + ", appid = " + adPlform.appid + ", appkey = " + adPlform.appKey+ ", adid = " + adid);
                        adseatmgr.listenerInternal.onFail();
                    }

                    @Override
                    public void onSplashAdLoad(SASplashAd saSplashAd) {
                        // A null ad counts as failure, but without any reqfail or elapsed-time
                        // counters.
                        if(saSplashAd == null){
                            adseatmgr.listenerInternal.onFail();
                            return;
                        }
                        saSplashAd.getECPM();
                        // The interaction listener is attached before showSplash so the show,
                        // click and end events have a receiver once display starts.
                        saSplashAd.setSplashAdInteractionListener(new SASplashAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                adseatmgr.admgr.StatStr(adseatmgr.adtype, "show");
                                adseatmgr.admgr.StatStr(adseatmgr.adtype, "r" + nAdSeatIdx + "show");
                                adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "show");
                                adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "l" + nAdSeatIdx + "show");
                                adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "show", System.currentTimeMillis() - bt);
                                adseatmgr.admgr.toastShort(adPlform.strName + "show, type = open, appid = " + adPlform.appid + ", appKey = " + adPlform.appKey + ", adid = " + adid);
                                // onShow is called after all show counters and the toast are
                                // recorded.
                                adseatmgr.listenerInternal.onShow();
                            }

                            @Override
                            public void onAdClick() {
                                adseatmgr.admgr.StatStr(adseatmgr.adtype, "click");
                                adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "click");
                                adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "l" + nAdSeatIdx + "click");
                            }

                            @Override
                            public void onAdSkip() {
                                // Skipping and letting the timer run out both end the seat with
                                // onSuccess and the same "onsuc" counters.
                                adseatmgr.admgr.StatStr(adseatmgr.adtype, "onsuc");
                                adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName,  "r"+nAdSeatIdx+ "onsuc");
                                adseatmgr.listenerInternal.onSuccess();
                            }

                            @Override
                            public void onAdTimeOver() {
                                adseatmgr.admgr.StatStr(adseatmgr.adtype, "onsuc");
                                adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName,  "r"+nAdSeatIdx+ "onsuc");
                                adseatmgr.listenerInternal.onSuccess();
                            }
                        });
                        // Display goes through the alliance ad object, into the same container
                        // passed to the load.
                        allianceAd.showSplash(viewGroup);
                    }

                    // Resource-load notifications are ignored; the seat reacts only to load, error
                    // and timeout.
                    @Override
                    public void onResourceLoad() {

                    }

                    @Override
                    public void onTimeOut() {
                        // Timeouts use their own "timeout" counter names instead of "reqfail", yet
                        // still log elapsed time under "fail" and end in onFail.
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, "timeout");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "timeout");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "l" + nAdSeatIdx + "timeout");
                        adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "fail", System.currentTimeMillis() - bt);
                        adseatmgr.admgr.toastShort(adPlform.strName + "reqfail, info = timeout, appid = " + adPlform.appid + ", appkey = " + adPlform.appKey+ ", adid = " + adid);
                        adseatmgr.listenerInternal.onFail();
                    }
                });
                // Request counters are recorded once the load call has been made, whatever its
                // later outcome.
                adseatmgr.admgr.toastShort(adPlform.strName, "req = " + adPlform.appid + ", appkey = " + adPlform.appKey + ", adid = " + adid);
                adseatmgr.admgr.StatStr(adseatmgr.adtype, "req");
                adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "req");
                adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "l" + nAdSeatIdx + "req");
            }else {
                // Uninitialised platform: failure is reported immediately with near-zero elapsed
                // time.
                adseatmgr.admgr.StatStr(adseatmgr.adtype, adPlform.strName, "fail", System.currentTimeMillis() - bt);
                adseatmgr.listenerInternal.onFail();
            }
        }
    }
}
