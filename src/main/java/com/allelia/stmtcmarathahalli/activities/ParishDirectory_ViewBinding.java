/*
 * Connects the four ParishDirectory search views to their fields by resource id when bound, and
 * sets them back to null on unbind.
 */
package com.allelia.stmtcmarathahalli.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.custom.CustomEditText;

public class ParishDirectory_ViewBinding implements Unbinder {
  private ParishDirectory target;

  @UiThread
  public ParishDirectory_ViewBinding(ParishDirectory target) {
    // With no view given, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParishDirectory_ViewBinding(ParishDirectory target, View source) {
    this.target = target;

    target.searchName = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'searchName'", EditText.class);
    target.searchVehicle = Utils.findRequiredViewAsType(source, R.id.search_vehicle, "field 'searchVehicle'", CustomEditText.class);
    target.searchNameBt = Utils.findRequiredViewAsType(source, R.id.search_name_bt, "field 'searchNameBt'", AppCompatImageButton.class);
    target.searchVehicleBt = Utils.findRequiredViewAsType(source, R.id.search_vehicle_bt, "field 'searchVehicleBt'", AppCompatImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParishDirectory target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchName = null;
    target.searchVehicle = null;
    target.searchNameBt = null;
    target.searchVehicleBt = null;
  }
}
