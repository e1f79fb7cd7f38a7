/*
 * Holds typed references to the views of the fragment_new_home layout, a FrameLayout root holding
 * a toolbar with icons and a message count, an indicator and a custom view pager. inflate builds
 * the tree and forwards its root to bind; callers with an existing root call bind directly. bind
 * treats the root as the container, then resolves each remaining child by id in a fixed order,
 * returning one holder or throwing on the first absent id.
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

public final class FragmentNewHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView; bind assigns the root to both fields, so changes made through
   * container affect the root.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivAiQa;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rlMessage;

  /**
   * Typed only as View, so nothing beyond the base View API is available on it without a cast.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final MutilPointerViewPager viewPager;

  /**
   * Private so every instance comes from bind, which has already found each argument.
   */
  private FragmentNewHomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView ivAiQa, @NonNull ImageView ivMessage, @NonNull ImageView ivScan,
      @NonNull MagicIndicator magicIndicator, @NonNull RelativeLayout rlMessage,
      @NonNull View statusBar, @NonNull RelativeLayout toolbar, @NonNull TextView tvMessageCount,
      @NonNull MutilPointerViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.ivAiQa = ivAiQa;
    this.ivMessage = ivMessage;
    this.ivScan = ivScan;
    this.magicIndicator = magicIndicator;
    this.rlMessage = rlMessage;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.tvMessageCount = tvMessageCount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach forced to false gives the root layout params from the
    // parent; attaching is done separately and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself serves as the container with no id lookup; this cast runs before any child
      // lookup, so a root that is not a FrameLayout fails with ClassCastException before any
      // missing-id check.
      FrameLayout container = (FrameLayout) rootView;

      // id is updated before each lookup so that a break leaves it holding the id of the first
      // view not found.
      id = R.id.ivAiQa;
      ImageView ivAiQa = ViewBindings.findChildViewById(rootView, id);
      if (ivAiQa == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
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

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // rootView is passed twice in effect, once as the private root and once as container.
      return new FragmentNewHomeBinding((FrameLayout) rootView, container, ivAiQa, ivMessage,
          ivScan, magicIndicator, rlMessage, statusBar, toolbar, tvMessageCount, viewPager);
    }
    // The numeric id is resolved to its package:type/name form for the message, e.g. one ending in
    // id/viewPager when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
