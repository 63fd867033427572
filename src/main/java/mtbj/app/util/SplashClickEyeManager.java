/*
 * Process-wide singleton shared by the splash page and whatever shows the ad's small window
 * afterwards. The splash page records whether the ad supports the small window and stores the ad
 * with its views through setSplashInfo. clearSplashStaticData drops these references once they are
 * no longer needed. The animation method works only on its arguments, not on the stored fields,
 * and reports its start, with the duration, and its end through AnimationCallBack.
 */
package mtbj.app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * Holds the splash ad data for its small window ("点睛"): whether the ad supports it, the ad,
 * its view and the splash page's decor view.
 */
public class SplashClickEyeManager {
    /**
     * Milliseconds for the shrink; the same value is passed to animationStart.
     */
    private static final int ANIMATION_DURATION = 300;
    private static final SplashClickEyeManager instance = new SplashClickEyeManager();
    private boolean mSupportSplashClickEye;
    private TTSplashAd mSplashAd;
    private View mSplashView;
    private View mDecorView;

    public static SplashClickEyeManager getInstance() {
        return instance;
    }

    public void setSupportSplashClickEye(boolean support) {
        mSupportSplashClickEye = support;
    }

    public boolean isSupportSplashClickEye() {
        return mSupportSplashClickEye;
    }

    public void setSplashInfo(TTSplashAd splashAd, View splashView, View decorView) {
        mSplashAd = splashAd;
        mSplashView = splashView;
        mDecorView = decorView;
    }

    public void clearSplashStaticData() {
        mSplashAd = null;
        mSplashView = null;
        mDecorView = null;
    }

    /**
     * Moves splashView into splashViewContainer at full size, then shrinks it into a small window
     * (a third of the width) in the bottom-right corner of decorView.
     */
    public void startSplashClickEyeAnimation(View splashView, ViewGroup decorView, ViewGroup splashViewContainer, final AnimationCallBack callBack) {
        if (splashView == null || decorView == null || splashViewContainer == null) {
            return;
        }
        // Before decorView is laid out its size is 0, so the screen size from the display metrics
        // is used instead.
        int width = decorView.getWidth() > 0 ? decorView.getWidth() : UIUtils.getScreenWidthInPx(decorView.getContext());
        int height = decorView.getHeight() > 0 ? decorView.getHeight() : UIUtils.getScreenHeight(decorView.getContext());
        int margin = Tools.dip2px(decorView.getContext(), 16);
        // A view can have only one parent, so addView would throw IllegalStateException if the
        // view were still attached elsewhere.
        if (splashView.getParent() != null) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
        }
        splashViewContainer.addView(splashView, new ViewGroup.LayoutParams(width, height));
        // A bottom-right pivot keeps that corner fixed while scaling to a third. The -margin
        // translation then lifts the window off both edges. For example, at 1080x1920 and density
        // 3 the margin is 48 px, giving a 360x640 window whose corner sits at 1032,1872 in the
        // container.
        splashView.setPivotX(width);
        splashView.setPivotY(height);
        splashView.animate().scaleX(1 / 3f).scaleY(1 / 3f).translationX(-margin).translationY(-margin)
                .setDuration(ANIMATION_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (callBack != null) {
                            // The duration lets the caller run its own animation in step with this
                            // one.
                            callBack.animationStart(ANIMATION_DURATION);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (callBack != null) {
                            callBack.animationEnd();
                        }
                    }
                });
    }

    /**
     * Both methods run on the animation's listener; a null callback skips them.
     */
    public interface AnimationCallBack {
        void animationStart(int animationDuration);

        void animationEnd();
    }
}
