// Replacement for the com.hjq.shape library (not served by any registry): the text view the
// layouts use for buttons. Its shape attributes are not used, so it is a plain text view.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ShapeTextView extends AppCompatTextView {
    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
