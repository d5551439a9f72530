/*
 * Adapts the TTAdSdk full-screen video ad to the app's interstitial loader, and also serves as its
 * own InterstitialAdInfo, reporting platform, position id and shown or expired state.
 * startRequestAd issues the load and starts a GdtReporter. The ad is taken only once the SDK
 * reports the video cached, which signals load success; renderView marks readiness;
 * showInterstitial then displays the ad in the given activity. As in the banner loader, failures
 * reach the public failure listener only after renderView has been called, while the loader
 * callback hears every failure.
 */
package cn.zallazo.admin.csj;

import android.app.Activity;
import android.content.Context;

import cn.zallazo.admin.ad.adapter.AdapterAdLoaderCallback;
import cn.zallazo.admin.ad.adapter.AdapterInterstitialAdLoader;
import cn.zallazo.admin.ad.bean.AdPlatforms;
import cn.zallazo.admin.ad.bean.InterstitialAdInfo;
import cn.zallazo.admin.api.bean.PosInfoBean;
import cn.zallazo.admin.exception.AdError;
import cn.zallazo.admin.util.ALog;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class CsjInterstitialAdLoader extends AdapterInterstitialAdLoader implements TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener, InterstitialAdInfo {
    private String thirdPosId;    //平台广告位id
    private TTFullScreenVideoAd interstitialAD;
    /**
     * Set when a show is attempted with a loaded ad, not when the SDK confirms display.
     */
    private boolean isShowed;
    /**
     * Set by release and never cleared.
     */
    private boolean isReleased;


    private int call_showAdObject_flag = 0;

    private void onAdFailed(int errorCode, String errorMsg) {
        try {
            AdError error = new AdError(errorCode, errorMsg);
            error.log();
            if (call_showAdObject_flag > 0) {
                onAdFailedListener(error);
            }
            handleAdLoaderCallback(false);
        } catch (Throwable e) {
        }
    }

    private GdtReporter gdtReport;

    /**
     * 点击
     */
    @Override
    protected void adClick() {
    }

    @Override
    protected InterstitialAdInfo createAdInfo() {

        // The loader itself is the ad info, so the values read from it follow this object's live
        // state.
        return this;
    }

    @Override
    public String getPlatform() {
        return AdPlatforms.csj.name();
    }

    @Override
    public int getPlatformIcon() {
        return 0;
    }

    @Override
    public String getPlatformPosId() {
        return thirdPosId;
    }

    @Override
    public boolean hasExpired() {
        // Defaults to expired: before an ad is cached, interstitialAD is null, the call below
        // throws, and the catch leaves true.
        boolean hasShow = true;
        try {
            // Expired means the mediation manager reports the ad as not ready.
            hasShow = !interstitialAD.getMediationManager().isReady();
        } catch (Throwable ignored) {
        }
        return hasShow;
    }

    @Override
    public boolean hasShown() {
        return isShowed;
    }

    @Override
    public boolean isReleased() {
        return isReleased;
    }

    /**
     * 广告关闭
     */
    @Override
    public void onAdClose() {
        onAdCloseListener();
    }

    /**
     * 广告在缓存完成后处理
     *
     * @param ads
     */
    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ads) {


    }

    /**
     * 广告已缓存
     */
    @Override
    public void onFullScreenVideoCached() {

    }

    /**
     * 广告已缓存
     *
     * @param ad
     */
    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        try {
            ALog.d(TAG, "onADReceive");
            // The ad is stored at cache time rather than on load, so showInterstitial finds an ad
            // only after the video is cached.
            interstitialAD = ad;
            // The interaction listener is set again in showInterstitial just before display.
            interstitialAD.setFullScreenVideoAdInteractionListener(this);
            handleAdLoaderCallback(true);
            if (gdtReport != null) {
                gdtReport.reportLoaded();
            }
            onAdReceiveListener();
        } catch (Throwable e) {
            onAdFailed(-1, e.getMessage());
        }
    }

    /**
     * 广告加载失败
     *
     * @param code
     * @param message
     */
    @Override
    public void onError(int code, String message) {
        onAdFailed(code, message);
    }


    /**
     * 广告显示出来
     */
    @Override
    public void onAdShow() {
        if (gdtReport != null) {
            gdtReport.displayReport();
        }
        onAdExposeListener();
    }

    /**
     * 广告被点击
     */
    @Override
    public void onAdVideoBarClick() {
        try {
            //上报用户点击数据
            if (mAd != null && gdtReport != null) {
                // Click reporting uses mAd's position id, while the click listener receives this
                // loader as its ad info and null as the second argument.
                gdtReport.clickReport(mAd.getPosId());
            }
            onAdClickListener();
            if (mInterstitialAd != null && mInterstitialAd.getAdListener() != null) {
                mInterstitialAd.getAdListener().onAdClick(this, null);
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void onSkippedVideo() {

    }

    /**
     * 播放完成
     */
    @Override
    public void onVideoComplete() {

    }

    @Override
    public void release() {
        super.release();
        // Set before destroying, so isReleased reads true even if destroy throws.
        isReleased = true;
        try {
            if (interstitialAD != null) {
                // Destruction goes through the mediation manager. With the field nulled, a later
                // showInterstitial fails with "interstitialAD is null".
                interstitialAD.getMediationManager().destroy();
                interstitialAD = null;
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void renderView() {
        call_showAdObject_flag++;
        super.renderView();
        // Readiness is signalled on every renderView call, whether or not an ad has been cached.
        onAdReadyListener();//准备显示了
    }

    @Override
    public void showInterstitial(Activity activity) {
        try {
            ALog.d(TAG, "showInterstitial");
            if (interstitialAD != null) {
                // Marked as shown before the SDK call, so hasShown is true even if
                // showFullScreenVideoAd throws.
                isShowed = true;
                interstitialAD.setFullScreenVideoAdInteractionListener(this);
                interstitialAD.showFullScreenVideoAd(activity);
            } else {
                onAdFailed(-1, "interstitialAD is null");
            }
        } catch (Throwable e) {
            onAdFailed(-1, e.getMessage());
        }
    }

    /**
     * 开始请求广告
     *
     * @param posInfo
     * @param callback
     */
    @Override
    protected void startRequestAd(PosInfoBean posInfo, AdapterAdLoaderCallback callback) {
        super.startRequestAd(posInfo, callback);

        try {
            // The context comes from the host interstitial, so mInterstitialAd must be set before
            // this runs; any failure here goes to onAdFailed with code -1.
            Context context = mInterstitialAd.getContext();
            thirdPosId = posInfo.getThirdPosId();
            ALog.i(TAG, "thirdPosId:" + thirdPosId);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(thirdPosId)
                    .build();
            TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
            adNative.loadFullScreenVideoAd(adSlot, this);
            //开始上报数据
            gdtReport = new GdtReporter(posInfo);
            // Reporting starts only after the load request is issued; if an earlier step throws,
            // no reporter exists and later callbacks skip reporting.
            gdtReport.setScenes(mInterstitialAd.getScenes());
            gdtReport.start();
        } catch (Throwable e) {
            onAdFailed(-1, e.getMessage());
        }
    }

}
