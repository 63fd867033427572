// Stand-in for the splash-ad SDK (com.bytedance.sdk.openadsdk, not rebuilt): a loaded splash ad.
// Its view is a local placeholder (a coloured page with the word "广告" and a "跳过" skip word).
// Once the view is attached to a window it reports onAdShow, then onAdTimeOver after 3000 ms,
// or onAdSkip instead when the skip word is tapped. All callbacks run on the main thread. The
// placeholder has no small window ("click-eye"), so its listener is never called.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTSplashAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout splashView;
    private AdInteractionListener listener;
    private boolean ended;
    private final Runnable timeOver = () -> end(false);
    private final Runnable show = () -> {
        listener.onAdShow(getSplashView(), 0);
        handler.postDelayed(timeOver, 3000);
    };

    TTSplashAd(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        splashView = new FrameLayout(context);
        splashView.setBackgroundColor(0xFF4A90E2);
        TextView word = new TextView(context);
        word.setText("广告");
        word.setTextColor(Color.WHITE);
        word.setTextSize(36);
        splashView.addView(word, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView skip = new TextView(context);
        skip.setText("跳过");
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(0x66000000);
        int pad = (int) (8 * density);
        skip.setPadding(2 * pad, pad, 2 * pad, pad);
        skip.setOnClickListener(v -> end(true));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        lp.setMargins(0, 5 * pad, 2 * pad, 0);
        splashView.addView(skip, lp);
        // Posted, so the listener set right after addView hears onAdShow.
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                handler.post(show);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(show);
                handler.removeCallbacks(timeOver);
            }
        });
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setSplashClickEyeListener(ISplashClickEyeListener listener) {
    }

    public void splashClickEyeAnimationFinish() {
    }

    /** Reports once: a skip tap after the time is over, or a second tap, is not reported again. */
    private void end(boolean skipped) {
        if (ended) {
            return;
        }
        ended = true;
        if (skipped) {
            listener.onAdSkip();
        } else {
            listener.onAdTimeOver();
        }
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
