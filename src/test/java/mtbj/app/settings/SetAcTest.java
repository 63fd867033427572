/*
 * Tests SetAc's profile: the shown values and lock state, the nickname and WeChat edits, the
 * avatar flow and logout. The avatar goes from gallery or camera through ClipImageActivity and is
 * then uploaded. photo() draws a 300x200 image with red side strips around a green square, so
 * green corners in the result prove the crop kept only the centre. Activity results are handed
 * back through ShadowActivity, by intent or, after recreation, by request code. Changes are read
 * back from the service with profile().
 */
package mtbj.app.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import mtbj.app.R;
import mtbj.app.testing.TestSupport;
import mtbj.app.ui.CleanYinsiPass;
import mtbj.app.ui.ClipImageActivity;
import mtbj.app.ui.ContactWeixinAc;
import mtbj.app.ui.NickNameAc;
import mtbj.app.ui.SetAc;
import mtbj.app.ui.SetYinsiPass;

/** The profile on SetAc and its changes (nickname, WeChat, avatar: pick, crop, upload; logout). */
public class SetAcTest extends TestSupport {

    /** A 300x200 photo: red 50 px strips left and right of a green 200x200 centre. */
    private static File photo(File file) throws IOException {
        // Index i lies in column i % 300. Columns 0-49 and 250-299 are red, 50-249 green; i = 310
        // is column 10, red.
        int[] px = new int[300 * 200];
        for (int i = 0; i < px.length; i++) px[i] = i % 300 < 50 || i % 300 >= 250 ? Color.RED : Color.GREEN;
        Bitmap b = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        b.setPixels(px, 0, 300, 0, 0, 300, 200);
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Loose thresholds, so colours shifted a little by decoding or scaling still count as green.
     */
    private static boolean green(int pixel) {
        return Color.green(pixel) > 200 && Color.red(pixel) < 60;
    }

    /**
     * The first view under the decor whose text matches; it throws when none does.
     */
    private static View button(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void showsProfileAndLockState() {
        String token = loggedIn(PHONE, PASS);
        SetAc set = start(SetAc.class);
        // The default nickname is "用户" followed by the phone's last four digits.
        assertEquals("用户8901", text(set, R.id.tv_nickname));
        assertEquals(PHONE, text(set, R.id.tv_phone_num));
        assertEquals("未设置", text(set, R.id.tv_weixin_num));
        assertEquals("当前版本: V1.0.0", text(set, R.id.tv_version));
        assertEquals("去开启", text(set, R.id.tv_is_open));
        tap(set, R.id.rl_yinsi_pass);
        started(SetYinsiPass.class);

        // A lock password set on the service turns the row to "去关闭" and to CleanYinsiPass, once
        // SetAc is started again.
        call("POST", "api/user/lock", token, Map.of("password", "2580", "confirm_password", "2580"));
        set = start(SetAc.class);
        assertEquals("去关闭", text(set, R.id.tv_is_open));
        tap(set, R.id.rl_yinsi_pass);
        started(CleanYinsiPass.class);
    }

    @Test
    public void nicknameAndWechatChangeOnServiceAndEmptyIsIgnored() {
        String token = loggedIn(PHONE, PASS);
        SetAc set = start(SetAc.class);
        tap(set, R.id.rl_nickname);
        NickNameAc nick = follow(NickNameAc.class);
        // An empty name is ignored: the screen stays open.
        tap(nick, R.id.tv_next);
        assertFalse(nick.isFinishing());
        type(nick, R.id.et_name, "小明");
        tap(nick, R.id.tv_next);
        assertTrue(nick.isFinishing());

        tap(set, R.id.rl_contact_weixin);
        ContactWeixinAc wx = follow(ContactWeixinAc.class);
        tap(wx, R.id.tv_next);
        assertFalse(wx.isFinishing());
        // The empty WeChat tap sent nothing, so the contact is still empty on the service.
        assertEquals("", profile(token).get("contact").getAsString());
        type(wx, R.id.et_name, "xm_2024");
        tap(wx, R.id.tv_next);
        assertTrue(wx.isFinishing());

        assertEquals("小明", profile(token).get("nickname").getAsString());
        set = start(SetAc.class);
        assertEquals("小明", text(set, R.id.tv_nickname));
        assertEquals("xm_2024", text(set, R.id.tv_weixin_num));
    }

    @Test
    public void avatarFromGalleryIsCroppedUploadedAndShown() throws Exception {
        String token = loggedIn(PHONE, PASS);
        SetAc set = start(SetAc.class);
        tap(set, R.id.rl_head);
        popupClick(R.id.tv_xc);
        ShadowActivity shadow = shadowOf(set);
        Intent gallery = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // The gallery answers with a file uri to the 300x200 test photo.
        shadow.receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo(new File(app.getCacheDir(), "gallery.png")))));

