/*
 * Submits a contact value from etName as a PUT through GetUserApi.setContact. An empty field sends
 * nothing. On reply the message is toasted: code 1 closes the screen, and code 2 wipes the "user"
 * preferences and opens LoginAc.
 */
package mtbj.app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import mtbj.app.R;
import mtbj.app.base.BaseActivity;
import mtbj.app.databinding.AcContactWeixinBinding;
import mtbj.app.http.api.GetUserApi;
import mtbj.app.ui.ac.login.LoginAc;
import mtbj.app.util.Tools;

public class ContactWeixinAc  extends BaseActivity {
    AcContactWeixinBinding mBinding;
    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding = (AcContactWeixinBinding) getDataBinding();
        mBinding.toobar.tvTitle.setText("联系微信");
        mBinding.toobar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name =  mBinding.etName.getText().toString();
                // Only the exact empty string is rejected. Input made only of spaces, such as "
                // ", still passes and is sent.
                if (!name.equals("")){
                    // GetUserApi is also used by NickNameAc, which calls setNickName here where
                    // this screen calls setContact.
                    EasyHttp.put(ContactWeixinAc.this).api(new GetUserApi().setContact(name)).request(new HttpCallback<GetUserApi.Bean>(ContactWeixinAc.this) {
                        @Override
                        public void onSucceed(GetUserApi.Bean bean) {
                            Tools.showToast(ContactWeixinAc.this,bean.getMsg());
                            if (bean.getCode() == 1){
                                // Closing on success returns to whichever screen opened this one.
                                finish();
                            }else if (bean.getCode() == 2){
                                SharedPreferences.Editor editor = getSharedPreferences("user", MODE_PRIVATE).edit();
                                editor.clear();
                                editor.commit();
                                startActivity(new Intent(ContactWeixinAc.this, LoginAc.class));
                            }
                        }
                    });
                }
            }
        });

    }

    @Override
    protected int getlayoutResID() {
        return R.layout.ac_contact_weixin;
    }
}
