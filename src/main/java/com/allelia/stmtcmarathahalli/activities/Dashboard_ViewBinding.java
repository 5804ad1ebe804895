/*
 * Connects Dashboard's annotated fields to views in its layout and later clears them. The
 * constructor looks up each id inside a source view and stores the typed result in the matching
 * field of the activity. unbind drops its own reference to the activity first and then nulls every
 * field, so calling it a second time throws.
 */
package com.allelia.stmtcmarathahalli.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.custom.SquareLayout;

public class Dashboard_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private Dashboard target;

  @UiThread
  public Dashboard_ViewBinding(Dashboard target) {
    // Without an explicit source, views are searched from the activity window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dashboard_ViewBinding(Dashboard target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name is used in that error message.
    target.achansMessage = Utils.findRequiredViewAsType(source, R.id.achans_message, "field 'achansMessage'", SquareLayout.class);
    target.parishDirectory = Utils.findRequiredViewAsType(source, R.id.parish_directory, "field 'parishDirectory'", SquareLayout.class);
    target.prayerMeeting = Utils.findRequiredViewAsType(source, R.id.prayer_meeting, "field 'prayerMeeting'", SquareLayout.class);
    target.birthdayAnniversary = Utils.findRequiredViewAsType(source, R.id.birthday_anniversary, "field 'birthdayAnniversary'", SquareLayout.class);
    target.committeeMembers = Utils.findRequiredViewAsType(source, R.id.committee_members, "field 'committeeMembers'", SquareLayout.class);
    target.newsEvents = Utils.findRequiredViewAsType(source, R.id.news_events, "field 'newsEvents'", SquareLayout.class);
    target.lectionary = Utils.findRequiredViewAsType(source, R.id.lectionary, "field 'lectionary'", SquareLayout.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", SquareLayout.class);
    target.dashboard = Utils.findRequiredViewAsType(source, R.id.dashboard, "field 'dashboard'", LinearLayout.class);
    target.contactUs = Utils.findRequiredViewAsType(source, R.id.contact_us, "field 'contactUs'", SquareLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dashboard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so after this call the binding keeps no reference to the
    // activity.
    this.target = null;

    target.achansMessage = null;
    target.parishDirectory = null;
    target.prayerMeeting = null;
    target.birthdayAnniversary = null;
    target.committeeMembers = null;
    target.newsEvents = null;
    target.lectionary = null;
    target.location = null;
    target.dashboard = null;
    target.contactUs = null;
  }
}
