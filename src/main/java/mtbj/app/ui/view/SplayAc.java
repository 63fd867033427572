/*
 * Runs the launch screen and decides where the app goes next. A signed-in user opened from push
 * data skips straight to the lock screen or main screen. Otherwise a first launch shows the
 * FirstPop consent dialog, whose commit callback either closes the app or starts the SDKs and
 * loads a splash ad; later launches do the same after a fixed delay. Every ad outcome ends in the
 * same routing: login if there is no token, the lock screen if a local password is set, else the
 * main screen.
 */
package mtbj.app.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.mob.MobSDK;
import com.mob.pushsdk.MobPushUtils;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;

import mtbj.app.R;
import mtbj.app.base.BaseActivity;
import mtbj.app.databinding.AcSplayBinding;
import mtbj.app.ui.InputYinsiPass;
import mtbj.app.ui.ac.SplashActivity;
import mtbj.app.ui.ac.login.LoginAc;
import mtbj.app.ui.ac.main.MainActivity;
import mtbj.app.ui.pop.FirstPop;
import mtbj.app.util.AtyContainer;
import mtbj.app.util.SpUtils;
import mtbj.app.util.SplashClickEyeManager;
import mtbj.app.util.TTAdManagerHolder;
import mtbj.app.util.UIUtils;

import org.json.JSONArray;

/**
 * Implements the FirstPop callback so the consent dialog reports its result through commit.
 */
public class SplayAc extends BaseActivity implements FirstPop.CheckAllCallBack {
    AcSplayBinding mBinding;
    /**
     * "user" preferences, holding the token and loca_pass values that drive routing.
     */
    SharedPreferences sp;
    /**
     * "app" preferences, holding the first-open marker.
     */
    SharedPreferences spApp;
    FirstPop firstPop;
    //开屏容器
    private FrameLayout mSplashContainer;
    private TTAdNative mTTAdNative;
    private TTSplashAd mSplashAd;
    /**
     * Passed to both splash listeners, and gates the early return in goToMainActivity.
     */
    private boolean mIsSplashClickEye = false;
    //开屏广告点睛工具数据变量
    private SplashClickEyeManager mSplashClickEyeManager;
    private SplashActivity.SplashClickEyeListener mSplashClickEyeListener;

    /**
     * Ad slot code id handed to AdSlot.Builder in loadSplashAd.
     */
    private String mCodeId = "887772011";

