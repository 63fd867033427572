/*
 * Password login screen. The user accepts the agreements and enters an 11-character phone and a
 * password. A code-1 server reply stores the session in the "user" preferences and opens the next
 * screen. Other taps switch to the code login screen, the forgot-password screen or one of the two
 * agreement pages. Back must be pressed twice within 3 seconds to close every tracked activity.
 */
package mtbj.app.ui.ac.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.Timer;
import java.util.TimerTask;

import mtbj.app.R;
import mtbj.app.base.BaseActivity;
import mtbj.app.databinding.AcAccountPassLoginBinding;
import mtbj.app.http.api.PassLoginApi;
import mtbj.app.ui.AgreenMentAc;
import mtbj.app.ui.InputYinsiPass;
import mtbj.app.ui.ac.main.MainActivity;
import mtbj.app.util.AtyContainer;
import mtbj.app.util.KeybordUtil;
import mtbj.app.util.Tools;

public class AccountPassLoginAc extends BaseActivity  implements View.OnClickListener {
    AcAccountPassLoginBinding mBinding;
    private String phone;
    private String pass;
    /**
     * Mirrors the agreement checkbox. While it is false, login is refused with a toast, and it
     * starts false each time the screen is created.
     */
    private boolean check;
    private SharedPreferences sp;
    /**
     * Static and volatile, because the Timer thread resets it while the UI thread reads it. Being
     * static, it is shared by every instance of this screen.
     */
    private static volatile Boolean isExit = false;
    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding = (AcAccountPassLoginBinding) getDataBinding();
        sp = getSharedPreferences("user", MODE_PRIVATE);
        mBinding.tvLogin.setOnClickListener(this);
        mBinding.tvAcountPassLogin.setOnClickListener(this);
        mBinding.tvForgetPass.setOnClickListener(this);
        mBinding.tvUser.setOnClickListener(this);
        mBinding.tvYinsi.setOnClickListener(this);
        mBinding.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    check = true;
                }else {
                    check = false;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Opens LoginAc and finishes this screen so the two login modes do not stack.
            case R.id.tv_acount_pass_login:
                startActivity(new Intent(this, LoginAc.class));
                finish();
                break;
            case R.id.tv_forget_pass:
                startActivity(new Intent(this, ForgetPassAc.class));
                break;
            case R.id.tv_user:
                // Opens the same screen as tv_yinsi. The two are told apart only by the "type"
                // extra, which is 2 here and 1 there.
                startActivity(new Intent(this, AgreenMentAc.class).putExtra("type",2));
                break;
            case R.id.tv_yinsi:
                startActivity(new Intent(this, AgreenMentAc.class).putExtra("type",1));
                break;
            case R.id.tv_login:
                if (check){
                    // Only the length is checked. Ten or twelve characters get the toast, while
                    // any eleven characters go on to passLogin.
                    if (mBinding.etPhone.getText().toString().length() != 11){
                        Tools.showToast(this, "请输入正确的手机号");
                    }else {
                        KeybordUtil.closeKeybord(this);
                        passLogin();
                    }
                }else {
                    KeybordUtil.closeKeybord(this);

                    Tools.showToast(this, "请先阅读并同意用户协议和隐私政策");
                }
                break;

        }
    }

    private void passLogin() {
        // The password is taken from the etCode field.
        EasyHttp.post(this).api(new PassLoginApi()
                .setMobile(mBinding.etPhone.getText().toString())
                .setPassword(mBinding.etCode.getText().toString())
        ).request(new HttpCallback<PassLoginApi.Bean>(this) {
            @Override
            public void onSucceed(PassLoginApi.Bean result) {
                // The server message is shown for every reply. Only code 1 changes any state.
                Tools.showToast(AccountPassLoginAc.this, result.getMsg());
                if (result.getCode() == 1){
                    String lockPassword = result.getData().lock_password;
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("mobile",mBinding.etPhone.getText().toString());
                    editor.putString("token",result.getData().getToken());
                    editor.putString("loca_pass",lockPassword);
                    editor.putString("uid", result.getData().user_id);
                    editor.putString("is_login_pass","1");
                    // commit writes synchronously, so the token is on disk before the next screen
                    // starts and before SplashActivity reads it on a later launch.
                    editor.commit();
                    // Makes the same choice as SplashActivity. No lock password goes to the main
                    // screen; otherwise the lock-password screen opens with "toMain" set.
                    if (TextUtils.isEmpty(lockPassword)){
                        Intent intent = new Intent(AccountPassLoginAc.this, MainActivity.class);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(AccountPassLoginAc.this, InputYinsiPass.class);
                        intent.putExtra("toMain",true);
                        startActivity(intent);
                    }
                    finish();

                }
            }
        });
    }
    @Override
    protected int getlayoutResID() {
        return R.layout.ac_account_pass_login;
    }
    @Override
    public void onBackPressed() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "再次返回退出应用", Toast.LENGTH_SHORT).show();
            // A new Timer is made for each first press. It resets the flag after 3000 ms and
            // cancels itself so its thread ends.
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;//取消退出
                    tExit.cancel();
                }
            }, 3000);// 3秒后重置退出标志
        } else {
            // A second press within the 3 seconds closes every activity tracked by AtyContainer
            // instead of the default back behaviour.
            AtyContainer.getInstance().finishAllActivity();
        }
    }
}
