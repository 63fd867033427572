/*
 * Centred full-screen consent popup whose body text is built from fixed pieces, with two clickable
 * ranges that each open AgreenMentAc with a different type extra. The constructor builds the
 * spanned text and the buttons, creates the window, then calls initListener. Because initListener
 * attaches its click handlers last, they replace the ones set in initPicker. As a result, cancel
 * closes the popup and reports 1, while commit reports 2 and leaves closing to dismissDialog.
 */
package mtbj.app.ui.pop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import mtbj.app.R;
import mtbj.app.ui.AgreenMentAc;
import mtbj.app.util.Tools;

public class FirstPop {
    private PopupWindow mPopupWindow;
    private TextView tvHint, tvCancel, tvCommit;
    private String HEAD = "感谢您信任并使用笔印日记APP，我们非常重视您的个人信息和隐私保护，为了更好的保障您的个人权益，在您使用我们的产品之前，着您认真阅读";
    private String URL = "《用户协议》";
    private String URL2 = "《隐私政策》";
    private String HINT = "和";
    private String FOOT = "的全部内容，同意并接受全部条款后再开始使用我们的产品和服务若选择不同意，您将无法使用我们的产品和服务，并会退出应用。";

    /**
     * The span offsets below are computed from the lengths of these parts, so changing any part or
     * their order moves the clickable ranges with it.
     */
    private String TEXT = HEAD + URL + HINT + URL2 + FOOT ;

    private CheckAllCallBack mCallBack;
    private Activity mContext;


    public FirstPop(Activity mContext, CheckAllCallBack mCallBack) {
        this.mContext = mContext;
        this.mCallBack = mCallBack;
        initView();
        initListener();
    }

    private void initView() {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.pop_first, null);
        tvHint = mView.findViewById(R.id.tv_hint);
        tvCancel = mView.findViewById(R.id.tv_cancel);
        tvCommit = mView.findViewById(R.id.tv_commit);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(TEXT);
        // This span covers exactly the URL text, starting at the end of HEAD and running for
        // URL.length() characters (6); tapping it opens AgreenMentAc with type 2.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, AgreenMentAc.class)
                        .putExtra("type", 2));
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                paint.setColor(mContext.getResources().getColor(R.color.txt0b58f4));
                paint.setUnderlineText(false);    //去除超链接的下划线
            }
        }, HEAD.length(), HEAD.length() + URL.length(), 0);
        // This span starts one character past the end of URL to skip HINT, which is one character
        // long. With HEAD of length h, the ranges are h to h+6 and h+7 to h+13; this second range
        // opens AgreenMentAc with type 1.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {

                mContext.startActivity(new Intent(mContext, AgreenMentAc.class)
                        .putExtra("type", 1));

            }

            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                paint.setColor(mContext.getResources().getColor(R.color.txt0b58f4));
                paint.setUnderlineText(false);    //去除超链接的下划线
            }
        }, HEAD.length() + URL.length()+1, HEAD.length() + URL.length() + URL2.length()+1, 0);
        // Without LinkMovementMethod, taps on the text never reach the ClickableSpan onClick
        // methods.
        tvHint.setMovementMethod(LinkMovementMethod.getInstance());
        tvHint.setText(builder);
        // Hides the selection colour that the movement method would otherwise paint over a tapped
        // link.
        tvHint.setHighlightColor(Color.TRANSPARENT);
        initPicker();
        initPopup(mView);
    }

    /**
     * Runs from the constructor after initView, so these click handlers are the ones in effect;
     * cancel dismisses before reporting 1.
     */
    private void initListener() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                mCallBack.commit(1);
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup stays up after this; it closes only when dismissDialog is called.
                mCallBack.commit(2);
            }
        });
    }

    private void initPopup(View mView) {
        mPopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Tools.backgroundAlpha(mContext, 1f);
            }
        });

    }

    private void initPicker() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallBack.commit(2);
                dismissDialog();
            }
        });

    }


    /**
     * The null check covers a call made before initPopup has built the window.
     */
    public void dismissDialog() {
        if (mPopupWindow != null)
            mPopupWindow.dismiss();
    }

    public void show(View parent) {
        Tools.hideSoftInput(mContext);
        Tools.backgroundAlpha(mContext, 0.2f);
        mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }


    /**
     * type 1 is sent by cancel and type 2 by commit.
     */
    public interface CheckAllCallBack {
        void commit(int type);
    }
}
