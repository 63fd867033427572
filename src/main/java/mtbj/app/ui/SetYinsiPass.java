/*
 * Collects a four-symbol privacy password from an on-screen keypad of digits and a dot, filling
 * one of four indicator views per symbol. Each key appends to the pass list, and updataButtonBg
 * fills the matching indicator; the delete key removes the last symbol and clears its indicator.
 * When the fourth symbol arrives, the joined string goes to SetYinsiPass2 under the "pass" extra
 * and this screen finishes.
 */
package mtbj.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import mtbj.app.R;
import mtbj.app.base.BaseActivity;
import mtbj.app.databinding.AcSetYinsiPassBinding;

public class SetYinsiPass extends BaseActivity implements View.OnClickListener {

    /**
     * Symbols in entry order; its size equals the number of filled indicators.
     */
    private List<String> pass;

    @Override
    protected int getlayoutResID() {
        return R.layout.ac_set_yinsi_pass;
    }


    AcSetYinsiPassBinding mBinding;
    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding = (AcSetYinsiPassBinding) getDataBinding();
        pass = new ArrayList<>();
        mBinding.toobar.tvTitle.setText("设置隐私密码");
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
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_delete:
                // Delete on an empty list removes nothing.
                if (pass.size() > 0) {
                    pass.remove(pass.size() - 1);
                }
                // The indicator cleared is the one at the new size plus one: going from 4 symbols
                // to 3 clears tv4, and from 1 to 0 clears tv1. With an already empty list, case 0
                // clears tv1 again.
                switch (pass.size()) {
                    case 3:
                        mBinding.tv4.setBackground(getResources().getDrawable(R.drawable.shape_pass_uncheck));
                        break;
                    case 2:
                        mBinding.tv3.setBackground(getResources().getDrawable(R.drawable.shape_pass_uncheck));
                        break;
                    case 1:
                        mBinding.tv2.setBackground(getResources().getDrawable(R.drawable.shape_pass_uncheck));
                        break;
                    case 0:
                        mBinding.tv1.setBackground(getResources().getDrawable(R.drawable.shape_pass_uncheck));
                        break;
                }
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
                // The dot counts as one symbol, the same as any digit.
                pass.add(".");
                updataButtonBg();
                break;
        }
    }

    private void updataButtonBg() {
        // Runs after each append, so only the indicator matching the new size needs filling: the
        // second symbol fills tv2.
        switch (pass.size()) {
            case 4:
                mBinding.tv4.setBackground(getResources().getDrawable(R.drawable.shape_pass_check));
                break;
            case 3:
                mBinding.tv3.setBackground(getResources().getDrawable(R.drawable.shape_pass_check));
                break;
            case 2:
                mBinding.tv2.setBackground(getResources().getDrawable(R.drawable.shape_pass_check));
                break;
            case 1:
                mBinding.tv1.setBackground(getResources().getDrawable(R.drawable.shape_pass_check));
                break;
        }
        //检测拼接
        if (pass.size() == 4) {
            startActivity(new Intent(this, SetYinsiPass2.class)
                    .putExtra("pass",toStrings()));
            finish();
        }
    }

    /**
     * Joins the symbols in order with no separator: ["1","2",".","4"] gives "12.4".
     */
    public String toStrings(){
        String result = "";
        for (int i = 0; i < pass.size(); i++) {
            result = result + pass.get(i);
        }
        return result;
    }
}
