/*
 * Attaches and releases AchanMessage's views for ButterKnife. The constructor finds the photo, the
 * two text views and the button by id and stores them in the activity's fields, and unbind sets
 * those fields back to null. A binding can be unbound only once.
 */
package com.allelia.stmtcmarathahalli.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.custom.CustomButton;
import com.allelia.stmtcmarathahalli.custom.CustomTextView;

public class AchanMessage_ViewBinding implements Unbinder {
  private AchanMessage target;

  @UiThread
  public AchanMessage_ViewBinding(AchanMessage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchanMessage_ViewBinding(AchanMessage target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or belongs to a different
    // type, so a layout that drops one of these views fails at bind time.
    target.achansPhoto = Utils.findRequiredViewAsType(source, R.id.achans_photo, "field 'achansPhoto'", ImageView.class);
    target.achans_name = Utils.findRequiredViewAsType(source, R.id.achans_name, "field 'achans_name'", CustomTextView.class);
    target.achans_parish = Utils.findRequiredViewAsType(source, R.id.achans_parish, "field 'achans_parish'", CustomTextView.class);
    target.viewMessageBt = Utils.findRequiredViewAsType(source, R.id.view_message_bt, "field 'viewMessageBt'", CustomButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchanMessage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.achansPhoto = null;
    target.achans_name = null;
    target.achans_parish = null;
    target.viewMessageBt = null;
  }
}
