/*
 * Builds a full-screen side menu popup from an inflated layout. It fills the menu's name, contact,
 * avatar and count fields from a user record, and its rows open other screens. The constructor
 * inflates and binds the views, fills them, wires the icon close button, creates the PopupWindow,
 * then wires the remaining click handlers. Later calls to setUser refresh the same views. show
 * dims the host activity, and the dismiss listener restores full opacity, so every way of closing
 * the popup undoes the dimming.
 */
package mtbj.app.ui.pop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import mtbj.app.R;
import mtbj.app.http.api.GetUserApi;
import mtbj.app.ui.SetAc;
import mtbj.app.ui.ac.usercenter.DateAc;
import mtbj.app.ui.ac.usercenter.HuishouAc;
import mtbj.app.ui.ac.usercenter.MessageAc;
import mtbj.app.ui.view.CircleImageView;
import mtbj.app.util.Tools;

public class MainPop {
    private PopupWindow mPopupWindow;
    private TextView tvClose, tv_nickname, tv_huishou, tv_weixin;
    private LinearLayout ll_message, ll_date, ll_huishou, ll_set;
    /**
     * Only the text close button calls this, and it does so before dismissing; the icon close
     * button dismisses without notifying the callback.
     */
    SelectTypeCallBack mCallBack;

    private ImageView ivClose;

    CircleImageView ivHead;
    GetUserApi.UserBean userBean;
    private Activity mContext;

    /**
     * user must be non-null, because initView reads its fields at once. context has to be an
     * Activity, since it is used both to start screens and to dim its window.
     */
    public MainPop(SelectTypeCallBack callBack, Activity context, GetUserApi.UserBean user) {
        this.mCallBack = callBack;
        this.userBean = user;
        this.mContext = context;
        initView();
        initListener();
    }

    private void initView() {
        View contentView = LayoutInflater.from(mContext)
                .inflate(R.layout.pop_main, null);
        tvClose = contentView.findViewById(R.id.tv_close);
        tv_nickname = contentView.findViewById(R.id.tv_nickname);
        tv_huishou = contentView.findViewById(R.id.tv_huishou);
        tv_weixin = contentView.findViewById(R.id.tv_weixin);
        ivHead = contentView.findViewById(R.id.iv_head);
        ll_message = contentView.findViewById(R.id.ll_message);
        ll_date = contentView.findViewById(R.id.ll_date);
        ll_huishou = contentView.findViewById(R.id.ll_huishou);
        ivClose = contentView.findViewById(R.id.iv_menu);
        ll_set = contentView.findViewById(R.id.ll_set);
        // A null or empty field leaves whatever the layout already shows; an empty avatar URL
        // skips Glide entirely, so the layout's own image stays.
        if (userBean.nickname != null && !userBean.nickname.equals("")) {
            tv_nickname.setText(userBean.nickname);
        }
        if (userBean.cs_wechat != null && !userBean.cs_wechat.equals("")) {
            tv_weixin.setText("客服微信：" + userBean.cs_wechat);
        }
        if (userBean.avatar_url != null && !userBean.avatar_url.equals("")) {
            Glide.with(mContext).load(userBean.avatar_url).placeholder(R.mipmap.heads).into(ivHead);
        }
        // The count is written with no empty check, unlike the fields above.
        tv_huishou.setText("回收站(" + userBean.total + ")");
        // initPicker attaches a listener that refers to mPopupWindow before initPopup creates it.
        // This order works only because the button cannot be clicked until the window is shown.
        initPicker();
        initPopup(contentView);
    }

    /**
     * This uses the same checks as initView, so a null or empty field keeps the value shown before
     * rather than clearing it. The views it writes to are bound during construction.
     */
    public void setUser(GetUserApi.UserBean user) {
        if (user.nickname != null && !user.nickname.equals("")) {
            tv_nickname.setText(user.nickname);
        }
        if (user.cs_wechat != null && !user.cs_wechat.equals("")) {
            tv_weixin.setText("客服微信：" + user.cs_wechat);
        }
        if (user.avatar_url != null && !user.avatar_url.equals("")) {
            Glide.with(mContext).load(user.avatar_url).placeholder(R.mipmap.heads).into(ivHead);
        }
        tv_huishou.setText("回收站(" + user.total + ")");
    }

    private void initListener() {

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.close();
                mPopupWindow.dismiss();
            }
        });

        ll_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rows start their screens without dismissing the menu, so the popup is still
                // showing when the user returns.
                mContext.startActivity(new Intent(mContext, MessageAc.class));
            }
        });

        ll_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, DateAc.class));
            }
        });

        ll_huishou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, HuishouAc.class));
            }
        });

        ll_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext,
                        SetAc.class));
            }
        });

    }

    /**
     * This is valid only after construction, because mPopupWindow is created inside initView.
     */
    public boolean isShow() {
        return mPopupWindow.isShowing();
    }

    private void initPopup(View contentView) {
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Turning clipping off lets the full-screen window extend past the screen bounds instead
        // of being squeezed inside them.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        // A non-null background together with outside touch enabled lets a touch outside the
        // content, or the back key, dismiss the window.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // This restores the alpha lowered in show, whichever control or touch closed the
                // window.
                Tools.backgroundAlpha(mContext, 1f);
            }
        });

    }

    private void initPicker() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    public void show(View view) {
        Tools.hideSoftInput(mContext);
        Tools.backgroundAlpha(mContext, 0.5f);
        // The window is anchored at the left edge with zero offset. view only supplies the window
        // token; its position is not used.
        mPopupWindow.showAtLocation(view, Gravity.LEFT, 0, 0);
    }


    public interface SelectTypeCallBack {
        void close();
    }

}
