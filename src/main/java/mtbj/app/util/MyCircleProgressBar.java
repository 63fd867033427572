/*
 * Custom View that draws a progress ring in the top-left square of its bounds, the square's side
 * being the view's shorter dimension. setProgress stores the value and invalidates so onDraw
 * repaints.
 */
package mtbj.app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress view: a grey ring with a blue arc over progress/100 of it, and the percentage in
 * the middle.
 */
public class MyCircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public MyCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10;
        // The oval is inset by half the stroke so the thick line stays inside the square. For
        // example, a 200 px view gives a 20 px stroke and an oval from 10 to 190.
        oval.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0xFFC6C6C6);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFF0B58F4);
        // Starts at -90 degrees, the top, and sweeps clockwise; progress 25 gives a 90-degree
        // sweep.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 4);
        // Subtracting half of descent plus the negative ascent moves the baseline so the text is
        // vertically centred on the ring.
        canvas.drawText(progress + "%", size / 2, size / 2 - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
