/*
 * Connects AchenMsgDetail's date view, content view and root layout to their ids when constructed,
 * and clears those fields in unbind. The one-argument constructor searches the activity's decor
 * view.
 */
package com.allelia.stmtcmarathahalli.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.custom.CustomTextView;

public class AchenMsgDetail_ViewBinding implements Unbinder {
  private AchenMsgDetail target;

  @UiThread
  public AchenMsgDetail_ViewBinding(AchenMsgDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchenMsgDetail_ViewBinding(AchenMsgDetail target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or is of another type.
    target.achansMessageDate = Utils.findRequiredViewAsType(source, R.id.achans_message_date, "field 'achansMessageDate'", CustomTextView.class);
    target.achansMessageContent = Utils.findRequiredViewAsType(source, R.id.achans_message_content, "field 'achansMessageContent'", CustomTextView.class);
    target.achenMsgDetail = Utils.findRequiredViewAsType(source, R.id.achen_msg_detail, "field 'achenMsgDetail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchenMsgDetail target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.achansMessageDate = null;
    target.achansMessageContent = null;
    target.achenMsgDetail = null;
  }
}
