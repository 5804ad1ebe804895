/*
 * A TextView that behaves exactly like AppCompatTextView. Each of its three constructors passes
 * its arguments unchanged to the matching superclass constructor, so code and XML inflation both
 * build it as usual.
 */
package com.allelia.stmtcmarathahalli.custom;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The TextView type the layouts and bindings use.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