        // The gallery result makes SetAc start the crop screen for a result, and its intent starts
        // ClipImageActivity.
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        ClipImageActivity clip = start(ClipImageActivity.class, crop);
        click(button(clip, "确定"));
        ShadowActivity clipShadow = shadowOf(clip);
        assertEquals(Activity.RESULT_OK, clipShadow.getResultCode());
        File square = new File(clipShadow.getResultIntent().getData().getPath());
        Bitmap cropped = BitmapFactory.decodeFile(square.getPath());
        assertEquals(200, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
        // The 200x200 size and green corners at (0,0) and (199,199) show the crop took the centre
        // square; either strip would turn a corner red.
        assertTrue(green(cropped.getPixel(0, 0)) && green(cropped.getPixel(199, 199)));

        ImageView head = set.findViewById(R.id.iv_head);
        // The drawable is kept before the result so the wait below can tell when the image has
        // been replaced.
        Drawable placeholder = head.getDrawable();
        shadow.receiveResult(crop, Activity.RESULT_OK, clipShadow.getResultIntent());
        // Polls the service until the upload has set an avatar url.
        await(() -> !profile(token).get("avatar_url").getAsString().isEmpty());
        String url = profile(token).get("avatar_url").getAsString();
        // The url lies under the service's oss/notes/ path, and its bytes must equal the cropped
        // file's.
        assertTrue(url.startsWith(server.baseUrl() + "oss/notes/"));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(square.toPath()), in.readAllBytes());
        }
        await(() -> head.getDrawable() instanceof BitmapDrawable && head.getDrawable() != placeholder);
        assertTrue(green(((BitmapDrawable) head.getDrawable()).getBitmap().getPixel(0, 0)));
    }

    @Test
    public void cameraPhotoGoesToCropAndACancelledCropUploadsNothing() throws Exception {
        String token = loggedIn(PHONE, PASS);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SetAc set = start(SetAc.class);
        tap(set, R.id.rl_head);
        popupClick(R.id.tv_carma);
        ShadowActivity shadow = shadowOf(set);
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo is written to the capture output before the result, as a camera would.
        photo(new File(output.getPath()));
        shadow.receiveResult(camera, Activity.RESULT_OK, null);

        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // The crop is fed the camera's own output file.
        assertEquals(output.getPath(), crop.getData().getPath());
        // A cancelled crop leaves the avatar url empty.
        shadow.receiveResult(crop, Activity.RESULT_CANCELED, null);
        settle();
        assertEquals("", profile(token).get("avatar_url").getAsString());
    }

    @Test
    public void cameraPhotoStillGoesToCropWhenTheScreenWasRecreated() throws Exception {
        loggedIn(PHONE, PASS);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<SetAc> c = Robolectric.buildActivity(SetAc.class).setup();
        settle();
        tap(c.get(), R.id.rl_head);
        popupClick(R.id.tv_carma);
        ShadowActivity.IntentForResult camera = shadowOf(c.get()).getNextStartedActivityForResult();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        photo(new File(output.getPath()));
        c.recreate();
        settle();
        // The old instance started the camera, so the result goes to the recreated one by request
        // code.
        shadowOf(c.get()).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(c.get()).getNextStartedActivityForResult();
        assertNotNull(crop);
        assertEquals(output.getPath(), crop.intent.getData().getPath());
    }

    @Test
    public void logoutAsksThenClearsSessionAndOpensLogin() {
        loggedIn(PHONE, PASS);
        SetAc set = start(SetAc.class);
        tap(set, R.id.tv_login_out);
        // Cancelling keeps the stored session and starts nothing.
        popupClick(R.id.tv_can);
        assertFalse(prefs().getAll().isEmpty());
        assertNull(nextStarted());

        tap(set, R.id.tv_login_out);
        // Confirming clears the session, shows the toast, opens login and finishes SetAc.
        popupClick(R.id.tv_com);
        assertEquals("已退出登录", toast());
        assertSentToLogin();
        assertTrue(set.isFinishing());
    }
}
