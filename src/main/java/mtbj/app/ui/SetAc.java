/*
 * Runs the account settings screen: it reloads the user's profile on every resume and fills the
 * labels from it, sends each row tap to another screen or popup, checks for an app update and
 * downloads and installs the APK, and lets the user replace the avatar. The avatar goes from
 * camera or album through TakePhoto, then to ClipImageActivity under request code 200, then to an
 * OSS upload set up with config fetched from the server, and finally to a PUT of the new URL. In
 * the profile, update and avatar-save replies, code 1 is success and code 2 clears the "user"
 * preferences and opens the login screen. Logging out clears the same preferences and finishes the
 * other tracked activities.
 */
package mtbj.app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.bumptech.glide.Glide;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PutRequest;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;
import java.util.List;

import mtbj.app.R;
import mtbj.app.al.OssService;
import mtbj.app.base.BaseActivity;
import mtbj.app.databinding.AcSetBinding;
import mtbj.app.http.api.ConfigApi;
import mtbj.app.http.api.GetUserApi;
import mtbj.app.http.api.UpGradleApi;
import mtbj.app.http.api.UpdataImglApi;
import mtbj.app.ui.ac.login.LoginAc;
import mtbj.app.ui.pop.CancellationPop;
import mtbj.app.ui.pop.LoginoutPop;
import mtbj.app.ui.pop.SelectPop;
import mtbj.app.util.AppUtils;
import mtbj.app.util.AtyContainer;
import mtbj.app.util.FileDownloadUtils;
import mtbj.app.util.Tools;

/**
 * Implements the callbacks of the update popup (commit), the photo-source popup (camera, album)
 * and the logout popup (loginouts), plus TakePhoto's result and permission hooks.
 */
