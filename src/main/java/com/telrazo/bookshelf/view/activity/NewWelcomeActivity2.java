/*
 * Runs a splash screen that requests storage permissions, may show an opening ad, then opens the
 * bookshelf or reading screen and finishes. onCreate binds the views, starts a remote config fetch
 * that writes flags into the shared config preferences, and starts the permission request. The
 * permission callback then chooses between requestAD and doWelcomeAnimation. Both paths end in
 * openActivity, which works with onResume and onPause through bCanJump so that navigation only
 * happens while the activity is in the foreground. The OPEN_AD flag that requestAD reads is one of
 * the values initData writes.
 */
package com.telrazo.bookshelf.view.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.permission.IResultCallback;
import com.example.permission.PermissionHelper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telrazo.bookshelf.DbHelper;
import com.telrazo.bookshelf.MApplication;
import com.telrazo.bookshelf.R;
import com.telrazo.bookshelf.ad.AdManager;
import com.telrazo.bookshelf.base.BaseModelImpl;
import com.telrazo.bookshelf.base.observer.MyObserver;
import com.telrazo.bookshelf.model.analyzeRule.AnalyzeHeaders;
import com.telrazo.bookshelf.model.impl.IHttpGetApi;
import com.telrazo.bookshelf.utils.RxUtils;
import com.smarx.notchlib.NotchScreenManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

