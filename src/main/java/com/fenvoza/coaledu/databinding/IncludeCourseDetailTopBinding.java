/*
 * Binds the include_course_detail_top layout, exposing an ImageView, two LinearLayouts and twelve
 * TextViews found beneath its root LinearLayout. inflate passes the freshly inflated root to bind,
 * and bind can also be called directly on an existing view. bind fetches the fifteen children one
 * by one and stops at the first absent id. Only after all fifteen are found does it cast the root
 * and build the holder. The fields are public and final, so callers read the views directly but
 * cannot reassign them.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class IncludeCourseDetailTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView; an element of another class under ivVideoCover fails the cast inside bind.
   */
  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final LinearLayout lOldPrice;

  @NonNull
  public final LinearLayout lPrice;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvSpeaker;

  @NonNull
  public final TextView tvStudyWay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWork;

  @NonNull
  public final TextView txtDoctorDes;

  @NonNull
  public final TextView txtIntegral;

  @NonNull
  public final TextView txtOldPrice;

  @NonNull
  public final TextView txtPeople;

  @NonNull
  public final TextView txtSellPrice;

  @NonNull
  public final TextView txtViewCount;

  /**
   * Parameters follow the same order as the lookups in bind; since many neighbours are TextViews,
   * swapping two arguments would still compile and would silently mix up fields.
   */
  private IncludeCourseDetailTopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVideoCover, @NonNull LinearLayout lOldPrice,
      @NonNull LinearLayout lPrice, @NonNull TextView tvLevel, @NonNull TextView tvPublishTime,
      @NonNull TextView tvSpeaker, @NonNull TextView tvStudyWay, @NonNull TextView tvTitle,
      @NonNull TextView tvWork, @NonNull TextView txtDoctorDes, @NonNull TextView txtIntegral,
      @NonNull TextView txtOldPrice, @NonNull TextView txtPeople, @NonNull TextView txtSellPrice,
      @NonNull TextView txtViewCount) {
    this.rootView = rootView;
    this.ivVideoCover = ivVideoCover;
    this.lOldPrice = lOldPrice;
    this.lPrice = lPrice;
    this.tvLevel = tvLevel;
    this.tvPublishTime = tvPublishTime;
    this.tvSpeaker = tvSpeaker;
    this.tvStudyWay = tvStudyWay;
    this.tvTitle = tvTitle;
    this.tvWork = tvWork;
    this.txtDoctorDes = txtDoctorDes;
    this.txtIntegral = txtIntegral;
    this.txtOldPrice = txtOldPrice;
    this.txtPeople = txtPeople;
    this.txtSellPrice = txtSellPrice;
    this.txtViewCount = txtViewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance bind received, typed as LinearLayout to match the layout's root.
    return rootView;
  }

  @NonNull
  public static IncludeCourseDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout attributes on the root that need a container to become layout
    // params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCourseDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Because attachment happens through addView afterwards,
    // bind receives the inflated root rather than parent, and attachToParent true with a null
    // parent throws.
    View root = inflater.inflate(R.layout.include_course_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCourseDetailTopBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      // Each lookup reassigns id before searching, so at a break id names exactly the view that
      // failed. For example, a layout lacking only txtPeople passes the first twelve checks and
      // reports txtPeople.
      id = R.id.ivVideoCover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.lOldPrice;
      LinearLayout lOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (lOldPrice == null) {
        break missingId;
      }

      id = R.id.lPrice;
      LinearLayout lPrice = ViewBindings.findChildViewById(rootView, id);
      if (lPrice == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvPublishTime;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tvSpeaker;
      TextView tvSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeaker == null) {
        break missingId;
      }

      id = R.id.tvStudyWay;
      TextView tvStudyWay = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyWay == null) {
        break missingId;
      }

      // R.id.tvTitle is also looked up by HeadArticleDetailBinding, but the search is confined to
      // this rootView, so the two layouts do not interfere.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWork;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      id = R.id.txtDoctorDes;
      TextView txtDoctorDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDoctorDes == null) {
        break missingId;
      }

      id = R.id.txtIntegral;
      TextView txtIntegral = ViewBindings.findChildViewById(rootView, id);
      if (txtIntegral == null) {
        break missingId;
      }

      id = R.id.txtOldPrice;
      TextView txtOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPrice == null) {
        break missingId;
      }

      id = R.id.txtPeople;
      TextView txtPeople = ViewBindings.findChildViewById(rootView, id);
      if (txtPeople == null) {
        break missingId;
      }

      id = R.id.txtSellPrice;
      TextView txtSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSellPrice == null) {
        break missingId;
      }

      id = R.id.txtViewCount;
      TextView txtViewCount = ViewBindings.findChildViewById(rootView, id);
      if (txtViewCount == null) {
        break missingId;
      }

      // All fifteen children are non-null here; the root is cast to LinearLayout at this point, so
      // a different root type throws ClassCastException even though every child was found.
      return new IncludeCourseDetailTopBinding((LinearLayout) rootView, ivVideoCover, lOldPrice,
          lPrice, tvLevel, tvPublishTime, tvSpeaker, tvStudyWay, tvTitle, tvWork, txtDoctorDes,
          txtIntegral, txtOldPrice, txtPeople, txtSellPrice, txtViewCount);
    }
    // getResourceName yields the package:type/entry form, e.g. com.fenvoza.coaledu:id/tvTitle, which
    // the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
