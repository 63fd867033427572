/*
 * Centred confirm popup with cancel and confirm buttons: confirm closes it and then calls
 * LoginoutCallBack.loginouts, while cancel only closes it. Construction inflates the layout, wires
 * the buttons and builds a non-focusable window. show dims the activity to 0.5, and the dismiss
 * listener restores it.
 */
package mtbj.app.ui.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import mtbj.app.R;
import mtbj.app.util.Tools;

public class LoginoutPop {
    private PopupWindow mPopupWindow;
    private TextView tvCancel, tvCommit;
    private Activity mContext;
    private LoginoutCallBack mCallBack;


    public LoginoutPop(Activity mContext, LoginoutCallBack mCallBack) {
        this.mContext = mContext;
        this.mCallBack = mCallBack;
        initView();
        initListener();
    }

    private void initView() {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.pop_loginout, null);
        tvCancel = mView.findViewById(R.id.tv_can);
        tvCommit = mView.findViewById(R.id.tv_com);
        initPicker();
        initPopup(mView);
    }

    private void initPopup(View mView) {
        // The window is created non-focusable and kept that way, so it ignores the back key and
        // outside touches, and the two buttons close it.
        mPopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, false);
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

    private void initListener() {
    }

    private void initPicker() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss runs the listener that restores full opacity before loginouts is called.
                mPopupWindow.dismiss();
                mCallBack.loginouts();
            }
        });

    }


    public void show(View parent) {
        Tools.hideSoftInput(mContext);
        Tools.backgroundAlpha(mContext, 0.5f);
        mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }


    /**
     * Called only from the confirm button, after the popup has closed.
     */
    public interface LoginoutCallBack {
        void loginouts();
    }

}
