/*
 * Connects PrayerMeeting's views to their fields by resource id and routes clicks on both month
 * buttons to target.onClick. It keeps references to the two button views so that unbind can remove
 * their listeners as well as clearing the fields.
 */
package com.allelia.stmtcmarathahalli.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.calendar.CompactCalendarView;

public class PrayerMeeting_ViewBinding implements Unbinder {
  private PrayerMeeting target;

  private View prevButton2View;

  private View nextButton2View;

  @UiThread
  public PrayerMeeting_ViewBinding(PrayerMeeting target) {
    // With no view given, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrayerMeeting_ViewBinding(final PrayerMeeting target, View source) {
    this.target = target;

    View view;
    target.monthText = Utils.findRequiredViewAsType(source, R.id.month_text, "field 'monthText'", TextView.class);
    target.root1 = Utils.findRequiredViewAsType(source, R.id.root1, "field 'root1'", LinearLayout.class);
    target.compactcalendarView1 = Utils.findRequiredViewAsType(source, R.id.compactcalendar_view1, "field 'compactcalendarView1'", CompactCalendarView.class);
    target.view = Utils.findRequiredView(source, R.id.view2, "field 'view'");
    target.rviewMeeting = Utils.findRequiredViewAsType(source, R.id.rview_meeting, "field 'rviewMeeting'", RecyclerView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    // The same view is kept as the field, cast to ImageButton, and as prevButton2View so unbind
    // can reach it after target's fields are cleared.
    view = Utils.findRequiredView(source, R.id.prev_button2, "field 'prevButton2' and method 'onClick'");
    target.prevButton2 = Utils.castView(view, R.id.prev_button2, "field 'prevButton2'", ImageButton.class);
    prevButton2View = view;
    // DebouncingOnClickListener ignores a further click posted before the previous one finishes,
    // so rapid taps do not move the month twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_button2, "field 'nextButton2' and method 'onClick'");
    target.nextButton2 = Utils.castView(view, R.id.next_button2, "field 'nextButton2'", ImageButton.class);
    nextButton2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrayerMeeting target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthText = null;
    target.root1 = null;
    target.compactcalendarView1 = null;
    target.view = null;
    target.rviewMeeting = null;
    target.mainContent = null;
    target.prevButton2 = null;
    target.nextButton2 = null;

    // Removing the listeners drops the click handlers' reference to the activity through target.
    prevButton2View.setOnClickListener(null);
    prevButton2View = null;
    nextButton2View.setOnClickListener(null);
    nextButton2View = null;
  }
}
