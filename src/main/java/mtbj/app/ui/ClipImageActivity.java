/*
 * Decodes the image at the intent's data path and shows it above a bar of two equal buttons.
 * onCreate keeps the decoded bitmap in a field, and button gives both buttons one click handler.
 * The handler runs clip only for the confirming button and only when a bitmap was decoded, then
 * finishes in every case. The result is set only once the JPEG write succeeds, so finish()
 * delivers either that Uri or the default cancelled result.
 */
package mtbj.app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Avatar clip: shows the image whose path is the intent data, with "取消" and "确定". 确定 writes the
 * centre square to a file in the cache dir and returns RESULT_OK with its file Uri as data; 取消 and
 * back return RESULT_CANCELED.
 */
public class ClipImageActivity extends AppCompatActivity {

    /**
     * Null when BitmapFactory cannot decode the file. The click handler checks for this before
     * clip reads the bitmap.
     */
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bitmap = BitmapFactory.decodeFile(getIntent().getData().getPath());

        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setImageBitmap(bitmap);
        LinearLayout bar = new LinearLayout(this);
        // Zero width with weight 1 on both buttons splits the bar into two equal halves.
        bar.addView(button("取消", false), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button("确定", true), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Zero height with weight 1 lets the image take all the height the wrap-content bar
        // leaves.
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private TextView button(String text, boolean confirm) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, 40, 0, 40);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming without a decoded bitmap skips the clip, so the caller sees
                // RESULT_CANCELED, as it does after cancel.
                if (confirm && bitmap != null) {
                    clip();
                }
                // Runs after clip so that any result clip set is what finish() returns to the
                // caller.
                finish();
            }
        });
        return button;
    }

    private void clip() {
        // The side is the shorter edge, and the offsets centre it. For example, a 400x300 bitmap
        // gives size 300, x offset (400-300)/2 = 50 and y offset 0.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        // The millisecond timestamp gives each clip its own file instead of overwriting an earlier
        // one.
        File file = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            // Reached only when opening the stream and compressing threw nothing, so RESULT_OK
            // always comes with an existing file.
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        } catch (IOException e) {
            // The result stays RESULT_CANCELED.
        }
    }
}
