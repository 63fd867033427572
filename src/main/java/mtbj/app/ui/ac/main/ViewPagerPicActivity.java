/*
 * Full-screen pager for the list of image URLs passed in the "imgs" extra, with an "n/total"
 * position label and a save button. The page-change listener keeps pos and the label in step with
 * the page on screen, and the save button uses pos to pick the URL. Saving first asks
 * XXPermissions for storage access. Only when every requested permission is granted does download
 * run an AsyncTask: Glide fetches the original file, it is copied into a folder under the public
 * Pictures directory with a timestamp name, the media scanner is asked to index it, and a toast
 * reports the outcome. Tapping a photo closes the screen.
 */
package mtbj.app.ui.ac.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import mtbj.app.R;
import mtbj.app.util.Tools;

public class ViewPagerPicActivity extends AppCompatActivity {
    /**
     * URL list read from the Intent with no null check, so callers supply the "imgs" extra.
     */
    private List<String> imgs;
    /**
     * Zero-based index of the page on screen; onPageSelected updates it and the save button reads
     * it.
     */
    private int pos;
    TextView tv_img_pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
        tv_img_pos = findViewById(R.id.tv_img_pos);
        imgs = getIntent().getStringArrayListExtra("imgs");
        // The label starts at 1 because the pager opens on page 0; for example, five URLs show
        // "1/5".
        tv_img_pos.setText(String.format("%d/%d" ,1 , imgs.size()));
        pos = 0;
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Example: selecting the third of five pages gives i = 2, so pos becomes 2 and the
                // label reads "3/5".
                pos = i;
                tv_img_pos.setText(String.format("%d/%d" ,i + 1 , imgs.size()));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewPager.setAdapter(new SamplePagerAdapter());

        findViewById(R.id.tv_sava).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The URL is captured at tap time, so paging while the permission dialog is open
                // does not change which image is saved.
                String img = imgs.get(pos);
                XXPermissions.with(ViewPagerPicActivity.this)
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // download runs only when all requested permissions were granted;
                                // a partial grant does nothing.
                                if (all) {
                                    download(img);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // Both branches show the same toast, whether or not the denial is
                                // permanent.
                                if (never) {
                                    Tools.showToast(ViewPagerPicActivity.this, "\u8981\u6c42\u83b7\u53d6\u8bbf\u95ee\u76f8\u518c\u6743\u9650");
                                } else {
                                    Tools.showToast(ViewPagerPicActivity.this, "\u8981\u6c42\u83b7\u53d6\u8bbf\u95ee\u76f8\u518c\u6743\u9650");

                                }
                            }
                        });


            }
        });

    }

    public void saveImgToGallery(Context context, String imageUrl) {
    }

    /**
     * Runnable that passes its stored URL to saveImgToGallery on the thread that runs it.
     */
    class MyThread implements Runnable {
        private String img ;

        public MyThread(String img) {
            this.img = img;
        }

        @Override
        public void run() {
            saveImgToGallery(ViewPagerPicActivity.this, img);
        }
    }


    class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // One page per URL.
            return imgs.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Each page is a new PhotoView, which handles zoom gestures, with Glide loading the
            // URL at that position into it.
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    finish();
                }
            });
            Glide.with(ViewPagerPicActivity.this).load(imgs.get(position)).into(photoView);
            // Now just add PhotoView to ViewPager and return it
            container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);

            // The returned view is the key object for this page; isViewFromObject compares it by
            // identity and destroyItem removes it.
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 下载文件
     */
    public void download(String url) {

        // doInBackground runs off the main thread, which permits Glide's blocking get();
        // onPostExecute then runs on the main thread with its result.
        new AsyncTask<Void, Integer, File>() {
            @Override
            protected File doInBackground(Void... voids) {

                File sourceFile;
                try {
                    // downloadOnly with SIZE_ORIGINAL fetches the unscaled file into Glide's
                    // cache, and get() blocks until it is ready or throws.
                    sourceFile = Glide.with(ViewPagerPicActivity.this).load(url)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();

                // 目标目录，可以根据实际情况调整
                File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File myDir = new File(picturesDir, "biyinriji");

                // 如果目录不存在，则创建
                if (!myDir.exists()) {
                    // mkdirs also creates any missing parent directories.
                    myDir.mkdirs();
                }

                // 设置目标文件名
                String fileName = System.currentTimeMillis() + ".jpg";
                // Naming the copy by the current milliseconds gives each save a new file, so
                // saving the same image twice does not overwrite the first copy.
                File targetFile = new File(myDir, fileName);

                FileInputStream fileInputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    fileInputStream = new FileInputStream(sourceFile);
                    fileOutputStream = new FileOutputStream(targetFile);

                    // 使用缓冲区进行文件复制
                    byte[] buffer = new byte[1024];
                    int length;
                    // read returns -1 at end of file, ending the loop; each pass writes only the
                    // bytes actually read, at most 1024.
                    while ((length = fileInputStream.read(buffer)) > 0) {
                        fileOutputStream.write(buffer, 0, length);
                    }

                } catch (Exception e) {
                    Tools.showToast(ViewPagerPicActivity.this, "\u4fdd\u5b58\u5931\u8d25");
                    e.printStackTrace();
                    // Nulling sourceFile makes onPostExecute report failure even though Glide's
                    // cached file still exists.
                    sourceFile = null;
                } finally {
                    try {
                        fileInputStream.close();
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // 通知系统媒体库更新
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(targetFile)));

                } catch (Exception e) {
                    Tools.showToast(ViewPagerPicActivity.this, "\u4fdd\u5b58\u5931\u8d25");
                    // A failure in the download or the directory setup also nulls the result, so
                    // onPostExecute shows the failure toast too.
                    sourceFile = null;
                }
                // This returns Glide's downloaded file, or null when the download or the copy
                // failed, so onPostExecute judges success on both.
                return sourceFile;
            }



            @Override
            protected void onPostExecute(File file) {
                // Success needs a non-null file that still exists on disk; the file checked is
                // Glide's cached file, not the copy in Pictures.
                if (file != null && file.exists()) {
                    // 文件下载完毕后才会执行
                    Tools.showToast(ViewPagerPicActivity.this, "\u4fdd\u5b58\u6210\u529f");
                } else {
                    // 文件下载失败或未找到
                    Tools.showToast(ViewPagerPicActivity.this, "\u4fdd\u5b58\u5931\u8d25");

                }
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
            }
        }.execute();
    }
}
