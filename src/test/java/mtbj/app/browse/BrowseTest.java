/*
 * Test base for screens that show stored pictures. upload first asks the service, with the user's
 * token, for an STS security token. It then PUTs a generated PNG to the test server's storage path
 * under that header and returns the URL the app can load. png builds an all-black n x n image, so
 * different sizes give different bytes that tests can compare with saved files.
 */
package mtbj.app.browse;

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

import mtbj.app.testing.TestSupport;

/** Pictures in the storage for the browse tests. */
abstract class BrowseTest extends TestSupport {

    /** Uploads a PNG of n x n pixels to the picture storage; returns its URL. */
    String upload(String token, String key, int n) throws IOException {
        // Each upload fetches a fresh security token, so the caller must be logged in.
        String sts = call("GET", "api/oss/sts", token, Map.of()).getAsJsonObject("data").get("securityToken").getAsString();
        String url = server.baseUrl() + "oss/notes/" + key;
        Request r = new Request.Builder().url(url).header("x-oss-security-token", sts)
                .put(RequestBody.create(MediaType.parse("image/png"), png(n))).build();
        try (Response res = new OkHttpClient().newCall(r).execute()) {
            // Any status other than 200 fails the test at once rather than leaving a URL that
            // loads nothing.
            if (res.code() != 200) throw new AssertionError("upload " + res.code());
        }
        return url;
    }

    static byte[] png(int n) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(n, n, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }
}
