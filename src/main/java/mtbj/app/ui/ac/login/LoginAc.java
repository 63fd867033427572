/*
 * Signs a user in with a mobile number and an SMS code once the agreement checkbox is ticked, then
 * routes them according to the server reply. init wires the clicks, a watcher that tints the code
 * button when the number has 11 characters, and the checkbox that sets check. The code button
 * builds a 60-second countdown, which getCode starts only on reply code 1; the timer and its flag
 * are static and are cancelled in onDestroy. A successful login stores the mobile and, for
 * existing users, the token, id and lock password in the "user" preferences before opening the
 * next screen. Back must be pressed twice within three seconds to close all activities.
 */
package mtbj.app.ui.ac.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.Timer;
import java.util.TimerTask;

import mtbj.app.R;
import mtbj.app.base.BaseActivity;
import mtbj.app.databinding.AcLoginBinding;
import mtbj.app.http.api.GetCodeApi;
import mtbj.app.http.api.LoginApi;
import mtbj.app.ui.AgreenMentAc;
import mtbj.app.ui.InputYinsiPass;
import mtbj.app.ui.SetPassAc;
import mtbj.app.ui.ac.main.MainActivity;
import mtbj.app.util.AtyContainer;
import mtbj.app.util.KeybordUtil;
import mtbj.app.util.Tools;

public class LoginAc extends BaseActivity implements View.OnClickListener {

    private String mobile, code;
    AcLoginBinding mBinding;
    private boolean check = false;
    /**
     * Static and volatile because a java.util.Timer thread resets it after three seconds while the
     * UI thread reads it in onBackPressed.
     */
    private static volatile Boolean isExit = false;
    private static TimeCount time;
    private static boolean timerRunning = false;
    SharedPreferences sp, spApp;

