/*
 * Lets a user whose mobile number is already stored reset their login password by requesting a
 * verification code and then submitting it with a new password typed twice. init reads the "user"
 * preferences, shows the masked number and wires the buttons. The code button builds a fresh
 * 60-second countdown, but getCode starts it only when the server replies with code 1. The
 * countdown and its running flag are static, so they are shared across instances and are cancelled
 * in onDestroy. A reply of code 1 or 2 from either request wipes the "user" preferences and opens
 * LoginAc.
 */
package mtbj.app.ui.ac.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import mtbj.app.R;
import mtbj.app.base.BaseActivity;
import mtbj.app.databinding.AcForgetPhoneBinding;
import mtbj.app.http.api.ForgetPassApi;
import mtbj.app.http.api.GetCodeApi;
import mtbj.app.util.KeybordUtil;
import mtbj.app.util.Tools;

public class ForgetPassPhoneAc extends BaseActivity {

    AcForgetPhoneBinding mBinding;
    private String phone;
    /**
     * Shared by every instance of this screen; it is replaced on each press of the code button and
     * started only after a successful code request.
     */
    private static TimeCount time;
    private static boolean timerRunning = false;
    SharedPreferences  sp;




    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding = (AcForgetPhoneBinding) getDataBinding();
        sp = getSharedPreferences("user", Context.MODE_PRIVATE);
        mBinding.toobar.tvTitle.setText("修改登录密码");
        // The masking on the next line needs at least 11 characters, so substring throws with the
        // empty default or with any shorter stored number.
        phone = sp.getString("mobile","");
        // Keeps characters 0-2 and 7-10 and hides 3-6; for example "abcdefghijk" is shown as
        // "abc****hijk".
        mBinding.tvPhone.setText("当前手机号："+phone.substring(0, 3) + "****" + phone.substring(7, 11));
        click();

    }

    private void click() {
        mBinding.toobar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mBinding.tvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeybordUtil.closeKeybord(ForgetPassPhoneAc.this);
                // Sends the stored phone, the typed code and both password fields exactly as
                // entered; no check is made here that the two passwords match or that the code is
                // non-empty.
                EasyHttp.put(ForgetPassPhoneAc.this)
                        .api(new ForgetPassApi().setMobile(phone)
                        .setCaptcha(mBinding.etCode.getText().toString())
                        .setPassword(mBinding.etPass1.getText().toString())
                        .setConfirm_password(mBinding.etPass2.getText().toString()))
                        .request(new HttpCallback<ForgetPassApi.Bean>(ForgetPassPhoneAc.this) {

                            @Override
                            public void onSucceed(ForgetPassApi.Bean data) {
                                Tools.showToast(ForgetPassPhoneAc.this, data.getMsg());
                                // Codes 1 and 2 both clear all saved user data with a synchronous
                                // commit and then open LoginAc, leaving this screen open
                                // underneath; any other code only shows the server message.
                                if (data.getCode() == 1) {
                                    SharedPreferences.Editor editor = getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                                    editor.clear();
                                    editor.commit();
                                    startActivity(new Intent(ForgetPassPhoneAc.this, LoginAc.class));
                                } else if (data.getCode() == 2) {
                                    SharedPreferences.Editor editor = getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                                    editor.clear();
                                    editor.commit();
                                    startActivity(new Intent(ForgetPassPhoneAc.this, LoginAc.class));
                                }
                            }
                        });

            }
        });
        mBinding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Greys the button at once, but the new timer only runs if getCode's reply has
                // code 1, so a failed request leaves the button grey and still clickable.
                mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.txt_c6));
                time = new TimeCount(60000, 1000);//构造CountDownTimer对象
                getCode();

            }
        });
    }

    /**
     * 取消正在运行的倒计时
     */
    public static void cancelTimer() {
        // timerRunning is true only between a started countdown and its onFinish, so time is never
        // null when cancelled here. Both are static and shared by every instance of this screen.
        if (timerRunning) {
            time.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        cancelTimer();
        super.onDestroy();
    }

    private void getCode() {
        EasyHttp.post(this)
                .api(new GetCodeApi().setMobile(phone))
                .request(new HttpCallback<GetCodeApi.Bean>(this) {

                    @Override
                    public void onSucceed(GetCodeApi.Bean data) {
                        Tools.showToast(ForgetPassPhoneAc.this, data.getMsg());
                        if (data.getCode() == 1) {
                            // Setting the flag lets cancelTimer stop this countdown later;
                            // onFinish clears it again.
                            time.start();
                            timerRunning = true;
                        } else if (data.getCode() == 2) {
                            SharedPreferences.Editor editor = getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                            editor.clear();
                            editor.commit();
                            startActivity(new Intent(ForgetPassPhoneAc.this, LoginAc.class));
                        }
                    }
                });
    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Clears the shared flag first so that a later cancelTimer does nothing, then restores
            // the button's colour, label and clickability.
            timerRunning = false;
            mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.blacks));
            mBinding.tvGetCode.setText("获取验证码");
            mBinding.tvGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Clickability is switched off on every tick, not once. Integer division rounds down,
            // so 59500 ms left shows "59 S".
            mBinding.tvGetCode.setClickable(false);
            mBinding.tvGetCode.setText(millisUntilFinished / 1000 + " S");
        }
    }

    @Override
    protected int getlayoutResID() {
        return R.layout.ac_forget_phone;
    }
}
