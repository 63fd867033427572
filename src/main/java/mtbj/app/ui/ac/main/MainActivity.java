/*
 * Main screen. It pages the user's notes from the server into a pull-to-refresh list and shows a
 * drafts link when the local store holds drafts for the saved uid. It also loads the user profile
 * and checks for an app update, which it can download and install. pageCurrent advances only after
 * a full page arrives or on a plain load. btPop records the chosen note for the edit and delete
 * callbacks. Server code 2 clears the "user" preferences and opens login in every request here. A
 * REFRESH_ACTION broadcast, or RESULT_OK from a screen started with request code 1, reloads from
 * page 1.
 */
package mtbj.app.ui.ac.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.mob.MobSDK;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCallback;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.objectbox.Box;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import mtbj.app.R;
import mtbj.app.base.BaseActivity;
import mtbj.app.databinding.ActivityMainBinding;
import mtbj.app.http.api.DelectNoteApi;
import mtbj.app.http.api.GetUserApi;
import mtbj.app.http.api.NoteApi;
import mtbj.app.http.api.UpGradleApi;
import mtbj.app.objectbox.NoteBean;
import mtbj.app.objectbox.NoteBean_;
import mtbj.app.objectbox.ObjectBox;
import mtbj.app.ui.ac.login.LoginAc;
import mtbj.app.ui.ac.note.WriteEditNoteAc;
import mtbj.app.ui.ac.note.WriteNoteAc;
import mtbj.app.ui.adpter.NoteListapter;
import mtbj.app.ui.pop.BtSelectPop1;
import mtbj.app.ui.pop.CancellationPop;
import mtbj.app.ui.pop.MainPop;
import mtbj.app.util.AppUtils;
import mtbj.app.util.AtyContainer;
import mtbj.app.util.Tools;

public class MainActivity extends BaseActivity implements MainPop.SelectTypeCallBack, View.OnClickListener, NoteListapter.NoteCallBack, BtSelectPop1.SelectTypeCallBack, CancellationPop.CheckAllCallBack {
    /**
     * Static and volatile because the timer thread clears it. It stays true for 3 seconds after
     * the first back press, and a second press inside that window closes the app.
     */
    private static volatile Boolean isExit = false;

    ActivityMainBinding mBinding;
    NoteListapter noteListapter;
    ClassicsFooter classicsFooter;
    Box<NoteBean> noteBeanBox;
    /**
     * The server note id recorded by btPop and sent by edit and delete.
     */
    private int id = 0;

    /**
     * pageCurrent is the next page to request. pageSize is both the requested size and the
     * threshold for spotting the last page.
     */
    int pageCurrent = 1;
    int pageSize = 10;
    private GetUserApi.UserBean userBean;

    /**
     * Reloaded on each resume; only its size is used, to show or hide the drafts link.
     */
    private List<NoteBean> noteDarft = new ArrayList<NoteBean>();
    CancellationPop cancellationPop;
    /**
     * Saved on the first load-more so onActivityResult can clear its no-more-data state.
     */
    RefreshLayout refreshlayoutFoot;
    public static final String REFRESH_ACTION = "com.app.notify.refesh.action";

    /**
     * Kept so getUserInfo can push fresh user data into a menu pop that is already open.
     */
    MainPop mainPop = null;
    SharedPreferences sp;
    private int position;


    @Override
    protected void init(Bundle savedInstanceState) {
        sp = getSharedPreferences("user", Context.MODE_PRIVATE);
        MobSDK.init(this);
        MobSDK.submitPolicyGrantResult(true, null); //申明已获取隐私协议权限


        checkUpdate();
        mBinding = (ActivityMainBinding) getDataBinding();
        MobPush.getRegistrationId(new MobPushCallback<String>() {
            @Override
            public void onCallback(String s) {
                Log.i("RegistrationId", "RegistrationId: " + s);
            }
        });
        noteBeanBox = ObjectBox.get().boxFor(NoteBean.class);
        // An empty bean gives the menu pop an object to show before getUserInfo returns.
        userBean = new GetUserApi.UserBean();
        mBinding.ivMenu.setOnClickListener(this);
        mBinding.ivWrite.setOnClickListener(this);
        mBinding.tvDarft.setOnClickListener(this);

        ClassicsHeader header = new ClassicsHeader(this);
        header.setTextSizeTitle(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp18));
        header.setAccentColor(getResources().getColor(R.color.txt_9c));
        mBinding.refreshLayout.setRefreshHeader(header);