    @Override
    protected void init(Bundle savedInstanceState) {
        sp = getSharedPreferences("user", Context.MODE_PRIVATE);
        spApp = getSharedPreferences("app", Context.MODE_PRIVATE);
        mBinding = (AcLoginBinding) getDataBinding();
        mBinding.tvAcountPassLogin.setOnClickListener(this);
        mBinding.tvLogin.setOnClickListener(this);
        mBinding.tvGetCode.setOnClickListener(this);
        mBinding.tvUser.setOnClickListener(this);
        mBinding.tvYinsi.setOnClickListener(this);
        mBinding.etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the colour changes here; taps on the code button still reach onClick
                // whatever the length.
                if (editable.toString().length() == 11) {
                    mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.blacks));
                } else {
                    mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.txt_c6));
                }
            }
        });
        mBinding.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // check mirrors the box state and is the first gate in the login branch of
                    // onClick.
                    check = true;
                } else {
                    check = false;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_acount_pass_login:
                startActivity(new Intent(this, AccountPassLoginAc.class));
                finish();
                break;
            case R.id.tv_get_code:
                mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.txt_c6));
                mobile = mBinding.etMobile.getText().toString().trim();
                // A fresh timer replaces the static one even when the number is not 11 characters
                // and no request follows.
                time = new TimeCount(60000, 1000);//构造CountDownTimer对象
                // Needs exactly 11 characters; with 10, nothing is sent and no message is shown.
                if (mobile.length()==11){
                    getCode();
                }
                break;
            case R.id.tv_login:
                mobile = mBinding.etMobile.getText().toString().trim();
                code = mBinding.etCode.getText().toString().trim();
                // Checks run in order: agreement, then an 11-character number, then a non-empty
                // code. Only the first failing check shows its message.
                if (!check) {
                    KeybordUtil.closeKeybord(this);
                    Tools.showToast(this, "请先阅读并同意用户协议和隐私政策");
                } else {
                    if (mobile.length() != 11) {
                        Tools.showToast(this, "请输入正确的手机号");
                    } else if (code.equals("")) {
                        Tools.showToast(this,"请输入验证码");
                    }else {
                        KeybordUtil.closeKeybord(this);
                        EasyHttp.post(this)
                                .api(new LoginApi().setMobile(mobile).setCaptcha(code))
                                .request(new HttpCallback<LoginApi.Bean>(this) {
                                    @Override
                                    public void onSucceed(LoginApi.Bean data) {
                                        if (data.getCode() == 1) {
                                            // The mobile is saved for both new and existing users
                                            // because the commit below runs after the branch.
                                            SharedPreferences.Editor editor = sp.edit();
                                            editor.putString("mobile", data.getData().getMobile());
                                            if (data.getData().isIs_newUser()) {
                                                // New users go to SetPassAc with no token saved, and
                                                // this screen stays open.
                                                startActivity(new Intent(LoginAc.this, SetPassAc.class));
                                            } else {
                                                Tools.showToast(LoginAc.this, data.getMsg());
                                                String lockPassword = data.getData().lock_password;
                                                editor.putString("token", data.getData().getToken());
                                                editor.putString("uid", data.getData().user_id);
                                                editor.putString("loca_pass", lockPassword);
                                                editor.putString("is_login_pass", "1");
                                                // A null or empty lock password goes straight to
                                                // MainActivity; otherwise InputYinsiPass opens with
                                                // toMain set to true.
                                                if (TextUtils.isEmpty(lockPassword)) {
                                                    Intent intent = new Intent(LoginAc.this, MainActivity.class);
                                                    startActivity(intent);
                                                } else {
                                                    Intent intent = new Intent(LoginAc.this, InputYinsiPass.class);
                                                    intent.putExtra("toMain", true);
                                                    startActivity(intent);
                                                }
                                                // Finishing before the commit is harmless: commit
                                                // still writes synchronously before this callback
                                                // returns.
                                                finish();
                                            }
                                            editor.commit();
                                        }else {
                                            // Any code other than 1 only shows the server message
                                            // and stores nothing.
                                            Tools.showToast(LoginAc.this, data.getMsg());
                                        }
                                    }
                                });
                    }
                }
                break;
            case R.id.tv_user:
                // The same screen opens for both agreement links; only the type extra differs, 2
                // here and 1 for tv_yinsi.
                startActivity(new Intent(this, AgreenMentAc.class).putExtra("type", 2));
                break;
            case R.id.tv_yinsi:
                startActivity(new Intent(this, AgreenMentAc.class).putExtra("type", 1));
                break;
        }
    }

    private void getCode() {
        EasyHttp.post(this)
                .api(new GetCodeApi().setMobile(mobile))
                .request(new HttpCallback<GetCodeApi.Bean>(this) {

                    @Override
                    public void onSucceed(GetCodeApi.Bean data) {
                        Tools.showToast(LoginAc.this, data.getMsg());
                        // Unlike the password-reset screen, code 2 gets no special handling here;
                        // any code other than 1 leaves the timer idle.
                        if (data.getCode() == 1) {
                            time.start();
                            timerRunning = true;
                        }
                    }
                });
    }


    /**
     * 取消正在运行的倒计时
     */
    public static void cancelTimer() {
        // timerRunning is true only between a started countdown and onFinish, so time is set
        // whenever it is cancelled here.
        if (timerRunning) {
            time.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        cancelTimer();
        super.onDestroy();
    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Clears the shared flag so that cancelTimer becomes a no-op, then restores the button
            // to its idle state.
            timerRunning = false;
            mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.blacks));
            mBinding.tvGetCode.setText("获取验证码");
            mBinding.tvGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            mBinding.tvGetCode.setClickable(false);
            // Integer division, so 42999 ms left shows "42 S"; the button stays unclickable until
            // onFinish.
            mBinding.tvGetCode.setText(millisUntilFinished / 1000 + " S");
        }
    }

    @Override
    public void onBackPressed() {
        // The first press arms the flag and schedules a reset after 3000 ms; a second press inside
        // that window closes every activity through AtyContainer.
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "再次返回退出应用", Toast.LENGTH_SHORT).show();
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;    // 取消退出   
                    // Cancelling after the single run lets the Timer's background thread end
                    // instead of lingering.
                    tExit.cancel();
                }
            }, 3000);// 如果3秒钟内没有再次按下返回键则重置退出状态
        } else {
            // super.onBackPressed is never called, so Back leaves this screen only through this
            // path.
            AtyContainer.getInstance().finishAllActivity();

        }

    }

    @Override
    protected int getlayoutResID() {
        return R.layout.ac_login;
    }
}
