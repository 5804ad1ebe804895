/*
 * Binds FragmentAnniversary's annotated fields to views found in the inflated layout, and sends
 * clicks on both the prev and next buttons to its onClick. The two button views are kept so that
 * unbind can detach their listeners. unbind then clears every bound field and may run only once.
 */
package com.allelia.stmtcmarathahalli.fragment;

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

public class FragmentAnniversary_ViewBinding implements Unbinder {
  private FragmentAnniversary target;

  /**
   * Kept only so unbind can remove the click listener set on this button.
   */
  private View view2131296502;

  private View view2131296542;

  @UiThread
  public FragmentAnniversary_ViewBinding(final FragmentAnniversary target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing from the layout, naming
    // the field and method given in this text.
    view = Utils.findRequiredView(source, R.id.prev_button, "field 'prevButton' and method 'onClick'");
    target.prevButton = Utils.castView(view, R.id.prev_button, "field 'prevButton'", ImageButton.class);
    view2131296542 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dobText = Utils.findRequiredViewAsType(source, R.id.dob_text, "field 'dobText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onClick'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", ImageButton.class);
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.compactcalendarView = Utils.findRequiredViewAsType(source, R.id.compactcalendar_view, "field 'compactcalendarView'", CompactCalendarView.class);
    // The field named view is bound to R.id.view1, with no type cast.
    target.view = Utils.findRequiredView(source, R.id.view1, "field 'view'");
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'myRecyclerView'", RecyclerView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAnniversary target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prevButton = null;
    target.dobText = null;
    target.nextButton = null;
    target.root = null;
    target.compactcalendarView = null;
    target.view = null;
    target.myRecyclerView = null;
    target.mainContent = null;

    // Detaching the listeners drops their references to the fragment.
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
  }
}
