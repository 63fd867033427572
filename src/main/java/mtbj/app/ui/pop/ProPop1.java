/*
 * Shows a centered, full-screen overlay holding a circular progress bar, and closes itself once
 * the progress reaches exactly 100. The constructor builds the window, and show, setProgress and
 * dismiss then act on that window.
 */
package mtbj.app.ui.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import mtbj.app.R;
import mtbj.app.util.MyCircleProgressBar;
import mtbj.app.util.Tools;

public class ProPop1 {
    private PopupWindow mPopupWindow;
    MyCircleProgressBar progressBar;
    private Activity mContext;

    public ProPop1(Activity context) {
        this.mContext = context;
        initView();
        initListener();
    }

    private void initView() {
        View contentView = LayoutInflater.from(mContext)
                .inflate(R.layout.pop_pro, null);
        progressBar = contentView.findViewById(R.id.myProgressBar2);

        initPicker();
        initPopup(contentView);
    }

    private void initListener() {
    }

    private void initPicker() {

    }

    private void initPopup(View contentView) {
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Focus and outside touch are both off, so touching outside cannot dismiss it. Callers
        // close it with dismiss or setProgress(100).
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Tools.backgroundAlpha(mContext, 1f);
            }
        });
    }

    public void show(View view) {
        Tools.hideSoftInput(mContext);
        // The alpha is set to 1f rather than lowered, so the page behind is not dimmed and the
        // dismiss listener's reset changes nothing.
        Tools.backgroundAlpha(mContext, 1f);
        mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // Only exactly 100 closes the window: 99, or any value past 100, leaves it open. Callers
        // must therefore report the final value as 100.
        if (progress == 100) {
            mPopupWindow.dismiss();
        }
    }
}
