/*
 * Displays one note on a screen whose content comes from either the server or the local ObjectBox
 * store. init reads the title, id and type from the launching Intent, plus the draft key for local
 * notes, wires the back button, and then calls getDetail. For type 1, getDetail requests the note
 * through EasyHttp and fills in the title, body text and a cover image with a "+N" count of extra
 * pictures; tapping the cover opens ViewPagerPicActivity with the full URL list. A response code
 * of 2 clears the "user" SharedPreferences and opens LoginAc. For type 2, the body text comes from
 * the stored NoteBean whose id matches draftId.
 */
package mtbj.app.ui.ac.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.youth.banner.loader.ImageLoader;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;

import mtbj.app.R;
import mtbj.app.base.BaseActivity;
import mtbj.app.databinding.AcNoteDetailBinding;
import mtbj.app.http.api.NoteDetailApi;
import mtbj.app.objectbox.NoteBean;
import mtbj.app.objectbox.NoteBean_;
import mtbj.app.objectbox.ObjectBox;
import mtbj.app.ui.ac.login.LoginAc;
import mtbj.app.ui.view.MaxbRoundImageView;
import mtbj.app.util.Tools;

/**
 * Shows one note, either fetched from the server by the int id (type 1) or read from the local
 * ObjectBox store by the long draftId (type 2).
 */
public class NoteDetailAc extends BaseActivity {
    /**
     * Cast from getDataBinding in init; every view update in this class goes through it.
     */
    AcNoteDetailBinding mBinding;
    private String title;
    private int type;
    /**
     * Server-side note id, which defaults to 0 when the Intent has no "id" extra; it is sent to
     * the API as a string.
     */
    private int id;
    private long draftId = 0;
    Box<NoteBean> noteBeanBox;

    private List<View> mList = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding = (AcNoteDetailBinding) getDataBinding();
        noteBeanBox = ObjectBox.get().boxFor(NoteBean.class);

        // The title extra may be absent, and any exception from reading it or setting the toolbar
        // text is swallowed so the screen still loads. For type 1, the server's title later
        // replaces it.
        try {
            title = getIntent().getStringExtra("title");
            mBinding.toobar.tvTitle.setText(title);
        } catch (Exception e) {
        }
        id = getIntent().getIntExtra("id", 0);
        // A missing "type" extra defaults to 1, so the screen fetches from the server unless the
        // caller asks otherwise.
        type = getIntent().getIntExtra("type", 1);//1是网络请求 2是本地查看
        if (type == 2) {
            // draftId is read only for local notes and otherwise stays 0.
            draftId = getIntent().getLongExtra("ids", 0);
        }

        mBinding.toobar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Called last so the box, id, type and draftId are all set before getDetail reads them.
        getDetail();
    }

    private void getDetail() {
        // Any type other than 1 or 2 matches no case, and the views stay as inflated.
        switch (type) {
            case 1:
                EasyHttp.get(this)
                        .api(new NoteDetailApi().setId(id + ""))
                        .request(new HttpCallback<NoteDetailApi.Bean>(this) {

                            @Override
                            public void onSucceed(NoteDetailApi.Bean result) {
                                // Code 1 is the success path and codes other than 1 and 2 are
                                // ignored; a null data payload leaves the views unchanged.
                                if (result.getCode() == 1) {
                                    if (result.getData() != null) {
                                        String title = result.getData().title;
                                        mBinding.toobar.tvTitle.setText(title);
                                        if (result.getData().content != null) {
                                            // An empty content string hides the text view, while a
                                            // null content leaves it as it was.
                                            if (result.getData().content.equals("")) {
                                                mBinding.tvDetail.setVisibility(View.GONE);
                                            } else {
                                                mBinding.tvDetail.setText(result.getData().content);
                                            }
                                        }

                                        if (result.getData().images != null) {
                                            // Example: three URLs give picSize 3, so the badge
                                            // reads "+2" and the first URL loads into rivImg; a
                                            // single URL hides the badge.
                                            int picSize = result.getData().images.url.size();
                                            if (picSize > 0) {
                                                if (picSize == 1) {
                                                    mBinding.tvPicNum.setVisibility(View.GONE);
                                                } else {
                                                    mBinding.tvPicNum.setVisibility(View.VISIBLE);
                                                    mBinding.tvPicNum.setText("+" + (picSize - 1));
                                                }

                                                Glide.with(NoteDetailAc.this).load(result.getData().images.url.get(0))
                                                        .into(mBinding.rivImg);

                                            }
                                            // The picture area is shown whenever images is
                                            // non-null, even when its URL list is empty, in which
                                            // case no image is loaded.
                                            mBinding.rlPic.setVisibility(View.VISIBLE);
                                            mBinding.rivImg.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // The list goes under the "imgs" key that
                                                    // ViewPagerPicActivity reads, and
                                                    // putStringArrayListExtra takes an ArrayList, hence
                                                    // the cast.
                                                    startActivity(new Intent(NoteDetailAc.this, ViewPagerPicActivity.class)
                                                            .putStringArrayListExtra("imgs", (ArrayList<String>) result.getData().images.url));
                                                }
                                            });
                                        } else {
                                            mBinding.rlPic.setVisibility(View.GONE);
                                        }

                                    }
                                } else if (result.getCode() == 2) {
                                    Tools.showToast(NoteDetailAc.this, result.getMsg());
                                    // Clearing the whole "user" preferences file, with commit
                                    // writing it synchronously, drops the stored session before
                                    // LoginAc starts; this activity is not finished here.
                                    SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.clear();
                                    editor.commit();
                                    startActivity(new Intent(NoteDetailAc.this, LoginAc.class));
                                }
                            }
                        });
                break;
            case 2:
                // Takes the first NoteBean whose id equals draftId; only its detail text is shown,
                // not a title or pictures.
                NoteBean noteBean = noteBeanBox.query().equal(NoteBean_.id, draftId).build().findFirst();
                mBinding.tvDetail.setText(noteBean.detail);
                break;
        }
    }


    /**
     * Returns the layout for this screen, which has to match the AcNoteDetailBinding cast in init.
     */
    @Override
    protected int getlayoutResID() {
        return R.layout.ac_note_detail;

    }

    /**
     * Banner image loader: each page loads its path, cast to String, with Glide and a placeholder
     * image into a rounded image view.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context)
                    .load((String) path).placeholder(R.mipmap.moren)
                    .into(imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            // The corner value is 8dp converted to pixels for this activity's display.
            return new MaxbRoundImageView(
                    context, Tools.dip2px(NoteDetailAc.this, 8.0F), 2);
        }
    }

}
