/*
 * Lets the user set a login password. The two entries are trimmed and sent with the stored mobile
 * number; on success the returned token and user id are saved to the "user" preferences and the
 * main screen opens.
 */
package mtbj.app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;

import mtbj.app.R;
import mtbj.app.base.BaseActivity;
import mtbj.app.databinding.AcSetPassBinding;
import mtbj.app.http.api.SetPassApi;
import mtbj.app.ui.ac.main.MainActivity;
import mtbj.app.util.KeybordUtil;
import mtbj.app.util.Tools;

public class SetPassAc extends BaseActivity{


    AcSetPassBinding mBinding;
    private SharedPreferences sp;
    private String pass1;
    private String pass2;

    @Override
    protected int getlayoutResID() {
        return R.layout.ac_set_pass;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding = (AcSetPassBinding) getDataBinding();
        sp = getSharedPreferences("user", MODE_PRIVATE);

        mBinding.toobar.tvTitle.setText("设置登录密码");
        mBinding.toobar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.tvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeybordUtil.closeKeybord(SetPassAc.this);
                // Both fields are sent after trimming, with no local check that they match or are
                // non-empty; the server's message is shown for every reply.
                pass1 = mBinding.etPass1.getText().toString().trim();
                pass2 = mBinding.etPass2.getText().toString().trim();
                EasyHttp.post(SetPassAc.this)
                        .api(new SetPassApi()
                        .setMobile(sp.getString("mobile",""))
                        .setPassword(pass1)
                        .setConfirm_password(pass2))
                        .request(new HttpCallback<SetPassApi.Bean>(SetPassAc.this) {

                            @Override
                            public void onSucceed(SetPassApi.Bean bean) {
                                Tools.showToast(SetPassAc.this,bean.getMsg());
                                if (bean.getCode()==1){
                                    // Token and user id are committed before MainActivity starts;
                                    // this screen is not finished.
                                    SharedPreferences.Editor edit = sp.edit();
                                    edit.putString("token",bean.getData().getToken());
                                    edit.putString("uid",bean.getData().user_id);
                                    edit.commit();
                                    startActivity(new Intent(SetPassAc.this, MainActivity.class));
                                }
                            }
                        });

            }
        });
    }
}
