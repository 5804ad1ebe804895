/*
 * Sets each of the eighteen annotated view fields of a FamilyDetails to the view with the matching
 * id under a root view. unbind sets them back to null. Construction must happen before any bound
 * field is used, and unbind may run only once per binding.
 */
package com.allelia.stmtcmarathahalli.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.custom.CustomTextView;

/**
 * target is non-null from construction until unbind, and unbind relies on that to detect a second
 * call.
 */
public class FamilyDetails_ViewBinding implements Unbinder {
  private FamilyDetails target;

  @UiThread
  public FamilyDetails_ViewBinding(FamilyDetails target) {
    // With no root given, the search starts at the activity's decor view, so ids from the whole
    // window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyDetails_ViewBinding(FamilyDetails target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in that error.
    target.famityPhoto = Utils.findRequiredViewAsType(source, R.id.famity_photo, "field 'famityPhoto'", ImageView.class);
    target.houseName = Utils.findRequiredViewAsType(source, R.id.house_name, "field 'houseName'", CustomTextView.class);
    target.rviewFamily = Utils.findRequiredViewAsType(source, R.id.rview_family, "field 'rviewFamily'", RecyclerView.class);
    target.headName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'headName'", CustomTextView.class);
    target.address1 = Utils.findRequiredViewAsType(source, R.id.address1, "field 'address1'", CustomTextView.class);
    target.familyPhone = Utils.findRequiredViewAsType(source, R.id.family_phone, "field 'familyPhone'", CustomTextView.class);
    target.familyEmail = Utils.findRequiredViewAsType(source, R.id.family_email, "field 'familyEmail'", CustomTextView.class);
    target.recyclerFamily = Utils.findRequiredViewAsType(source, R.id.recycler_family, "field 'recyclerFamily'", RecyclerView.class);
    target.familyScroll = Utils.findRequiredViewAsType(source, R.id.family_scroll, "field 'familyScroll'", NestedScrollView.class);
    target.familyDetails = Utils.findRequiredViewAsType(source, R.id.family_details, "field 'familyDetails'", LinearLayout.class);
    target.familyBirthday = Utils.findRequiredViewAsType(source, R.id.family_birthday, "field 'familyBirthday'", ImageButton.class);
    target.familyAnniversary = Utils.findRequiredViewAsType(source, R.id.family_anniversary, "field 'familyAnniversary'", ImageButton.class);
    target.familyBlood = Utils.findRequiredViewAsType(source, R.id.family_blood, "field 'familyBlood'", ImageButton.class);
    target.familyLandline = Utils.findRequiredViewAsType(source, R.id.family_landline, "field 'familyLandline'", CustomTextView.class);
    target.phoneButton = Utils.findRequiredViewAsType(source, R.id.phone_button, "field 'phoneButton'", ImageView.class);
    target.phoneButton1 = Utils.findRequiredViewAsType(source, R.id.phone_button1, "field 'phoneButton1'", ImageView.class);
    target.parish = Utils.findRequiredViewAsType(source, R.id.parish, "field 'parish'", CustomTextView.class);
    target.memMap = Utils.findRequiredViewAsType(source, R.id.mem_map, "field 'memMap'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyDetails target = this.target;
    // A second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference to the activity before it clears the fields, so it no longer
    // holds the activity afterwards.
    this.target = null;

    target.famityPhoto = null;
    target.houseName = null;
    target.rviewFamily = null;
    target.headName = null;
    target.address1 = null;
    target.familyPhone = null;
    target.familyEmail = null;
    target.recyclerFamily = null;
    target.familyScroll = null;
    target.familyDetails = null;
    target.familyBirthday = null;
    target.familyAnniversary = null;
    target.familyBlood = null;
    target.familyLandline = null;
    target.phoneButton = null;
    target.phoneButton1 = null;
    target.parish = null;
    target.memMap = null;
  }
}
