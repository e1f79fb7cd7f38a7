/*
 * Binds the fragment_skill_doctor_home layout: inflate creates the tree, and bind checks each
 * required child id and builds the binding. Its root must be a FrameLayout. The root is also
 * exposed as container. Any missing child id ends in a NullPointerException naming that id.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.widget.MutilPointerViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentSkillDoctorHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final TextView tvMessageCount;

  /**
   * A MutilPointerViewPager from the app's widget package, looked up like any other child.
   */
  @NonNull
  public final MutilPointerViewPager viewPager;

  private FragmentSkillDoctorHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView ivMessage, @NonNull ImageView ivSearch,
      @NonNull MagicIndicator magicIndicator, @NonNull RelativeLayout rlMessage,
      @NonNull TextView tvMessageCount, @NonNull MutilPointerViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.ivMessage = ivMessage;
    this.ivSearch = ivSearch;
    this.magicIndicator = magicIndicator;
    this.rlMessage = rlMessage;
    this.tvMessageCount = tvMessageCount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkillDoctorHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true; a
   * null parent with true throws NullPointerException.
   */
  @NonNull
  public static FragmentSkillDoctorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_skill_doctor_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkillDoctorHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here the root cast comes before any lookup, so a non-FrameLayout root fails with
      // ClassCastException before a missing id could be reported.
      FrameLayout container = (FrameLayout) rootView;

      // Ids are checked in the order ivMessage, ivSearch, magicIndicator, rlMessage,
      // tvMessageCount, viewPager; if ivSearch is missing, the lookups after it never run and id
      // holds R.id.ivSearch.
      id = R.id.ivMessage;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rlMessage;
      RelativeLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageCount;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.viewPager;
      MutilPointerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null; rootView and container are the same
      // FrameLayout.
      return new FragmentSkillDoctorHomeBinding((FrameLayout) rootView, container, ivMessage,
          ivSearch, magicIndicator, rlMessage, tvMessageCount, viewPager);
    }
    // Converts the last id tried into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
