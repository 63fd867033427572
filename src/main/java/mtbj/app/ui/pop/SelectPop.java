/*
 * Presents a bottom sheet with camera, album and cancel choices, and reports the chosen one
 * through SelectTypeCallBack. The constructor inflates and binds the three buttons, builds the
 * window, then wires them. show hides the keyboard, dims the activity and opens the sheet.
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

public class SelectPop {
    private PopupWindow mPopupWindow;
    private TextView tvCamera, tvAlbum, tvCancel;
    SelectTypeCallBack mCallBack;
    private Activity mContext;

    public SelectPop(Activity context, SelectTypeCallBack callBack) {
        this.mCallBack = callBack;
        this.mContext = context;
        initView();

        initListener();
    }

    private void initView() {
        View contentView = LayoutInflater.from(mContext)
                .inflate(R.layout.pop_select, null);
        tvCamera = contentView.findViewById(R.id.tv_carma);
        tvAlbum = contentView.findViewById(R.id.tv_xc);
        tvCancel = contentView.findViewById(R.id.tv_cancel);
        initPicker();
        initPopup(contentView);
    }

    private void initListener() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first runs the dismiss listener, so the background is restored before
                // the callback, which may start another screen.
                mPopupWindow.dismiss();
                mCallBack.camera();
            }
        });

        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                mCallBack.album();
            }
        });


    }

    private void initPopup(View contentView) {
        //底部弹窗
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // With outside touch and focus both off, a tap on the dimmed area or the back key does not
        // close the sheet; only the three buttons do.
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
        // This dims to 0.2 alpha, darker than the 0.5 used by MainPop.
        Tools.backgroundAlpha(mContext, 0.2f);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    private void initPicker() {

    }

    /**
     * Exactly one method is called for each choice, and cancel calls neither.
     */
    public interface SelectTypeCallBack {
        void camera();
        void album();
    }

}
