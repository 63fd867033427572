/*
 * Lets the user write a dated note with up to 15 images and either publish it or keep it as a
 * local draft. Images come from the camera or the album through TakePhoto, behind a storage
 * permission check, and their paths share one list with the grid adapter, which ends in a
 * placeholder entry. Publishing with images first fetches storage settings with ConfigApi, uploads
 * each image, and posts through issue() once the last upload reports back. Without images, issue()
 * runs at once. Leaving with non-empty text stores a NoteBean draft in ObjectBox.
 */
package mtbj.app.ui.ac.note;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import io.objectbox.Box;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mtbj.app.R;
import mtbj.app.al.OssService;
import mtbj.app.base.BaseActivity;
import mtbj.app.databinding.AcWriteNoteBinding;
import mtbj.app.http.api.ConfigApi;
import mtbj.app.http.api.IssueApi;
import mtbj.app.objectbox.NoteBean;
import mtbj.app.objectbox.ObjectBox;
import mtbj.app.ui.ac.login.LoginAc;
import mtbj.app.ui.adpter.ImgListdapter;
import mtbj.app.ui.pop.ProPop1;
import mtbj.app.ui.pop.SelectPop;
import mtbj.app.util.KeybordUtil;
import mtbj.app.util.Tools;

/**
 * Acts as its own click listener, as the image grid's callback for open and delete, as the
 * TakePhoto result listener and as the permission hook that TakePhoto's proxy calls.
 */
public class WriteNoteAc extends BaseActivity implements View.OnClickListener, ImgListdapter.ImgListCallBack, TakePhoto.TakeResultListener, InvokeListener {

    AcWriteNoteBinding mBinding;
    /**
     * Epoch milliseconds of the note's date. It starts as the current time, is replaced by the
     * picker, and goes into both the draft and the published title.
     */
    private long titleTime;

    Bitmap bitmap;
    int size;
    ImgListdapter mAdapter;
    /**
     * Image file paths with one placeholder "1" kept as the last entry, so the image count is
     * size() - 1. The adapter is given this same list instance.
     */
    private List<String> mList;
    /**
     * Uploaded addresses, appended in the order the uploads complete, which need not match the
     * order in mList.
     */
    private List<String> url;
    private int uploadedCount = 0;
    ProPop1 proPop1 = null;
    private File file;
    Uri uri;
    private SharedPreferences sp;
    SharedPreferences.Editor editor;
    Box<NoteBean> noteBeanBox;

