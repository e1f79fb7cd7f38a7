/*
 * Holds typed references to the views of the activity_teaching_course layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which looks up each required child by id and
 * builds an instance only when all five are found. The fields are final and set once, so a binding
 * never changes which views it points to.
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
import com.fenvoza.coaledu.widget.MutilPointerViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityTeachingCourseBinding implements ViewBinding {
  /**
   * Root of the layout; reached by callers only through getRoot from the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llLeftBack;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView txtBarTitle;

  @NonNull
  public final MutilPointerViewPager viewPager;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private ActivityTeachingCourseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llLeftBack,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView txtBarTitle,
      @NonNull MutilPointerViewPager viewPager) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.llLeftBack = llLeftBack;
    this.magicIndicator = magicIndicator;
    this.txtBarTitle = txtBarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeachingCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeachingCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater uses parent for layout
    // params but returns the layout's own root rather than the parent; the root is then added by
    // hand. With attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_teaching_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeachingCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in this order, so if ivSearch is present but llLeftBack is absent, id holds
    // R.id.llLeftBack when the block is left and the error names that view.
    missingId: {
      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llLeftBack;
      LinearLayout llLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (llLeftBack == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.txtBarTitle;
      TextView txtBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBarTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      MutilPointerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivityTeachingCourseBinding((LinearLayout) rootView, ivSearch, llLeftBack,
          magicIndicator, txtBarTitle, viewPager);
    }
    // Reached only by a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
