/*
 * Shows the user's messages in a list that pages in 10 at a time, with pull-to-refresh and
 * load-more. getMessage fetches the page in pageCurrent, appends it to the adapter and, for type 1
 * (refresh) or 2 (load-more), finishes the RefreshLayout that triggered it. Type 0 is the first
 * load from init and passes no layout. Refresh clears the list and rewinds pageCurrent to 1 before
 * its request, so pages stack from the top again. A server code of 2 clears the "user" preferences
 * and opens the login screen.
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

import java.util.List;

import mtbj.app.R;
import mtbj.app.base.BaseActivity;
import mtbj.app.databinding.AcMessageBinding;
import mtbj.app.http.api.MessageApi;
import mtbj.app.ui.ac.login.LoginAc;
import mtbj.app.ui.adpter.MessageListapter;
import mtbj.app.util.Tools;

public class MessageAc extends BaseActivity {
    AcMessageBinding mBinding;

    @Override
    protected int getlayoutResID() {
        return R.layout.ac_message;
    }

    MessageListapter messageListapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding = (AcMessageBinding) getDataBinding();
        messageListapter = new MessageListapter(this);
        mBinding.rcy.setLayoutManager(new LinearLayoutManager(this));
        // Lets the RecyclerView skip re-measuring itself when the adapter contents change.
        mBinding.rcy.setHasFixedSize(true);
        mBinding.rcy.setAdapter(messageListapter);
        // The styled header set a few lines below replaces this one, and that styled header is the
        // one left in use.
        mBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        ClassicsHeader header = new ClassicsHeader(this);
        // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX keeps the size from
        // being scaled twice.
        header.setTextSizeTitle(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp18));
        header.setAccentColor(getResources().getColor(R.color.txt_9c));
        mBinding.refreshLayout.setRefreshHeader(header);
        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setTextSizeTitle(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp18));
        footer.setAccentColor(getResources().getColor(R.color.txt_9c));
        mBinding.refreshLayout.setRefreshFooter(footer);
        // Keeps the footer right after the last item once no-more-data has been set.
        mBinding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the rows and resets to page 1 before asking, so the refreshed list starts
                // again from the first page.
                messageListapter.clearAllData();
                pageCurrent = 1;
                getMessage(1, refreshLayout);
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses pageCurrent as already advanced by the last full page.
                getMessage(2, refreshLayout);
            }
        });
        // First load with type 0; the null layout is never touched, because every finish call
        // checks for type 1 or 2 first.
        getMessage(0, null);
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Page index for the next request; only a page with items advances it.
     */
    int pageCurrent = 1;
    /**
     * Sent with every request, and also the threshold that marks a short page as the last one.
     */
    int pageSize = 10;

    /**
     * With pageSize 10, a page of 10 is appended, advances pageCurrent and finishes normally. A
     * page of 4 is appended and marks no more data for refresh or load-more, while on the first
     * load it only advances pageCurrent. An empty list marks no more data without advancing, and a
     * null data object ends the indicator as failed.
     */
    private void getMessage(int type, RefreshLayout refreshLayout) {
        EasyHttp.get(this)
                .api(new MessageApi()
                        .setPageSize(pageSize)
                        .setPageIndex(pageCurrent)
                )
                .request(new HttpCallback<MessageApi.Bean>(this) {

                    @Override
                    public void onSucceed(MessageApi.Bean result) {
                        if (result.getCode() == 1) {
                            if (result.data != null) {
                                List<MessageApi.DataBean> list = result.data.data;
                                if (list != null && list.size() > 0) {
                                    messageListapter.addContent(list);
                                    // For example, 4 messages on a 10-item page ends paging.
                                    if (list.size() < pageSize) {
                                        if (type == 1) {
                                            refreshLayout.finishRefreshWithNoMoreData(); // 将不会再次触发加载更多事件
                                        } else if (type == 2) {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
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
                            // Code 2 toasts, clears the "user" preferences and opens login; the
                            // failure finish below still runs for it.
                            Tools.showToast(MessageAc.this, result.getMsg());
                            SharedPreferences.Editor editor = getSharedPreferences("user", MODE_PRIVATE).edit();
                            editor.clear();
                            editor.commit();
                            startActivity(new Intent(MessageAc.this, LoginAc.class));
                        } else {
                            // Any other code shows the server message. The list and the page
                            // counter are left unchanged.
                            Tools.showToast(MessageAc.this, result.getMsg());
                        }
                        if (result.getCode() != 1) {
                            // Every code but 1 ends the indicator as a failure.
                            if (type == 1) {
                                refreshLayout.finishRefresh(false);
                            } else if (type == 2) {
                                refreshLayout.finishLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Request failures end the indicator as failed and keep pageCurrent, so
                        // the same page is requested next time.
                        super.onFail(e);
                        if (type == 1) {
                            refreshLayout.finishRefresh(false);
                        } else if (type == 2) {
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }


}
