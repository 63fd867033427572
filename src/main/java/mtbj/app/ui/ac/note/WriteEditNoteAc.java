/*
 * Edits a note's text, date and up to 15 images, either loading an existing note from the server
 * (type 1) or restoring an ObjectBox draft (type 2). Images sit in mList ahead of a trailing "1"
 * placeholder, which the counts allow for and the senders skip. Camera and album picks from
 * TakePhoto are inserted at the front, so new local files come before server URLs. Saving first
 * fetches OSS config and uploads any local images, collecting addresses in url. issue() then sends
 * them comma-joined with the text and date, as a PUT edit (type 1) or a POST new note (type 2). On
 * success it broadcasts a refresh action, opens the detail screen for the note id and finishes; a
 * reply code of 2 clears the "user" preferences and opens LoginAc.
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
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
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
import io.objectbox.query.Query;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mtbj.app.R;
import mtbj.app.al.OssService;
import mtbj.app.base.BaseActivity;
import mtbj.app.databinding.AcEditWriteNoteBinding;
import mtbj.app.http.api.ConfigApi;
import mtbj.app.http.api.EditNote1Api;
import mtbj.app.http.api.IssueApi;
import mtbj.app.http.api.NoteDetailApi;
import mtbj.app.objectbox.NoteBean;
import mtbj.app.objectbox.NoteBean_;
import mtbj.app.objectbox.ObjectBox;
import mtbj.app.ui.ac.login.LoginAc;
import mtbj.app.ui.ac.main.NoteDetailAc;
import mtbj.app.ui.adpter.ImgListdapter;
import mtbj.app.ui.pop.ProPop1;
import mtbj.app.ui.pop.SelectPop;
import mtbj.app.util.KeybordUtil;
import mtbj.app.util.Tools;

//编辑/写游记
public class WriteEditNoteAc extends BaseActivity implements View.OnClickListener, ImgListdapter.ImgListCallBack, SelectPop.SelectTypeCallBack, TakePhoto.TakeResultListener, InvokeListener {

    AcEditWriteNoteBinding mBinding;
    ImgListdapter mAdapter;

    //把来自拍照或者选择的图片放在这里
    private List<String> mList;
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    //1，编辑；2，草稿箱
    private int type;
    //草稿箱用他
    private long draftId;
    private File file;
    /**
     * Chooses the branch in takeSuccess: a camera result carries one image, an album result a
     * list.
     */
    boolean isCamera;
    CropOptions cropOptions;
    public boolean noShowPas;
    private TakePhoto takePhoto;
    /**
     * Holds a TakePhoto call whose permission check returned WAIT, so onRequestPermissionsResult
     * can resume or drop it.
     */
    private InvokeParam invokeParam;
    Uri uri;
    int size;
    Box<NoteBean> noteBeanBox;
    /**
     * Draft entity found in type 2; both back paths copy the current text into it and put it back.
     */
    NoteBean noteBean;

    @Override
    protected int getlayoutResID() {
        return R.layout.ac_edit_write_note;


    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // getTakePhoto must run before anything else here, because camera() and album() use the
        // takePhoto field directly; onCreate also lets TakePhoto restore its state from
        // savedInstanceState.
        getTakePhoto().onCreate(savedInstanceState);
        mBinding = (AcEditWriteNoteBinding) getDataBinding();
        //草稿箱
        noteBeanBox = ObjectBox.get().boxFor(NoteBean.class);
        noteBean = null;
        sp = getSharedPreferences("user", MODE_PRIVATE);
        editor = sp.edit();
        //类型标识
        type = getIntent().getIntExtra("type", 1);
        //游记id
        id = getIntent().getIntExtra("id", 1);
        // Both ids fall back to 1 when the extra is missing; type 1 reads id, type 2 reads
        // draftId.
        draftId = getIntent().getLongExtra("ids", 1);
        //拍照文件与裁剪配置
        prepareCapture();

        mList = new ArrayList<>();
        url = new ArrayList<>();
        // The placeholder makes mList.size() one more than the image count, e.g. 3 images give
        // size 4; canAddImg, album() and the save path all rely on this.
        mList.add("1");
        mBinding.ivBack.setOnClickListener(this);
        mBinding.tvSave.setOnClickListener(this);
        mBinding.tvTime.setOnClickListener(this);
        mBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counter is the current character count over 5000, e.g. 120 characters show
                // "120/5000".
                mBinding.tvNums.setText(editable.toString().length() + "/5000");
            }
        });
        mBinding.etContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 解决scrollView中嵌套EditText导致不能上下滑动的问题
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Masking with ACTION_MASK strips the pointer index bits so multi-touch events
                // still match the cases.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        // On ACTION_UP focus is allowed again and the parent may intercept once
                        // more; on ACTION_MOVE the field stops being focusable while the finger
                        // drags.
                        mBinding.etContent.setFocusable(true);
                        mBinding.etContent.setFocusableInTouchMode(true);
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mBinding.etContent.setFocusable(false);// 先让EditText失去焦点
                }
                // Returning false leaves the event to the EditText's own handling as well.
                return false;
            }

        });
        getDetail(type);
    }

    /**
     * Fills the screen for the given mode: type 1 asks the server for note id, type 2 reads draft
     * draftId from ObjectBox.
     */
    private void getDetail(int type) {
        switch (type) {
            case 1:
                //编辑
                EasyHttp.get(this)
                        .api(new NoteDetailApi().setId(id + ""))
                        .request(new HttpCallback<NoteDetailApi.Bean>(this) {
                            @Override
                            public void onSucceed(NoteDetailApi.Bean result) {
                                if (result.getCode() == 1) {
                                    mBinding.etContent.setText(result.getData().content);
                                    titleTime = result.getData().titleTime;
                                    // titleTime holds epoch milliseconds as a string, the same
                                    // form the tv_time picker writes, so it is parsed back to a
                                    // long for display.
                                    if (!TextUtils.isEmpty(titleTime)){
                                        String t = Tools.getTimeWithLong(Long.parseLong(titleTime));
                                        mBinding.tvTime.setText(t);
                                    }
                                    if (result.getData().images != null) {
                                        // Server images go in at index 0, keeping the "1"
                                        // placeholder last; they are http addresses, which the
                                        // save path checks for.
                                        mList.addAll(0, result.getData().images.url);
                                    }
                                    // In edit mode the adapter exists only after a code 1 reply
                                    // reaches this point.
                                    mAdapter = new ImgListdapter(mList, WriteEditNoteAc.this, WriteEditNoteAc.this);
                                    mBinding.rcy.setLayoutManager(new GridLayoutManager(WriteEditNoteAc.this, 3));
                                    mBinding.rcy.setAdapter(mAdapter);
                                } else if (result.getCode() == 2) {
                                    Tools.showToast(WriteEditNoteAc.this, result.getMsg());
                                    SharedPreferences.Editor editor = getSharedPreferences("user", MODE_PRIVATE).edit();
                                    editor.clear();
                                    editor.commit();
                                    startActivity(new Intent(WriteEditNoteAc.this, LoginAc.class));
                                }

                            }
                        });
                break;
            case 2:
                //草稿箱。恢复界面
                mAdapter = new ImgListdapter(mList, this, this);
                mBinding.rcy.setLayoutManager(new GridLayoutManager(WriteEditNoteAc.this, 3));
                mBinding.rcy.setAdapter(mAdapter);
                // Matches the ObjectBox id field; the first match is used, and with none noteBean
                // stays null and the fields stay empty.
                Query<NoteBean> query = noteBeanBox
                        .query()
                        .equal(NoteBean_.id, draftId)
                        .build();
                List<NoteBean> notes = query.find();
                if (notes.size() > 0) {
                    noteBean = notes.get(0);
                    mBinding.etContent.setText(noteBean.detail);
                    mBinding.tvTime.setText(noteBean.creatTime);
                    // The draft's title field, in string form, becomes titleTime and is later sent
                    // as the note's title.
                    titleTime = noteBean.title + "";
                }


                break;
        }
    }


    @Override
    public void open() {
        // Called back from the adapter; the limit is checked before SelectPop offers camera() or
        // album().
        if (canAddImg()) {
            new SelectPop(this, this).show(mBinding.rcy);
        }
    }

    @Override
    public void delete(int position) {
        mList.remove(position);
        mAdapter.updateItem(mList);

    }

    @Override
    public void camera() {
        noShowPas = true;
        isCamera = true;
        prepareCapture();
        takePhoto.onPickFromCapture(uri);
    }

    @Override
    public void album() {
        isCamera = false;
        // Asks for exactly the remaining room: with 3 images mList has size 4, so 15 - 4 + 1 = 12
        // more can be picked.
        takePhoto.onPickMultiple(15 - mList.size() + 1);
    }


    private boolean canAddImg() {
        // 16 entries means 15 images plus the placeholder.
        if (mList.size() == 16) {
            Tools.showToast(this, "最多只能选择15张图片");
            return false;
        }
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so TakePhoto can handle capture and pick results and report through
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The proxy from TakePhotoInvocationHandler routes TakePhoto calls through invoke()
            // for a permission check before they run.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        // Compression is set again on every call, with a cap of 4 * 1024 * 1024 = 4194304 bytes
        // and the raw file kept; takeSuccess stores getOriginalPath values.
        takePhoto.onEnableCompress(new CompressConfig.Builder().setMaxSize(4 * 1024 * 1024).enableReserveRaw(true).create(), false);
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        //如果是拍照得到的就只会返还1张
        if (isCamera) {
            // A photo is added only while there are fewer than 15, the "1" slot aside.
            if (mList.size() < 16) {
                String path = result.getImage().getOriginalPath();
                mList.add(0, path);
            }
        } else {
            // Picks are inserted at indexes 0, 1, ... in their returned order, ahead of older
            // entries: [x, "1"] plus picks a, b becomes [a, b, x, "1"].
            if (result.getImages().size() > 0) {
                for (int i = 0; i < result.getImages().size(); i++) {
                    String path = result.getImages().get(i).getOriginalPath();
                    if (!TextUtils.isEmpty(path)) {
                        mList.add(i, path);
                    }
                }
            }

        }
        mAdapter.updateItem(mList);

    }

    @Override
    public void takeFail(TResult result, String msg) {
        Tools.showToast(this, msg);

    }

    @Override
    public void takeCancel() {

    }

    public void prepareCapture() {
        // A new file for every capture (called in init and again by camera()), so no photo
        // overwrites an earlier one.
        file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".png");
        uri = Uri.fromFile(file);
        int maxwidth = getResources().getDisplayMetrics().widthPixels;
        int maxHeight = getResources().getDisplayMetrics().heightPixels;
        // The output size is the shorter screen side, e.g. a 1080 x 2340 display gives 1080.
        size = Math.min(maxwidth, maxHeight);
        cropOptions = new CropOptions.Builder().setOutputX(size).setOutputX(size).setWithOwnCrop(false).create();
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permission needed by the TakePhoto method being invoked; WAIT means a request
        // is now pending.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the stored call to TakePhoto, which runs or drops it according to the grant
        // results.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                switch (type) {
                    case 1:
                        //编辑
                        finish();
                        break;
                    case 2:
                        //草稿箱
                        //保存当前的内容
                        noteBean.setDetail(mBinding.etContent.getText().toString());
                        // put on an entity that already has its id updates that draft; only the
                        // detail text changes here.
                        noteBeanBox.put(noteBean);
                        finish();
                        Tools.showToast(this, "已存入草稿箱");

                        break;
                }

                break;
            case R.id.tv_save:
                // While the date view still shows this prompt text no date has been picked, so
                // nothing is saved.
                if (mBinding.tvTime.getText().toString().equals("选择日期")){
                    Tools.showToast(this,"请选择日期");
                }else {
                    //最少会有一张"1"
                    if (mList.size() > 1) {
                        //mList 一定有图片在索引小于size-1的地方才需要上传，其余都是网络地址
                        if (mList.get(0).substring(0, 4).equals("http")) {
                            // url is a copy of mList without the slot, so the grid keeps it.
                            url = new ArrayList<>(mList);
                            url.remove(url.size() - 1);
                            issue();
                        } else {
                            //上传图片到阿里
                            upload();
                        }
                    } else {
                        issue();
                    }
                }

                break;
            case R.id.tv_time:
                KeybordUtil.closeKeybord(this);
                TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        // Stored as epoch milliseconds in string form, the format getDetail parses
                        // and issue() sends as the title.
                        titleTime = date.getTime() + "";
                        String time = Tools.getTime(date);
                        mBinding.tvTime.setText(time);
                    }
                });
                //设置只选 年月日
                timePickerBuilder.setType(new boolean[]{true,true,true,false,false,false})
                        .build()
                        .show();
                break;
        }
    }

    /**
     * State shared between upload() and the OSS callbacks: finished count, local files to send and
     * the progress popup.
     */
    int uploadedCount = 0;
    List<String> uploadList = new ArrayList<>();
    ProPop1 proPop1 = null;

    private void upload() {
        // Each save starts a new attempt: nothing collected, nothing uploaded, no popup.
        uploadList.clear();
        url.clear();
        uploadTotal = 0;
        uploadedCount = 0;
        proPop1 = null;
        // Local paths go to uploadList and are counted in uploadTotal; network addresses go
        // straight to url; the "1" slot is skipped.
        for (String s : mList) {
            if (!s.equals("1") && !s.startsWith("http")) {
                //传给服务器的图片。不是新添加的就是由服务器返回的网络地址
                uploadList.add(s);
                uploadTotal++;
            } else if (s.startsWith("http")) {
                url.add(s);
            }

        }
        // The two ints are added before the string is built, so 2 local images log "4".
        Log.v("upLoadImg", uploadList.size() + uploadTotal + "");
        //先获取配置信息
        EasyHttp.get(this)
                .api(new ConfigApi())
                .request(new HttpCallback<ConfigApi.Bean>(this) {
                    @Override
                    public void onSucceed(ConfigApi.Bean result) {
                        if (result.getCode() == 1) {
                            String endpoint = result.getData().getEndpoint();
                            String bucket = result.getData().getBucket();
                            String stsurl = result.getData().getStsurl();
                            //初始化阿里
                            OssService.getSingleton().initOss(bucket, stsurl, endpoint);
                            //只异步上传发布游记的图片
                            if (proPop1 != null) {
                                return;
                            }
                            proPop1 = new ProPop1(WriteEditNoteAc.this);
                            proPop1.show(mBinding.rcy);


                            for (String s : uploadList) {
                                // Each local file is uploaded asynchronously; each returned URL is
                                // appended to url after the kept network addresses, in completion
                                // order.
                                OssService.getSingleton().asyncPutImage(s, new OssService.UrlCallBack() {
                                    @Override
                                    public void callBack(String imgUrl) {
                                        Log.v("upLoadImgIndex", imgUrl + "");
                                        url.add(imgUrl);
                                        uploadedCount++;
                                        Log.v("upLoadImgIndex", uploadedCount + "");
                                        // Progress and the final issue() run on the UI thread
                                        // because they touch the popup and read the EditText.
                                        WriteEditNoteAc.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                //设置进度
                                                proPop1.setProgress(uploadedCount * (100 / uploadTotal));
                                                //全部上传完成就发布游记
                                                if (uploadedCount == uploadTotal) {
                                                    Log.v("upLoadImgIndex", uploadedCount + "");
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
                                        // A failed upload resets the count to 0, so the note is not
                                        // saved: the popup closes and the user is told.
                                        WriteEditNoteAc.this.uploadedCount = 0;
                                        proPop1.dismiss();
                                        Tools.showToast(WriteEditNoteAc.this, "图片上传失败");
                                    }


                                });
                            }
                        } else {
                            Tools.showToast(WriteEditNoteAc.this, result.getMsg());
                        }
                    }
                });


    }

    Bitmap bitmap;
    private String titleTime;
    private List<String> url;
    private int id;
    int uploadTotal = 0;
    private void issue() {
        // Joins url with commas and skips "1" entries, e.g. ["a", "1", "b"] gives "a,b"; an empty
        // url sends "".
        String urlc = "";
        if (url.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < url.size(); i++) {

                if (i != 0) {
                    if (!url.get(i).equals("1")) {
                        sb.append(",");
                    }

                }
                if (!url.get(i).equals("1")) {
                    sb.append(url.get(i));
                }
            }
            urlc = sb.toString();
        }
        Log.v("urlc", urlc);
        // Type 1 updates note id with PUT; type 2 posts the draft as a new note.
        switch (type) {
            case 1:
                //编辑
                EasyHttp.put(this)
                        .api(new EditNote1Api().setId(id + "").setTitle(titleTime
                        ).setContents(mBinding.etContent.getText().toString()).setUrl(urlc))
                        .request(new HttpCallback<EditNote1Api.Bean>(this) {
                            @Override
                            public void onSucceed(EditNote1Api.Bean result) {
                                Tools.showToast(WriteEditNoteAc.this, result.getMsg());
                                if (result.getCode() == 1) {
                                    postTimeFinish(id);
                                } else if (result.getCode() == 2) {
                                    SharedPreferences.Editor editor = getSharedPreferences("user", MODE_PRIVATE).edit();
                                    editor.clear();
                                    editor.commit();
                                    startActivity(new Intent(WriteEditNoteAc.this, LoginAc.class));
                                }

                            }
                        });
                break;
            case 2:
                EasyHttp.post(this)
                        .api(new IssueApi().setTitle(titleTime).setContents(mBinding.etContent.getText().toString()).setUrl(urlc))
                        .request(new HttpCallback<IssueApi.Bean>(this) {
                            @Override
                            public void onSucceed(IssueApi.Bean result) {
                                Tools.showToast(WriteEditNoteAc.this, result.getMsg());
                                if (result.getCode() == 1) {
                                    // The draft is removed only after the server accepts the new
                                    // note, whose returned diary_id opens the detail screen.
                                    noteBeanBox.remove(draftId);
                                    postTimeFinish(result.getData().diary_id);
                                } else if (result.getCode() == 2) {
                                    SharedPreferences.Editor editor = getSharedPreferences("user", MODE_PRIVATE).edit();
                                    editor.clear();
                                    editor.commit();
                                    startActivity(new Intent(WriteEditNoteAc.this, LoginAc.class));
                                }
                            }
                        });

                break;
        }
    }

    /**
     * Joins with commas and trims the trailing one: ["a", "b"] builds "a,b," and returns "a,b";
     * null or empty gives "".
     */
    public String ArrayList2String(ArrayList<String> list) {
        String s = "";
        if (list != null && list.size() > 0) {
            for (String s2 : list) {
                s += s2 + ",";
            }
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    @Override
    public void onBackPressed() {
        switch (type) {
            case 1:
                //编辑
                finish();
                break;
            case 2:
                //草稿箱
                //保存当前的内容
                noteBean.setDetail(mBinding.etContent.getText().toString());
                noteBeanBox.put(noteBean);
                Tools.showToast(this, "已存入草稿箱");

                break;
        }
        super.onBackPressed();
    }

    private void postTimeFinish(int id) {
        // The refresh broadcast goes out before the detail screen opens; finish() then removes
        // this editor from the back stack.
        sendBroadcast(new Intent("com.app.notify.refesh.action"));
        startActivity(new Intent(this, NoteDetailAc.class).putExtra("id", id));
        finish();
    }
}