public class SetAc extends BaseActivity implements View.OnClickListener,
        CancellationPop.CheckAllCallBack, SelectPop.SelectTypeCallBack,
        TakePhoto.TakeResultListener, InvokeListener, LoginoutPop.LoginoutCallBack {



    AcSetBinding mBinding;
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    /**
     * Latest profile from getUserInfo; init starts it as an empty bean so it is not null, and its
     * fields stay null until the first successful reply.
     */
    GetUserApi.UserBean userBean;
    /**
     * Capture target created in prepareCapture; uri points at this file and is handed to the
     * camera.
     */
    private File file;
    /**
     * Set by camera() and album(); takeSuccess reads it to choose getImage() for a capture or the
     * first entry of getImages() for an album pick.
     */
    boolean isCamera;
    /**
     * Set to true before handing off to the camera or to the package installer; nothing in this
     * class sets it back to false.
     */
    public boolean noShowPas;
    CancellationPop cancellationPop;
    CropOptions cropOptions;
    /**
     * Stored only while TakePhoto is waiting on a runtime permission, so that
     * onRequestPermissionsResult can resume that call.
     */
    private InvokeParam invokeParam;
    private TakePhoto takePhoto;
    Bitmap bitmap;
    Uri uri;
    /**
     * Shorter screen side in pixels, computed in prepareCapture.
     */
    int size;
    boolean cameraPop;
    private FileDownloadUtils fileDownloadUtils;


    @Override
    protected int getlayoutResID() {
        return R.layout.ac_set;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Creates TakePhoto through getTakePhoto and restores its saved state; camera() and
        // album() use the takePhoto field directly, so this call must come before them.
        getTakePhoto().onCreate(savedInstanceState);
        mBinding = (AcSetBinding) getDataBinding();
        sp = getSharedPreferences("user", MODE_PRIVATE);
        editor = sp.edit();
        // Builds the capture file and URI once per creation, so every photo taken while this
        // instance lives is written to the same file.
        prepareCapture();
        userBean = new GetUserApi.UserBean();

        // For a version name of 1.2.0 the label reads "当前版本: V1.2.0".
        mBinding.tvVersion.setText("当前版本: V"+ Tools.getVerName(this));
        mBinding.ivBack.setOnClickListener(this);
        mBinding.rlUpdataPass.setOnClickListener(this);
        mBinding.rlUpdataPhone.setOnClickListener(this);
        mBinding.rlContactWeixin.setOnClickListener(this);
        mBinding.rlNickname.setOnClickListener(this);
        mBinding.rlCancellation.setOnClickListener(this);
        mBinding.rlUserAgreenment.setOnClickListener(this);
        mBinding.rlYinsi.setOnClickListener(this);
        mBinding.rlUpdata.setOnClickListener(this);
        mBinding.rlYinsiPass.setOnClickListener(this);
        mBinding.tvLoginOut.setOnClickListener(this);
        mBinding.rlHead.setOnClickListener(this);

    }

    /**
     * Fetches the profile and writes it into the labels. A null or empty nickname or phone leaves
     * that label as it is, while an empty contact shows "未设置". The lock label text set here is
     * what onClick later reads to choose between clearing and setting the privacy password.
     */
    private void getUserInfo() {
        EasyHttp.get(this)
                .api(new GetUserApi())
                .request(new HttpCallback<GetUserApi.Bean>(this) {

                    @Override
                    public void onSucceed(GetUserApi.Bean bean) {
                        if (bean.getCode()==1){
                            userBean = bean.getData();

                            if(bean.getData().nickname!=null&&!bean.getData().nickname.equals("")){
                                mBinding.tvNickname.setText(bean.getData().nickname);
                            }
                            if(bean.getData().phone_number!=null&&!bean.getData().phone_number.equals("")){
                                mBinding.tvPhoneNum.setText(bean.getData().phone_number);
                            }

                            if(bean.getData().contact!=null&&!bean.getData().contact.equals("")){
                                mBinding.tvWeixinNum.setText(bean.getData().contact);
                            }else {
                                mBinding.tvWeixinNum.setText("未设置");
                            }
                            if(bean.getData().avatar_url!=null&&!bean.getData().avatar_url.equals("")){
                                Glide.with(SetAc.this)
                                        .load(bean.getData().avatar_url)
                                        .placeholder(R.mipmap.heads)
                                        .into(mBinding.ivHead);
                            }
                            if(bean.getData().lock_password!=null&&!bean.getData().lock_password.equals("")){
                                mBinding.tvIsOpen.setText("去关闭");
                            }else {
                                mBinding.tvIsOpen.setText("去开启");
                            }
                        }else if (bean.getCode()==2){
                            // Code 2 is treated as a lost session: the message is shown, every key
                            // in the "user" preferences is removed with a synchronous commit, and
                            // the login screen is opened while this activity stays on the stack.
                            Tools.showToast(SetAc.this,bean.getMsg());
                            SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.clear();
                            edit.commit();
                            startActivity(new Intent(SetAc.this, LoginAc.class));
                        } else{
                            Tools.showToast(SetAc.this,bean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, not only at creation, so the labels and userBean are reloaded
        // whenever the user comes back from a screen opened here.
        getUserInfo();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_updata_pass:
                startActivity(new Intent(SetAc.this,SelectPassAc.class));
                break;
            case R.id.rl_updata_phone:
                // The phone is known only once getUserInfo has answered.
                if (userBean.phone_number != null) {
                    startActivity(new Intent(SetAc.this,UpdataPhone1Ac.class)
                            .putExtra("phone",userBean.phone_number));
                }

                break;
            case R.id.rl_user_agreenment:
                startActivity(new Intent(SetAc.this,AgreenMentAc.class).putExtra("type",2));
                break;
            case R.id.rl_head:
                // The popup answers through camera() or album(); it is anchored on the update row
                // view.
                new SelectPop(SetAc.this,this).show(mBinding.rlUpdata);
                break;
            case R.id.rl_contact_weixin:
                startActivity(new Intent(SetAc.this,ContactWeixinAc.class));
                break;
            case R.id.rl_nickname:
                startActivity(new Intent(SetAc.this,NickNameAc.class));
                break;
            case R.id.rl_cancellation:
                startActivity(new Intent(SetAc.this,CancellationAc.class));
                break;
            case R.id.tv_login_out:
                new LoginoutPop(SetAc.this,this).show(mBinding.tvLoginOut);
                break;
            case R.id.rl_yinsi:
                startActivity(new Intent(SetAc.this,AgreenMentAc.class).putExtra("type",1));
                break;
            case R.id.rl_updata:
                checkUpdate();
                break;
            case R.id.rl_yinsi_pass:
                // Branches on the label set in getUserInfo: "去关闭" means a lock password exists, so
                // the clear screen opens, and any other text opens the set screen.
                if (mBinding.tvIsOpen.getText().toString().equals("去关闭")){
                    startActivity(new Intent(SetAc.this,CleanYinsiPass.class));
                }else {
                    startActivity(new Intent(SetAc.this,SetYinsiPass.class));
                }
                break;
        }
    }

    /**
     * Asks the server about an update for type "1" and the current version name. On code 1 with
     * data, the update popup is shown, and its commit callback starts the download; code 1 without
     * data only shows the message.
     */
    private void checkUpdate() {
        EasyHttp.get(this)
                .api(new UpGradleApi().setType("1").setVersion(Tools.getVerName(this)))
                .request(new HttpCallback<UpGradleApi.Bean>(this) {

                    @Override
                    public void onSucceed(UpGradleApi.Bean bean) {
                        if(bean.getCode()==1){
                            if (bean.data != null){
                                // downloadApk reports progress to the cancellationPop assigned
                                // here, so it relies on this step having run first.
                                fileDownloadUtils = new FileDownloadUtils(SetAc.this);
                                cancellationPop = new CancellationPop(bean.data,SetAc.this,SetAc.this);
                                cancellationPop.show(mBinding.rlUpdata);
                            }else {
                                Tools.showToast(SetAc.this,bean.getMsg());
                            }
                        }else if (bean.getCode()==2){
                            Tools.showToast(SetAc.this,bean.getMsg());
                            SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.clear();
                            edit.commit();
                            startActivity(new Intent(SetAc.this,LoginAc.class));
                        }else {
                            Tools.showToast(SetAc.this,bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void commit(int type, String downloadUrl) {
        // Only type 1 starts a download; any other type does nothing here.
        if (type == 1) {
            //启动下载
            // 下载文件
            downloadApk(downloadUrl);
        }
    }

    private void downloadApk(String downloadUrl) {
        // Each download goes to a new file in the app's external Downloads directory, named from
        // Tools.getDate() with an .apk suffix.
        final File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), Tools.getDate() + ".apk");
        EasyHttp.download(this)
                .method(HttpMethod.GET)
                .file(file)
                .url(downloadUrl)
                .listener(new OnDownloadListener() {
                    @Override
                    public void onStart(File file) {
                        // The popup's progress starts at 0 and follows each update; onEnd
                        // dismisses it.
                        cancellationPop.setProgress(0);
                    }

                    @Override
                    public void onProgress(File file, int progress) {
                        cancellationPop.setProgress(progress);
                    }

                    @Override
                    public void onComplete(File file) {
                        Tools.showToast(SetAc.this,"下载完成：" + file.getPath());
                        // 对下载的 Apk 文件进行安装
                        if (XXPermissions.isGranted(SetAc.this, "android.permission.REQUEST_INSTALL_PACKAGES")) {
                            installApk(SetAc.this, file);
                        } else {
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("is_yinsi","1");
                            edit.commit();
                            installApk(SetAc.this, file);
                        }
                    }

                    @Override
                    public void onError(File file, Exception e) {
                        Tools.showToast(SetAc.this,"下载出错：" + e.getMessage());
                    }

                    @Override
                    public void onEnd(File file) {
                        cancellationPop.dismiss();
                    }
                })
                .start();
    }


    @Override
    public void camera() {

        // The camera writes the picture to the uri prepared in prepareCapture.
        noShowPas = true;
        isCamera = true;
        takePhoto.onPickFromCapture(uri);
    }

    @Override
    public void album() {
        isCamera =false;
        // Allows one picked image, which takeSuccess reads as index 0.
        takePhoto.onPickMultiple(1);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 200 is the crop screen started by takeSuccess; every other code is forwarded to
        // TakePhoto.
        if (requestCode==200){
            if (resultCode==RESULT_OK){
                //拿到图片
                Uri uri = data.getData();
                // A result without a URI ends handling here, before super.onActivityResult is
                // reached.
                if(uri==null){
                    return;
                }
                // Only the URI's path is passed on, so upLoad works with a file path string.
                upLoad(uri.getPath());
            }
        }else {
            getTakePhoto().onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /*=======拍照开始====*/
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wraps TakePhotoImpl in the library's invocation handler so that calls needing a
            // permission pass through invoke() first; it is built once and then reused.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }



    @Override
    public void takeSuccess(TResult result) {

        // The picked or captured image is not uploaded directly: its original path goes to
        // ClipImageActivity, and the cropped result comes back through onActivityResult with code
        // 200.
        Uri imageUri;
        if(isCamera){
            imageUri = Uri.parse(result.getImage().getOriginalPath());
        }else {
            imageUri = Uri.parse(result.getImages().get(0).getOriginalPath());
        }
        Intent intent= new Intent();
        intent.setClass(SetAc.this,ClipImageActivity.class);
        intent.setData(imageUri);
        startActivityForResult(intent, 200);

    }

    /**
     * Fetches the storage endpoint, bucket and STS URL before every upload and initialises the
     * OssService singleton with them, then uploads the file. The URL the upload returns is saved
     * to the profile by upDataHeadImg; any config code other than 1 only shows the message.
     */
    private void upLoad(String img) {

        EasyHttp.get(this)
                .api(new ConfigApi())
                .request(new HttpCallback<ConfigApi.Bean>(this) {

                    @Override
                    public void onSucceed(ConfigApi.Bean bean) {
                        if (bean.getCode()==1){
                            String endpoint = bean.getData().getEndpoint();
                            String bucket = bean.getData().getBucket();
                            String stsurl = bean.getData().getStsurl();
                            OssService.getSingleton().initOss(bucket,stsurl,endpoint);
                            OssService.getSingleton()
                                    .asyncPutImage( img, new OssService.UrlCallBack() {
                                        @Override
                                        public void callBack(String url) {
                                            upDataHeadImg(url);
                                        }

                                        @Override
                                        public void onFail() {
                                            Tools.showToast(SetAc.this,"上传失败");
                                        }

                                    });
                        }else {
                            Tools.showToast(SetAc.this,bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Saves the uploaded image URL as the avatar with a PUT. On code 1 the avatar view is reloaded
     * from the URL in the server's reply rather than from the argument; codes other than 1 and 2
     * are ignored.
     */
    private void upDataHeadImg(String img) {
        EasyHttp.put(this)
                .api(new UpdataImglApi()
                .setAvatar_url(img))
                .request(new HttpCallback<UpdataImglApi.Bean>(this) {

                    @Override
                    public void onSucceed(UpdataImglApi.Bean bean) {
                        if (bean.getCode()==2){
                            //登录被挤-
                            SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.clear();
                            edit.commit();
                            startActivity(new Intent(SetAc.this, LoginAc.class));
                        }else if (bean.getCode()==1){
                            Glide.with(SetAc.this)
                                    .load(bean.getData().getAvatar_url())
                                    .into(mBinding.ivHead);
                            Tools.showToast(SetAc.this,bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // On failure the library's message is shown; on cancel nothing else happens.
        cameraPop = false;
        Tools.showToast(this,msg);
    }

    @Override
    public void takeCancel() {
        cameraPop = false;
    }

    public void prepareCapture() {

        // The file is named with a millisecond timestamp and a .png suffix inside the external
        // cache directory; the same assignment also stores the File in the field.
        uri = Uri.fromFile(file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".png"));
        int displayHeight = getResources().getDisplayMetrics().heightPixels;
        int displayWidth = getResources().getDisplayMetrics().widthPixels;
        // For a 1080 x 2340 display, size is 1080, which becomes the crop output width.
        size = Math.min(displayWidth, displayHeight);
        cropOptions = new CropOptions.Builder().setOutputX(size).setOutputX(size).setWithOwnCrop(false).create();
    }
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT result is remembered, because that is the case in which the call resumes
        // after the user answers the permission dialog.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the grant results and passes them, together with the stored invokeParam, back
        // to TakePhoto so a waiting pick or capture can continue.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }
    @Override
    public void loginouts() {
        Tools.showToast(this,"已退出登录");
        // Removes every key in the "user" preferences, not only the session ones, before the login
        // screen opens with CLEAR_TOP and all tracked activities are finished.
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
        Intent intent = new Intent(this, LoginAc.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        //移除其它页面
        AtyContainer.getInstance().finishAllActivity();
    }
    private void installApk(Context context, File file) {

        noShowPas = true;
        // The APK is installed only when every requested permission is granted; a denial takes no
        // further action and leaves the downloaded file in place.
        XXPermissions.with(this)
                .permission("android.permission.REQUEST_INSTALL_PACKAGES")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            AppUtils.installApk(context, file.getPath());
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                    }
                });
    }
}
