/*
 * Full-screen image viewer: each url becomes one pager page whose image Glide loads, and a counter
 * shows the current page over the total. The class is its own page-change listener, so
 * onPageSelected keeps the counter in step as the user swipes. Tapping any page closes the viewer.
 * The dismiss listener then lifts the 0.5 dimming that show applied.
 */
package mtbj.app.ui.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import mtbj.app.R;
import mtbj.app.ui.adpter.WelcomeAdapter;
import mtbj.app.util.Tools;

public class ImgBrowsPop implements ViewPager.OnPageChangeListener {
    private PopupWindow mPopupWindow;
    RelativeLayout ll;
    private ViewPager vp;
    /**
     * Holds one inflated page view per url, in url order, and is handed to WelcomeAdapter as the
     * pager's pages.
     */
    private List<View> mList = new ArrayList<>();
    private Activity mContext;
    List<String> imgUrl;
    TextView tvNum;

    public ImgBrowsPop(Activity mContext, List<String> imgUrl) {
        this.imgUrl = imgUrl;
        this.mContext = mContext;
        initView();
        initListener();
    }

    private void initView() {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.pop_img_brows, null);
        vp = mView.findViewById(R.id.vp);
        tvNum = mView.findViewById(R.id.tv_num);
        ll = mView.findViewById(R.id.ll);
        // The counter is 1-based; with an empty list it reads 1/0 and the pager has no pages.
        tvNum.setText("1/" + imgUrl.size());
        for (int i = 0; i < imgUrl.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_vp_img, null);
            ImageView iv = view.findViewById(R.id.iv_img);
            Glide.with(mContext).load(imgUrl.get(i)).into(iv);
            mList.add(view);
            // mPopupWindow is assigned later, in initPopup, but it exists before any tap can
            // happen, because the popup must be shown first.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPopupWindow.dismiss();
                }
            });
        }
        vp.setAdapter(new WelcomeAdapter(mList));
        vp.setCurrentItem(0);
        vp.setOnPageChangeListener(this);
        initPicker();
        initPopup(mView);
    }

    private void initPopup(View mView) {
        mPopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        // Lets the window be laid out past the screen bounds instead of being clipped to them.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Tools.backgroundAlpha(mContext, 1f);
            }
        });

    }


    public void show(View parent) {
        Tools.hideSoftInput(mContext);
        Tools.backgroundAlpha(mContext, 0.5f);
        mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    private void initListener() {
    }

    private void initPicker() {

    }


    public interface SelectTypeCallBack {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * position is 0-based, so selecting the third of five images shows 3/5.
     */
    @Override
    public void onPageSelected(int position) {
        tvNum.setText(position + 1 + "/" + imgUrl.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