public class NewWelcomeActivity2 extends AppCompatActivity {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.rlBottom)
    RelativeLayout mlJumpLayout;
    @BindView(R.id.spreadlayout)
    FrameLayout mRlADParentLayout;

    /**
     * Foreground handshake flag: onResume sets it and onPause clears it, and openActivity only
     * navigates while it is set. A call made while it is clear just sets it, so the next onResume
     * does the navigation instead.
     */
    private boolean bCanJump = false;
    /**
     * When false, openActivity finishes without starting another screen; it comes from the
     * AllowJump extra, which defaults to true.
     */
    public boolean bAllowJump;
    public final SharedPreferences preferences = MApplication.getConfigPreferences();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 是否全屏 全屏去除信号栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // If the launch only brought an existing task to the front, the splash closes at once
        // instead of running again, before any layout or binding work.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_welcome2);
        bAllowJump = getIntent().getBooleanExtra("AllowJump",true);
        NotchScreenManager.getInstance().setDisplayInNotch(this);
        // Calls DbHelper.getDaoSession on a background thread, keeping that work off the UI
        // thread.
        AsyncTask.execute(DbHelper::getDaoSession);
        // Binding must come before handlePermissionsAndAd, whose paths use ivBg, mlJumpLayout and
        // mRlADParentLayout.
        ButterKnife.bind(this);
        initData();
        handlePermissionsAndAd();
    }

    /**
     * Adapts PermissionHelper's IResultCallback to the local PermissionResultCallback and passes
     * the three results through unchanged.
     */
    private void requestPermissions(List<String> permissions, PermissionResultCallback onPermissionResult) {
        PermissionHelper.with(this)
                .permissions(permissions)
                .request(new IResultCallback() {
                    @Override
                    public void onResult(boolean allPermissionsGranted, List<String> grantedPermissions, List<String> deniedPermissions) {
                        // 处理每个权限的授权结果
                        onPermissionResult.onResult(allPermissionsGranted, grantedPermissions, deniedPermissions);
                    }
                });
    }

    interface PermissionResultCallback {
        void onResult(boolean allPermissionsGranted, List<String> grantedPermissions, List<String> deniedPermissions);
    }

    private void handlePermissionsAndAd() {
        List<String> permissions = Arrays.asList(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        );

        // The phone-state permission and the ad are only involved once the app's read count
        // exceeds the threshold from AdManager. For example, with 5 reads and a threshold of 3
        // both happen, and with 3 reads neither does.
        boolean shouldRequestExtraPermission = (MApplication.getInstance().getReadTimes() > AdManager.getInstance(MApplication.getInstance()).getTimes());
        if (shouldRequestExtraPermission) {
            // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList first;
            // calling add on the original would throw UnsupportedOperationException.
            permissions = new ArrayList<>(permissions);
            permissions.add(android.Manifest.permission.READ_PHONE_STATE);
        }

        requestPermissions(permissions, new PermissionResultCallback() {
            @Override
            public void onResult(boolean allPermissionsGranted, List<String> grantedPermissions, List<String> deniedPermissions) {
                // The grant outcome is not inspected: the branch depends only on the read-count
                // test above. Any exception from requestAD falls back to the plain animation.
                if (shouldRequestExtraPermission) {
                    try {
                        NewWelcomeActivity2.this.requestAD();
                    } catch (Exception e) {
                        e.printStackTrace();
                        NewWelcomeActivity2.this.doWelcomeAnimation();
                    }
                } else {
                    NewWelcomeActivity2.this.doWelcomeAnimation();
                }
            }
        });
    }

    private void requestAD() {
        // OPEN_AD defaults to false, so until initData has stored a value the ad is skipped and
        // the fade runs instead.
        if (!preferences.getBoolean("OPEN_AD", false)) {
            doWelcomeAnimation();
        } else {
            AdManager adManager = AdManager.getInstance(MApplication.getInstance());
            // The ad is shown inside mRlADParentLayout; only onExit moves on, through
            // openActivity, while onShow does nothing.
            adManager.showOpenAD(NewWelcomeActivity2.this, mRlADParentLayout, new AdManager.OpenAdListener() {

                @Override
                public void onExit() {
                    openActivity();
                }

                @Override
                public void onShow() {

                }

            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A true flag here means openActivity was called while paused and only set the flag, so
        // navigation happens now. On the first resume the flag is still false, so this only arms
        // it.
        if (bCanJump) {
            openActivity();
        }
        bCanJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag makes any openActivity call during the pause defer navigation to the
        // next onResume.
        bCanJump = false;
    }

    private void doWelcomeAnimation() {
        //隐藏跳过
        findViewById(R.id.spreadlayout).setVisibility(View.GONE);
        mlJumpLayout.setVisibility(View.GONE);

        // Fades ivBg's alpha from 1 to 0 over 1000 ms after a 500 ms delay. openActivity runs when
        // the fade starts, about 500 ms after this call, so the next screen opens while the image
        // is still fading.
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f).setDuration(1000);
        animator.setStartDelay(500);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            ivBg.setAlpha(value);
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                openActivity();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    private void openActivity() {
        if (bCanJump) {
            if (bAllowJump) {
                // The pk_default_read preference, false by default, picks the reading screen
                // instead of the bookshelf.
                boolean defaultRead = preferences.getBoolean(getString(R.string.pk_default_read), false);
                if (defaultRead) {
                    startReadActivity();
                } else {
                    startBookshelfActivity();
                }
            }
            // The splash finishes whether or not another screen was started; with bAllowJump false
            // it simply closes with a fade.
            this.finish();
            if (!bAllowJump) {
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        } else {
            bCanJump = true;
        }
    }

    private void startBookshelfActivity() {
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void startReadActivity() {
        Intent intent = new Intent(this, ReadBookActivity.class);
        intent.putExtra("openFrom", 1);
        startActivity(intent);
    }

    public void initData() {
        try {
            // Fetches a JSON config and copies selected fields into preferences: allowOpenApp to
            // openApp, gitee to giteeURL, enable_ to enable_, downloadUrl to apkDownloadURL,
            // openAD to OPEN_AD, and loadB to KEY_LOAD_B. An unsuccessful response changes
            // nothing, and an absent key leaves its stored value as it was. The try only wraps
            // building and subscribing the request; parsing runs later, in onNext.
            BaseModelImpl.getInstance().getRetrofitString("https://gitee.com")
                    .create(IHttpGetApi.class)
                    .get("https://config.example/nc.json", AnalyzeHeaders.getMap(null))
                    .compose(RxUtils::toSimpleSingle)
                    .subscribe(new MyObserver<Response<String>>() {
                        @Override
                        public void onNext(Response<String> stringResponse) {
                            if (stringResponse.isSuccessful()) {
                                String body = stringResponse.body();
                                JsonParser jsonParser = new JsonParser();
                                JsonObject jsonObject = jsonParser.parse(body).getAsJsonObject();
                                JsonElement allowOpenAppEle = jsonObject.get("allowOpenApp");
                                if (allowOpenAppEle != null) {
                                    boolean allowOpenApp = allowOpenAppEle.getAsBoolean();
                                    preferences.edit().putBoolean("openApp", allowOpenApp).apply();
                                }
                                if (jsonObject.get("gitee") != null) {
                                    String s = jsonObject.get("gitee").getAsString();
                                    preferences.edit().putString("giteeURL", s).apply();
                                }
                                JsonElement enableEle = jsonObject.get("enable_");
                                if (enableEle != null) {
                                    boolean enable = enableEle.getAsBoolean();
                                    preferences.edit().putBoolean("enable_", enable).apply();
                                }
                                JsonElement downloadUrlEle = jsonObject.get("downloadUrl");
                                if (downloadUrlEle != null) {
                                    String url = downloadUrlEle.getAsString();
                                    preferences.edit().putString("apkDownloadURL", url).apply();
                                }
                                JsonElement openAdEle = jsonObject.get("openAD");
                                if (openAdEle != null) {
                                    boolean openAd = openAdEle.getAsBoolean();
                                    preferences.edit().putBoolean("OPEN_AD", openAd).apply();
                                }
                                JsonElement loadBEle = jsonObject.get("loadB");
                                if (loadBEle != null) {
                                    boolean loadB = loadBEle.getAsBoolean();
                                    preferences.edit().putBoolean("KEY_LOAD_B", loadB).apply();
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the splash cannot be dismissed; other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
