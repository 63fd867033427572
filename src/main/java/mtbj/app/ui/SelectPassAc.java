/*
 * Lets the user choose a verification method for the password: tvPass opens UpdataPassAc and
 * tvPhone opens ForgetPassPhoneAc. Neither choice finishes this screen, so it stays on the back
 * stack below them.
 */
package mtbj.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import mtbj.app.R;
import mtbj.app.base.BaseActivity;
import mtbj.app.databinding.AcSelectPassBinding;
import mtbj.app.ui.ac.login.ForgetPassPhoneAc;

public class SelectPassAc extends BaseActivity {
    AcSelectPassBinding mBinding;
    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding= (AcSelectPassBinding) getDataBinding();
        mBinding.toobar.tvTitle.setText("选择验证方式");
        mBinding.toobar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.tvPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are passed, so the chosen route is known only from which activity is
                // started.
                startActivity(new Intent(SelectPassAc.this,UpdataPassAc.class));
            }
        });
        mBinding.tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SelectPassAc.this,ForgetPassPhoneAc.class));
            }
        });
    }

    @Override
    protected int getlayoutResID() {
        return R.layout.ac_select_pass;
    }
}
