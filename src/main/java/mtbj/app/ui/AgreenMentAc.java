/*
 * Shows one of two agreement texts in a web view, chosen by the "type" intent extra. The toolbar
 * title is set first, and its text is then sent to GetXieyiApi as the lookup title, so the title
 * decides which document the server returns. A successful reply's HTML is loaded into tvDetail. A
 * code-2 reply wipes the "user" preferences and opens LoginAc.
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
import mtbj.app.databinding.AcAgreenmentBinding;
import mtbj.app.http.api.GetXieyiApi;
import mtbj.app.ui.ac.login.LoginAc;

public class AgreenMentAc extends BaseActivity {
    AcAgreenmentBinding mBinding;
    int type;

    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding = (AcAgreenmentBinding) getDataBinding();
        mBinding.toobar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing extra defaults to 1. Any value other than 1 or 2 matches no case, so the title
        // keeps whatever the layout gives it, and that text is what gets requested.
        type =  getIntent().getIntExtra("type",1);
        switch (type){
            case 1:
                mBinding.toobar.tvTitle.setText("隐私政策");
                break;
            case 2:
                mBinding.toobar.tvTitle.setText("用户协议");
                break;
        }
        mBinding.toobar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.tvDetail.setHorizontalScrollBarEnabled(false);

        //获取协议内容
        EasyHttp.get(this).api(new GetXieyiApi().setTitle(mBinding.toobar.tvTitle.getText().toString())).request(new HttpCallback<GetXieyiApi.Bean>(this) {
            @Override
            public void onSucceed(GetXieyiApi.Bean bean) {
                // Code 1 is the success code in every screen here; code 2 clears the session and
                // opens the login screen; other codes show nothing.
                if (bean.getCode() == 1){
                    // Content is loaded only when data is present; otherwise tvDetail keeps its
                    // current state.
                    if (bean.getData() != null && !bean.getData().equals("")){
                        // With a null base URL and an explicit "text/html" type in utf-8, the HTML
                        // string from the server renders directly rather than being fetched from a
                        // URL.
                        mBinding.tvDetail.loadDataWithBaseURL(null, bean.getData().getContent(), "text/html", "utf-8", null);
                    }
                }else  if (bean.getCode() == 2){
                    // Clearing drops every entry in the "user" file, not only session data. This
                    // activity does not call finish(), so it stays below LoginAc.
                    SharedPreferences.Editor editor = getSharedPreferences("user", MODE_PRIVATE).edit();
                    editor.clear();
                    editor.commit();
                    startActivity(new Intent(AgreenMentAc.this, LoginAc.class));
                }
            }
        });

    }

    @Override
    protected int getlayoutResID() {
        return R.layout.ac_agreenment;
    }
}
