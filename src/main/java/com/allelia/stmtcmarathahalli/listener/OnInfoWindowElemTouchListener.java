package com.allelia.stmtcmarathahalli.listener;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.Marker;

/**
 * Touch listener for a button inside a map info window (touches arrive through MapWrapperLayout).
 * The button shows bgDrawablePressed while pressed and bgDrawableNormal otherwise; each change
 * re-shows the marker's window so the map redraws its image. A release inside the button confirms
 * the click in a later message, after the release has been dispatched.
 */
public abstract class OnInfoWindowElemTouchListener implements View.OnTouchListener {

    private final View view;
    private final Drawable bgDrawableNormal;
    private final Drawable bgDrawablePressed;
    private final Handler handler = new Handler();
    private Marker marker;
    private boolean pressed = false;

    public OnInfoWindowElemTouchListener(View view, Drawable bgDrawableNormal, Drawable bgDrawablePressed) {
        this.view = view;
        this.bgDrawableNormal = bgDrawableNormal;
        this.bgDrawablePressed = bgDrawablePressed;
        view.setBackground(bgDrawableNormal);
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean inside = event.getX() >= 0 && event.getX() <= view.getWidth()
                && event.getY() >= 0 && event.getY() <= view.getHeight();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && inside) {
            setPressed(true);
        } else if (action == MotionEvent.ACTION_UP && inside && pressed) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setPressed(false);
                    onClickConfirmed(view, marker);
                }
            });
        } else if (action == MotionEvent.ACTION_CANCEL || !inside) {
            setPressed(false);
        }
        return true;
    }

    private void setPressed(boolean pressed) {
        if (this.pressed != pressed) {
            this.pressed = pressed;
            view.setBackground(pressed ? bgDrawablePressed : bgDrawableNormal);
            marker.showInfoWindow();
        }
    }

    protected abstract void onClickConfirmed(View v, Marker marker);
}
