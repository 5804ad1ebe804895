/*
 * Connects FragmentContact's annotated view fields and its onClick handler to the inflated contact
 * layout, and undoes that connection on unbind. The constructor looks up ids under source. Plain
 * text fields are found and cast in one step. Clickable icons are found once, stored in the
 * fragment's field, remembered in a matching ClickView field here, and given a debouncing listener
 * that passes the tapped view to target.onClick, which then switches on its id. unbind clears the
 * target's fields first and then detaches the listeners through the remembered views, which is why
 * those references are kept.
 */
package com.allelia.stmtcmarathahalli.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.custom.CustomTextView;

public class FragmentContact_ViewBinding implements Unbinder {
  private FragmentContact target;

  /**
   * One reference per clicked view, kept apart from the fragment's fields so unbind can still
   * reach the views after those fields are nulled.
   */
  private View parishPhoneClickView;

  private View parishWebsiteClickView;

  private View parishMapClickView;

  private View priestPhoneClickView;

  private View parishEmailBtClickView;

  private View priestEmailBtClickView;

  private View priestLandBtClickView;

  private View parishLandBtClickView;

  @UiThread
  public FragmentContact_ViewBinding(final FragmentContact target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call, and throws an exception naming this
    // field if the id is missing or the view has a different type.
    target.parishPhoneNo = Utils.findRequiredViewAsType(source, R.id.parish_phone_no, "field 'parishPhoneNo'", CustomTextView.class);
    // The description names both the field and the method, so an error for a missing id reports
    // both uses of the view.
    view = Utils.findRequiredView(source, R.id.parish_phone, "field 'parishPhone' and method 'onClick'");
    target.parishPhone = Utils.castView(view, R.id.parish_phone, "field 'parishPhone'", ImageView.class);
    parishPhoneClickView = view;
    // The listener holds target, so unbind must remove it; otherwise the view would keep the
    // fragment reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.websiteParish = Utils.findRequiredViewAsType(source, R.id.website_parish, "field 'websiteParish'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.parish_website, "field 'parishWebsite' and method 'onClick'");
    target.parishWebsite = Utils.castView(view, R.id.parish_website, "field 'parishWebsite'", ImageView.class);
    parishWebsiteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parish_map, "field 'parishMap' and method 'onClick'");
    target.parishMap = Utils.castView(view, R.id.parish_map, "field 'parishMap'", ImageView.class);
    parishMapClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.achansImage = Utils.findRequiredViewAsType(source, R.id.achans_image, "field 'achansImage'", ImageView.class);
    target.achansName = Utils.findRequiredViewAsType(source, R.id.achans_name, "field 'achansName'", CustomTextView.class);
    target.achanAddress = Utils.findRequiredViewAsType(source, R.id.achan_address, "field 'achanAddress'", CustomTextView.class);
    target.churchAddress = Utils.findRequiredViewAsType(source, R.id.church_address, "field 'churchAddress'", CustomTextView.class);
    target.priestPhoneNo = Utils.findRequiredViewAsType(source, R.id.priest_phone_no, "field 'priestPhoneNo'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.priest_phone, "field 'priestPhone' and method 'onClick'");
    target.priestPhone = Utils.castView(view, R.id.priest_phone, "field 'priestPhone'", ImageView.class);
    priestPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.parishEmail = Utils.findRequiredViewAsType(source, R.id.parish_email, "field 'parishEmail'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.parish_email_bt, "field 'parishEmailBt' and method 'onClick'");
    target.parishEmailBt = Utils.castView(view, R.id.parish_email_bt, "field 'parishEmailBt'", ImageView.class);
    parishEmailBtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.priestEmail = Utils.findRequiredViewAsType(source, R.id.priest_email, "field 'priestEmail'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.priest_email_bt, "field 'priestEmailBt' and method 'onClick'");
    target.priestEmailBt = Utils.castView(view, R.id.priest_email_bt, "field 'priestEmailBt'", ImageView.class);
    priestEmailBtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.priestLandline = Utils.findRequiredViewAsType(source, R.id.priest_landline, "field 'priestLandline'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.priest_land_bt, "field 'priestLandBt' and method 'onClick'");
    target.priestLandBt = Utils.castView(view, R.id.priest_land_bt, "field 'priestLandBt'", ImageView.class);
    priestLandBtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.parishLandNo = Utils.findRequiredViewAsType(source, R.id.parish_land_no, "field 'parishLandNo'", CustomTextView.class);
    // parish_land_bt has no field in the fragment, so here it is only found and given a listener,
    // never cast or assigned.
    view = Utils.findRequiredView(source, R.id.parish_land_bt, "method 'onClick'");
    parishLandBtClickView = view;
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
    FragmentContact target = this.target;
    // A second call throws instead of repeating the cleanup on references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view hierarchy that is being torn
    // down.
    target.parishPhoneNo = null;
    target.parishPhone = null;
    target.websiteParish = null;
    target.parishWebsite = null;
    target.parishMap = null;
    target.achansImage = null;
    target.achansName = null;
    target.achanAddress = null;
    target.churchAddress = null;
    target.priestPhoneNo = null;
    target.priestPhone = null;
    target.parishEmail = null;
    target.parishEmailBt = null;
    target.priestEmail = null;
    target.priestEmailBt = null;
    target.priestLandline = null;
    target.priestLandBt = null;
    target.parishLandNo = null;

    // Listeners are detached through the remembered views because the fragment's fields above are
    // already null, and parishLandBtClickView has no fragment field at all.
    parishPhoneClickView.setOnClickListener(null);
    parishPhoneClickView = null;
    parishWebsiteClickView.setOnClickListener(null);
    parishWebsiteClickView = null;
    parishMapClickView.setOnClickListener(null);
    parishMapClickView = null;
    priestPhoneClickView.setOnClickListener(null);
    priestPhoneClickView = null;
    parishEmailBtClickView.setOnClickListener(null);
    parishEmailBtClickView = null;
    priestEmailBtClickView.setOnClickListener(null);
    priestEmailBtClickView = null;
    priestLandBtClickView.setOnClickListener(null);
    priestLandBtClickView = null;
    parishLandBtClickView.setOnClickListener(null);
    parishLandBtClickView = null;
  }
}
