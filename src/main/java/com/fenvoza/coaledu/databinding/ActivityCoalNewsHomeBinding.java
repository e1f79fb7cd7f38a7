/*
 * Binds the activity_coal_news_home layout: inflate builds the view tree and passes its root to
 * bind. bind finds four required children by id and stores them in final fields, or throws on the
 * first one that is absent. The header include is exposed as an IncludeTransHeadBinding rather
 * than as a plain view.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.widget.MutilPointerViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 煤资讯首页
 */
public final class ActivityCoalNewsHomeBinding implements ViewBinding {
  /**
   * LinearLayout root. bind casts the given view to this type, so a root of another class fails
   * with ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTransHeadBinding includeTransHead;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MutilPointerViewPager viewPager;

  private ActivityCoalNewsHomeBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTransHeadBinding includeTransHead, @NonNull MagicIndicator magicIndicator,
      @NonNull View statusBar, @NonNull MutilPointerViewPager viewPager) {
    this.rootView = rootView;
    this.includeTransHead = includeTransHead;
    this.magicIndicator = magicIndicator;
    this.statusBar = statusBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoalNewsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The root is inflated against parent but
   * added by addView, so the return value is always the layout root.
   */
  @NonNull
  public static ActivityCoalNewsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coal_news_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoalNewsHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so a break leaves id set to the first missing
    // view.
    missingId: {
      id = R.id.includeTransHead;
      View includeTransHead = ViewBindings.findChildViewById(rootView, id);
      if (includeTransHead == null) {
        break missingId;
      }
      // The include is bound only after it was found, and failures inside its own bind are not
      // caught here.
      IncludeTransHeadBinding binding_includeTransHead = IncludeTransHeadBinding.bind(includeTransHead);

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      MutilPointerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityCoalNewsHomeBinding((LinearLayout) rootView, binding_includeTransHead,
          magicIndicator, statusBar, viewPager);
    }
    // Reached only through a break; converts the saved id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
