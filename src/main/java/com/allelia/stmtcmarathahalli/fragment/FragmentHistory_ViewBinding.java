/*
 * Assigns FragmentHistory's two view fields from the inflated layout and clears them on unbind. A
 * missing or wrongly typed view fails at construction with an exception naming the field.
 */
package com.allelia.stmtcmarathahalli.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.custom.CustomTextView;

public class FragmentHistory_ViewBinding implements Unbinder {
  private FragmentHistory target;

  @UiThread
  public FragmentHistory_ViewBinding(FragmentHistory target, View source) {
    this.target = target;

    target.historyContent = Utils.findRequiredViewAsType(source, R.id.history_content, "field 'historyContent'", CustomTextView.class);
    target.churchHistoryDetail = Utils.findRequiredViewAsType(source, R.id.church_history_detail, "field 'churchHistoryDetail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHistory target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyContent = null;
    target.churchHistoryDetail = null;
  }
}
