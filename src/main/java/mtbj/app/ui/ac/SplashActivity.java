/*
 * Shows a full-screen splash ad at launch, then sends the user on based on the stored login state.
 * onCreate opens the preference files, inflates the container and creates the ad loader. It lets
 * an intent extra override the ad code id, then requests the ad with a 3000 ms timeout. A load
 * error, a timeout, a missing view, a skip and the countdown end all lead to the same routing: no
 * token opens login, a token without a lock password opens the main screen, and a token with one
 * opens the lock-password screen. The two static nested listeners reach the activity only through
 * weak or soft references and share small-window state through the SplashClickEyeManager
 * singleton.
 */
package mtbj.app.ui.ac;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

import mtbj.app.R;
import mtbj.app.ui.InputYinsiPass;
import mtbj.app.ui.ac.login.LoginAc;
import mtbj.app.ui.ac.main.MainActivity;
import mtbj.app.util.SplashClickEyeManager;
import mtbj.app.util.TTAdManagerHolder;
import mtbj.app.util.UIUtils;

public class SplashActivity extends AppCompatActivity {

    private static final String TAG = "SplashActivity";
    //开屏广告加载超时时间
    private static final int AD_TIME_OUT = 3000;
    /**
     * Default ad slot code id. getExtraInfo replaces it when the launching intent carries a
     * non-empty "splash_rit" extra, so it must run before loadSplashAd builds the AdSlot.
     */
    private String mCodeId = "887772011";
    /**
     * The "user" preference file. goToMainActivity reads its "token" and "loca_pass" keys to
     * choose the next screen.
     */
    SharedPreferences sp;
    SharedPreferences spApp;
    //从开屏广告页面跳出时，是否需要显示剩余比例小窗的标志
    private boolean mIsSplashClickEye = false;
    private FrameLayout mSplashContainer;
    //开屏广告加载类
    private TTAdNative mTTAdNative;
    private TTSplashAd mSplashAd;
    //开屏小窗的监听器
    private SplashClickEyeListener mSplashClickEyeListener;
    //开屏小窗的管理者
    private SplashClickEyeManager mSplashClickEyeManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v("Spalsh","oncreate");
        sp = getSharedPreferences("user", MODE_PRIVATE);
        spApp = getSharedPreferences("app", MODE_PRIVATE);
        setContentView(R.layout.activity_splash);
        mSplashContainer = findViewById(R.id.splash_container);
        //step2:创建TTAdNative对象
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        // Must run before loadSplashAd so that the AdSlot uses any overriding code id.
        getExtraInfo();
        //加载开屏广告
        loadSplashAd();

    }
    private void getExtraInfo() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // A missing or empty extra keeps the default code id.
        String codeId = intent.getStringExtra("splash_rit");
        if (!TextUtils.isEmpty(codeId)) {
            mCodeId = codeId;
        }
    }
    @Override
    protected void onResume() {
        Log.v("Spalsh","onResume");
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.v("Spalsh","onStop");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v("Spalsh","onDestroy");
    }
    /**
     * 加载广告
     */
    private void loadSplashAd() {
        // Resets the shared support flag before each request.
        // SplashClickEyeListener.isSupportSplashClickEye may set it again, and both
        // goToMainActivity methods and the animation-finish callback read it back.
        SplashClickEyeManager.getInstance().setSupportSplashClickEye(false);
        //step3:创建开屏广告请求参数AdSlot
        float width = UIUtils.getScreenWidthDp(SplashActivity.this);
        int widthPx = UIUtils.getScreenWidthInPx(SplashActivity.this);
        int heightPx = UIUtils.getScreenHeight(SplashActivity.this);
        // The express view size is given in dp, so the pixel height is converted. The image size
        // takes the raw pixel width and height.
        float heightDp = UIUtils.px2dip(SplashActivity.this, heightPx);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setExpressViewAcceptedSize(width, heightDp)
                .setImageAcceptedSize(widthPx, heightPx)
                .build();

        // The boolean is copied when the listener is built, so later changes to mIsSplashClickEye
        // do not reach it.
        TTSplashAd.AdInteractionListener adInteractionListener = new SplashAdInteractionListener(SplashActivity.this, mIsSplashClickEye, mSplashContainer);

        //step4:请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load failure skips the ad and routes straight on.
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                // Fires when no ad arrives within the AD_TIME_OUT value passed as the last
                // loadSplashAd argument.
                goToMainActivity();
            }

            @Override
            //返回广告素材成功回调
            public void onSplashAdLoad(TTSplashAd ad) {
                // A null ad returns without routing or finishing, so this callback leaves the
                // splash screen as it is.
                if (ad == null) {
                    return;
                }//获取SplashView
                mSplashAd = ad;
                View view = ad.getSplashView();//将SplashView 添加到指定界面中
                // Called before the visibility check. It does nothing when the view is null.
                initSplashClickEyeData(mSplashAd, view);
                // If the ad has no view, the container is missing or the activity is already
                // finishing, the ad is not shown and routing happens at once.
                if (view != null && mSplashContainer != null && !SplashActivity.this.isFinishing()) {
                    mSplashContainer.setVisibility(View.VISIBLE);
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                } else {
                    goToMainActivity();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(adInteractionListener);

            }
        }, AD_TIME_OUT);
    }
    /**
     * Routes out of the splash screen and finishes it. When mIsSplashClickEye and the manager's
     * support flag are both set, it returns and leaves the activity open for the small window.
     * When only the flag is set, it first clears the manager's held data. mIsSplashClickEye is
     * only ever assigned false in this class, so routing goes ahead here.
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
        // Missing keys read as empty strings, so a user with no stored token lands on LoginAc.
        String token = sp.getString("token", "");
        String lockPassword = sp.getString("loca_pass", "");
        if (TextUtils.isEmpty(token)){
            Intent intent = new Intent(this, LoginAc.class);
            startActivity(intent);
        }else {
            if (TextUtils.isEmpty(lockPassword)){
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }else {
                Intent intent = new Intent(this, InputYinsiPass.class);
                // Passes "toMain" = true, as AccountPassLoginAc also does on this route.
                intent.putExtra("toMain",true);
                startActivity(intent);
            }
        }
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }
    /**
     * Wires the small-window listener and hands the ad, its view and the window's decor view to
     * the shared manager, but only when both the ad and the view exist.
     */
    private void initSplashClickEyeData(TTSplashAd ad, View splashView) {
        if (ad != null && splashView != null) {
            //获取开屏小窗交互监听器，小窗开始、结束时回调
            mSplashClickEyeListener = new SplashClickEyeListener(SplashActivity.this, ad, mSplashContainer, mIsSplashClickEye);
            ad.setSplashClickEyeListener(mSplashClickEyeListener);

            //获取开屏小窗管理器，用于传递开屏小窗所需的数据
            mSplashClickEyeManager = SplashClickEyeManager.getInstance();
            mSplashClickEyeManager.setSplashInfo(ad, splashView, getWindow().getDecorView());

        }
    }

    /**
     * 开屏广告的交互监听器
     */
    public static class SplashAdInteractionListener implements TTSplashAd.AdInteractionListener {
        /**
         * A weak reference, so this listener does not keep the activity from being collected. Once
         * it is cleared, goToMainActivity returns without doing anything.
         */
        public WeakReference<Activity> mContextRef;
        private boolean mIsSplashClickEye;
        private ViewGroup mSplashContainer;

        public SplashAdInteractionListener(Activity context, boolean isSplashClickEye, ViewGroup splashContainer) {
            mContextRef = new WeakReference<>(context);
            mIsSplashClickEye = isSplashClickEye;
            mSplashContainer = splashContainer;
        }

        @Override
        public void onAdClicked(View view, int type) {
            Log.d(TAG, "onAdClicked");
        }

        @Override
        public void onAdShow(View view, int type) {
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdSkip() {
            Log.d(TAG, "onAdSkip");
            // Skip and countdown end share one routing path.
            goToMainActivity(mIsSplashClickEye, mSplashContainer);
        }

        @Override
        public void onAdTimeOver() {
            Log.d(TAG, "onAdTimeOver");
            goToMainActivity(mIsSplashClickEye, mSplashContainer);
        }
        /**
         * Follows the same routing as the outer goToMainActivity. Unlike that method, it clears
         * the manager's small-window data whenever it goes ahead, not only when the flag is set.
         */
        private void goToMainActivity(boolean isSplashClickEye, ViewGroup splashContainer) {
            if (mContextRef.get() == null) {
                return;
            }
            boolean isSupportSplashClickEye = SplashClickEyeManager.getInstance().isSupportSplashClickEye();
            // When both are true the ad carries on in a small window, so the activity is left open
            // for SplashClickEyeListener to finish after its animation.
            if (isSplashClickEye && isSupportSplashClickEye) {
                return;
            }
            //无需使用小窗时，清除持有的小窗资源
            SplashClickEyeManager.getInstance().clearSplashStaticData();
            // Reads the same "user" file the outer activity opened, through the referenced
            // activity.
            SharedPreferences sp = mContextRef.get().getSharedPreferences("user", MODE_PRIVATE);
            String token = sp.getString("token", "");
            String lockPassword = sp.getString("loca_pass", "");
            if (TextUtils.isEmpty(token)){
                Intent intent = new Intent(mContextRef.get(), LoginAc.class);
                mContextRef.get().startActivity(intent);
            }else {
                if (TextUtils.isEmpty(lockPassword)){
                    Intent intent = new Intent(mContextRef.get(), MainActivity.class);
                    mContextRef.get().startActivity(intent);
                }else {
                    Intent intent = new Intent(mContextRef.get(), InputYinsiPass.class);
                    intent.putExtra("toMain",true);
                    mContextRef.get().startActivity(intent);
                }
            }
            mContextRef.get().finish();
        }
    }

    /**
     * 开屏小窗的Listener
     */
    public static class SplashClickEyeListener implements ISplashClickEyeListener {

        /**
         * A soft reference to the activity. finishActivity and startSplashAnimationStart both
         * return quietly once it has been cleared.
         */
        private SoftReference<Activity> mActivity;
        private TTSplashAd mSplashAd;
        private View mSplashContainer;
        //开屏小窗是否被点击
        private boolean mIsFromSplashClickEye = false;

        public SplashClickEyeListener(Activity activity, TTSplashAd splashAd, View splashContainer, boolean isFromSplashClickEye) {
            mActivity = new SoftReference<>(activity);
            mSplashAd = splashAd;
            mSplashContainer = splashContainer;
            mIsFromSplashClickEye = isFromSplashClickEye;
        }

        /***
         * 动画开始的回调
         */
        @Override
        public void onSplashClickEyeAnimationStart() {
            // Views are moved only when the listener was built with the from-small-window flag
            // set. SplashActivity builds it with mIsSplashClickEye.
            if (mIsFromSplashClickEye) {
                //开始动画移除contentView中的View
                startSplashAnimationStart();
            }
        }

        /**
         * 动画结束的回调
         */
        @Override
        public void onSplashClickEyeAnimationFinish() {
            SplashClickEyeManager mSplashClickEyeManager = SplashClickEyeManager.getInstance();
            boolean isSupportSplashClickEye = mSplashClickEyeManager.isSupportSplashClickEye();
            // The activity is finished only in the small-window case, but the manager's data is
            // cleared in every case.
            if (mIsFromSplashClickEye && isSupportSplashClickEye) {
                finishActivity();
            }
            mSplashClickEyeManager.clearSplashStaticData();
        }

        @Override
        public boolean isSupportSplashClickEye(boolean isSupport) {
            //记录是否支持小窗，始终返回false
            SplashClickEyeManager.getInstance().setSupportSplashClickEye(isSupport);
            // The recorded value is the one that both goToMainActivity methods and
            // onSplashClickEyeAnimationFinish read back from the manager.
            return false;
        }

        private void finishActivity() {
            if (mActivity.get() == null) {
                return;
            }
            mActivity.get().finish();
        }

        private void startSplashAnimationStart() {
            // Needs the activity, the ad and the container. If any of them is missing, the
            // animation is skipped and the ad is never told that it finished.
            if (mActivity.get() == null || mSplashAd == null || mSplashContainer == null) {
                return;
            }
            SplashClickEyeManager mSplashClickEyeManager = SplashClickEyeManager.getInstance();
            // The activity's content root is passed to the manager's animation in both view
            // positions.
            ViewGroup contentView = mActivity.get().findViewById(android.R.id.content);
            mSplashClickEyeManager.startSplashClickEyeAnimation(mSplashContainer, contentView, contentView, new SplashClickEyeManager.AnimationCallBack() {
                @Override
                public void animationStart(int animationDuration) {
                }

                @Override
                public void animationEnd() {
                    // Reports the end of the move to the ad. The null check covers a listener
                    // built without an ad.
                    if (mSplashAd != null) {
                        mSplashAd.splashClickEyeAnimationFinish();
                    }
                }
            });
        }
    }
}
