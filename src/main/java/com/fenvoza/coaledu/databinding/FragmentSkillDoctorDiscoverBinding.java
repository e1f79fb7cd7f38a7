/*
 * Binds the views of the fragment_skill_doctor_discover layout to typed, non-null fields. inflate
 * builds the view tree and hands its root to bind. bind looks up each required child by id, wraps
 * the lLiving child in its own ItemSkillLiveBigBinding, and passes everything to the private
 * constructor. The first id that cannot be found stops the lookups and raises a
 * NullPointerException that names the missing resource. The result is either a complete binding or
 * no binding at all.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;
import com.fenvoza.coaledu.R;

public final class FragmentSkillDoctorDiscoverBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot; bind casts it to
   * FrameLayout, so a layout with any other root type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final CardView card;

  /**
   * Not looked up by id: bind stores the root view here, so container and getRoot() return the
   * same object.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final LinearLayout itemLiveNotStart;

  @NonNull
  public final LinearLayout lDuty;

  @NonNull
  public final LinearLayout lLiveNotStart;

  /**
   * A nested binding, not a view: bind finds the lLiving child and binds its subtree with
   * ItemSkillLiveBigBinding, so that item layout's views are reached through this field.
   */
  @NonNull
  public final ItemSkillLiveBigBinding lLiving;

  @NonNull
  public final LinearLayout lTurnCoal;

  @NonNull
  public final LinearLayout llHotMore;

  @NonNull
  public final LinearLayout llQa;

  @NonNull
  public final LinearLayout llRecCourse;

  @NonNull
  public final LinearLayout llSpecial;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDoctor;

  @NonNull
  public final RecyclerView rvLiveNotStart;

  @NonNull
  public final RecyclerView rvQa;

  @NonNull
  public final RecyclerView rvRecCourse;

  @NonNull
  public final RecyclerView rvSpecial;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtClassMateMore;

  @NonNull
  public final TextView txtCourseMore;

  @NonNull
  public final TextView txtDoctorShow;

  @NonNull
  public final TextView txtDutyRoom;

  @NonNull
  public final TextView txtDutyTime;

  @NonNull
  public final TextView txtLeaveMessage;

  @NonNull
  public final TextView txtMaster;

  @NonNull
  public final ImageView txtPlayImage;

  @NonNull
  public final TextView txtQaMore;

  @NonNull
  public final TextView txtSpecial;

  @NonNull
  public final TextView txtSpecialMore;

  @NonNull
  public final TextView txtTime;

  /**
   * Private, so bind is the only way to build an instance; every argument has already passed
   * bind's null check, which is why each field can be marked NonNull.
   */
  private FragmentSkillDoctorDiscoverBinding(@NonNull FrameLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull CardView card, @NonNull FrameLayout container,
      @NonNull ImageView icon, @NonNull IndicatorView indicatorView,
      @NonNull LinearLayout itemLiveNotStart, @NonNull LinearLayout lDuty,
      @NonNull LinearLayout lLiveNotStart, @NonNull ItemSkillLiveBigBinding lLiving,
      @NonNull LinearLayout lTurnCoal, @NonNull LinearLayout llHotMore, @NonNull LinearLayout llQa,
      @NonNull LinearLayout llRecCourse, @NonNull LinearLayout llSpecial,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvDoctor,
      @NonNull RecyclerView rvLiveNotStart, @NonNull RecyclerView rvQa,
      @NonNull RecyclerView rvRecCourse, @NonNull RecyclerView rvSpecial, @NonNull TextView tvTitle,
      @NonNull TextView txtClassMateMore, @NonNull TextView txtCourseMore,
      @NonNull TextView txtDoctorShow, @NonNull TextView txtDutyRoom,
      @NonNull TextView txtDutyTime, @NonNull TextView txtLeaveMessage,
      @NonNull TextView txtMaster, @NonNull ImageView txtPlayImage, @NonNull TextView txtQaMore,
      @NonNull TextView txtSpecial, @NonNull TextView txtSpecialMore, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.card = card;
    this.container = container;
    this.icon = icon;
    this.indicatorView = indicatorView;
    this.itemLiveNotStart = itemLiveNotStart;
    this.lDuty = lDuty;
    this.lLiveNotStart = lLiveNotStart;
    this.lLiving = lLiving;
    this.lTurnCoal = lTurnCoal;
    this.llHotMore = llHotMore;
    this.llQa = llQa;
    this.llRecCourse = llRecCourse;
    this.llSpecial = llSpecial;
    this.refreshLayout = refreshLayout;
    this.rvDoctor = rvDoctor;
    this.rvLiveNotStart = rvLiveNotStart;
    this.rvQa = rvQa;
    this.rvRecCourse = rvRecCourse;
    this.rvSpecial = rvSpecial;
    this.tvTitle = tvTitle;
    this.txtClassMateMore = txtClassMateMore;
    this.txtCourseMore = txtCourseMore;
    this.txtDoctorShow = txtDoctorShow;
    this.txtDutyRoom = txtDutyRoom;
    this.txtDutyTime = txtDutyTime;
    this.txtLeaveMessage = txtLeaveMessage;
    this.txtMaster = txtMaster;
    this.txtPlayImage = txtPlayImage;
    this.txtQaMore = txtQaMore;
    this.txtSpecial = txtSpecial;
    this.txtSpecialMore = txtSpecialMore;
    this.txtTime = txtTime;
  }

  /**
   * Returns the same FrameLayout instance that container holds.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no parent-based layout params, so root-level layout attributes
   * are not applied until the caller adds the view to a parent.
   */
  @NonNull
  public static FragmentSkillDoctorDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkillDoctorDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent, when given, only supplies layout params.
    // Attaching is done separately below so that bind always receives the inflated layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_skill_doctor_discover, parent, false);
    // Passing attachToParent=true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required ids in a fixed order and fails on the first one missing. For example, if
   * banner_view and card are found but icon is not, id still holds R.id.icon at the break, and the
   * exception names that id. Views checked later in the order are never looked up in that case.
   */
  @NonNull
  public static FragmentSkillDoctorDiscoverBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked; after a break it identifies exactly which view was
    // missing.
    int id;
    // Each failed lookup breaks out of this block to the error path below; only the return inside
    // it can exit normally.
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The cast happens after banner_view and card are checked, so a missing banner or card is
      // reported before a wrong root type would be.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.itemLiveNotStart;
      LinearLayout itemLiveNotStart = ViewBindings.findChildViewById(rootView, id);
      if (itemLiveNotStart == null) {
        break missingId;
      }

      id = R.id.lDuty;
      LinearLayout lDuty = ViewBindings.findChildViewById(rootView, id);
      if (lDuty == null) {
        break missingId;
      }

      id = R.id.lLiveNotStart;
      LinearLayout lLiveNotStart = ViewBindings.findChildViewById(rootView, id);
      if (lLiveNotStart == null) {
        break missingId;
      }

      id = R.id.lLiving;
      // Looked up as a plain View because it is handed to the nested binding rather than stored
      // directly.
      View lLiving = ViewBindings.findChildViewById(rootView, id);
      if (lLiving == null) {
        break missingId;
      }
      // Binding the included item happens right away, before the later ids are checked.
      ItemSkillLiveBigBinding lLiving_ = ItemSkillLiveBigBinding.bind(lLiving);

      id = R.id.lTurnCoal;
      LinearLayout lTurnCoal = ViewBindings.findChildViewById(rootView, id);
      if (lTurnCoal == null) {
        break missingId;
      }

      id = R.id.llHotMore;
      LinearLayout llHotMore = ViewBindings.findChildViewById(rootView, id);
      if (llHotMore == null) {
        break missingId;
      }

      id = R.id.llQa;
      LinearLayout llQa = ViewBindings.findChildViewById(rootView, id);
      if (llQa == null) {
        break missingId;
      }

      id = R.id.llRecCourse;
      LinearLayout llRecCourse = ViewBindings.findChildViewById(rootView, id);
      if (llRecCourse == null) {
        break missingId;
      }

      id = R.id.llSpecial;
      LinearLayout llSpecial = ViewBindings.findChildViewById(rootView, id);
      if (llSpecial == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvDoctor;
      RecyclerView rvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rvDoctor == null) {
        break missingId;
      }

      id = R.id.rvLiveNotStart;
      RecyclerView rvLiveNotStart = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveNotStart == null) {
        break missingId;
      }

      id = R.id.rvQa;
      RecyclerView rvQa = ViewBindings.findChildViewById(rootView, id);
      if (rvQa == null) {
        break missingId;
      }

      id = R.id.rvRecCourse;
      RecyclerView rvRecCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvRecCourse == null) {
        break missingId;
      }

      id = R.id.rvSpecial;
      RecyclerView rvSpecial = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecial == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtClassMateMore;
      TextView txtClassMateMore = ViewBindings.findChildViewById(rootView, id);
      if (txtClassMateMore == null) {
        break missingId;
      }

      id = R.id.txtCourseMore;
      TextView txtCourseMore = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseMore == null) {
        break missingId;
      }

      id = R.id.txtDoctorShow;
      TextView txtDoctorShow = ViewBindings.findChildViewById(rootView, id);
      if (txtDoctorShow == null) {
        break missingId;
      }

      id = R.id.txtDutyRoom;
      TextView txtDutyRoom = ViewBindings.findChildViewById(rootView, id);
      if (txtDutyRoom == null) {
        break missingId;
      }

      id = R.id.txtDutyTime;
      TextView txtDutyTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDutyTime == null) {
        break missingId;
      }

      id = R.id.txtLeaveMessage;
      TextView txtLeaveMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtLeaveMessage == null) {
        break missingId;
      }

      id = R.id.txtMaster;
      TextView txtMaster = ViewBindings.findChildViewById(rootView, id);
      if (txtMaster == null) {
        break missingId;
      }

      id = R.id.txtPlayImage;
      ImageView txtPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayImage == null) {
        break missingId;
      }

      id = R.id.txtQaMore;
      TextView txtQaMore = ViewBindings.findChildViewById(rootView, id);
      if (txtQaMore == null) {
        break missingId;
      }

      id = R.id.txtSpecial;
      TextView txtSpecial = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecial == null) {
        break missingId;
      }

      id = R.id.txtSpecialMore;
      TextView txtSpecialMore = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecialMore == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again here, giving the same
      // object as container.
      return new FragmentSkillDoctorDiscoverBinding((FrameLayout) rootView, bannerView, card,
          container, icon, indicatorView, itemLiveNotStart, lDuty, lLiveNotStart, lLiving_,
          lTurnCoal, llHotMore, llQa, llRecCourse, llSpecial, refreshLayout, rvDoctor,
          rvLiveNotStart, rvQa, rvRecCourse, rvSpecial, tvTitle, txtClassMateMore, txtCourseMore,
          txtDoctorShow, txtDutyRoom, txtDutyTime, txtLeaveMessage, txtMaster, txtPlayImage,
          txtQaMore, txtSpecial, txtSpecialMore, txtTime);
    }
    // getResourceName turns the failing id into its full package:type/entry name, for example a
    // name ending in id/icon when the icon view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException rather than a checked exception, so callers such as a fragment's view
    // creation fail at once when the layout and this binding disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
