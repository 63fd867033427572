package mtbj.app.browse;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import mtbj.app.testing.AppTest;

/** Seeding and lookup helpers shared by the browse tests. */
abstract class BrowseTest extends AppTest {
    static final String PHONE = "13900001111", PASS = "pass1234";

    /** Publishes a note on the service as another client would; returns its id. */
    int addNote(String token, long day, String text, String urls) {
        return call("POST", "api/note", token, Map.of("title", String.valueOf(day), "contents", text, "url", urls))
                .getAsJsonObject("data").get("diary_id").getAsInt();
    }

    /** Uploads a PNG of n x n pixels to the picture storage; returns its URL. */
    String upload(String token, String key, int n) throws IOException {
        String sts = call("GET", "api/oss/sts", token, Map.of()).getAsJsonObject("data").get("securityToken").getAsString();
        String url = server.baseUrl() + "oss/notes/" + key;
        Request r = new Request.Builder().url(url).header("x-oss-security-token", sts)
                .put(RequestBody.create(MediaType.parse("image/png"), png(n))).build();
        try (Response res = new OkHttpClient().newCall(r).execute()) {
            if (res.code() != 200) throw new AssertionError("upload " + res.code());
        }
        return url;
    }

    static byte[] png(int n) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(n, n, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** Taps the given button of the popup the app showed last (BtSelectPop1: tv_bt1 / tv_bt2). */
    void popupClick(int id) {
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        click(pop.getContentView().findViewById(id));
    }

    static View row(RecyclerView rcy, int position) {
        return rcy.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
