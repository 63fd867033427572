/*
 * Lists the notes in the recycle bin page by page and lets the user restore one, delete one for
 * good, or empty the bin. getList loads one page from pageCurrent and pageSize, and its type
 * argument says who asked: 0 for the first load from init, 1 for pull-to-refresh, 2 for load-more.
 * Only types 1 and 2 carry a RefreshLayout, and every finish call is guarded by those types. btPop
 * stores the tapped row's id and position, which huifu and deletes then use to call the server and
 * drop that row from the adapter. A restore also sends the refresh broadcast that the day view
 * listens for, and a server code of 2 from any request clears the "user" preferences and opens the
 * login screen.
 */
package mtbj.app.ui.ac.usercenter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import mtbj.app.R;
import mtbj.app.base.BaseActivity;
import mtbj.app.databinding.AcHuishouBinding;
import mtbj.app.http.api.CleanHuiShouApi;
import mtbj.app.http.api.DelectNoteApi1;
import mtbj.app.http.api.HuifuNoteApi;
import mtbj.app.http.api.HuishouzhanApi;
import mtbj.app.http.api.NoteApi;
import mtbj.app.ui.ac.login.LoginAc;
import mtbj.app.ui.ac.main.ViewPagerPicActivity;
import mtbj.app.ui.adpter.NoteListapter;
import mtbj.app.ui.pop.BtSelectPop1;
import mtbj.app.util.Tools;

public class HuishouAc extends BaseActivity implements View.OnClickListener, NoteListapter.NoteCallBack, BtSelectPop1.SelectTypeCallBack {
    AcHuishouBinding mBinding;
    NoteListapter noteListapter;
    /**
     * Adapter index of the row whose menu was last opened; huifu and deletes remove this index on
     * success.
     */
    int position;

