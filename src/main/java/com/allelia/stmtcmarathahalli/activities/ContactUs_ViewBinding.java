/*
 * Binds ContactUs's tab layout, app bar and view pager to their ids on construction, and clears
 * the three fields in unbind. The one-argument form searches the window's decor view.
 */
package com.allelia.stmtcmarathahalli.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.stmtcmarathahalli.R;

public class ContactUs_ViewBinding implements Unbinder {
  private ContactUs target;

  @UiThread
  public ContactUs_ViewBinding(ContactUs target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactUs_ViewBinding(ContactUs target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is of another type, and the
    // message names the field.
    target.pagetab2 = Utils.findRequiredViewAsType(source, R.id.pagetab2, "field 'pagetab2'", TabLayout.class);
    target.appbar2 = Utils.findRequiredViewAsType(source, R.id.appbar2, "field 'appbar2'", AppBarLayout.class);
    target.viewpager2 = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewpager2'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUs target = this.target;
    // Clearing target first makes any later unbind fail at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagetab2 = null;
    target.appbar2 = null;
    target.viewpager2 = null;
  }
}
