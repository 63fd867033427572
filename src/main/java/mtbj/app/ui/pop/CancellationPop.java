/*
 * Full-screen centred prompt that shows data.description and reports the user's choice through
 * CheckAllCallBack.commit. Construction fills in the text and wires the buttons through initPicker
 * before the window exists, so clicks only become possible after show. Cancel reports 2 with an
 * empty url and closes the prompt. Commit reports 1 with data.url and leaves the prompt open, so
 * the caller can call setProgress repeatedly and finally call dismiss.
 */
package mtbj.app.ui.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import mtbj.app.R;
import mtbj.app.http.api.UpGradleApi;
import mtbj.app.util.Tools;

/**
 * Update prompt built from data; commit asks the caller to act on data.url, and the caller reports
 * progress back through setProgress.
 */
public class CancellationPop {
    private PopupWindow mPopupWindow;
    private TextView tvHint, tvCancel, tvCommit, tvHints;
    private String HEAD = "感谢您信任并使用笔印日记APP,我们非常重视您的个人信息和隐私保护,为了更好的保障您的个人权益，在您使用我们的产品之前，着您认真阅读";
    private String URL = "《用户协议》";
    private String URL2 = "《隐私政策》";
    private String HINT = "和";
    private String FOOT = "的全部内容,同意并接受全部条款后再开始使用我们的产品和服务若选择不同意,您将无法使用我们的产品和服务,并会退出应用。";

    private String TEXT = HEAD + URL + HINT + URL2 + FOOT ;

    private CheckAllCallBack mCallBack;
    /**
     * Supplies the description, the force flag and the url passed on commit; it must be non-null
     * at construction, because initView reads it immediately.
     */
    UpGradleApi.DataBean data;
    private Activity mContext;


    public CancellationPop(UpGradleApi.DataBean data, Activity mContext, CheckAllCallBack mCallBack) {
        this.data = data;
        this.mContext = mContext;
        this.mCallBack = mCallBack;
        initView();
        initListener();
    }

    /**
     * Lets the caller close the prompt, since the commit button never does.
     */
    public void dismiss() {
        mPopupWindow.dismiss();
    }
    private void initView() {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.pop_cancellation, null);
        tvHint = mView.findViewById(R.id.tv_hint);
        tvCancel = mView.findViewById(R.id.tv_cancel);
        tvCommit = mView.findViewById(R.id.tv_commit);
        tvHints = mView.findViewById(R.id.tv_hints);

        tvHint.setText(data.description);
        // When is_force equals 1, both the cancel button and the hint are hidden, so commit is the
        // only button left; any other value keeps both.
        if(data.is_force==1){
            tvCancel.setVisibility(View.GONE);
            tvHints.setVisibility(View.GONE);
        }
        initPicker();
        initPopup(mView);
    }

    private void initPopup(View mView) {
        mPopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // With outside touch and focus both off, the popup does not react to outside taps or the
        // back key, and it closes through dismiss.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Restores full activity opacity however the popup closes, including the caller's dismiss
        // after a download.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Tools.backgroundAlpha(mContext, 1f);
            }
        });

    }

    private void initListener() {
    }

    /**
     * progress is a percentage; 45 shows "下载中45%". The button is left unclickable so a second
     * download cannot start from it.
     */
    public void setProgress(int progress){
        tvCommit.setClickable(false);
        tvCommit.setText("下载中"+progress+"%");
    }
    private void initPicker() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismissal, so the popup is still showing while the
                // caller handles type 2.
                mCallBack.commit(2, "");
                mPopupWindow.dismiss();
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does not dismiss: the popup stays up to show progress, and the caller closes it
                // with dismiss.
                mCallBack.commit(1, data.url);
            }
        });

    }


    public void show(View parent) {
        Tools.hideSoftInput(mContext);
        Tools.backgroundAlpha(mContext, 0.2f);
        mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }


    /**
     * type is 1 for commit, which carries data.url, and 2 for cancel, which carries an empty
     * string.
     */
    public interface CheckAllCallBack {
        void commit(int type, String url);
    }
}
