/*
 * Clears the local privacy password. The tap hides the keyboard, sends the password typed into
 * etPass as a PUT via CleanLockPassApi, and toasts the reply message. On code 1 only the
 * "loca_pass" entry is blanked, which is the value the privacy-password screens compare their
 * four-key input against, and MainActivity is opened. On code 2 the whole "user" file is cleared
 * and LoginAc is opened.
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
import mtbj.app.databinding.AcCleanYinsiPassBinding;
import mtbj.app.http.api.CleanLockPassApi;
import mtbj.app.ui.ac.login.LoginAc;
import mtbj.app.ui.ac.main.MainActivity;
import mtbj.app.util.KeybordUtil;
import mtbj.app.util.Tools;

public class CleanYinsiPass extends BaseActivity {
    AcCleanYinsiPassBinding mBinding;
    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding= (AcCleanYinsiPassBinding) getDataBinding();
        mBinding.toobar.tvTitle.setText("清除隐私密码");
        mBinding.toobar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.tvClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is closed first so it does not cover the toast that follows the
                // reply.
                KeybordUtil.closeKeybord(CleanYinsiPass.this);
                // The text is sent as typed, with no emptiness check, unlike the nickname and
                // contact screens.
                String pass=  mBinding.etPass.getText().toString();
                EasyHttp.put(CleanYinsiPass.this).api(new CleanLockPassApi().setPassword(pass)).request(new HttpCallback<CleanLockPassApi.Bean>(CleanYinsiPass.this) {
                    @Override
                    public void onSucceed(CleanLockPassApi.Bean bean) {
                        Tools.showToast(CleanYinsiPass.this,bean.getMsg());
                        if (bean.getCode() == 1){
                            SharedPreferences.Editor editorshare=getSharedPreferences("user",MODE_PRIVATE).edit();
                            // The key is blanked with "" rather than removed. InputPass and
                            // InputYinsiPass read it with a "" default, so either way they see an
                            // empty value that no four-character input can match. Other entries in
                            // "user" are left as they were.
                            editorshare.putString("loca_pass","");
                            editorshare.commit();
                            // MainActivity is started without finishing this screen, so this
                            // screen stays on the stack beneath it.
                            startActivity(new Intent(CleanYinsiPass.this,MainActivity.class));
                        }else if (bean.getCode() == 2){
                            SharedPreferences.Editor editor = getSharedPreferences("user", MODE_PRIVATE).edit();
                            editor.clear();
                            editor.commit();
                            startActivity(new Intent(CleanYinsiPass.this, LoginAc.class));
                        }
                    }
                });
            }
        });

    }

    @Override
    protected int getlayoutResID() {
        return R.layout.ac_clean_yinsi_pass;
    }
}
