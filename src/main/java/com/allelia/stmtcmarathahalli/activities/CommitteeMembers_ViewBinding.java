/*
 * Assigns the rview_committee RecyclerView to CommitteeMembers when constructed and sets it back
 * to null in unbind, which throws if it is called a second time.
 */
package com.allelia.stmtcmarathahalli.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.stmtcmarathahalli.R;

public class CommitteeMembers_ViewBinding implements Unbinder {
  private CommitteeMembers target;

  @UiThread
  public CommitteeMembers_ViewBinding(CommitteeMembers target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitteeMembers_ViewBinding(CommitteeMembers target, View source) {
    this.target = target;

    // The lookup throws if the layout has no RecyclerView with this id.
    target.rviewCommittee = Utils.findRequiredViewAsType(source, R.id.rview_committee, "field 'rviewCommittee'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitteeMembers target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rviewCommittee = null;
  }
}
