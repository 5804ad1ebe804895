/*
 * A Button that behaves exactly like AppCompatButton. Each of its three constructors passes its
 * arguments unchanged to the matching superclass constructor, so code and XML inflation both build
 * it as usual.
 */
package com.allelia.stmtcmarathahalli.custom;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * The Button type the layouts and bindings use.
 */
public class CustomButton extends AppCompatButton {

    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
