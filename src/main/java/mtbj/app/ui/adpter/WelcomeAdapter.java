/*
 * Pages a fixed list of ready-made views in a ViewPager, one view per page. Each view is its own
 * page key: instantiateItem adds the view and returns it, isViewFromObject matches by identity,
 * and destroyItem removes that same view.
 */
package mtbj.app.ui.adpter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class WelcomeAdapter extends PagerAdapter {
    private List<View> mListViews;

    public WelcomeAdapter(List<View> mViews) {
        this.mListViews = mViews;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mListViews.get(position));// 删除页卡
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {  //这个方法用来实例化页卡
        container.addView(mListViews.get(position), 0);//添加页卡
        return mListViews.get(position);
    }

    @Override
    public int getCount() {
        return mListViews.size();//返回页卡的数量
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