    /**
     * Sixteen entries means 15 images plus the placeholder, so no more may be added.
     */
    private boolean canAddImg() {
        if (mList.size() == 16) {
            Tools.showToast(this, "最多只能选择15张图片");
            return false;
        }
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // This must run before the popup callbacks, because camera() and album() use the takePhoto
        // field directly and it is only created through getTakePhoto().
        getTakePhoto().onCreate(savedInstanceState);
        mBinding = (AcWriteNoteBinding) getDataBinding();
        // Drafts are written to this box on exit.
        noteBeanBox = ObjectBox.get().boxFor(NoteBean.class);
        // The "user" preferences supply the uid stored with drafts and are cleared when publishing
        // returns code 2.
        sp = getSharedPreferences("user", MODE_PRIVATE);
        editor = sp.edit();
        // Gives uri a value before the first capture. camera() makes a new one again before each
        // shot.
        prepareCapture();
        mList = new ArrayList<>();
        url = new ArrayList<>();
        // The placeholder goes in first, and images are always inserted at lower indexes, so it
        // stays last.
        mList.add("1");
        mBinding.ivBack.setOnClickListener(this);
        mBinding.ivSave.setOnClickListener(this);
        mBinding.tvTime.setOnClickListener(this);
        mAdapter = new ImgListdapter(mList, this, this);
        mBinding.rcy.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.rcy.setAdapter(mAdapter);

        mBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against 5000. For example, "hello" displays "5/5000".
                // Nothing here stops longer text.
                mBinding.tvNums.setText(editable.toString().length() + "/5000");


            }
        });

        mBinding.etContent.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 手指在EditText触发事件，让EditText失去焦点可滑动
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Masking with ACTION_MASK drops the pointer index bits, so multi-touch events still
                // match the plain action constants.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mBinding.etContent.setFocusable(false);
                        break;
                    case MotionEvent.ACTION_UP:
                        // 手指离开，让EditText获得焦点
                        mBinding.etContent.setFocusable(true);
                        mBinding.etContent.setFocusableInTouchMode(true);
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event to the EditText's own handling, so the text box
                // still scrolls and places the cursor.
                return false;
            }
        });

        titleTime = System.currentTimeMillis();
        String time = Tools.getTimeWithLong(titleTime);
        // The default date shown is today's, so save can proceed without opening the picker.
        mBinding.tvTime.setText(time);


    }

    private InvokeParam invokeParam;

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a system permission request is now pending. The param is kept so
        // onRequestPermissionsResult can resume the same TakePhoto call.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode,
                permissions, grantResults);
        // Passes the result and the stored invokeParam back to TakePhoto, which either continues
        // the interrupted pick or reports failure.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    boolean cameraPop;

    @Override
    public void open() {
        noShowPas = true;
        // The picker popup opens only after this permission is granted in full and canAddImg()
        // allows another image.
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        cameraPop = false;
                        if (all && canAddImg()) {
                            SelectPop selectPop = new SelectPop(WriteNoteAc.this, selectTypeCallBack);
                            selectPop.show(mBinding.rcy);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        cameraPop = false;
                        if (never) {
                            Tools.showToast(WriteNoteAc.this, "没有使用SD卡的权限，请在权限管理中开启");
                        } else {
                            Tools.showToast(WriteNoteAc.this, "没有使用SD卡的权限，请在权限管理中开启");
                        }
                    }
                });
    }

    @Override
    public void delete(int position) {
        mList.remove(position);
        mAdapter.updateItem(mList);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its own state into the bundle before the framework writes the rest.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto consumes the camera or album result and reports back through takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private TakePhoto takePhoto;
    CropOptions cropOptions;
    public boolean noShowPas;
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created once and wrapped in a proxy, so calls such as onPickFromCapture are checked
            // through invoke() before they run.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        // Rebuilt on every call. The maximum size is 4 * 1024 * 1024 = 4,194,304 bytes, and the
        // raw file is kept alongside the compressed one.
        CompressConfig compressConfig =
                new CompressConfig.Builder()
                        .setMaxSize(4 * 1024 * 1024)
                        .enableReserveRaw(true)
                        .create();

        takePhoto.onEnableCompress(compressConfig, false);

        return takePhoto;
    }

    boolean isCamera;
    @Override
    public void takeSuccess(TResult result) {
        // The result may arrive off the main thread, so list and adapter changes are posted to the
        // UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // isCamera, set by the popup choice, decides whether one image or a list of images
                // is read from the result.
                if (isCamera) {//拍照
                    // The camera adds one image only while there are fewer than 15, the
                    // placeholder aside.
                    if (mList.size() < 16) {
                        String filePath = result.getImage().getOriginalPath();
                        // A new photo goes to the front, ahead of earlier images and the
                        // placeholder.
                        mList.add(0, filePath);
                    }
                } else {//相册
                    if (result.getImages().size() > 0) {
                        for (int i = 0; i < result.getImages().size(); i++) {
                            String filePath = result.getImages().get(i).getOriginalPath();
                            if (!TextUtils.isEmpty(filePath)) {
                                // Each picked image goes to index i, so a batch lands in front in
                                // picked order. For example, [a, "1"] plus picks x and y becomes
                                // [x, y, a, "1"].
                                mList.add(i, filePath);
                            }
                        }
                    }
                }
                mAdapter.updateItem(mList);
            }
        });
    }

    @Override
    public void takeFail(TResult result, String msg) {
        cameraPop = false;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Tools.showToast(WriteNoteAc.this, msg);
            }
        });
    }

    @Override
    public void takeCancel() {
        cameraPop = false;
    }

    private SelectPop.SelectTypeCallBack selectTypeCallBack = new SelectPop.SelectTypeCallBack() {
        @Override
        public void camera() {
            noShowPas = true;
            isCamera = true;
            prepareCapture();
            // Each capture gets a fresh file, so no photo overwrites an earlier one.
            takePhoto.onPickFromCapture(uri);
        }

        @Override
        public void album() {
            isCamera = false;
            // This works out to 16 - size(), the room left under 15 images. One entry (just the
            // placeholder) allows 15 picks, and four entries (three images) allow 12.
            int freeSlots = 15 - mList.size() + 1;
            takePhoto.onPickMultiple(freeSlots);
        }
    };

    /**
     * Makes a new capture target file and uri, once in init and again for every photo, so that no
     * photo overwrites an earlier one.
     */
    public void prepareCapture() {
        // The file name is the current time in milliseconds, placed in the app's external cache
        // directory.
        file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".png");
        uri = Uri.fromFile(file);
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Non-empty text is kept as a draft before finishing. The draft holds the date
                // text, uid, content and titleTime, but no image paths. Empty text just finishes.
                if (!mBinding.etContent.getText().toString().equals("")) {
                    Tools.showToast(this, "已存入草稿箱");
                    String s = mBinding.tvTime.getText().toString();
                    // The placeholder date label is stored as an empty string.
                    if (s.equals("选择日期")){
                        s="";
                    }
                    NoteBean noteBean = new NoteBean(s, sp.getString("uid",""), mBinding.etContent.getText().toString(),titleTime);
                    noteBeanBox.put(noteBean);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.iv_save:
                // Publishing needs a date other than the placeholder label.
                if (mBinding.tvTime.getText().toString().equals("选择日期")) {
                    Tools.showToast(this, "请选择日期");
                } else {
                    // More than one entry means at least one real image besides the placeholder.
                    if (mList.size() > 1) {
                        EasyHttp.get(this)
                                .api(new ConfigApi())
                                .request(new HttpCallback<ConfigApi.Bean>(this) {
                                    @Override
                                    public void onSucceed(ConfigApi.Bean result) {
                                        // Code 1 carries the storage settings. Any other code only
                                        // shows the server's message.
                                        if (result.getCode() == 1) {
                                            String endpoint = result.getData().getEndpoint();
                                            String bucket = result.getData().getBucket();
                                            String stsurl = result.getData().getStsurl();
                                            // The bucket, STS address and endpoint from the config
                                            // set up the uploader before any image is sent.
                                            OssService.getSingleton().initOss(bucket, stsurl, endpoint);
                                            // A new attempt starts with no addresses and no finished uploads.
                                            url.clear();
                                            uploadedCount = 0;
                                            proPop1 = new ProPop1(WriteNoteAc.this);
                                            proPop1.show(mBinding.rcy);
                                            // Every entry but the last, the placeholder slot, is an image file.
                                            for (String s : mList.subList(0, mList.size() - 1)) {
                                                OssService.getSingleton().asyncPutImage(s, new OssService.UrlCallBack() {
                                                    @Override
                                                    public void callBack(String u) {
                                                        url.add(u);
                                                        uploadedCount++;
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // Integer division gives each finished upload an
                                                                // equal share. With 4 entries each step adds 100 / 4
                                                                // = 25, so the bar can end below 100 until
                                                                // setProgress(100) below.
                                                                proPop1.setProgress(uploadedCount * (100 / mList.size()));
                                                                // size() - 1 is the image count. Once that many
                                                                // uploads have finished, the collected addresses are
                                                                // published.
                                                                if (uploadedCount == mList.size() - 1) {
                                                                    issue();
                                                                    if (proPop1 != null) {
                                                                        proPop1.setProgress(100);
                                                                    }
                                                                }
                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void onFail() {
                                                        // One failed upload keeps the count from reaching the
                                                        // total, so the note is not published: the popup closes
                                                        // and the user is told, and may publish again.
                                                        uploadedCount = 0;
                                                        proPop1.dismiss();
                                                        Tools.showToast(WriteNoteAc.this, "图片上传失败");
                                                    }
                                                });
                                            }

                                        } else {
                                            Tools.showToast(WriteNoteAc.this, result.getMsg());
                                        }
                                    }
                                });
                    }else {
                        issue();
                    }
                }
                break;

            case R.id.tv_time:
                KeybordUtil.closeKeybord(this);
                TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The picked date replaces titleTime, which issue() sends as the title.
                        titleTime = date.getTime();
                        String time = Tools.getTime(date);
                        mBinding.tvTime.setText(time);
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false});

                TimePickerView timePickerView = timePickerBuilder.build();
                timePickerView.show();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Saves a draft with the same fields as the back icon, but super.onBackPressed() below
        // does the closing.
        if (!mBinding.etContent.getText().toString().equals("")) {

            String s = mBinding.tvTime.getText().toString();
            if (s.equals("选择日期")){
                s="";
            }
            NoteBean noteBean = new NoteBean(s, sp.getString("uid",""), mBinding.etContent.getText().toString(),titleTime);
            noteBeanBox.put(noteBean);
            Tools.showToast(this, "已存入草稿箱");
        } else {
            finish();
        }
        super.onBackPressed();
    }

    private void issue() {
        // Joins the addresses with commas and no trailing separator. For example, ["a", "b"] gives
        // "a,b". With no images it stays "".
        String urls = "";
        if (url.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < url.size(); i++) {
                if (i != 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(url.get(i));
            }
            urls = stringBuilder.toString();
        }
        EasyHttp.post(this)
                .api(new IssueApi().setTitle(titleTime + "")
                        .setContents(mBinding.etContent.getText().toString())
                .setUrl(urls))
                .request(new HttpCallback<IssueApi.Bean>(this) {
                    @Override
                    public void onSucceed(IssueApi.Bean result) {

                        Tools.showToast(WriteNoteAc.this, result.getMsg());
                        // Code 1 closes with RESULT_OK. Code 2 clears the "user" preferences and
                        // opens LoginAc. Any other code only shows the message.
                        if (result.getCode() == 1) {
                            postTimeFinish(result.getData().diary_id);
                        } else if (result.getCode() == 2) {
                            SharedPreferences.Editor edit = getSharedPreferences("user", MODE_PRIVATE).edit();
                            edit.clear();
                            edit.commit();
                            startActivity(new Intent(WriteNoteAc.this, LoginAc.class));
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void postTimeFinish(int diaryId) {
        // RESULT_OK lets the caller tell a publish from a plain exit.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected int getlayoutResID() {
        // The layout that getDataBinding() binds, as AcWriteNoteBinding, in init.
        return R.layout.ac_write_note;
    }
}
