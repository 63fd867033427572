package mtbj.app.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mtbj.app.util.AtyContainer;

/**
 * Base of every data-binding screen: binds getlayoutResID() as the content view, then calls
 * init. Each open screen stays in AtyContainer until it is destroyed, so finishAllActivity closes
 * them all.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private ViewDataBinding mDataBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AtyContainer.getInstance().addActivity(this);
        mDataBinding = DataBindingUtil.setContentView(this, getlayoutResID());
        init(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AtyContainer.getInstance().removeActivity(this);
    }

    public ViewDataBinding getDataBinding() {
        return mDataBinding;
    }

    protected abstract void init(Bundle savedInstanceState);

    protected abstract int getlayoutResID();
}
