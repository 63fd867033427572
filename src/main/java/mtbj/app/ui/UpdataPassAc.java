/*
 * Form for changing the login password. On submit it hides the keyboard, reads the old, new and
 * confirm fields, and stops with a toast at the first empty one. Otherwise it sends all three in a
 * PUT request. Server codes 1 and 2 both end the same way, by clearing the stored "user"
 * preferences and opening the login screen, so a successful change also signs the user out
 * locally.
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
import mtbj.app.databinding.AcUpdataPassBinding;
import mtbj.app.http.api.UpdataPassApi;
import mtbj.app.ui.ac.login.LoginAc;
import mtbj.app.util.KeybordUtil;
import mtbj.app.util.Tools;

public class UpdataPassAc extends BaseActivity {
    AcUpdataPassBinding mBinding;
    /**
     * The three fields are copied into these members on each submit, so the request built in
     * upDataPass reads the latest values.
     */
    private String oldPass;
    private String newPass;
    private String pass;

    @Override
    protected int getlayoutResID() {
        return R.layout.ac_updata_pass;
    }

    @Override
    protected void init(Bundle bundle) {
        mBinding=(AcUpdataPassBinding) getDataBinding();
        mBinding.toobar.tvTitle.setText("修改登录密码");
        mBinding.toobar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.tvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeybordUtil.closeKeybord(UpdataPassAc.this);
                oldPass = mBinding.etOldPass.getText().toString();
                newPass = mBinding.etNewPass.getText().toString();
                pass = mBinding.etPass.getText().toString();
                // Only emptiness is checked, in the order old, new, confirm. Whether new and
                // confirm match is not checked here, and the values go out as typed.
                if (oldPass.equals("")) {
                    Tools.showToast(UpdataPassAc.this, "旧密码不能为空");
                } else if (newPass.equals("")) {
                    Tools.showToast(UpdataPassAc.this, "新密码不能为空");
                } else if (pass.equals("")) {
                    Tools.showToast(UpdataPassAc.this, "请确认密码");
                } else {
                    upDataPass();
                }
            }

        });
    }

    /**
     * Any code other than 1 or 2 only shows the server's message and leaves the form as it is.
     */
    private void upDataPass() {
        EasyHttp.put(this)
                .api(new UpdataPassApi()
                        .setPassword(oldPass)
                        .setNew_password(newPass)
                        .setConfirm_password(pass)
                ).request(new HttpCallback<UpdataPassApi.Bean>(this) {
            @Override
            public void onSucceed(UpdataPassApi.Bean result) {
                Tools.showToast(UpdataPassAc.this, result.getMsg());
                if (result.getCode() == 1) {
                    SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit(); //获取编辑器
                    // clear removes every key in the "user" file, and commit writes that before
                    // the login screen starts.
                    edit.clear();
                    edit.commit();
                    startActivity(new Intent(UpdataPassAc.this, LoginAc.class));
                } else if (result.getCode() == 2) {
                    SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit(); //获取编辑器
                    edit.clear();
                    edit.commit();
                    startActivity(new Intent(UpdataPassAc.this, LoginAc.class));
                }
            }
        });
    }

}
