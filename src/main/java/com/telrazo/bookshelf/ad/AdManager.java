/*
 * Chooses and shows open ads across several ad SDKs from a JSON configuration, and reports each
 * step as an analytics event. init picks a config string: the default, the caller's, or the copy
 * syncADCfg stored in SharedPreferences. It parses that string with Gson into ADConfigBean, builds
 * one AdPlform per enabled platform with its AdSeat list, registers open seats with openManager
 * and starts each platform's SDK. showOpenAD re-runs init when it has never run or is over 120
 * seconds old; openManager then orders the seats by weighted random draw and tries them one after
 * another, falling through on failure until the list or the time limit runs out. A single instance
 * from getInstance holds all this state, including the Application used for events and toasts.
 */
package com.telrazo.bookshelf.ad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import com.seldenix.ssp.ad.api.SAAllianceAdInitParams;
import com.seldenix.ssp.ad.api.SAAllianceAdSdk;
import com.beizi.fusion.BeiZis;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qq.e.comm.managers.GDTAdSdk;
import com.sjm.sjmsdk.SjmSdk;
import com.umeng.analytics.MobclickAgent;
import com.yd.saas.ydsdk.manager.YdConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.Semaphore;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AdManager {
    /**
     * The toast currently on screen, kept so the next message can cancel it and only the newest
     * one stays visible.
     */
    private Toast toast;
    /**
     * Fallback JSON config, used when isUseDefConfig is set, or when init gets no config and
     * syncADCfg has stored none.
     */
    private String DEF_CONFIG = "";
    public boolean isDebug = false;
    public boolean isUseDefConfig = false;
    public boolean isToast = false;
    /**
     * Names of platforms allowed to show ads; OpenAdSeatManager.showAd applies it only when
     * isDebug is on and the set is non-empty.
     */
    HashSet<String> allowpalforms = new HashSet<String>();
    /**
     * Logs msg when isDebug is on and shows it as a short toast only when isToast is on; the two
     * switches work independently.
     */
    public void toastShort(String msg) {
        if(isDebug) {
            Log.e("Reader", msg);
        }
        if(!isToast) {
            return;
        }
        // Toast must be shown from a Looper thread, so the work is posted to the main looper; this
        // lets OkHttp or SDK callback threads call it too.
        @SuppressLint("HandlerLeak") Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void dispatchMessage(Message message) {
                super.dispatchMessage(message);
                // Cancelling the previous toast first keeps rapid messages from queueing up behind
                // each other.
                if (toast != null) {
                    toast.cancel();
                    toast = null;
                }
                toast = Toast.makeText(app, msg, Toast.LENGTH_SHORT);
                toast.show();
            }
        };

        handler.sendEmptyMessage(3478);
    }

    public void toastShort(String msg, String msg2) {
        toastShort(msg + " " + msg2);
    }

    public void toastShort(String msg, String msg2, String msg3) {
        toastShort(msg+" "+msg2+" "+msg3);
    }
    /**
     * Setters return the shared instance so calls can be chained after getInstance; set these
     * before init, which reads isUseDefConfig and DEF_CONFIG.
     */
    public AdManager setDefConfig(String defconf) {
        DEF_CONFIG = defconf;
        return instance;
    }

    public String getDefConfig() {
        return DEF_CONFIG;
    }

    public AdManager setDebug(boolean debug) {
        this.isDebug = debug;
        return instance;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public AdManager setUseDefConfig(boolean isUseDef) {
        isUseDefConfig = isUseDef;
        return instance;
    }

    public boolean isUseDefConfig() {
        return isUseDefConfig;
    }

    public AdManager setToast(boolean toast) {
        isToast = toast;
        return instance;
    }

    public boolean isToast() {
        return isToast;
    }

    /**
     * The set is assigned, not copied, so later changes the caller makes to forms take effect
     * here.
     */
    public void setAdPalforms(HashSet<String> forms) {
        allowpalforms = forms;
    }

    public static enum AD_TYPE {
        AD_TYPE_INVALID,
        AD_TYPE_OPEN,
        AD_TYPE_STREAM,
        AD_TYPE_REWARDVIDEO
    }

    /**
     * Maps a type to the token used in event names and in the config's seat type field;
     * AD_TYPE_INVALID gives "invalid".
     */
    public static String GetAdTypeString(AD_TYPE type) {
        String strType = "invalid";
        switch (type) {
            case AD_TYPE_OPEN:
                strType = "open";
                break;
            case AD_TYPE_STREAM:
                strType = "stream";
                break;
            case AD_TYPE_REWARDVIDEO:
                strType = "rewardvideo";
                break;
        }
        return strType;
    }

    /**
     * Inverse of GetAdTypeString for the config's seat type; matching is case-sensitive, and null
     * or unknown strings give AD_TYPE_INVALID.
     */
    public static AD_TYPE GetAdTypeByString(String str) {
        if (TextUtils.equals("open", str)) {
            return AD_TYPE.AD_TYPE_OPEN;
        } else if (TextUtils.equals("stream", str)) {
            return AD_TYPE.AD_TYPE_STREAM;
        } else if (TextUtils.equals("rewardvideo", str)) {
            return AD_TYPE.AD_TYPE_REWARDVIDEO;
        } else {
            return AD_TYPE.AD_TYPE_INVALID;
        }
    }

    /**
     * Builds an event name of the form ad_<type>_<fix>, sends it as a MobclickAgent event against
     * app and returns it; StatStr(AD_TYPE_OPEN, "pv") sends "ad_open_pv".
     */
    public String StatStr(AD_TYPE adtype, String fix) {
        String str = "ad_" + GetAdTypeString(adtype) + "_" + fix;
        MobclickAgent.onEvent(app, str);
        return str;
    }

    /**
     * Same, with the platform name inserted: StatStr(AD_TYPE_OPEN, "gdt", "exp") sends
     * "ad_open_gdt_exp".
     */
    public String StatStr(AD_TYPE adtype, String adplform, String fix) {
        String str = "ad_" + GetAdTypeString(adtype) + "_" + adplform + "_" + fix;
        MobclickAgent.onEvent(app, str);
        return str;
    }

    /**
     * Appends a duration bucket from GetTcStr. Example: StatStr(AD_TYPE_OPEN, "", 1200) sends
     * "ad_open_tc1000_1500".
     */
    public String StatStr(AD_TYPE adtype, String fix, long time) {
        String str = "ad_" + GetAdTypeString(adtype) + "_" + fix + GetTcStr(time);
        MobclickAgent.onEvent(app, str);
        return str;
    }

    /**
     * Platform duration event; the bucket is appended with no separator, so platform "gdt", fix
     * "x_" and 700 ms give "ad_open_gdt_x_tc500_1000".
     */
    public String StatStr(AD_TYPE adtype, String adplform, String fix, long time) {
        String str = "ad_" + GetAdTypeString(adtype) + "_" + adplform + "_" + fix + GetTcStr(time);
        MobclickAgent.onEvent(app, str);
        return str;
    }

    /**
     * Half-open weight slice [begin, end) for the seat at index idx of the working list in
     * sortAdSeat.
     */
    public static class RangeEx {
        int begin = 0;
        int end = 0;
        int idx = 0;

        public RangeEx(int begin1, int end1, int idx1) {
            begin = begin1;
            end = end1;
            idx = idx1;
        }
    }

    /**
     * One ad placement on a platform, filled from an AdidsBean in init; weight drives its chance
     * of an early slot in sortAdSeat, and timeout and adid are copied from the config.
     */
    public static abstract class AdSeat {
        public AdPlform adPlform;
        public int weight = 0;
        public long timeout = 0;
        public String adid;
        public Semaphore sa = new Semaphore(0); //信号量初始化为0 申明完毕就阻塞
    }

    /**
     * Open seat; showAd receives the seat's position in the try order, 0 for the first, and
     * adseatmgr links it to the manager holding the current OpenAdListenerInternal.
     */
    public static abstract class OpenAdSeat extends AdSeat {
        public OpenAdSeatManager adseatmgr;

        public abstract void showAd(Activity ct, ViewGroup viewGroup, int tryidx);
    }

    /**
     * State for one call to OpenAdSeatManager.showAd: listInternal is the ordered seat list,
     * idxInternal the seat now being tried, and exited records that the duration event was sent,
     * so it goes out once.
     */
    public static abstract class OpenAdListenerInternal {
        public ArrayList<AdSeat> listInternal;
        public int idxInternal = 0;
        boolean exited = false;

        public OpenAdListenerInternal(ArrayList<AdSeat> list) {
            listInternal = list;
        }

        abstract public void onShow();

        abstract public void onSuccess();

        abstract public void onFail();
    }

    /**
     * Holds the seats of one ad type; AdManager.init clears and refills listAdSeat.
     */
    public static class AdSeatManagerBase {
        public ArrayList<AdSeat> listAdSeat = new ArrayList<AdSeat>();
        public AD_TYPE adtype;
        public AdManager admgr;

        public AdSeatManagerBase() {
        }

        // Orders the seats by repeated weighted random picks
        public ArrayList<AdSeat> sortAdSeat() {
            ArrayList<AdSeat> listTmp = new ArrayList<AdSeat>();
            listTmp.addAll(listAdSeat);

            ArrayList<AdSeat> listRet = new ArrayList<AdSeat>();
            // Each pass draws one seat with chance weight/total among those left and moves it to
            // listRet; for weights A=3 and B=1 the ranges are [0,3) and [3,4), so A comes first
            // three times in four.
            while (listTmp.size() > 0) {
                ArrayList<RangeEx> listRange = new ArrayList<RangeEx>();
                int weightTotal = 0;
                for (int i = 0; i < listTmp.size(); i++) {
                    AdSeat adseat = listTmp.get(i);
                    // A seat with weight 0 gets an empty range and is never drawn while
                    // positive-weight seats remain.
                    listRange.add(new RangeEx(weightTotal, weightTotal + adseat.weight, i));
                    weightTotal = adseat.weight + weightTotal;
                }
                // nextInt needs weightTotal > 0. Seats left with weight zero follow in their order.
                if (weightTotal == 0) {
                    listRet.addAll(listTmp);
                    break;
                }
                int value = new Random().nextInt(weightTotal);
                value = value % weightTotal;
                for (int i = 0; i < listRange.size(); i++) {
                    RangeEx re = listRange.get(i);
                    // The ranges are contiguous and cover 0 to weightTotal-1, so exactly one
                    // matches when all weights are non-negative.
                    if (value >= re.begin && value < re.end) {
                        AdSeat adSeat = listTmp.get(re.idx);
                        listRet.add(adSeat);
                        // remove(int) removes by position; the break leaves the range list, which
                        // the next pass rebuilds for the shorter list.
                        listTmp.remove(re.idx);
                        break;
                    }
                }
            }

            return listRet;
        }
    }

    /**
     * Runs the open-ad fallback chain for a showing; each showAd call replaces listenerInternal.
     */
    public static class OpenAdSeatManager extends AdSeatManagerBase {
        public OpenAdListenerInternal listenerInternal;

        public OpenAdSeatManager(AdManager admgr1) {
            admgr = admgr1;
            adtype = AD_TYPE.AD_TYPE_OPEN;
        }

        /**
         * init calls this before seats are re-added, so re-initialisation does not duplicate them.
         */
        public void reset() {
            listAdSeat.clear();
        }

        public void showAd(Activity ct, ViewGroup viewGroup, OpenAdListener adlistener) {
            try {
                ArrayList<AdSeat> list = sortAdSeat();
                // Walking backward lets remove(i) drop seats without skipping the next one.
                if (admgr.isDebug && admgr.allowpalforms.size() > 0) {
                    for (int i = list.size() - 1; i >= 0; i--) {
                        AdSeat adSeat = list.get(i);
                        if (admgr.allowpalforms.contains(adSeat.adPlform.strName) == false) {
                            list.remove(i);
                            continue;
                        }
                    }
                }
                // With no seat left, report failure with zero tries and end the showing at once.
                if (list.size() == 0) {
                    admgr.StatStr(adtype, "failed");
                    admgr.StatStr(adtype, "failed_noad");
                    admgr.StatStr(adtype, "failed_trycnt_0");
                    adlistener.onExit();
                    return;
                }
                // Deadline for starting another seat, taken from openTimeOut (8000 ms if it is 0);
                // it is checked only when a seat fails, so with 3000 ms a failure at 3500 ms ends
                // the chain even if seats remain.
                final long timeoutmils = System.currentTimeMillis() + (admgr.openTimeOut == 0 ? 8000 : admgr.openTimeOut);
                // Start time for the duration event that is sent once per showing.
                final long timenow = System.currentTimeMillis();
                listenerInternal = new OpenAdListenerInternal(list) {
                    public void onShow() {
                        adlistener.onShow();
                    }

                    // The ADSuccCnt event counts every success call; exited lets the duration
                    // event go out only once, while onExit is passed on each time.
                    public void onSuccess() {
                        MobclickAgent.onEvent(ct, "ADSuccCnt");
                        if (!exited) {
                            exited = true;
                            admgr.StatStr(adtype, "", System.currentTimeMillis() - timenow);
                        }
                        adlistener.onExit();
                    }

                    public void onFail() {
                        try {
                            // Move to the next seat in the order chosen by sortAdSeat; idxInternal
                            // then also equals the number of seats tried.
                            idxInternal++;
                            long timecur = System.currentTimeMillis();
                            // Try the next seat only while seats remain and the deadline set in
                            // showAd has not passed.
                            if (idxInternal < listInternal.size() && timeoutmils > timecur) {
                                OpenAdSeat adseat = (OpenAdSeat) listInternal.get(idxInternal);
                                admgr.toastShort(adseat.adPlform.strName + ", Prepare Show" + " , appid = " + adseat.adPlform.appid + ", appkey = " + adseat.adPlform.appKey + ", adid = " + adseat.adid);
                                admgr.StatStr(adtype, "exp");
                                admgr.StatStr(adtype, adseat.adPlform.strName, "exp");
                                // Event names carry the try position, so the second seat tried
                                // sends ad_open_<name>_l1_exp.
                                admgr.StatStr(adtype, adseat.adPlform.strName, "l" + idxInternal + "_exp");
                                adseat.showAd(ct, viewGroup, idxInternal);
                            } else {
                                admgr.StatStr(adtype, "failed");
                                // Timeout is checked first, so when both the list and the time run
                                // out the reason is failed_timeout; failed_trycnt_N records the
                                // seats tried, e.g. failed_trycnt_3 after three failures.
                                if (timecur >= timeoutmils) {
                                    admgr.StatStr(adtype, "failed_timeout");
                                } else if (idxInternal >= listInternal.size()) {
                                    admgr.StatStr(adtype, "failed_noad");
                                } else {
                                    admgr.StatStr(adtype, "failed_unknow");
                                }
                                admgr.StatStr(adtype, "failed_trycnt_" + idxInternal);
                                if (!exited) {
                                    exited = true;
                                    admgr.StatStr(adtype, "", System.currentTimeMillis() - timenow);
                                }
                                adlistener.onExit();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            admgr.StatStr(adtype, "failed_exception");
                            admgr.StatStr(adtype, "l_" + idxInternal + "_failed_exception");
                            if (idxInternal < listInternal.size()) {
                                AdSeat adseat = listInternal.get(idxInternal);
                                admgr.StatStr(adtype, adseat.adPlform.strName, "_failed_exception");
                            }
                            if (!exited) {
                                exited = true;
                                admgr.StatStr(adtype, "", System.currentTimeMillis() - timenow);
                            }
                            adlistener.onExit();
                        }
                    }
                };
                // The first seat starts the chain and later seats are started only from onFail;
                // listenerInternal is already set, so a seat that reports back at once finds it.
                OpenAdSeat adseat = (OpenAdSeat) list.get(0);
                admgr.toastShort(adseat.adPlform.strName + ", Prepare" + " , appid = " + adseat.adPlform.appid + ", appkey = " + adseat.adPlform.appKey + ", adid = " + adseat.adid);
                admgr.StatStr(adtype, "exp");
                admgr.StatStr(adtype, adseat.adPlform.strName, "exp");
                admgr.StatStr(adtype, adseat.adPlform.strName, "l0_exp");
                adseat.showAd(ct, viewGroup, 0);
            } catch (Exception e) {
                e.printStackTrace();
                adlistener.onExit();
            }
        }
    }

    /**
     * One ad SDK account built from a PalformsBean; listAdSet holds the seats created for it, and
     * init sets isinit.
     */
    public static abstract class AdPlform {
        public boolean isinit = false;
        public String strName;
        public ArrayList<AdSeat> listAdSet = new ArrayList<AdSeat>();
        public String appid;
        public String appKey;

        /**
         * True only for a platform not yet started that has at least one seat, so platforms
         * without seats never start their SDK.
         */
        public boolean needInit() {
            if (isinit) {
                return false;
            }

            return listAdSet.size() > 0;
        }

        public boolean isInit() {
            return isinit;
        }

        abstract void init(Application app, AdPlformInitCallBack cb);
    }

    /**
     * Starts the SDK with appid and the debug flag, then marks the platform started and tells cb,
     * when given, of success right after the SDK call returns.
     */
    public static class YouTuiAdplform extends AdPlform {
        @Override
        void init(Application app, final AdPlformInitCallBack cb) {
            AdManager admgr = AdManager.getInstance(app);
            admgr.toastShort(this.strName + " init begin");
            SAAllianceAdInitParams params = new SAAllianceAdInitParams.Builder().setDebug(admgr.isDebug).build();
            SAAllianceAdSdk.init(appid, app.getApplicationContext(), params);
            isinit = true;
            if (cb != null) cb.OnSuccess();
            admgr.toastShort(this.strName + " init succ");
        }
    }

    /**
     * Starts the SDK for appid on the Application; cb, when given, hears of success as soon as
     * that call returns.
     */
    public static class AdScopeAdplform extends AdPlform {
        @Override
        void init(Application app, final AdPlformInitCallBack cb) {
            AdManager admgr = AdManager.getInstance(app);
            admgr.toastShort(this.strName + " init begin");
            BeiZis.init(app, appid);
            if (cb != null) cb.OnSuccess();
            isinit = true;
            admgr.toastShort(this.strName + " init succ");
        }
    }

    /**
     * Initialises and then starts the SDK; the platform is marked started and cb told of success
     * without waiting for the start listener, whose callbacks do nothing.
     */
    public static class GDTAdplform extends AdPlform {

        @Override
        void init(Application app, final AdPlformInitCallBack cb) {
            AdManager admgr = AdManager.getInstance(app);
            admgr.toastShort(this.strName + " init begin");
            GDTAdSdk.initWithoutStart(app, appid);
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartSuccess() {
                }

                @Override
                public void onStartFailed(Exception e) {
                }
            });
            isinit = true;
            if (cb != null) cb.OnSuccess();
            admgr.toastShort(this.strName + " init succ");
        }
    }

    /**
     * Starts the SDK with appid through its singleton config object.
     */
    public static class AdFunLinkAdplform extends AdPlform {

        @Override
        void init(Application app, final AdPlformInitCallBack cb) {
            AdManager admgr = AdManager.getInstance(app);
            admgr.toastShort(this.strName + " init begin");
            YdConfig.getInstance().init(app, appid);
            if (cb != null) cb.OnSuccess();
            isinit = true;
            admgr.toastShort(this.strName + " init succ");
        }
    }

    /**
     * Starts the SDK with the application context and appid.
     */
    public static class SJMAdplform extends AdPlform {

        @Override
        void init(Application app, final AdPlformInitCallBack cb) {
            AdManager admgr = AdManager.getInstance(app);
            admgr.toastShort(this.strName + " init begin");
            SjmSdk.init(app.getApplicationContext(), appid);
            if (cb != null) cb.OnSuccess();
            isinit = true;
            admgr.toastShort(this.strName + " init succ");
        }
    }

    /**
     * Callbacks to the app: onShow when an ad appears, and onExit when the showing ends through
     * success, failure, timeout or exception.
     */
    public interface OpenAdListener {
        void onShow();

        void onExit();
    }


    /**
     * Set on the first getInstance call and shared by all code, including HttpCallBack, which
     * fetches it with null.
     */
    private static AdManager instance = null;
    public Application app;

    private AdManager() {
    }

    /**
     * Only the first call's Application is kept and later arguments are ignored, so the first call
     * must pass a real Application.
     */
    public static AdManager getInstance(Application app) {
        if (null == instance) {
            instance = new AdManager();
            instance.app = app;
        }
        return instance;
    }

    /**
     * Holds the open seats built by init and runs each showing.
     */
    public OpenAdSeatManager openManager = new OpenAdSeatManager(this);
    /**
     * Replaced by the config's opentimeout when the config is enabled; read in
     * OpenAdSeatManager.showAd.
     */
    public int openTimeOut = 8000;
    /**
     * Background time in ms after which needShowAdWhenForceground asks for an ad; taken from the
     * config whenever one parses.
     */
    public long openBackGroundTime = 60 * 1000;
    /**
     * Set when init completes; isInitatlize also requires lastInitTime to be within 120 seconds.
     */
    boolean isinit = false;
    ADConfigBean adConfigBean;

    /**
     * The comparison is strict: with the 60000 ms default, 60001 ms in the background gives true
     * and exactly 60000 gives false.
     */
    public boolean needShowAdWhenForceground(long backgroudtime) {
        return backgroudtime > openBackGroundTime;
    }

    /**
     * Copied from the config's times when the config is enabled; otherwise it keeps its previous
     * value, 100 at start.
     */
    public int times = 100;

    public int getTimes() {
        return times;
    }

    /**
     * Receives the config download started by syncADCfg on an OkHttp worker thread and stores the
     * body for the next init.
     */
    private static class HttpCallBack implements okhttp3.Callback {
        public String name;

        HttpCallBack(String s) {
            name = s;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // getInstance(null) returns the existing instance, so this relies on getInstance
            // having been called with an Application first.
            if (getInstance(null).isDebug) {
                Log.e("Sync", "onfailure:" + call.request().url() + ", msg:" + e.getMessage());
            }
            e.printStackTrace();
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            if (response.isSuccessful()) {
                // string() reads the whole body and closes it, so the body can be read only once.
                String data = response.body().string();
                if (getInstance(null).isDebug) {
                    Log.e("Sync", "response success: " + call.request().url() + ", data = " + data);
                }
                if (!TextUtils.isEmpty(data)) {
                    try {
                        // Parsed only to check the data before it is stored
                        ADConfigBean updateContent = new Gson().fromJson(data, new TypeToken<ADConfigBean>() {
                        }.getType());
                        // Stored Base64-encoded under key adcfg in the private preferences file
                        // adcfg, the same place init reads when no config is passed; apply writes
                        // in the background.
                        SharedPreferences prf = getInstance(null).app.getSharedPreferences("adcfg", Context.MODE_PRIVATE);
                        String strBase64 = Base64.encodeToString(data.getBytes("UTF-8"), Base64.DEFAULT);
                        SharedPreferences.Editor ed = prf.edit();
                        ed.putString("adcfg", strBase64);
                        ed.apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Failed responses are closed without being read, and the stored config stays
                // unchanged.
                response.close();
                if (getInstance(null).isDebug) {
                    Log.e("Sync", "response fail: " + call.request().url());
                }
            }
        }
    }

    /**
     * Starts an async download of the config from url; the result takes effect only at a later
     * init that reads the stored config, not on the config already loaded. An empty url does
     * nothing.
     */
    public void syncADCfg(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Request settingRequest = new Request.Builder().url(url).build();
            OkHttpClient client = new OkHttpClient();
            client.newCall(settingRequest).enqueue(new HttpCallBack("adcfg"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the platform and seat lists from a JSON config and starts the SDKs, returning at once
     * while isInitatlize holds; an empty cfg means the stored copy is read.
     */
    public AdManager init(Application app, String cfg) {
        try {
            if (isInitatlize()) {
                return this;
            }
            // The config comes from DEF_CONFIG when isUseDefConfig is set, otherwise from cfg if
            // it is non-empty, otherwise from the stored Base64 copy, falling back to DEF_CONFIG
            // when nothing is stored.
            String realadcfg = cfg;
            if (isUseDefConfig) {
                realadcfg = DEF_CONFIG;
            } else {
                if (TextUtils.isEmpty(cfg)) {
                    try {
                        SharedPreferences prf = app.getSharedPreferences("adcfg", Context.MODE_PRIVATE);
                        // The default value is DEF_CONFIG encoded the same way as stored data, so
                        // the decoding below works for both.
                        String strData = prf.getString("adcfg", Base64.encodeToString(DEF_CONFIG.getBytes("UTF-8"), Base64.DEFAULT));
                        if (!TextUtils.isEmpty(strData)) {
                            byte[] srcdata = Base64.decode(strData, Base64.DEFAULT);
                            realadcfg = new String(srcdata, "UTF-8");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // With no config isinit stays false, so showOpenAD ends the showing with onExit.
            if (TextUtils.isEmpty(realadcfg)) {
                return this;
            }
            if (!TextUtils.isEmpty(realadcfg)) {
                // Drops the previous init's seats so a re-init after the 120-second window starts
                // fresh; the AdPlform objects are rebuilt as well, so their SDK init runs again.
                openManager.reset();
            }
            adConfigBean = new Gson().fromJson(realadcfg, new TypeToken<ADConfigBean>() {
            }.getType());
            // Keyed by platform name, so each name is started once, in alphabetical order.
            TreeMap<String, AdPlform> adPlformMap = new TreeMap<String, AdPlform>();
            if (adConfigBean != null) {
                // Background time applies even when the config has enable false; the rest applies
                // only when it is enabled, and a disabled config leaves no seats, so showings end
                // with failed_noad.
                openBackGroundTime = adConfigBean.getOpenbackgroundtime();
                if (adConfigBean.isEnable()) {
                    openTimeOut = adConfigBean.getOpentimeout();
                    times = adConfigBean.times;
                    boolean bExclude = false;
                    String channel = ADUtils.getAPKChannel(app);
                    String fchannel = ADUtils.getAPKFirstChannel(app);
                    toastShort("channel = " + channel + ", first channel " + fchannel);
                    // In excludeChannel, "*" excludes every channel; an item ending in * matches
                    // when its stem appears anywhere in the channel or first channel, e.g. "abc*"
                    // matches "x_abc_1"; other items must equal either channel, ignoring case. Any
                    // match turns off all platforms, and the check is skipped when channel is
                    // empty.
                    if (!TextUtils.isEmpty(channel) && adConfigBean.excludeChannel != null) {
                        for (String item : adConfigBean.excludeChannel) {
                            if (item.equals("*")) {
                                bExclude = true;
                                break;
                            }
                            if (item.endsWith("*")) {
                                String matchitem = item.substring(0, item.length() - 1);
                                if (channel.contains(matchitem) || fchannel.contains(matchitem)) {
                                    bExclude = true;
                                    break;
                                }
                            }
                            if (!TextUtils.isEmpty(item) && (item.equalsIgnoreCase(channel) || item.equalsIgnoreCase(fchannel))) {
                                bExclude = true;
                                continue;
                            }
                        }
                    }
                    if (!bExclude) {
                        // A config without palforms makes getPalforms return null; the resulting
                        // exception is caught below and reported as an init failure with isinit
                        // left false.
                        for (PalformsBean palform : adConfigBean.getPalforms()) {
                            if (palform == null) {
                                continue;
                            }

                            boolean isEnable = false;
                            // createtime at or above 20240123 selects the enable20240123 flag
                            // instead of enable; a missing createtime is 0 and so uses enable.
                            if (palform.createtime >= 20240123L) {
                                isEnable = palform.isEnable20240123();
                            } else {
                                isEnable = palform.isEnable();
                            }

                            if (!isEnable) {
                                continue;
                            }

                            AdPlform adPlform = null;
                            // Only these five names map to a platform class; any other name is
                            // skipped along with its seats.
                            if (palform.getName().equals("gdt")) {
                                adPlform = new GDTAdplform();
                            } else if (palform.getName().equals("adfunlink")) {
                                adPlform = new AdFunLinkAdplform();
                            } else if (palform.getName().equals("sjm"))  {
                                adPlform = new SJMAdplform();
                            }else if (palform.getName().equals("youtui"))  {
                                adPlform = new YouTuiAdplform();
                            }else if (palform.getName().equals("adscope"))  {
                                adPlform = new AdScopeAdplform();
                            }
                            if (adPlform == null) {
                                continue;
                            }
                            adPlform.appKey = palform.getAppkey();
                            adPlform.appid = palform.getAppid();
                            adPlform.strName = palform.getName();
                            // A null adsets list throws here and fails the whole init through the
                            // outer catch.
                            List<AdidsBean> seats = palform.getAdsets();
                            for (AdidsBean seat : seats) {
                                AdSeat adSeat = null;
                                AD_TYPE adtype = GetAdTypeByString(seat.getType());
                                if (!seat.isEnable()) {
                                    continue;
                                }
                                // Each platform here has only an open seat class, so seats of
                                // other types stay null and are skipped.
                                if (TextUtils.equals(adPlform.strName, "gdt")) {
                                    if (adtype == AD_TYPE.AD_TYPE_OPEN) {
                                        adSeat = new GDTAdSeat.OpenAdSeat();
                                    }
                                } else if(TextUtils.equals(adPlform.strName, "youtui")) {
                                    if (adtype == AD_TYPE.AD_TYPE_OPEN) {
                                        adSeat = new YouTuiAdSeat.OpenAdSeat();
                                    }
                                } else if(TextUtils.equals(adPlform.strName, "adfunlink")) {
                                    if (adtype == AD_TYPE.AD_TYPE_OPEN) {
                                        adSeat = new AdFunLinkAdSeat.OpenAdSeat();
                                    }
                                } else if(TextUtils.equals(adPlform.strName, "sjm")) {
                                    if (adtype == AD_TYPE.AD_TYPE_OPEN) {
                                        adSeat = new SJMAdSeat.OpenAdSeat();
                                    }
                                } else if(TextUtils.equals(adPlform.strName, "adscope")) {
                                    if (adtype == AD_TYPE.AD_TYPE_OPEN) {
                                        adSeat = new AdScopeAdSeat.OpenAdSeat();
                                    }
                                }

                                if (adSeat != null) {
                                    adSeat.adPlform = adPlform;
                                    adSeat.timeout = seat.getTimeOut();
                                    adSeat.adid = seat.getAdid();
                                    adSeat.weight = seat.getWeight();
                                    // Open seats also go to openManager, which is where showOpenAD
                                    // draws from.
                                    if (adtype == AD_TYPE.AD_TYPE_OPEN) {
                                        ((OpenAdSeat) adSeat).adseatmgr = openManager;
                                        openManager.listAdSeat.add(adSeat);
                                    }
                                    adPlform.listAdSet.add(adSeat);
                                }
                                // A platform is registered only once one of its seat entries is
                                // enabled, so a platform whose entries are all disabled or missing
                                // is never started.
                                adPlformMap.put(adPlform.strName, adPlform);
                            }
                        }
                    }
                }
            }

            // SDK start failures are caught per platform, so one failing SDK stops neither the
            // others nor the init.
            for (AdPlform adPlform : adPlformMap.values()) {
                if (adPlform.needInit()) {
                    try {
                        adPlform.init(app, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            isinit = true;
            // Starts the 120-second validity window that isInitatlize checks.
            lastInitTime = System.currentTimeMillis();
            toastShort("AdManager init success!");
        } catch (Exception e) {
            e.printStackTrace();
            toastShort("AdManager init failed!");
        }
        return this;
    }
    long lastInitTime;

    /**
     * Entry point for an open ad: sends ad_open_pv, makes sure a config is loaded (the stored one,
     * since cfg is null), sends ad_open_pvr once ready and hands over to openManager; every
     * failure path ends with onExit.
     */
    public void showOpenAD(Activity ct, ViewGroup viewGroup, OpenAdListener adlistener) {
        try {
            StatStr(AD_TYPE.AD_TYPE_OPEN, "pv");
            if (!this.isInitatlize()) {
                init(ct.getApplication(), null);
            }
            if (!this.isInitatlize()) {
                adlistener.onExit();
                return;
            }
            StatStr(AD_TYPE.AD_TYPE_OPEN, "pvr");
            openManager.showAd(ct, viewGroup, adlistener);
        } catch (Exception e) {
            e.printStackTrace();
            adlistener.onExit();
        }
    }

    /**
     * False before the first init, since lastInitTime starts at 0, and again 120 seconds after the
     * last successful init, which makes showOpenAD reload the stored config.
     */
    public boolean isInitatlize() {
        if (System.currentTimeMillis() - lastInitTime > 120*1000) {
            return false;
        }
        return isinit;
    }

    /**
     * Result hook for AdPlform.init; init passes null, and the platform classes shown only ever
     * call OnSuccess.
     */
    public interface AdPlformInitCallBack {
        public void OnSuccess();

        public void OnFail();
    }

    /**
     * Gson target for the whole config; fields missing from the JSON keep the defaults set here,
     * such as opentimeout 8000 and openbackgroundtime 60000.
     */
    public static class ADConfigBean {

        private boolean enable = false;
        private int opentimeout = 8000;
        private int openbackgroundtime = 60*1000;
        public int times = 100;
        private List<String> excludeChannel;
        private List<PalformsBean> palforms;

        public List<String> getExcludeChannel() {
            return excludeChannel;
        }

        public void setExcludeChannel(List<String> excludeChannel) {
            this.excludeChannel = excludeChannel;
        }

        public List<PalformsBean> getPalforms() {
            return palforms;
        }

        public void setPalforms(List<PalformsBean> palforms) {
            this.palforms = palforms;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public int getOpentimeout() {
            return opentimeout;
        }

        public void setOpentimeout(int opentimeout) {
            this.opentimeout = opentimeout;
        }

        public int getOpenbackgroundtime() {
            return openbackgroundtime;
        }

        public void setOpenbackgroundtime(int openbackgroundtime) {
            this.openbackgroundtime = openbackgroundtime;
        }
    }

    /**
     * One platform entry: name picks the AdPlform class, appid and appkey are passed to it, and
     * createtime picks which enable flag counts.
     */
    public static class PalformsBean {

        private String name;
        private String appid;
        private String appkey;
        private boolean enable;
        private boolean enable20240123;
        private long createtime;
        private List<AdidsBean> adsets;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isEnable() {
            return enable;
        }

        public boolean isEnable20240123() {
            return enable20240123;
        }

        public void setEnable20240123(boolean enable) {
            this.enable20240123 = enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public String getAppkey() {
            return appkey;
        }

        public void setAppkey(String appkey) {
            this.appkey = appkey;
        }

        public List<AdidsBean> getAdsets() {
            return adsets;
        }

        public void setAdsets(List<AdidsBean> adsets) {
            this.adsets = adsets;
        }

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }
    }

    /**
     * One seat entry; Gson fills the fields by name, so the JSON key is timeout although the
     * accessors say TimeOut.
     */
    public static class AdidsBean {
        /**
         * type : open
         * timeout : 2000
         */

        private String type;
        private long timeout;
        private boolean enable;
        private int weight;
        private String adid;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public long getTimeOut() {
            return timeout;
        }

        public void setTimeOut(long timeout) {
            this.timeout = timeout;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public String getAdid() {
            return adid;
        }

        public void setAdid(String adid) {
            this.adid = adid;
        }
    }

    /**
     * Buckets a duration in ms for event names; lower bounds are inclusive, so 500 gives
     * tc500_1000, 4999 gives tc3000_5000, 5000 or more gives tc5000, and negative values give tc0.
     */
    public String GetTcStr(long t) {
        String tc = "tc0";
        if (t <  0) {
            tc = "tc0";
        } else if (t < 500) {
            tc = "tc0_500";
        } else if (t < 1000) {
            tc = "tc500_1000";
        } else if (t < 1500) {
            tc = "tc1000_1500";
        } else if (t < 2000) {
            tc = "tc1500_2000";
        } else if (t < 3000) {
            tc = "tc2000_3000";
        } else if (t < 5000) {
            tc = "tc3000_5000";
        } else {
            tc = "tc5000";
        }
        return tc;
    }
}