    @Override
    protected void init(Bundle savedInstanceState) {
        sp = getSharedPreferences("user", MODE_PRIVATE);
        spApp = getSharedPreferences("app", MODE_PRIVATE);
        // Only a signed-in user with a non-empty token can take the push shortcut.
        if (!sp.getString("token", "").equals("")) {
            JSONArray allCidAsJSONArray = MobPushUtils.parseMainPluginPushIntent(getIntent());
            // Push data with more than one entry skips the splash entirely; the early return also
            // skips layout binding, SDK setup and the ad.
            if (allCidAsJSONArray.length() > 1) {
                Log.v("notify", allCidAsJSONArray.toString());

                if (!sp.getString("loca_pass", "").equals("")) {
                    Intent intent = new Intent(SplayAc.this, InputYinsiPass.class);
                    // Only this branch adds FLAG_ACTIVITY_NEW_TASK; the lock-screen route in
                    // goToMainActivity does not.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("toMain", true);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(SplayAc.this, MainActivity.class));
                }
                finish();
                return;
            }
        }

        // The binding supplies mBinding.tv, the view that anchors the first-open popup.
        mBinding = (AcSplayBinding) getDataBinding();

        // setStatusBarColor exists only from API 21, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Window window = getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // finally change the color
            window.setStatusBarColor(Color.TRANSPARENT);
            final View decorView = window.getDecorView();

            // Lays content out under the status bar and asks for dark status-bar icons so they
            // show on the transparent bar.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        //创建TTAdNative对象
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        mSplashContainer = findViewById(R.id.splash_container);
        // Writes is_maininput synchronously on every launch that reaches this point.
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("is_maininput", "1");
        editor.commit();
        // An empty first-open marker means consent has not been given yet; commit(2) later writes
        // "2" so this branch is skipped next time.
        if (spApp.getString(SpUtils.ISFIRSTOPEN, "").equals("")) {
            firstPop = new FirstPop(SplayAc.this, this);
            // The 500 ms delay lets the window attach before the popup shows; the isFinishing
            // check stops a dialog on an activity that is closing.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (SplayAc.this.isFinishing()) {
                        return;
                    }
                    firstPop.show(mBinding.tv);
                }
            }, 500);
        } else {
            // Returning users wait 2000 ms, then get SDK init and the ad load here instead of
            // through commit.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (SplayAc.this.isFinishing()) {
                        return;
                    }
                    initSdk();
                    setIntent();
                }
            }, 2000);
        }
    }

    /**
     * Starts the ad manager, MobSDK (with policy grant reported as true) and MMKV; it is called
     * only after consent or on a launch where consent was already recorded.
     */
    private void initSdk() {
        TTAdManagerHolder.init(getApplication());
        MobSDK.init(SplayAc.this);
        MobSDK.submitPolicyGrantResult(true, null);
        MMKV.initialize(SplayAc.this);
    }

    @Override
    public void commit(int type) {
        if (type == 1) {
            AtyContainer.getInstance().finishAllActivity();
        } else if (type == 2) {
            initSdk();
            SharedPreferences.Editor editor = spApp.edit();
            editor.putString(SpUtils.ISFIRSTOPEN, "2");
            editor.commit();
            if (firstPop != null) {
                firstPop.dismissDialog();
            }
            setIntent();
        }
    }

    /**
     * Only forwards to loadSplashAd; navigation happens later, from the ad callbacks.
     */
    private void setIntent() {
        loadSplashAd();
    }

    private void loadSplashAd() {
        // Turns click-eye support off before each load, which goToMainActivity reads when deciding
        // whether to navigate.
        SplashClickEyeManager.getInstance().setSupportSplashClickEye(false);
        // The express view size is given in dp (the height is converted from pixels), while the
        // image size stays in pixels.
        final float mExpressViewWidth = UIUtils.getScreenWidthDp(this);
        final int width = UIUtils.getScreenWidthInPx(this);
        final int height = UIUtils.getScreenHeight(this);
        final float mExpressViewHeight = UIUtils.px2dip(this, height);
        // 准备参数，并统一传入AdSlot中
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setExpressViewAcceptedSize(mExpressViewWidth, mExpressViewHeight)
                .setImageAcceptedSize(width, height)
                .build();
        // Skip and time-out navigation after the ad is shown is handled by SplashActivity's
        // listener, not by the nested class below.
        final TTSplashAd.AdInteractionListener mAdInteractionListener = new SplashActivity.SplashAdInteractionListener(SplayAc.this, mIsSplashClickEye, mSplashContainer);

        // Three-second load timeout; an error or a time-out both go straight to the next screen.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // A null ad returns without navigating.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                mSplashAd = ad;
                View view = ad.getSplashView();

                // 初始化点睛需要用到的数据
                initSplashClickEyeData(mSplashAd, view);
                // If there is no view or the activity is closing, the ad is dropped and routing
                // happens immediately.
                if (view != null && mSplashContainer != null && !SplayAc.this.isFinishing()) {
                    mSplashContainer.setVisibility(View.VISIBLE);
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                } else {
                    goToMainActivity();
                }
                // The interaction listener is attached even when the else branch has already
                // navigated away.
                ad.setSplashInteractionListener(mAdInteractionListener);
            }
        }, 3000);

    }

    /**
     * Does nothing without both an ad and its view; otherwise registers the click-eye listener and
     * stores the ad, view and decor view in the shared SplashClickEyeManager.
     */
    private void initSplashClickEyeData(TTSplashAd splashAd, View view) {
        if (splashAd == null || view == null) {
            return;
        }
        //设置点睛互动信息
        mSplashClickEyeListener = new SplashActivity.SplashClickEyeListener(SplayAc.this, splashAd, mSplashContainer, mIsSplashClickEye);
        splashAd.setSplashClickEyeListener(mSplashClickEyeListener);
        mSplashClickEyeManager = SplashClickEyeManager.getInstance();
        //为点睛页面传参
        mSplashClickEyeManager.setSplashInfo(splashAd, view, getWindow().getDecorView());
    }

    /**
     * When mIsSplashClickEye is set and the manager supports click-eye, it returns without
     * navigating; if click-eye is set but unsupported, it clears the static click-eye data first.
     * Routing then checks the token before the lock password, and the splash always finishes.
     */
    private void goToMainActivity() {
        boolean isSupportSplashClickEye = SplashClickEyeManager.getInstance().isSupportSplashClickEye();
        if (mIsSplashClickEye) {
            if (isSupportSplashClickEye) {
                return;
            } else {
                SplashClickEyeManager.getInstance().clearSplashStaticData();
            }
        }
        String token = sp.getString("token", "");
        String lockPassword = sp.getString("loca_pass", "");
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(SplayAc.this, LoginAc.class));
        } else {
            if (TextUtils.isEmpty(lockPassword)) {
                startActivity(new Intent(SplayAc.this, MainActivity.class));
            } else {
                Intent intent = new Intent(SplayAc.this, InputYinsiPass.class);
                intent.putExtra("toMain", true);
                startActivity(intent);
            }

        }
        finish();
    }

    @Override
    protected int getlayoutResID() {
        return R.layout.ac_splay;
    }

    /**
     * Holds the activity only weakly, so SDK callbacks arriving later do not keep it alive. It
     * routes like the outer goToMainActivity but reads preferences through the referenced
     * activity.
     */
    public static class SplashAdInteractionListener implements TTSplashAd.AdInteractionListener {

        public WeakReference<Activity> mContextRef;
        private boolean mIsSplashClickEye;
        private ViewGroup mSplashContainer;

        public SplashAdInteractionListener(Activity context, boolean isSplashClickEye, ViewGroup splashContainer) {
            this.mContextRef = new WeakReference<>(context);
            this.mIsSplashClickEye = isSplashClickEye;
            this.mSplashContainer = splashContainer;
        }

        @Override
        public void onAdClicked(View view, int type) {

        }

        @Override
        public void onAdShow(View view, int type) {

        }

        @Override
        public void onAdSkip() {// 跳过广告
            goToMainActivity(mIsSplashClickEye, mSplashContainer);
        }

        @Override
        public void onAdTimeOver() {//时间到
            goToMainActivity(mIsSplashClickEye, mSplashContainer);
        }

        private void goToMainActivity(boolean isSplashClickEye, ViewGroup mSplashContainer) {
            // If the activity has already been collected, the callback does nothing.
            if (mContextRef.get() == null) {
                return;
            }

            boolean isSupportSplashClickEye = SplashClickEyeManager.getInstance().isSupportSplashClickEye();
            // Unlike the outer method, this clears the static data in every case except click-eye
            // being both set and supported.
            if (isSplashClickEye && isSupportSplashClickEye) {
                return;
            } else {
                SplashClickEyeManager.getInstance().clearSplashStaticData();
            }

            SharedPreferences sp = mContextRef.get().getSharedPreferences("user", MODE_PRIVATE);
            String token = sp.getString("token", "");
            String lockPassword = sp.getString("loca_pass", "");
            if (TextUtils.isEmpty(token)) {
                Intent intent = new Intent(mContextRef.get(), LoginAc.class);
                mContextRef.get().startActivity(intent);
            } else {
                if (TextUtils.isEmpty(lockPassword)) {
                    Intent intent = new Intent(mContextRef.get(), MainActivity.class);
                    mContextRef.get().startActivity(intent);
                } else {
                    Intent intent = new Intent(mContextRef.get(), InputYinsiPass.class);
                    intent.putExtra("toMain", true);
                    mContextRef.get().startActivity(intent);
                }
            }
            // Closes the splash after the next screen is started.
            mContextRef.get().finish();
        }
    }
}
