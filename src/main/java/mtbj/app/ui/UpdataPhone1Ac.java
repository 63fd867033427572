/*
 * First step of changing the phone number, which proves control of the current number. The number
 * arrives as the "phone" extra and is shown masked. Tapping get-code builds a 60-second countdown
 * and requests a code for that number, and the countdown starts only on server code 1. Submitting
 * posts the number with the typed code, and code 1 moves on to UpdataPhone2Ac. Code 2 from either
 * request clears the stored "user" preferences and opens login. onDestroy cancels the countdown
 * through the static cancelTimer.
 */
package mtbj.app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import mtbj.app.R;
import mtbj.app.base.BaseActivity;
import mtbj.app.databinding.AcUpdataPhone1Binding;
import mtbj.app.http.api.GetCodeApi;
import mtbj.app.http.api.UpdataPhoneApi1;
import mtbj.app.ui.ac.login.LoginAc;
import mtbj.app.util.Tools;

public class UpdataPhone1Ac extends BaseActivity {
    AcUpdataPhone1Binding mBinding;
    private String phone;
    private String code;
    /**
     * time and timerRunning are static so cancelTimer can reach them without an instance. The timer
     * itself still updates the binding of the instance that created it.
     */
    private static TimeCount time;
    private static boolean timerRunning=false;   //计时器是否在运作
    @Override
    protected int getlayoutResID() {
        return R.layout.ac_updata_phone1;
    }
    @Override
    protected void init(Bundle bundle) {
        mBinding=(AcUpdataPhone1Binding)getDataBinding();
        mBinding.toobar.tvTitle.setText("验证手机号");
        phone=getIntent().getStringExtra("phone");
        // Needs phone to be non-null with at least 11 characters; otherwise this line throws. For
        // 12345678901 the label shows 123****8901.
        mBinding.tvPhone.setText("当前手机号："+phone.substring(0,3)+"****"+phone.substring(7,11));
        click();

    }

    private void click() {
        //返回
        mBinding.toobar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        //下一步
        mBinding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                code=mBinding.etCode.getText().toString();
                updata();
            }
        });
        //获取验证码
        mBinding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap greys the button and builds a fresh timer, but that timer starts only
                // if the code request returns 1.
                mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.txt_c6));
                time=new TimeCount(60000,1000);
                getCode();
            }
        });
    }

    /**
     * 下一步
     */
    private void updata() {
        EasyHttp.post(this)
                .api(new UpdataPhoneApi1()
                        .setMobile(phone)
                        .setCaptcha(code)
                        )
                .request(new HttpCallback<UpdataPhoneApi1.Bean>(this) {
                    @Override
                    public void onSucceed(UpdataPhoneApi1.Bean result) {
                        Tools.showToast(UpdataPhone1Ac.this,result.getMsg());
                        if (result.getCode()==1){
                            // UpdataPhone2Ac gets no extras; it reads the new number from its own
                            // input.
                            startActivity(new Intent(UpdataPhone1Ac.this,UpdataPhone2Ac.class));
                            finish();
                        }else if (result.getCode()==2){
                            SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
                            SharedPreferences.Editor edit = sharedPreferences.edit(); //获取编辑器
                            edit.clear();
                            edit.commit();
                            startActivity(new Intent(UpdataPhone1Ac.this, LoginAc.class));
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
                        Tools.showToast(UpdataPhone1Ac.this,result.getMsg());
                        if (result.getCode()==1){
                            // timerRunning becomes true only here, right after the timer starts.
                            time.start();
                            timerRunning=true;
                        }else if (result.getCode()==2){
                            SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
                            SharedPreferences.Editor edit = sharedPreferences.edit(); //获取编辑器
                            edit.clear();
                            edit.commit();
                            startActivity(new Intent(UpdataPhone1Ac.this, LoginAc.class));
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
            timerRunning=false;
            // Re-enables the button after 60 s. The black colour set in onTick is left as it is.
            mBinding.tvGetCode.setText("获取验证码");
            mBinding.tvGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick keeps the button unclickable, which stops further taps from building
            // another timer while one runs. For example, 59000 ms left shows "59 S".
            mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.blacks));
            mBinding.tvGetCode.setClickable(false);
            mBinding.tvGetCode.setText((millisUntilFinished / 1000) + " S");
        }
    }
    /**
     * Cancels only while timerRunning is true, so calling it before any code was sent never touches
     * a null time.
     */
    public static void cancelTimer(){
        if (timerRunning){
            time.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops ticks that would otherwise keep writing to this
        // screen's binding.
        cancelTimer();
        super.onDestroy();
    }
}