        classicsFooter = new ClassicsFooter(this);
        classicsFooter.setTextSizeTitle(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp18));
        classicsFooter.setAccentColor(getResources().getColor(R.color.txt_9c));
        mBinding.refreshLayout.setRefreshFooter(classicsFooter);
        // Keeps the footer right after the last item once no more data is flagged.
        mBinding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clears the rows and restarts at page 1; type 1 tells getNote to end the
                // pull-refresh state.
                noteListapter.clearAllData();
                pageCurrent = 1;
                getNote(1, refreshlayout);

            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayoutFoot = refreshlayout;
                // Type 2 makes getNote end the load-more state and request the page held in
                // pageCurrent.
                getNote(2, refreshlayout);

            }

        });
        noteListapter = new NoteListapter(1, this, this);
        mBinding.rcy.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rcy.setHasFixedSize(true);
        mBinding.rcy.setAdapter(noteListapter);
        // Type 0 is the plain first load, so a null layout is allowed; getNote only touches the
        // layout for types 1 and 2.
        getNote(0, null);

        // Unregistered in onDestroy.
        registerReceiver(broadcastReceiver, new IntentFilter(REFRESH_ACTION));

    }

    @Override
    public void close() {

    }

    @Override
    protected int getlayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_menu:
                mainPop = new MainPop(this, this, userBean);
                mainPop.show(mBinding.rcy);
                break;
            case R.id.iv_write:
                // Request code 1 is shared with the drafts and edit screens; onActivityResult
                // reloads the list when any of them returns RESULT_OK.
                startActivityForResult(new Intent(this, WriteNoteAc.class), 1);
                break;
            case R.id.tv_darft:
                startActivityForResult(new Intent(this, DarftAc.class), 1);
                break;
        }
    }

    @Override
    protected void onResume() {
        noteDarft = noteBeanBox.query().equal(NoteBean_.uid, sp.getString("uid", "")).build().find();
        // The drafts link is shown only when at least one draft exists for this uid.
        if (noteDarft.size() > 0) {

            mBinding.tvDarft.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvDarft.setVisibility(View.GONE);
        }
        // Refreshed on every resume, which also updates an open menu pop and the local lock
        // password.
        getUserInfo();
        super.onResume();
    }


    /**
     * 获取便签列表
     */
    private void getNote(int type, RefreshLayout refreshlayout) {
        // type selects which refresh state to finish: 0 none, 1 pull-refresh, 2 load-more. A full
        // page advances pageCurrent. A short page marks no more data for types 1 and 2 and leaves
        // pageCurrent alone, while type 0 still advances. For example, with pageSize 10, a
        // load-more returning 7 notes calls finishLoadMoreWithNoMoreData and keeps pageCurrent.
        EasyHttp.get(this)
                .api(new NoteApi().setPageIndex(pageCurrent).setPageSize(pageSize))
                .request(new HttpCallback<NoteApi.Bean>(this) {
                    @Override
                    public void onSucceed(NoteApi.Bean result) {
                        if (result.getCode() == 1) {
                            if (result.data != null && result.data.list != null) {

                                List<NoteApi.NoteBean> lists = result.data.list.data;
                                if (lists != null && lists.size() > 0) {
                                    // addContent appends, so pages build up; the refresh and
                                    // reload paths clear the adapter first.
                                    noteListapter.addContent(lists);
                                    if (lists.size() < pageSize) {
                                        if (type == 1) {//没有更多数据
                                            refreshlayout.finishRefreshWithNoMoreData();
                                        } else if (type == 2) {
                                            refreshlayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            pageCurrent++;
                                        }
                                    } else {
                                        pageCurrent++;
                                        if (type == 1) {
                                            refreshlayout.finishRefresh();
                                        } else if (type == 2) {
                                            refreshlayout.finishLoadMore();
                                        }
                                    }
                                } else {
                                    // An empty page ends the gesture with no more data.
                                    if (type == 1) {
                                        refreshlayout.finishRefreshWithNoMoreData();
                                    } else if (type == 2) {
                                        refreshlayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            } else {
                                // A success code with no data or list is treated as a failed
                                // gesture.
                                if (type == 1) {
                                    refreshlayout.finishRefresh(false);
                                } else if (type == 2) {
                                    refreshlayout.finishLoadMore(false);
                                }
                            }

                        } else if (result.getCode() == 2) {
                            // Code 2 clears the whole "user" preference file and opens login, but
                            // this activity is not finished.
                            Tools.showToast(MainActivity.this, result.getMsg());
                            SharedPreferences.Editor editor = getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                            editor.clear();
                            editor.commit();
                            startActivity(new Intent(MainActivity.this, LoginAc.class));

                        }
                        if (result.getCode() != 1) {
                            // Every code but 1 ends the pull as a failure, so the spinner stops.
                            if (type == 1) {
                                refreshlayout.finishRefresh(false);
                            } else if (type == 2) {
                                refreshlayout.finishLoadMore(false);
                            }
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A network failure ends whichever gesture is running; type 0 has nothing
                        // to finish.
                        if (type == 1) {
                            refreshlayout.finishRefresh(false);
                        } else if (type == 2) {
                            refreshlayout.finishLoadMore(false);
                        }
                    }
                });

    }


    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        EasyHttp.get(this)
                .api(new GetUserApi())
                .request(new HttpCallback<GetUserApi.Bean>(this) {
                    @Override
                    public void onSucceed(GetUserApi.Bean result) {
                        if (result.getCode() == 1) {
                            userBean = result.getData();
                            if (mainPop != null) {
                                mainPop.setUser(userBean);
                            }
                            // The server lock password is stored only when it is non-empty and
                            // none is saved locally, so an existing local value is never
                            // overwritten.
                            if (!result.getData().lock_password.equals("") && sp.getString("loca_pass", "").equals("")) {
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putString("loca_pass", result.getData().lock_password);
                                editor.commit();
                            }
                        } else if (result.getCode() == 2) {
                            Tools.showToast(MainActivity.this, result.getMsg());
                            SharedPreferences.Editor editor = getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                            editor.clear();
                            editor.commit();
                            startActivity(new Intent(MainActivity.this, LoginAc.class));
                        } else {
                            // Any other code only shows the server message.
                            Tools.showToast(MainActivity.this, result.getMsg());
                        }
                    }
                });

    }

    @Override
    public void btPop(int id, int position) {
        // Recorded for the edit and delete callbacks, which the pop triggers later.
        this.id = id;
        this.position = position;
        BtSelectPop1 btSelectPop1 = new BtSelectPop1(1, this, this);
        btSelectPop1.show(mBinding.rcy);
    }

    @Override
    public void imgBrows(List<String> imgUrl) {
        startActivity(new Intent(this, ViewPagerPicActivity.class).putStringArrayListExtra("imgs", (ArrayList<String>) imgUrl));

    }

    @Override
    public void huifu() {

    }


    @Override
    public void edit() {

        // Sends the recorded id as "id" with type 1. Request code 1 makes a successful edit reload
        // the list.
        startActivityForResult(new Intent(this, WriteEditNoteAc.class).putExtra("type", 1).putExtra("id", id), 1);

    }

    @Override
    public void deletes() {

    }

    @Override
    public void delete() {
        // The id is sent as a string. The server message is shown for every code. On code 1 the
        // row at the recorded position is dropped and the user info is fetched again.
        EasyHttp.delete(this)
                .api(new DelectNoteApi().setId(id + ""))
                .request(new HttpCallback<DelectNoteApi.Bean>(this) {
                    @Override
                    public void onSucceed(DelectNoteApi.Bean result) {
                        Tools.showToast(MainActivity.this, result.getMsg());
                        if (result.getCode() == 1) {
                            noteListapter.deleteItem(position);
                            getUserInfo();
                        } else if (result.getCode() == 2) {
                            SharedPreferences.Editor editor = getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                            editor.clear();
                            editor.commit();
                            startActivity(new Intent(MainActivity.this, LoginAc.class));
                        }
                    }
                });
    }


    @Override
    public void onBackPressed() {
        if (!isExit) {
            // The first press only warns and arms a 3-second window.
            isExit = true;
            Toast.makeText(MainActivity.this, "再次返回退出应用", Toast.LENGTH_SHORT).show();
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                    // The timer cancels itself after clearing the flag so its thread ends.
                    tExit.cancel();
                }
            }, 3000);

        } else {
            // A second press inside the window finishes every activity held by AtyContainer.
            AtyContainer.getInstance().finishAllActivity();
        }
    }

    /**
     * 获取版本更新信息
     */
    private void checkUpdate() {
        // Sends type "1" and the current version name. Code 1 with data opens the update pop.
        EasyHttp.get(this)
                .api(new UpGradleApi().setType("1").setVersion(Tools.getVerName(this)))
                .request(new HttpCallback<UpGradleApi.Bean>(this) {
                    @Override
                    public void onSucceed(UpGradleApi.Bean result) {
                        if (result.getCode() == 1) {
                            if (result.data != null) {
                                // Created once and reused, so the download callbacks reach the
                                // same pop that started them.
                                if (cancellationPop == null) {
                                    cancellationPop = new CancellationPop(result.data, MainActivity.this, MainActivity.this);
                                }
                                cancellationPop.show(mBinding.rcy);
                            }

                        } else if (result.getCode() == 2) {
                            Tools.showToast(MainActivity.this, result.getMsg());
                            SharedPreferences.Editor editor = getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                            editor.clear();
                            editor.commit();
                            startActivity(new Intent(MainActivity.this, LoginAc.class));
                        }

                    }
                });

    }

    @Override
    public void commit(int type, String url) {
        // Only type 1 starts a download; other types are ignored.
        switch (type) {
            case 1:
                downloadApk(url);
                break;
        }
    }

    /**
     * 下載
     *
     * @param url
     */
    private void downloadApk(String url) {
        EasyHttp.download(this)
                .method(HttpMethod.GET)
                .file(new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), Tools.getDate() + ".apk"))
                .url(url)
                .listener(new OnDownloadListener() {
                    @Override
                    public void onStart(File file) {
                        // cancellationPop exists here because downloads start from its commit
                        // callback.
                        cancellationPop.setProgress(0);

                    }

                    @Override
                    public void onProgress(File file, int progress) {
                        cancellationPop.setProgress(progress);

                    }

                    @Override
                    public void onComplete(File file) {
                        Tools.showToast(MainActivity.this, "下载完成：" + file.getPath());
                        if (XXPermissions.isGranted(MainActivity.this, "android.permission.REQUEST_INSTALL_PACKAGES")) {
                            installApk(MainActivity.this, file);

                        } else {
                            installApk(MainActivity.this, file);
                        }

                    }

                    @Override
                    public void onError(File file, Exception e) {
                        Tools.showToast(MainActivity.this, "下载出错：" + e.getMessage());
                    }

                    @Override
                    public void onEnd(File file) {
                        // Runs after either completion or error, so the pop closes in both cases.
                        cancellationPop.dismiss();
                    }
                })
                .start();

    }

    public boolean noShowPas;

    private void installApk(Context context, File file) {
        // Public flag set once an install starts; it is not reset in this class.
        noShowPas = true;
        XXPermissions.with(this)
                .permission("android.permission.REQUEST_INSTALL_PACKAGES")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Installs only when every requested permission is granted; a denial does
                        // nothing.
                        if (all) {
                            AppUtils.installApk(context, file.getPath()); //实现自动安装
                        }

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {


                    }
                });
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast with REFRESH_ACTION scrolls to the top and starts a pull-refresh.
            refresh();
        }
    };

    @Override
    protected void onDestroy() {
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Scrolls up, clears the rows and reloads page 1 as a plain load.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            mBinding.rcy.smoothScrollToPosition(0);
            if (refreshlayoutFoot != null) {
                // Without this reset, load-more would stay disabled after an earlier last page.
                refreshlayoutFoot.resetNoMoreData();
            }
            noteListapter.clearAllData();
            pageCurrent = 1;
            getNote(0, null);


        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void refresh() {
        mBinding.rcy.smoothScrollToPosition(0);
        // autoRefresh plays the header animation and fires onRefresh, which clears the list and
        // reloads page 1.
        mBinding.refreshLayout.autoRefresh();
    }
}
