/*
 * Maps the activity_skill_search_result layout onto typed fields: a MagicIndicator, the
 * ClearEditText searchKey, a TextView and a MutilPointerViewPager. inflate inflates that layout
 * detached, optionally adds it to a parent, and calls bind. bind looks up the four views in order
 * and throws naming the first one that is absent. Otherwise it builds the binding around the root
 * LinearLayout.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.widget.ClearEditText;
import com.fenvoza.coaledu.widget.MutilPointerViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivitySkillSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's MagicIndicator, so the layout element with this ID must be that class
   * or a subclass of it for bind to succeed.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ClearEditText searchKey;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final MutilPointerViewPager viewPager;

  /**
   * Reachable only from bind, so every instance holds four non-null views.
   */
  private ActivitySkillSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ClearEditText searchKey,
      @NonNull TextView tvCancel, @NonNull MutilPointerViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.searchKey = searchKey;
    this.tvCancel = tvCancel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkillSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkillSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done through addView rather than through the inflater, so bind still receives
    // the layout's root; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_skill_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkillSearchResultBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.searchKey;
      ClearEditText searchKey = ViewBindings.findChildViewById(rootView, id);
      if (searchKey == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.viewPager;
      MutilPointerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups have succeeded.
      return new ActivitySkillSearchResultBinding((LinearLayout) rootView, magicIndicator,
          searchKey, tvCancel, viewPager);
    }
    // The first missing view is named in the exception, checked in the order magicIndicator,
    // searchKey, tvCancel, viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
