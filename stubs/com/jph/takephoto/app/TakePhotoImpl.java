// Replacement for the TakePhoto library (not served by any registry): camera (ACTION_IMAGE_CAPTURE) and gallery
// (ACTION_GET_CONTENT) intents for result; gallery content uris are copied into the cache dir so that every
// TImage has a file path.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the camera or gallery under this class's own request codes and turns their answer into
 * one listener call. A capture counts only if the camera actually wrote a file at outPutUri. A
 * gallery pick keeps at most limit items and copies content uris into the cache dir. Compression
 * is never applied. Any failure, including a runtime one, goes to takeFail with the images
 * gathered so far.
 */
public class TakePhotoImpl implements TakePhoto {

    private static final int CAPTURE = 1001, PICK = 1002;
    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private int limit;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("outPutUri");
            limit = savedInstanceState.getInt("limit");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("outPutUri", outPutUri);
        outState.putInt("limit", limit);
    }

    /** Only original paths are reported, so the compression settings are accepted and not applied. */
    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, outPutUri), CAPTURE);
    }

    @Override
    public void onPickMultiple(int limit) {
        this.limit = limit;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        if (limit > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        activity.startActivityForResult(intent, PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != CAPTURE && requestCode != PICK) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.takeCancel();
            return;
        }
        List<TImage> images = new ArrayList<>();
        try {
            if (requestCode == CAPTURE) {
                if (!new File(outPutUri.getPath()).isFile()) {
                    throw new IOException();
                }
                images.add(new TImage(outPutUri.getPath()));
            } else {
                ClipData clip = data.getClipData();
                int count = clip == null ? 1 : Math.min(clip.getItemCount(), limit);
                for (int i = 0; i < count; i++) {
                    images.add(new TImage(toPath(clip == null ? data.getData() : clip.getItemAt(i).getUri(), i)));
                }
            }
        } catch (IOException | RuntimeException e) {
            listener.takeFail(new TResult(images), "获取图片失败");
            return;
        }
        listener.takeSuccess(new TResult(images));
    }

    /** A file uri's path, or a copy of a content uri's image in the cache dir. */
    private String toPath(Uri uri, int index) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(activity.getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getPath();
    }
}
