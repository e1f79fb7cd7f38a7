/*
 * Gives typed access to the children of the live_pc_portrait_msg_layout resource: a TabLayout, a
 * pager, a RadioGroup with seven RadioButtons, two dividers and an attention row with its text.
 * Both inflate overloads delegate to bind. bind looks up fifteen children by ID, throws if any is
 * absent, and only then builds the object through the private constructor. The fields are fixed
 * afterwards, and getRoot returns the RelativeLayout root.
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

public final class LivePcPortraitMsgLayoutBinding implements ViewBinding {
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
   * Declared as the project's MutilPointerViewPager, so the layout must use that class for this ID
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MutilPointerViewPager livePortraitContainerViewpager;

  /**
   * Each of the seven RadioButtons is looked up from the root on its own, not through rgInfosTag.
   * bind therefore needs only that each ID exists somewhere below the root.
   */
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
   * Private, so instances come only from bind, after all fifteen lookups have returned a view.
   */
  private LivePcPortraitMsgLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull View divider2, @NonNull LinearLayout lAttention,
      @NonNull RelativeLayout lInfosTag,
      @NonNull MutilPointerViewPager livePortraitContainerViewpager,
      @NonNull RadioButton livePortraitInfoChat, @NonNull RadioButton livePortraitInfoDocument,
      @NonNull RadioButton livePortraitInfoIntro, @NonNull RadioButton livePortraitInfoPractice,
      @NonNull RadioButton livePortraitInfoQa, @NonNull RadioButton livePortraitInfoReplay,
      @NonNull RadioButton livePortraitInfoTeacher, @NonNull RadioGroup rgInfosTag,
      @NonNull TabLayout tabLayout, @NonNull TextView txtAttention) {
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

  /**
   * Returns the RelativeLayout root as cast in bind, not a plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that neither supplies a parent nor attaches; the caller must add getRoot()
   * itself.
   */
  @NonNull
  public static LivePcPortraitMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePcPortraitMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // left to the addView below, so passing true with a null parent throws there.
    View root = inflater.inflate(R.layout.live_pc_portrait_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID is checked in the order below, so when several are missing the message names the
   * earliest one.
   */
  @NonNull
  public static LivePcPortraitMsgLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.divider;
      // findChildViewById searches the root's descendants. A null result jumps past the return to
      // the exception code, and id still holds the value that failed.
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
      // The generic lookup result is cast to the declared type on assignment, so a view of the
      // wrong class fails here with ClassCastException rather than through the missing-ID path.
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

      id = R.id.rg_infos_tag;
      RadioGroup rgInfosTag = ViewBindings.findChildViewById(rootView, id);
      if (rgInfosTag == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // TabLayout comes from the Material Components library; the same cast-on-assignment rule
      // applies to it.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txtAttention;
      TextView txtAttention = ViewBindings.findChildViewById(rootView, id);
      if (txtAttention == null) {
        break missingId;
      }

      // Reached only when none of the fifteen lookups broke out. The root cast requires the
      // layout's top element to be a RelativeLayout.
      return new LivePcPortraitMsgLayoutBinding((RelativeLayout) rootView, divider, divider2,
          lAttention, lInfosTag, livePortraitContainerViewpager, livePortraitInfoChat,
          livePortraitInfoDocument, livePortraitInfoIntro, livePortraitInfoPractice,
          livePortraitInfoQa, livePortraitInfoReplay, livePortraitInfoTeacher, rgInfosTag,
          tabLayout, txtAttention);
    }
    // Resolves the failing int ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
