/*
 * Cancels the account. Both back controls close the screen, and tvCancel sends a PUT through
 * UserCancelApi. The server message is always toasted. Codes 1 and 2 are then handled identically:
 * the "user" preferences are wiped with a synchronous commit and LoginAc is started, while this
 * activity stays on the stack.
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
import mtbj.app.databinding.AcCancellationBinding;
import mtbj.app.http.api.UserCancelApi;
import mtbj.app.ui.ac.login.LoginAc;
import mtbj.app.util.Tools;

public class CancellationAc extends BaseActivity implements View.OnClickListener {
    AcCancellationBinding mBinding;
    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding= (AcCancellationBinding) getDataBinding();
        mBinding.toobar.tvTitle.setText("注销账号");
        mBinding.toobar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

    }

    private void cancel() {
        // The request goes out straight from the tvCancel tap, with no parameters set on
        // UserCancelApi, and each tap sends another request.
        EasyHttp.put(this).api(new UserCancelApi()).request(new HttpCallback<UserCancelApi.Bean>(this) {
            @Override
            public void onSucceed(UserCancelApi.Bean bean) {
                // The toast comes before the code check, so the user sees the server message for
                // every code, including codes that get no other handling.
                Tools.showToast(CancellationAc.this,bean.getMsg());
                if (bean.getCode() == 1){
                    // commit() writes synchronously, so the cleared values are stored before the
                    // next activity is launched.
                    SharedPreferences.Editor editorshare=getSharedPreferences("user",MODE_PRIVATE).edit();
                    editorshare.clear();
                    editorshare.commit();
                    startActivity(new Intent(CancellationAc.this,LoginAc.class));
                }else if (bean.getCode() == 2){
                    SharedPreferences.Editor editor = getSharedPreferences("user", MODE_PRIVATE).edit();
                    editor.clear();
                    editor.commit();
                    startActivity(new Intent(CancellationAc.this, LoginAc.class));
                }
            }
        });
    }

    @Override
    protected int getlayoutResID() {
        return R.layout.ac_cancellation;
    }

    @Override
    public void onClick(View v) {

    }
}
