/*
 * Four-key PIN screen that unlocks into MainActivity. Each keypad tap appends one character to the
 * pass list, and updataButtonBg fills the matching indicator dot. When the fourth character
 * arrives, the joined string is compared with the "loca_pass" value read once in init. A match
 * opens MainActivity and finishes this screen. A mismatch only shows a toast and keeps the four
 * characters, so the user must delete before another comparison can happen.
 */
package mtbj.app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import mtbj.app.R;
import mtbj.app.base.BaseActivity;
import mtbj.app.databinding.AcSetYinsiPassBinding;
import mtbj.app.ui.ac.main.MainActivity;
import mtbj.app.util.Tools;

public class InputPass extends BaseActivity implements View.OnClickListener {
    AcSetYinsiPassBinding mBinding;
    private SharedPreferences sp;
    /**
     * Entered characters in order. The list's size decides which indicator dot is filled or
     * cleared.
     */
    private List<String> pass;
    /**
     * The stored password is loaded once in init, so a change to "loca_pass" while this screen is
     * open is not seen.
     */
    private String yinsiPass;
    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding= (AcSetYinsiPassBinding) getDataBinding();
        sp= getSharedPreferences("user",MODE_PRIVATE);
        // An unset entry yields "", which no four-character input can equal, so nothing unlocks
        // until a password has been stored.
        yinsiPass = sp.getString("loca_pass", "");
        pass =new ArrayList<>();
        mBinding.toobar.tvTitle.setText("输入隐私密码");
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
        // The dot key adds "." as an ordinary character, so the four positions may include it
        // alongside digits.
        mBinding.tvDian.setOnClickListener(this);
        mBinding.llDelete.setOnClickListener(this);

    }

    @Override
    protected int getlayoutResID() {
        return R.layout.ac_set_yinsi_pass;
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
            // The guard makes delete a no-op on an empty list instead of throwing on remove(-1).
            if (pass.size() > 0) {
                pass.remove(pass.size()-1);
            }
            // 删除后将刚空出的那一位恢复为未选中
            switch (pass.size()) {
            case 0:
                mBinding.tv1.setBackground(getResources().getDrawable(R.drawable.shape_pass_uncheck));

                break;
            case 1:
                mBinding.tv2.setBackground(getResources().getDrawable(R.drawable.shape_pass_uncheck));

                break;
            // Example: deleting from three characters leaves size 2, and this case clears tv3, the
            // third dot, which was just vacated.
            case 2:
                mBinding.tv3.setBackground(getResources().getDrawable(R.drawable.shape_pass_uncheck));

                break;
            case 3:
                mBinding.tv4.setBackground(getResources().getDrawable(R.drawable.shape_pass_uncheck));

                break;
            }
            break;
        }
    }

    private void updataButtonBg() {
        // Size n fills dot n; for example, the third key tap gives size 3 and fills tv3. Sizes
        // above 4 match no case, so extra taps after a wrong entry change no dot and skip the
        // comparison below.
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
        }
        if (pass.size() == 4) {
            if (yinsiPass.equals(toStrings())) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                Tools.showToast(this, "密码错误");
            }

        }
    }

    /**
     * Joins the list with no separators; for example, "1", "2", ".", "4" becomes "12.4".
     * updataButtonBg compares this result with the stored password.
     */
    public String toStrings() {
        String ret = "";
        for (int i = 0; i < pass.size(); ++i) {
            ret += pass.get(i);
        }
        return ret;
    }
    @Override
    protected void onPause() {
        super.onPause();

    }
}
