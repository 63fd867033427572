/*
 * Second step of changing the phone number. The user types a new number, requests a code for it,
 * and submits the number with the code. The get-code text turns black once the field holds exactly
 * 11 characters. A tap reads the field, builds a 60-second countdown, and starts it only when the
 * server answers code 1. Submitting re-reads the number, so the request carries whatever the field
 * holds at that moment. Code 1 closes the screen, and code 2 from either request wipes the stored
 * "user" preferences and opens login. onDestroy stops the countdown through the static
 * cancelTimer.
 */
package mtbj.app.ui;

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
import mtbj.app.databinding.AcUpdataPhone2Binding;
import mtbj.app.http.api.GetCodeApi;
import mtbj.app.http.api.UpdataPhoneApi2;
import mtbj.app.ui.ac.login.LoginAc;
import mtbj.app.util.Tools;

public class UpdataPhone2Ac extends BaseActivity {
    AcUpdataPhone2Binding mBinding;
    private String phone;
    private String code;
    /**
     * Kept in static fields so the static cancelTimer can reach the current countdown. Each new
     * tap replaces the reference with a new timer.
     */
    private static TimeCount time;
    private static boolean timerRunning = false;   //计时器是否在运作

    @Override
    protected int getlayoutResID() {
        return R.layout.ac_updata_phone2;
    }

    @Override
    protected void init(Bundle bundle) {
        mBinding = (AcUpdataPhone2Binding) getDataBinding();
        mBinding.toobar.tvTitle.setText("修改手机号");
        mBinding.toobar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is taken at tap time with no length check; the 11-character rule
                // below only changes the colour.
                phone=mBinding.etPhone.getText().toString();
                mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.txt_c6));
                time = new TimeCount(60000, 1000);
                getCode();
            }
        });
        mBinding.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                code = mBinding.etCode.getText().toString();
                updatePhone();
            }
        });
        mBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Exactly 11 characters turns the text black and any other length turns it grey.
                // Clickability is not touched here, so taps still work at any length.
                if (editable.toString().length()==11){
                    mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.blacks));
                }else {
                    mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.txt_c6));

                }

            }
        });
    }

    private void updatePhone() {
        // Read again here, so a number edited after the code was sent is the one submitted.
        phone=mBinding.etPhone.getText().toString();
        EasyHttp.post(this)
                .api(new UpdataPhoneApi2()
                        .setMobile(phone)
                        .setCaptcha(code)
                )
                .request(new HttpCallback<UpdataPhoneApi2.Bean>(this) {
                    @Override
                    public void onSucceed(UpdataPhoneApi2.Bean result) {
                        Tools.showToast(UpdataPhone2Ac.this, result.getMsg());
                        // Code 1 just closes the screen. Any code other than 1 or 2 leaves the
                        // form open with the server's message shown.
                        if (result.getCode() == 1) {
                            finish();
                        } else if (result.getCode() == 2) {
                            SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
                            SharedPreferences.Editor edit = sharedPreferences.edit(); //获取编辑器
                            edit.clear();
                            edit.commit();
                            startActivity(new Intent(UpdataPhone2Ac.this, LoginAc.class));
                        }

                    }
                });

    }

    /**
     * 获取验证码
     */
    private void getCode() {
        EasyHttp.post(this)
                .api(new GetCodeApi()
                        .setMobile(phone)
                )
                .request(new HttpCallback<GetCodeApi.Bean>(this) {
                    @Override
                    public void onSucceed(GetCodeApi.Bean result) {
                        Tools.showToast(UpdataPhone2Ac.this, result.getMsg());
                        if (result.getCode() == 1) {
                            // timerRunning becomes true only after the timer has started on code 1.
                            time.start();
                            timerRunning = true;
                        } else if (result.getCode() == 2) {
                            SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
                            SharedPreferences.Editor edit = sharedPreferences.edit(); //获取编辑器
                            edit.clear();
                            edit.commit();
                            startActivity(new Intent(UpdataPhone2Ac.this, LoginAc.class));
                        }
                    }
                });
    }

    /**
     * 获取验证码计时器
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The end state restores the black colour here, since onTick never sets a colour and
            // the tap had left the text grey.
            timerRunning = false;
            mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.blacks));
            mBinding.tvGetCode.setText("获取验证码");
            mBinding.tvGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // While ticking, the button stays unclickable, so no second timer is built
            // mid-countdown. For example, 30000 ms left reads "30 S".
            mBinding.tvGetCode.setClickable(false);
            mBinding.tvGetCode.setText((millisUntilFinished / 1000) + " S");
        }
    }

    /**
     * Cancels only while timerRunning is true, so calling it before any code was sent never touches
     * a null time.
     */
    public static void cancelTimer() {
        if (timerRunning) {
            time.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, so no later tick reaches this screen's views once it is
        // destroyed.
        cancelTimer();
        super.onDestroy();
    }
}
