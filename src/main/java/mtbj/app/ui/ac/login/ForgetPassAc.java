/*
 * Password reset screen. The user enters a phone number, requests a verification code, then
 * submits the code with the new password typed twice. A successful code request starts a 60 second
 * countdown that locks the get-code button. The countdown is held in static fields, so cancelTimer
 * can stop it, and onDestroy does so on exit. Both server calls show the reply message. Code 1
 * counts as success, while code 2 wipes the "user" preferences and opens the login screen.
 */
package mtbj.app.ui.ac.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import mtbj.app.R;
import mtbj.app.base.BaseActivity;
import mtbj.app.databinding.AcForgetPassBinding;
import mtbj.app.http.api.ForgetPassApi;
import mtbj.app.http.api.GetCodeApi;
import mtbj.app.util.KeybordUtil;
import mtbj.app.util.Tools;

public class ForgetPassAc extends BaseActivity {
    AcForgetPassBinding mBinding;
    /**
     * Static so that cancelTimer can reach them without an instance. timerRunning turns true only
     * after a code was sent successfully.
     */
    private static TimeCount time;
    private static boolean timerRunning;
    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding =  (AcForgetPassBinding) getDataBinding();
        mBinding.toobar.tvTitle.setText("忘记密码");
        mBinding.toobar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only recolours the get-code text: dark at exactly 11 characters, grey otherwise. It does
        // not block the click.
        mBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().length() == 11){
                    mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.blacks));
                }else {
                    mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.txt_c6));
                }
            }
        });
        mBinding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Greys the text on every tap, even when the number is short or the request later
                // fails.
                mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.txt_c6));
                // 60000 ms in 1000 ms steps gives about 60 ticks. Each tap replaces the static
                // timer with a new one, but it starts only after a code-1 reply.
                time = new TimeCount(60000, 1000);
                EasyHttp.post(ForgetPassAc.this)
                        .api(new GetCodeApi().setMobile(mBinding.etPhone.getText().toString()))
                        .request(new HttpCallback<GetCodeApi.Bean>(ForgetPassAc.this) {
                            @Override
                            public void onSucceed(GetCodeApi.Bean bean) {
                                Tools.showToast(ForgetPassAc.this, bean.getMsg());
                                if (bean.getCode() == 1){
                                    time.start();
                                    timerRunning = true;
                                }else if (bean.getCode() ==2){
                                    // Code 2 clears every key in "user", the token included, and
                                    // opens LoginAc without finishing this screen.
                                    SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sp.edit();
                                    editor.clear();
                                    editor.commit();
                                    startActivity(new Intent(ForgetPassAc.this, LoginAc.class));
                                }
                            }
                        });
            }
        });
        mBinding.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeybordUtil.closeKeybord(ForgetPassAc.this);
                // No local check compares the two password fields; both are sent as typed.
                EasyHttp.put(ForgetPassAc.this).api(new ForgetPassApi()
                        .setMobile(mBinding.etPhone.getText().toString())
                        .setCaptcha(mBinding.etCode.getText().toString())
                        .setPassword(mBinding.etPass1.getText().toString())
                        .setConfirm_password(mBinding.etPass2.getText().toString()))
                        .request(new HttpCallback<ForgetPassApi.Bean>(ForgetPassAc.this) {
                            @Override
                            public void onSucceed(ForgetPassApi.Bean bean) {
                                Tools.showToast(ForgetPassAc.this, bean.getMsg());
                                if (bean.getCode() == 1){
                                    // Success closes the screen and returns to whichever screen
                                    // opened it.
                                    finish();
                                }else if (bean.getCode() == 2){
                                    SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sp.edit();
                                    editor.clear();
                                    editor.commit();
                                    startActivity(new Intent(ForgetPassAc.this, LoginAc.class));
                                }
                            }
                        });
            }
        });
    }

    @Override
    protected int getlayoutResID() {
        return R.layout.ac_forget_pass;
    }
    /* 定义一个倒计时的内部类 */

    class TimeCount extends CountDownTimer {
        /**
         * An inner class, so its callbacks update this activity's mBinding views.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发

            // Clearing the flag keeps cancelTimer from cancelling a timer that has already ended.
            timerRunning = false;
            mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.blacks));
            mBinding.tvGetCode.setText("获取验证码");
            // Restores the button to its state before the countdown.
            mBinding.tvGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示

            // Disabled on every tick rather than once at the start, so the button stays locked for
            // the whole countdown.
            mBinding.tvGetCode.setClickable(false);
            // Integer division truncates, so 42500 ms left shows "42 S".
            mBinding.tvGetCode.setText(millisUntilFinished / 1000 + " S");
        }
    }

    /**
     * The timerRunning guard means time is only cancelled after a successful send, when it was
     * already assigned. Cancelling leaves timerRunning true.
     */
    public static void cancelTimer(){
        if (timerRunning){

            time.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy, so no later tick or finish updates the views of a
        // destroyed screen.
        cancelTimer();
        super.onDestroy();
    }
}