    @Override
    protected int getlayoutResID() {
        return R.layout.ac_huishou;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding = (AcHuishouBinding) getDataBinding();
        mBinding.ivBack.setOnClickListener(this);
        mBinding.tvClean.setOnClickListener(this);
        mBinding.tvTitle.setText("回收站");
        // Keeps the footer shown right after the last item once no-more-data has been set.
        mBinding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        ClassicsHeader header = new ClassicsHeader(this);
        // getDimensionPixelSize already returns pixels, so the size is given in COMPLEX_UNIT_PX to
        // avoid scaling it a second time.
        header.setTextSizeTitle(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp18));
        header.setAccentColor(getResources().getColor(R.color.txt_9c));
        mBinding.refreshLayout.setRefreshHeader(header);
        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setTextSizeTitle(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp18));
        footer.setAccentColor(getResources().getColor(R.color.txt_9c));
        mBinding.refreshLayout.setRefreshFooter(footer);
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the rows and rewinds to page 1 before the request, so the list stays
                // empty until the response arrives or fails.
                noteListapter.clearAllData();
                pageCurrent = 1;
                getList(1, refreshLayout);
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for pageCurrent, which the last full page has already advanced.
                getList(2, refreshLayout);
            }
        });
        noteListapter = new NoteListapter(1, this, this);
        mBinding.rcy.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rcy.setAdapter(noteListapter);
        getList(0, null);
    }

    /**
     * Next page to request, starting at 1. getList advances it only after a page with items
     * arrives, and never after a short page fetched by refresh or load-more.
     */
    int pageCurrent = 1;
    /**
     * Sent with every request, and also the threshold below which a page counts as the last one.
     */
    int pageSize = 10;

    /**
     * On code 1 with items, the page is appended. A full page of 10 advances pageCurrent and
     * finishes the indicator normally. A short page, for example 7 items, marks no more data for
     * refresh or load-more, while the first load (type 0) still moves pageCurrent to 2 and leaves
     * load-more enabled. An empty page marks no more data without advancing. A missing data
     * object, another code or a request failure ends the indicator as failed.
     */
    private void getList(int type, RefreshLayout refreshLayout) {
        EasyHttp.get(this)
                .api(new HuishouzhanApi()
                        .setPageIndex(pageCurrent)
                        .setPageSize(pageSize)
                )
                .request(new HttpCallback<HuishouzhanApi.Bean>(this) {

                    @Override
                    public void onSucceed(HuishouzhanApi.Bean result) {
                        if (result.getCode() == 1) {
                            // Both levels of data are checked before the list is read; if either
                            // is null, the indicator is ended as failed.
                            if (result.data != null && result.data.data != null) {
                                List<NoteApi.NoteBean> list = result.data.data;
                                if (list != null && list.size() > 0) {
                                    noteListapter.addContent(list);
                                    // For example, 7 items on a 10-item page marks the last page.
                                    if (list.size() < pageSize) {
                                        if (type == 1) {
                                            refreshLayout.finishRefreshWithNoMoreData(); // 将不会再次触发加载更多事件
                                        } else if (type == 2) {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            // Type 0 has no layout to mark, so only the counter
                                            // moves on, and a later load-more asks for the next
                                            // page.
                                            pageCurrent++;
                                        }
                                    } else {
                                        pageCurrent++;
                                        if (type == 1) {
                                            refreshLayout.finishRefresh();
                                        } else if (type == 2) {
                                            refreshLayout.finishLoadMore();
                                        }
                                    }
                                } else {
                                    // An empty page leaves pageCurrent unchanged; on the first
                                    // load nothing else happens.
                                    if (type == 1) {
                                        refreshLayout.finishRefreshWithNoMoreData(); // 将不会再次触发加载更多事件
                                    } else if (type == 2) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            } else {
                                if (type == 1) {
                                    refreshLayout.finishRefresh(false); //传入false表示刷新失败
                                } else if (type == 2) {
                                    refreshLayout.finishLoadMore(false);
                                }
                            }
                        } else if (result.getCode() == 2) {
                            Tools.showToast(HuishouAc.this, result.getMsg());
                            SharedPreferences.Editor editor = getSharedPreferences("user", MODE_PRIVATE).edit();
                            editor.clear();
                            editor.commit();
                            startActivity(new Intent(HuishouAc.this, LoginAc.class));
                        } else {
                            if (type == 1) {
                                refreshLayout.finishRefresh(false);
                            } else if (type == 2) {
                                refreshLayout.finishLoadMore(false);
                            }
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        // super.onFail runs first, then the indicator is ended as failed.
                        // pageCurrent is kept, so the same page is asked for again.
                        super.onFail(e);
                        if (type == 1) {
                            refreshLayout.finishRefresh(false);
                        } else if (type == 2) {
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Routes both click listeners set in init by view id: iv_back closes the screen and
        // tv_clean empties the bin.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_clean:
                clean();
                break;
        }
    }

    /**
     * Sends a DELETE that empties the bin, and toasts the server message whatever the code. On
     * code 1 only the adapter is cleared; pageCurrent keeps its value until a refresh resets it to
     * 1.
     */
    private void clean() {
        EasyHttp.delete(this)
                .api(new CleanHuiShouApi())
                .request(new HttpCallback<CleanHuiShouApi.Bean>(this) {

                    @Override
                    public void onSucceed(CleanHuiShouApi.Bean result) {
                        Tools.showToast(HuishouAc.this, result.getMsg());
                        if (result.getCode() == 1) {
                            noteListapter.clearAllData();
                        } else if (result.getCode() == 2) {
                            SharedPreferences.Editor editor = getSharedPreferences("user", MODE_PRIVATE).edit();
                            editor.clear();
                            editor.commit();
                            startActivity(new Intent(HuishouAc.this, LoginAc.class));
                        }
                    }
                });
    }

    /**
     * Note id of the row whose menu was last opened. huifu and deletes send it as text, and it
     * stays 0 until btPop first runs.
     */
    private int id = 0;

    @Override
    public void btPop(int id, int position) {
        this.position = position;
        this.id = id;
        new BtSelectPop1(2, this, this).show(mBinding.rcy);
    }

    @Override
    public void imgBrows(List<String> imgs) {
        startActivity(new Intent(this, ViewPagerPicActivity.class).putStringArrayListExtra("imgs", (ArrayList<String>) imgs));
    }

    @Override
    public void edit() {

    }

    @Override
    public void delete() {

    }

    @Override
    public void huifu() {

        // Sends a PUT that restores the stored id. On code 1 it broadcasts the refresh action,
        // which the day view receives to scroll up and reload its list, then removes the stored
        // position from this list.
        EasyHttp.put(this)
                .api(new HuifuNoteApi()
                        .setId(id + ""))
                .request(new HttpCallback<HuifuNoteApi.Bean>(this) {

                    @Override
                    public void onSucceed(HuifuNoteApi.Bean result) {
                        Tools.showToast(HuishouAc.this, result.getMsg());
                        if (result.getCode() == 1) {
                            Intent mIntent = new Intent("com.app.notify.refesh.action");
                            sendBroadcast(mIntent);
                            noteListapter.deleteItem(position);
                        } else if (result.getCode() == 2) {
                            SharedPreferences.Editor editor = getSharedPreferences("user", MODE_PRIVATE).edit();
                            editor.clear();
                            editor.commit();
                            startActivity(new Intent(HuishouAc.this, LoginAc.class));
                        }
                    }
                });
    }

    @Override
    public void deletes() {
        // Sends a DELETE through DelectNoteApi1 for the stored id and, on code 1, removes the row
        // at the stored position. The toast shows the server message for every code.
        EasyHttp.delete(this)
                .api(new DelectNoteApi1()
                        .setId(id + ""))
                .request(new HttpCallback<DelectNoteApi1.Bean>(this) {

                    @Override
                    public void onSucceed(DelectNoteApi1.Bean result) {
                        Tools.showToast(HuishouAc.this, result.getMsg());
                        if (result.getCode() == 1) {
                            noteListapter.deleteItem(position);
                        } else if (result.getCode() == 2) {
                            SharedPreferences.Editor editor = getSharedPreferences("user", MODE_PRIVATE).edit();
                            editor.clear();
                            editor.commit();
                            startActivity(new Intent(HuishouAc.this, LoginAc.class));
                        }
                    }
                });
    }
}
