/*
 * Image view that clips its drawing to a rounded rectangle with a separate radius for each corner,
 * and can derive its height from its width by a fixed ratio. init reads the radii and the ratio
 * from styled attributes, and any unset corner falls back to the shared radius. onLayout caches
 * the size that onDraw uses to build the clip path, and onMeasure applies the ratio before layout.
 */
package mtbj.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import mtbj.app.R;

public class MaxbRoundImageView extends AppCompatImageView {

    private Context mContext;

    public MaxbRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context, attrs);
    }

    public MaxbRoundImageView(Context context) {
        this(context, null);
        mContext = context;
        init(context, null);
    }

    public MaxbRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
        init(context, attrs);
    }

    private int radius;
    /**
     * A nonzero type makes init keep a radius passed in code instead of reading it from the
     * attributes.
     */
    private int type = 0;

    public MaxbRoundImageView(Context context, int mRadius, int mType) {
        this(context, null);
        mContext = context;
        radius = mRadius;
        type = mType;
        init(context, null);
    }

    private float height;
    private float width;

    private int defaultRadius = 0;


    private void init(Context context, AttributeSet attrs) {
        // Below API 18, clipPath is not supported on hardware-accelerated canvases, so drawing
        // falls back to a software layer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxbRoundImageView);
        if (type == 0) {
            radius = typedArray.getDimensionPixelOffset(R.styleable.MaxbRoundImageView_radius, defaultRadius);
        }
        //分别获取四个角
        leftTopRadius = typedArray.getDimensionPixelOffset(R.styleable.MaxbRoundImageView_leftTopRadius, defaultRadius);
        rightTopRadius = typedArray.getDimensionPixelOffset(R.styleable.MaxbRoundImageView_rightTopRadius, defaultRadius);
        rightBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.MaxbRoundImageView_rightBottomRadius, defaultRadius);
        // Any corner read as 0 is treated below as unset and replaced by radius, so a corner
        // cannot be forced square while radius is nonzero. For example, radius 20 with
        // leftTopRadius 50 gives corners of 50, 20, 20 and 20.
        leftBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.MaxbRoundImageView_leftBottomRadius, defaultRadius);

        //获取宽高比
        ratio = typedArray.getFloat(R.styleable.MaxbRoundImageView_ratio, 0);
        //如果没有指定四个角的值，以矩形广播的值为准
        if (defaultRadius == leftTopRadius) {
            leftTopRadius = radius;
        }
        if (defaultRadius == rightTopRadius) {
            rightTopRadius = radius;
        }
        if (defaultRadius == rightBottomRadius) {
            rightBottomRadius = radius;
        }
        if (defaultRadius == leftBottomRadius) {
            leftBottomRadius = radius;
        }

        typedArray.recycle();
    }

    //裁剪的矩形大小
    private int leftTopRadius;
    private int leftBottomRadius;
    private int rightTopRadius;
    private int rightBottomRadius;
    //宽高比例  高=宽*比例
    private float ratio;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // These sizes are cached here for onDraw. Both stay 0 before the first layout, and then
        // the strict height test below skips clipping.
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {


        int maxLeftRadius = Math.max(leftTopRadius, leftBottomRadius);
        // As an example, width 100 with leftTop 60 and rightTop 50 gives 60 + 50 = 110 > 100, so
        // the image is drawn unclipped with square corners. The height test is strict, so a height
        // equal to the sum also skips clipping.
        int maxRightRadius = Math.max(rightTopRadius, rightBottomRadius);
        //圆角之和超出宽高时不裁剪
        if (width >= maxLeftRadius + maxRightRadius) {
            int maxTopRadius = Math.max(leftTopRadius, rightTopRadius);
            int maxBottomRadius = Math.max(leftBottomRadius, rightBottomRadius);
            if (height > maxTopRadius + maxBottomRadius) {

                /**
                 * 以下绘制能保证能收到各个方向的角度不一致的问题，比如左上方圆角50，但是其他角度是0
                 */
                Path mPath = new Path();
                // Each corner is a quadratic curve whose control point sits at the rectangle's
                // corner, which approximates a circular arc; a radius of 0 collapses it to a sharp
                // point.
                mPath.moveTo(leftTopRadius, 0);//上边的左上角处
                mPath.lineTo(width - rightTopRadius, 0);//上边右上角

                mPath.quadTo(width, 0, width, rightTopRadius);//右边右上角

                mPath.lineTo(width, height - rightBottomRadius);
                mPath.quadTo(width, height, width - rightBottomRadius, height);

                mPath.lineTo(leftBottomRadius, height);
                mPath.quadTo(0, height, 0, height - leftBottomRadius);

                mPath.lineTo(0, leftTopRadius);
                mPath.quadTo(0, 0, leftTopRadius, 0);

                // The clip must be set before super.onDraw so that the image drawing is confined
                // to the path.
                canvas.clipPath(mPath);
            }
        }
        super.onDraw(canvas);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int mWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        // The ratio applies only when the width is exact and the height is not; an exact height,
        // or a ratio of 0, keeps normal measuring. For example, width 300 and ratio 0.333 give
        // 99.9 + 0.5 = 100.4, which is truncated to 100.
        int mHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        //如果宽度是精确值  根据宽度设置高度
        if (mWidthMode == MeasureSpec.EXACTLY && mHeightMode != MeasureSpec.EXACTLY && ratio != 0) {
            //高度 = 宽度 * 比例 + 0.5f（四舍五入的float值）
            int height = (int) (mWidthSize * ratio + 0.5f);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The new ratio takes effect at the next measure pass; this method does not request a layout
     * itself.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
