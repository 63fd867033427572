/*
 * Splash-style screen that closes itself two seconds after init and ignores the back key until
 * then.
 */
package mtbj.app.ui;

import android.os.Bundle;
import android.os.Handler;

import mtbj.app.R;
import mtbj.app.base.BaseActivity1;
import mtbj.app.databinding.AcSplayBinding;

public class Splay1Ac extends BaseActivity1 {
    AcSplayBinding mBinding;
    @Override
    protected int getlayoutResID() {
        return R.layout.ac_splay;
    }

    @Override
    protected void init(Bundle bundle) {
        //两秒后关闭
        Handler handler = new Handler();
        Runnable runnable = new Runnable(){
            @Override
            public void run() {
                finish();
            }
        };
        // The runnable does nothing but call finish once the 2000 ms delay ends.
        handler.postDelayed(runnable, 2000);
    }

    /**
     * Leaving out the super call is what swallows the back press.
     */
    @Override
    public void onBackPressed() {
        // 禁止回退操作
    }
}
