/*
 * Adapts the TTAdSdk express banner to the app's generic ad loader. startRequestAd builds an
 * AdSlot sized from the host BannerAd and starts a load; onNativeExpressAdLoad keeps the first
 * returned ad and signals readiness; renderView triggers rendering; onRenderSuccess places the
 * rendered view into the host container. SDK callbacks are forwarded to the base-class listeners
 * and, through the GdtReporter created per request, to load, display and click reporting. Failures
 * reach the public failure listener only after renderView has been called at least once.
 */
package cn.zallazo.admin.csj;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.zallazo.admin.ad.adapter.AdapterAdLoaderCallback;
import cn.zallazo.admin.ad.adapter.AdapterAdLoaderImp;
import cn.zallazo.admin.ad.bean.AdInfo;
import cn.zallazo.admin.ad.bean.AdSize;
import cn.zallazo.admin.ad.bean.BasicAdInfoIpl;
import cn.zallazo.admin.ad.impl.BannerAd;
import cn.zallazo.admin.api.bean.PosInfoBean;
import cn.zallazo.admin.exception.AdError;
import cn.zallazo.admin.util.ALog;
import cn.zallazo.admin.util.DisplayUtil;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class CsjBannerAdLoader extends AdapterAdLoaderImp implements TTAdNative.NativeExpressAdListener, TTNativeExpressAd.ExpressAdInteractionListener, TTAdDislike.DislikeInteractionCallback {

    /**
     * Created anew in each startRequestAd and cleared in release, so callbacks after release skip
     * reporting.
     */
    private GdtReporter gdtReport;

    private TTNativeExpressAd mBannerAd;
    /**
     * Counts renderView calls; while it is zero, onAdFailed only logs and tells the loader
     * callback, without notifying the public failure listener.
     */
    private int call_showAdObject_flag = 0;


    /**
     * 请求广告失败
     *
     * @param errorCode 错误码
     */
    private void onAdFailed(int errorCode, String errorMsg) {
        try {
            AdError error = new AdError(errorCode, errorMsg);
            error.log();
            if (call_showAdObject_flag > 0) {
                onAdFailedListener(error);
            }
            // Whatever the render state, the loader callback receives false on every failure.
            handleAdLoaderCallback(false);
        } catch (Throwable ignored) {
        }
    }

    @Override
    protected AdInfo createAdInfo() {
        return new BasicAdInfoIpl(mPosInfo, this);
    }

    /**
     * banner广告被点击
     */
    @Override
    public void onAdClicked(View view, int type) {
        try {
            //上报用户点击数据
            if (mAd != null && gdtReport != null) {
                // Reports the click against the host BannerAd's position id before any listener is
                // notified.
                gdtReport.clickReport(((BannerAd) mAd).getPosId());
            }
            onAdClickListener();
            if (mAd != null && ((BannerAd) mAd).getAdListener() != null) {
                ((BannerAd) mAd).getAdListener().onAdClick(getAdInfo(), "");
            }
        } catch (Throwable e) {
        }
    }

    /**
     * banner广告显示出来了
     */
    @Override
    public void onAdShow(View view, int type) {
        Log.d(TAG, "onAdShow: ");
        // Exposure is counted when the SDK reports the banner shown, which is separate from the
        // render-success callback.
        if (gdtReport != null) {
            gdtReport.displayReport();
        }
        onAdExposeListener();
    }

    @Override
    public void onCancel() {

    }

    /**
     * 广告加载异常回调
     *
     * @param code
     * @param message
     */
    @Override
    public void onError(int code, String message) {
        onAdFailed(code, message);
    }

    /**
     * 加载的广告
     *
     * @param ads
     */
    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list is treated as a load failure with code -1.
        if (ads == null || ads.size() <= 0) {
            onAdFailed(-1, "banner is null");
            return;
        }
        // Only the first ad is used; any further ads in the list are ignored.
        mBannerAd = ads.get(0);
        mBannerAd.setExpressInteractionListener(this);
        // The dislike dialog is bound to an Activity, so getContext() must return one for this
        // cast to succeed.
        mBannerAd.setDislikeCallback((Activity) getContext(), this);
        // The loader callback hears of success before reporting and before the receive and ready
        // listeners fire.
        handleAdLoaderCallback(true);
        if (gdtReport != null) {
            gdtReport.reportLoaded();
        }
        onAdReceiveListener();
        onAdReadyListener();

    }

    /**
     * banner广告渲染失败
     *
     * @param view
     * @param msg
     * @param errorCode
     */
    @Override
    public void onRenderFail(View view, String msg, int errorCode) {
        onAdFailed(errorCode, msg);
    }

    /**
     * banner广告渲染成功
     *
     * @param view
     * @param width
     * @param height
     */
    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Log.d(TAG, "onRenderSuccess: ");
        //移除轮播中其他广告，不等于当前广告容器的其他广告
        RelativeLayout adContainer = ((BannerAd)mAd).getContainer();
        if (adContainer != null) {
            // The express view is added to the container only after a successful render, not at
            // load time.
            adContainer.addView(mBannerAd.getExpressAdView());
            ViewGroup parentView = (ViewGroup) adContainer.getParent();
            // Without a parent there are no siblings to clear, and the container's visibility is
            // left unchanged.
            if (parentView==null) {
                return;
            }
            // Iterates from the last child down, so removeViewAt does not shift the children not
            // yet visited.
            for (int i = parentView.getChildCount() - 1; i >= 0; i--) {
                if (parentView.getChildAt(i)!=adContainer) {
                    parentView.removeViewAt(i);
                }
            }
            if (adContainer.getVisibility() != View.VISIBLE) {
                adContainer.setVisibility(View.VISIBLE);
            }

        } else {
            onAdFailed(-1, "adContainer is null");
        }
    }

    /**
     * banner 广告关闭
     *
     * @param position 按钮位置
     */
    @Override
    public void onSelected(int position, String value, boolean enforce) {
        // Any dislike choice counts as closing: the container is emptied and the close listener
        // fires, whatever the position or value.
        try {
            ((BannerAd) mAd).getContainer().removeAllViews();
            onAdCloseListener();
        } catch (Throwable e) {
        }
    }

    @Override
    public void onShow() {

    }

    @Override
    public void release() {
        super.release();
        // Once mBannerAd is null, a later renderView fails with "mBannerAd is null".
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
        gdtReport = null;
    }

    @Override
    public void renderView() {
        // Incremented first, so a failure raised inside this same call already reaches the public
        // failure listener.
        call_showAdObject_flag++;
        super.renderView();
        try {
            if (mBannerAd != null) {
                // When isShowAd() is false, nothing renders and no failure is raised.
                if (isShowAd()) {
                    mBannerAd.render();
                }
            } else {
                onAdFailed(-1, "mBannerAd is null");
            }
        } catch (Throwable e) {
            onAdFailed(-2, e.getMessage());
        }
    }

    @Override
    protected void startRequestAd(PosInfoBean posInfo, AdapterAdLoaderCallback callback) {
        super.startRequestAd(posInfo, callback);
        try {
            // mIsReleased comes from the base class; a request after release fails with 501 before
            // any SDK call.
            if (mIsReleased) {
                onAdFailed(501, "ad object already called released()");
                return;
            }
            // The default width is 90% of the screen width converted to dp, so a 1080 px screen
            // gives 972 px before conversion. Height stays 0 unless the host size supplies one.
            int width = DisplayUtil.px2dp((int) (DisplayUtil.screenWidth(((BannerAd) mAd).getContext()) * 0.90f));
            int height = 0;
            AdSize adSize = ((BannerAd) mAd).getAdSize();
            if (adSize != null) {
                // Positive pixel sizes from the host's AdSize override the defaults, each
                // converted to dp.
                if (adSize.getWidthPixels() > 0) {
                    width = DisplayUtil.px2dp(adSize.getWidthPixels());
                }
                if (adSize.getHeightPixel() > 0) {
                    height = DisplayUtil.px2dp(adSize.getHeightPixel());
                }
            }

            AdSlot adslot = new AdSlot.Builder()
                    .setCodeId(posInfo.getThirdPosId())
                    .setExpressViewAcceptedSize(width, height)
                    .build();//传入代码位id
            ALog.i(TAG, "thirdPosId:" + posInfo.getThirdPosId());
            TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(getContext());
            ttAdNative.loadBannerExpressAd(adslot, this);
            //开始上报数据
            gdtReport = new GdtReporter(posInfo);
            // The reporter is created only after the load call is issued, and it is tagged with
            // the host's scenes before it starts.
            gdtReport.setScenes(((BannerAd)mAd).getScenes());
            if (gdtReport != null) {
                gdtReport.start();
            }
        } catch (Throwable e) {
            onAdFailed(501, e.getMessage());
        }
    }


}
