/*
 * Bottom-sheet popup with two action buttons and a cancel button, where type picks both the button
 * labels and the callbacks they fire. The constructor inflates the layout and sets the labels,
 * builds the PopupWindow, then wires the clicks. show dims the activity, and the dismiss listener
 * restores it. Every button dismisses first, then, for type 1 or 2, calls the matching
 * SelectTypeCallBack method.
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

public class BtSelectPop1 {
    private PopupWindow mPopupWindow;
    private TextView tvCancel, tvBt1, tvBt2;
    SelectTypeCallBack mCallBack;
    private Activity mContext;
    /**
     * Picks the button mode: 1 maps the buttons to edit and delete, 2 to huifu and deletes; any
     * other value keeps the layout's own labels, and the buttons only dismiss.
     */
    private int type;

    public BtSelectPop1(int type, Activity context, SelectTypeCallBack callBack) {
        this.type = type;
        this.mCallBack = callBack;
        this.mContext = context;
        initView();
        initListener();
    }

    private void initView() {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.pop_bt_select, null);
        tvBt2 = mView.findViewById(R.id.tv_bt2);
        tvBt1 = mView.findViewById(R.id.tv_bt1);
        tvCancel = mView.findViewById(R.id.tv_cancel);
        // These type values must match the ones in the click handlers in initListener, or a label
        // will not match the callback it fires.
        switch (type) {
            case 1:
                tvBt1.setText("编辑");
                tvBt2.setText("删除");
                break;
            case 2:
                tvBt1.setText("恢复");
                tvBt2.setText("彻底删除");
                break;
        }
        initPicker();
        initPopup(mView);
    }

    private void initListener() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        tvBt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                switch (type) {
                    case 1:
                        mCallBack.edit();
                        break;
                    case 2:
                        mCallBack.huifu();
                        break;
                }
            }
        });
        tvBt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                switch (type) {
                    case 1:
                        mCallBack.delete();
                        break;
                    case 2:
                        mCallBack.deletes();
                        break;
                }
            }
        });
    }

    private void initPopup(View mView) {
        // The window is full-screen, so the inflated layout itself decides where the sheet sits
        // and what covers the rest of the screen.
        mPopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Every dismissal, whichever button causes it, passes through here and undoes the 0.2
        // dimming that show applies.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Tools.backgroundAlpha(mContext, 1f);
            }
        });

    }


    public void show(View parent) {
        // Hides the keyboard first so it does not stay over the sheet anchored at the bottom.
        Tools.hideSoftInput(mContext);
        Tools.backgroundAlpha(mContext, 0.2f);
        mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Called on the UI thread from the click handlers, after the popup has already been dismissed.
     */
    public interface SelectTypeCallBack {
        void edit();

        void delete();

        void huifu();

        void deletes();
    }

    private void initPicker() {
    }


}
