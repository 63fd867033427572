package mtbj.app.objectbox;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class MyUtils {
    // 在两个布局之间以动画方式转移宽度
    public static void startAnim(int type, int flag, int width, LinearLayout leftLayout, LinearLayout rightLayout) {
        // Skips when that side is already expanded: flag above 0 with type 2, or flag 0 with type
        // 1. A negative flag always animates.
        if (flag > 0){//大于0的时候
            if (type == 2) return;
        }
        if (flag == 0) {
            if (type == 1) return;
        }
        ValueAnimator anim = ValueAnimator.ofInt(0, width);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedWidth = (int) animation.getAnimatedValue();
                //        把左边的那一块框也一块儿大小变了
                ViewGroup.LayoutParams leftParams = leftLayout.getLayoutParams();
                // type 1 shrinks leftLayout from width to 0 while rightLayout grows; any other type
                // does the reverse, and the two widths always add up to width.
                leftParams.width = type == 1 ? width - animatedWidth : animatedWidth;
                leftLayout.setLayoutParams(leftParams);

//        右边的宽度与左边相反
                ViewGroup.LayoutParams rightParams = rightLayout.getLayoutParams();
                rightParams.width = type != 1 ? width - animatedWidth : animatedWidth;
                rightLayout.setLayoutParams(rightParams);
            }

        });
        anim.setDuration(500);
        anim.start();
    }
/**
 * 随机数，范围 0 到 1109
 * */
public static int createRandom(){
    // Math.random() is below 1, so the product is below 1110 and the cast truncates to 0..1109.
    return (int)(Math.random() * 1110);
}
}
