/*
 * Binds R.layout.replay_pc_portrait_msg_layout, a RelativeLayout root with fifteen required
 * descendants: two plain Views, a LinearLayout, a RelativeLayout, a TextView, a RadioGroup, seven
 * RadioButtons, a TabLayout and a MutilPointerViewPager. Callers get each one as a final non-null
 * field. Inflation always funnels into bind, which checks the fifteen ids in a fixed order and
 * gives up at the first one that is absent. A layout missing several views therefore reports only
 * the earliest of them in that order.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.widget.MutilPointerViewPager;

public final class ReplayPcPortraitMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout lAttention;

  @NonNull
  public final RelativeLayout lInfosTag;

  /**
   * Declared with its concrete type, so bind's lookup throws a ClassCastException if the view at
   * live_portrait_container_viewpager is not this class or a subclass of it.
   */
  @NonNull
  public final MutilPointerViewPager livePortraitContainerViewpager;

  @NonNull
  public final RadioButton livePortraitInfoChat;

  @NonNull
  public final RadioButton livePortraitInfoDocument;

  @NonNull
  public final RadioButton livePortraitInfoIntro;

  @NonNull
  public final RadioButton livePortraitInfoPractice;

  @NonNull
  public final RadioButton livePortraitInfoQa;

  @NonNull
  public final RadioButton livePortraitInfoReplay;

  @NonNull
  public final RadioButton livePortraitInfoTeacher;

  @NonNull
  public final RadioGroup rgInfosTag;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtAttention;

  /**
   * Only bind calls this constructor, and only after all fifteen lookups succeed, so no field is
   * ever left null.
   */
  private ReplayPcPortraitMsgLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull View divider2, @NonNull LinearLayout lAttention,
      @NonNull RelativeLayout lInfosTag,
      @NonNull MutilPointerViewPager livePortraitContainerViewpager,
      @NonNull RadioButton livePortraitInfoChat,
      @NonNull RadioButton livePortraitInfoDocument,
      @NonNull RadioButton livePortraitInfoIntro,
      @NonNull RadioButton livePortraitInfoPractice, @NonNull RadioButton livePortraitInfoQa,
      @NonNull RadioButton livePortraitInfoReplay, @NonNull RadioButton livePortraitInfoTeacher,
      @NonNull RadioGroup rgInfosTag, @NonNull TabLayout tabLayout,
      @NonNull TextView txtAttention) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider2 = divider2;
    this.lAttention = lAttention;
    this.lInfosTag = lInfosTag;
    this.livePortraitContainerViewpager = livePortraitContainerViewpager;
    this.livePortraitInfoChat = livePortraitInfoChat;
    this.livePortraitInfoDocument = livePortraitInfoDocument;
    this.livePortraitInfoIntro = livePortraitInfoIntro;
    this.livePortraitInfoPractice = livePortraitInfoPractice;
    this.livePortraitInfoQa = livePortraitInfoQa;
    this.livePortraitInfoReplay = livePortraitInfoReplay;
    this.livePortraitInfoTeacher = livePortraitInfoTeacher;
    this.rgInfosTag = rgInfosTag;
    this.tabLayout = tabLayout;
    this.txtAttention = txtAttention;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplayPcPortraitMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach; the root then gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplayPcPortraitMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout root itself, which
    // bind needs to cast and search.
    View root = inflater.inflate(R.layout.replay_pc_portrait_msg_layout, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; calling with attachToParent true and a null
      // parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplayPcPortraitMsgLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the exception.
    int id;
    // Each step overwrites id before its lookup, so on leaving the block id names the lookup that
    // failed. For example, if the first four views are present but
    // live_portrait_container_viewpager is not, id equals R.id.live_portrait_container_viewpager
    // and the ten lookups after it are skipped.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.lAttention;
      LinearLayout lAttention = ViewBindings.findChildViewById(rootView, id);
      if (lAttention == null) {
        break missingId;
      }

      id = R.id.l_infos_tag;
      RelativeLayout lInfosTag = ViewBindings.findChildViewById(rootView, id);
      if (lInfosTag == null) {
        break missingId;
      }

      id = R.id.live_portrait_container_viewpager;
      MutilPointerViewPager livePortraitContainerViewpager = ViewBindings.findChildViewById(rootView, id);
      if (livePortraitContainerViewpager == null) {
        break missingId;
      }

      id = R.id.live_portrait_info_chat;
      RadioButton livePortraitInfoChat = ViewBindings.findChildViewById(rootView, id);
      if (livePortraitInfoChat == null) {
        break missingId;
      }

      id = R.id.live_portrait_info_document;
      RadioButton livePortraitInfoDocument = ViewBindings.findChildViewById(rootView, id);
      if (livePortraitInfoDocument == null) {
        break missingId;
      }

      id = R.id.live_portrait_info_intro;
      RadioButton livePortraitInfoIntro = ViewBindings.findChildViewById(rootView, id);
      if (livePortraitInfoIntro == null) {
        break missingId;
      }

      id = R.id.live_portrait_info_practice;
      RadioButton livePortraitInfoPractice = ViewBindings.findChildViewById(rootView, id);
      if (livePortraitInfoPractice == null) {
        break missingId;
      }

      id = R.id.live_portrait_info_qa;
      RadioButton livePortraitInfoQa = ViewBindings.findChildViewById(rootView, id);
      if (livePortraitInfoQa == null) {
        break missingId;
      }

      id = R.id.live_portrait_info_replay;
      RadioButton livePortraitInfoReplay = ViewBindings.findChildViewById(rootView, id);
      if (livePortraitInfoReplay == null) {
        break missingId;
      }

      id = R.id.live_portrait_info_teacher;
      RadioButton livePortraitInfoTeacher = ViewBindings.findChildViewById(rootView, id);
      if (livePortraitInfoTeacher == null) {
        break missingId;
      }

      // rg_infos_tag is looked up after the seven RadioButtons, so a layout lacking both one of
      // the buttons and the group reports the button.
      id = R.id.rg_infos_tag;
      RadioGroup rgInfosTag = ViewBindings.findChildViewById(rootView, id);
      if (rgInfosTag == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // TabLayout comes from the Material Components library, so the view at tabLayout must be
      // that class or a subclass, or the assignment throws a ClassCastException.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txtAttention;
      TextView txtAttention = ViewBindings.findChildViewById(rootView, id);
      if (txtAttention == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; none of the lookups above
      // checks the root's own type.
      return new ReplayPcPortraitMsgLayoutBinding((RelativeLayout) rootView, divider, divider2,
          lAttention, lInfosTag, livePortraitContainerViewpager, livePortraitInfoChat,
          livePortraitInfoDocument, livePortraitInfoIntro, livePortraitInfoPractice, livePortraitInfoQa,
          livePortraitInfoReplay, livePortraitInfoTeacher, rgInfosTag, tabLayout, txtAttention);
    }
    // Resolves the failing int id to its resource name, so the message shows a package:type/entry
    // string rather than a number; an id unknown to the Resources would throw NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
