/*
 * An EditText that behaves exactly like AppCompatEditText. Each of its three constructors passes
 * its arguments unchanged to the matching superclass constructor, so code and XML inflation both
 * build it as usual.
 */
package com.allelia.stmtcmarathahalli.custom;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The EditText type the layouts and bindings use.
 */
public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
