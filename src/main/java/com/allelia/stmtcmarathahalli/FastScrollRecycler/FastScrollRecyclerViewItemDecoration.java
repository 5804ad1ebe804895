/*
 * Draws the fast-scroll overlay on top of a FastScrollRecyclerView's items. onDrawOver reads the
 * recycler's current section, showLetter flag, sections array and scaled sizes each time it draws,
 * paints one large letter near the centre, then paints a column of section labels beside the
 * scroller. Apart from a Context used for the text-size dimension it keeps no state, and the cast
 * means it works only when attached to a FastScrollRecyclerView.
 */
package com.allelia.stmtcmarathahalli.FastScrollRecycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;

import com.allelia.stmtcmarathahalli.R;

/**
 * @brief One item decoration is set by default when FastScrollRecyclerView is initialized.
 */

public class FastScrollRecyclerViewItemDecoration extends RecyclerView.ItemDecoration {
    private Context mContext;
    public FastScrollRecyclerViewItemDecoration(Context c) {
        super();
        mContext = c;
    }
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {

        super.onDrawOver(canvas, parent, state);
        FastScrollRecyclerView srv=((FastScrollRecyclerView)parent);
        float scaledWidth = srv.scaledWidth;
        float scaledHeight = srv.scaledHeight;
        float sx=srv.sx;
        float sy=srv.sy;

        String sec[]=srv.sections;
        // this section shows the sign/letter showed in letter indicator (Overlay)
        String text=srv.section;
        boolean textShown= srv.showLetter;
        if(text!=null & textShown &&!text.equals("")){
            float textSize = mContext.getResources().getDimension(R.dimen.fast_scroll_overlay_text_size);
            Paint textPaint = new Paint();
            textPaint.setColor(Color.parseColor("#66000000"));
            textPaint.setTextSize(textSize);
            textPaint.setAntiAlias(true);
            textPaint.setFakeBoldText(true);
            textPaint.setStyle(Paint.Style.FILL);
            // xPos centres a box as wide as the text size, so a 1080-wide canvas with 120 px text
            // gives (1080 - 120) / 2 = 480. ascent is negative, so subtracting half of (descent +
            // ascent) moves the baseline down; with height 1000, ascent -90 and descent 24, yPos =
            // 500 + 33 = 533, which puts the glyphs' middle at the centre.
            int xPos = (canvas.getWidth() - (int) textSize) / 2;
            int yPos = (int) ((canvas.getHeight() / 2) - ((textPaint.descent() + textPaint.ascent()) / 2));
            canvas.drawText(text.toUpperCase(), xPos, yPos, textPaint);

        }

        // this section shows the section letters on side of scrollbar handle
        Paint sideTextPaint = new Paint();
        sideTextPaint.setAntiAlias(true);
        sideTextPaint.setStyle(Paint.Style.FILL);

        // Label i sits on baseline paddingTop + sy + (i+1) * scaledHeight. Its text size is half
        // of scaledWidth and it is shifted right of sx by half that size, so scaledWidth 40 gives
        // 20 px text at sx + 10.
        for (int i = 0; i < sec.length; i++) {
            if(text!=null & textShown &&!text.equals("")){
                // Matching ignores case on both sides, so section "a" highlights label "A". The
                // match is drawn opaque and bold, and every other label uses alpha 200.
                if(text!=null&&sec[i].toUpperCase().equals(text.toUpperCase())){
                    sideTextPaint.setColor(Color.BLUE);//active section
                    sideTextPaint.setAlpha(255);
                    sideTextPaint.setFakeBoldText(true);
                    sideTextPaint.setTextSize(scaledWidth/2f);
                    canvas.drawText(sec[i].toUpperCase(), sx+(sideTextPaint.getTextSize()/2f), parent.getPaddingTop()+sy+((i+1)*scaledHeight), sideTextPaint);
                    sideTextPaint.setTextSize(scaledWidth);

                }else{
                    sideTextPaint.setColor(Color.BLACK);//normal section
                    sideTextPaint.setAlpha(200);
                    sideTextPaint.setFakeBoldText(false);
                    sideTextPaint.setTextSize(scaledWidth/2f);
                    canvas.drawText(sec[i].toUpperCase(), sx+(sideTextPaint.getTextSize()/2f), parent.getPaddingTop()+sy+((i+1)*scaledHeight), sideTextPaint);

                }
            }else {
                sideTextPaint.setColor(Color.BLACK);
                sideTextPaint.setAlpha(200);
                sideTextPaint.setFakeBoldText(false);
                sideTextPaint.setTextSize(scaledWidth/2f);
                canvas.drawText(sec[i].toUpperCase(), sx+(sideTextPaint.getTextSize()/2f), parent.getPaddingTop()+sy+((i+1)*scaledHeight), sideTextPaint);

            }
        }


    }
}
