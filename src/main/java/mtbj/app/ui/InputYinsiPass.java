/*
 * Lock screen for the privacy password. The back arrow is hidden and the system back key does
 * nothing, so the user leaves by entering the four characters or by going to CleanYinsiPass.
 * Keypad taps build the pass list and fill indicator dots as in InputPass, but "loca_pass" is read
 * from preferences at each comparison rather than once. On a match the screen finishes, first
 * starting MainActivity with the toMain extra when it was launched with toMain set. init also
 * blanks "is_maininput" each time the screen opens.
 */
package mtbj.app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import mtbj.app.R;
import mtbj.app.base.BaseActivity1;
import mtbj.app.databinding.AcInputYinsiPassBinding;
import mtbj.app.ui.ac.main.MainActivity;
import mtbj.app.util.Tools;

public class InputYinsiPass extends BaseActivity1 implements View.OnClickListener {
    AcInputYinsiPassBinding mBinding;
    SharedPreferences sp;
    private List<String> pass;
    /**
     * Launch extra, false when absent. It decides whether a correct entry opens MainActivity or
     * only finishes this screen.
     */
    private boolean toMain;

    @Override
    protected void init(Bundle savedInstanceState) {
        toMain=getIntent().getBooleanExtra("toMain",false);
        mBinding= (AcInputYinsiPassBinding) getDataBinding();
        sp= getSharedPreferences("user",MODE_PRIVATE);
        pass =new ArrayList<>();
        mBinding.toobar.tvTitle.setText("隐私密码");
        mBinding.tvCleanYinsiPass.setOnClickListener(this);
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
        mBinding.toobar.ivBack.setVisibility(View.GONE);
        // Blanks "is_maininput" with a synchronous commit as soon as the screen opens, before any
        // key is entered.
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("is_maininput","");
        editor.commit();
    }

    @Override
    protected int getlayoutResID() {
        return R.layout.ac_input_yinsi_pass;
    }
    /**
     * Left empty without calling super, so a system back press does not finish this screen.
     */
    @Override
    public void onBackPressed() {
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
            // Opens CleanYinsiPass without finishing, so this lock screen stays beneath it. After
            // a successful clear, CleanYinsiPass starts MainActivity on top of both.
            case R.id.tv_clean_yinsi_pass:
                startActivity(new Intent(this,CleanYinsiPass.class));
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
        // Dot n is filled when the list reaches size n. An empty list or one of five or more
        // entries matches no case.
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
            // Reading sp at comparison time picks up a "loca_pass" value changed while this screen
            // was open, such as one blanked by CleanYinsiPass. An empty stored value still never
            // equals four characters.
            if (sp.getString("loca_pass","").equals(toStrings())) {
                if (toMain){
                    // This line runs only when toMain is set, so the forwarded extra is always
                    // true.
                    startActivity(new Intent(this, MainActivity.class).putExtra("toMain",toMain));
                }
                // With toMain false, finishing is the only effect of a correct entry.
                finish();
            } else {
                // The four characters are kept after a wrong entry. Further digits grow the list
                // past four and are never compared, so the user must delete first.
                Tools.showToast(this, "密码错误");
            }

        }
    }

    /**
     * Concatenates the characters in entry order; for example, "0", "9", ".", "1" gives "09.1".
     */
    public String toStrings() {
        String ret = "";
        for (int i = 0; i < pass.size(); ++i) {
            ret += pass.get(i);
        }
        return ret;
    }
}
