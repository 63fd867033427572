/*
 * Changes the user's nickname. The text of etName is sent as a PUT through GetUserApi.setNickName
 * when it is not empty. The reply message is toasted: code 1 closes the screen, and code 2 clears
 * the "user" preferences and opens LoginAc, leaving this screen open underneath.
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
import mtbj.app.databinding.AcNickNameBinding;
import mtbj.app.http.api.GetUserApi;
import mtbj.app.ui.ac.login.LoginAc;
import mtbj.app.util.Tools;

public class NickNameAc extends BaseActivity {
    AcNickNameBinding mBinding;
    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding = (AcNickNameBinding) getDataBinding();
    mBinding.toobar.tvTitle.setText("修改昵称");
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
              // Only the exact empty string is rejected. A name made only of spaces is still sent,
              // and an empty field makes the tap do nothing visible.
              if (!name.equals("")){
                  // A fresh GetUserApi is built on each tap, so repeated taps send separate
                  // requests.
                  EasyHttp.put(NickNameAc.this).api(new GetUserApi().setNickName(name)).request(new HttpCallback<GetUserApi.Bean>(NickNameAc.this) {
                      @Override
                      public void onSucceed(GetUserApi.Bean bean) {
                          Tools.showToast(NickNameAc.this,bean.getMsg());
                          if (bean.getCode() == 1){
                              finish();
                          }else if (bean.getCode() == 2){
                              SharedPreferences.Editor editor = getSharedPreferences("user", MODE_PRIVATE).edit();
                              editor.clear();
                              editor.commit();
                              startActivity(new Intent(NickNameAc.this, LoginAc.class));
                          }
                      }
                  });
              }
            }
        });

    }

    @Override
    protected int getlayoutResID() {
        return R.layout.ac_nick_name;
    }
}
