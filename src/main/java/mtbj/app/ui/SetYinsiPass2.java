/*
 * Second step of setting a four-key PIN. It collects taps from a keypad of digits and a dot, fills
 * four indicator dots as keys are entered, and on the fourth key posts two values: the PIN passed
 * in from the previous screen, and the keys just typed as its confirmation. The server's code
 * decides the outcome: 1 saves the PIN locally and closes the screen, and 2 wipes the stored user
 * preferences and opens the login screen. The key list is the only state that onClick,
 * updataButtonBg and toStrings share.
 */
package mtbj.app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import mtbj.app.R;
import mtbj.app.base.BaseActivity;
import mtbj.app.databinding.AcSetYinsiPassBinding;
import mtbj.app.http.api.SetYinsiPassApi;
import mtbj.app.ui.ac.login.LoginAc;
import mtbj.app.util.Tools;

public class SetYinsiPass2 extends BaseActivity implements View.OnClickListener {
    AcSetYinsiPassBinding mBinding;
    /**
     * Value typed on the previous screen, read from the "pass" extra. It is sent as the password
     * and, on success, is the value that gets stored.
     */
    private String yinsiPass;
    /**
     * Keys entered so far, one string per key, in tap order. Its size decides which indicator dot
     * changes and when the request goes out.
     */
    private List<String> pass;
    private SharedPreferences sp;
    @Override
    protected int getlayoutResID() {
        return R.layout.ac_set_yinsi_pass;
    }

    @Override
    protected void init(Bundle bundle) {
        mBinding = (AcSetYinsiPassBinding) getDataBinding();
        yinsiPass=getIntent().getStringExtra("pass");
        // Same "user" file that the success branch writes into and that the code-2 branch clears.
        sp=getSharedPreferences("user",MODE_PRIVATE);
        pass=new ArrayList<>();
        mBinding.toobar.tvTitle.setText("再输一次");
        mBinding.toobar.ivBack.setOnClickListener(this);
        mBinding.tvOne.setOnClickListener(this);
        mBinding.tvTwo.setOnClickListener(this);
        mBinding.tvThree.setOnClickListener(this);
        mBinding.tvFour.setOnClickListener(this);
        mBinding.tvFive.setOnClickListener(this);
        mBinding.tvSix.setOnClickListener(this);
        mBinding.tvSeven.setOnClickListener(this);
        mBinding.tvEight.setOnClickListener(this);
        mBinding.tvNine.setOnClickListener(this);
        mBinding.tvZero.setOnClickListener(this);
        mBinding.tvDian.setOnClickListener(this);
        mBinding.llDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each digit or dot key appends its character and then redraws. Only the back arrow and
        // delete do anything else.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_one:
                pass.add("1");
                updataButtonBg();
                break;
            case R.id.tv_two:
                pass.add("2");
                updataButtonBg();
                break;
            case R.id.tv_three:
                pass.add("3");
                updataButtonBg();
                break;
            case R.id.tv_four:
                pass.add("4");
                updataButtonBg();
                break;
            case R.id.tv_five:
                pass.add("5");
                updataButtonBg();
                break;
            case R.id.tv_six:
                pass.add("6");
                updataButtonBg();
                break;
            case R.id.tv_seven:
                pass.add("7");
                updataButtonBg();
                break;
            case R.id.tv_eight:
                pass.add("8");
                updataButtonBg();
                break;
            case R.id.tv_nine:
                pass.add("9");
                updataButtonBg();
                break;
            case R.id.tv_zero:
                pass.add("0");
                updataButtonBg();
                break;
            case R.id.tv_dian:
                pass.add(".");
                updataButtonBg();
                break;
            case R.id.ll_delete:
                // The guard makes delete on an empty list a no-op instead of an index error.
                if (pass.size()>0){
                    pass.remove(pass.size()-1);
                }
                // After removal, the new size names the dot to clear. Removing the third key
                // leaves size 2, so tv3 goes back to unchecked. Sizes above 3 fall to default, so
                // no dot changes.
                switch (pass.size()) {
                    case 0:
                        mBinding.tv1.setBackground(getResources().getDrawable(R.drawable.shape_pass_uncheck));
                        break;
                    case 1:
                        mBinding.tv2.setBackground(getResources().getDrawable(R.drawable.shape_pass_uncheck));
                        break;
                    case 2:
                        mBinding.tv3.setBackground(getResources().getDrawable(R.drawable.shape_pass_uncheck));
                        break;
                    case 3:
                        mBinding.tv4.setBackground(getResources().getDrawable(R.drawable.shape_pass_uncheck));
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Lights the dot that matches the current count: count 1 lights tv1 and count 4 lights tv4.
     * When exactly four keys are held, it also sends the request. A fifth or later key lights
     * nothing and sends nothing, because both checks test for exact counts.
     */
    private void updataButtonBg() {
        switch (pass.size()) {
            case 1:
                mBinding.tv1.setBackground(getResources().getDrawable(R.drawable.shape_pass_check));
                break;
            case 2:
                mBinding.tv2.setBackground(getResources().getDrawable(R.drawable.shape_pass_check));
                break;
            case 3:
                mBinding.tv3.setBackground(getResources().getDrawable(R.drawable.shape_pass_check));
                break;
            case 4:
             mBinding.tv4.setBackground(getResources().getDrawable(R.drawable.shape_pass_check));
                break;
            default:
                break;
        }
        if (pass.size()==4){
            EasyHttp.post(this)
                    .api(new SetYinsiPassApi()
                    .setPassword(yinsiPass)
                    .setConfirm_password(toStrings()))
                    .request(new HttpCallback<SetYinsiPassApi.Bean>(this) {
                        @Override
                        public void onSucceed(SetYinsiPassApi.Bean bean) {
                            Tools.showToast(SetYinsiPass2.this,bean.getMsg());
                            // On code 1 the PIN from the previous screen is saved under
                            // "loca_pass" and the two flag keys are set to empty strings. Commit
                            // writes them synchronously before the screen closes.
                            if (bean.getCode()==1){
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putString("loca_pass",yinsiPass);
                                editor.putString("is_login_pass","");
                                editor.putString("is_yinsi","");
                                editor.commit();
                                finish();
                            }else if (bean.getCode()==2){
                                SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
                                SharedPreferences.Editor edit = sharedPreferences.edit(); //获取编辑器
                                edit.clear();
                                edit.commit();
                                startActivity(new Intent(SetYinsiPass2.this, LoginAc.class));
                            }
                        }
                    });
        }
    }

    /**
     * Joins the keys in order with no separator. For example, keys 1, 2, ., 4 give "12.4", and an
     * empty list gives an empty string.
     */
    public String toStrings() {
        String result="";
        for (int i=0;i<pass.size();i++){
            result+=pass.get(i);
        }
        return result;
    }

}
