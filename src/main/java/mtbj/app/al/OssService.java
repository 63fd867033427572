package mtbj.app.al;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.hjq.http.EasyConfig;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 上传图片到阿里: uploads images to the picture storage. Temporary credentials come from stsurl; the file is then put
 * at <endpoint>/<bucket>/images/<uuid>.<ext>, which is also the image's URL.
 */
public class OssService {

    private static final OssService SINGLETON = new OssService();
    private String bucket;
    private String stsurl;
    private String endpoint;

    public static OssService getSingleton() {
        return SINGLETON;
    }

    public void initOss(String bucket, String stsurl, String endpoint) {
        this.bucket = bucket;
        this.stsurl = stsurl;
        this.endpoint = endpoint;
    }

    /**
     * Uploads on OkHttp's threads and calls callBack with the URL, or onFail, on the main thread (so the callers'
     * counts of finished uploads run one at a time). A path that is no file (such as the "1" placeholder of the
     * image grid) fails at once, before the call returns.
     */
    public void asyncPutImage(String localPath, UrlCallBack callBack) {
        File file = new File(localPath);
        if (!file.isFile()) {
            callBack.onFail();
            return;
        }
        int dot = file.getName().lastIndexOf('.');
        String url = endpoint + "/" + bucket + "/images/" + UUID.randomUUID() + (dot < 0 ? "" : file.getName().substring(dot));
        OkHttpClient client = EasyConfig.getClient();
        client.newCall(EasyConfig.newRequest(stsurl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callBack, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok;
                try (ResponseBody body = response.body()) {
                    String token = JsonParser.parseString(body.string()).getAsJsonObject()
                            .getAsJsonObject("data").get("securityToken").getAsString();
                    Request put = new Request.Builder().url(url).header("x-oss-security-token", token)
                            .put(RequestBody.create(MediaType.parse("application/octet-stream"), file)).build();
                    try (Response answer = client.newCall(put).execute()) {
                        ok = answer.code() == 200;
                    }
                } catch (Exception e) {
                    ok = false;
                }
                deliver(callBack, ok ? url : null);
            }
        });
    }

    /** Calls callBack on the main thread: with the URL, or onFail when url is null. */
    private static void deliver(final UrlCallBack callBack, final String url) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (url != null) {
                    callBack.callBack(url);
                } else {
                    callBack.onFail();
                }
            }
        });
    }

    public interface UrlCallBack {
        void callBack(String url);

        void onFail();
    }
}
