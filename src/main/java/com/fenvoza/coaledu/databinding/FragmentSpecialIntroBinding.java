/*
 * Binds the fragment_special_intro layout: a NestedScrollView root holding a single required
 * CoalRichTextView. inflate builds the tree and passes it to bind, which returns the binding or
 * throws when tvCourseInfo is missing.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.widget.richtext.CoalRichTextView;

public final class FragmentSpecialIntroBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CoalRichTextView tvCourseInfo;

  private FragmentSpecialIntroBinding(@NonNull NestedScrollView rootView,
      @NonNull CoalRichTextView tvCourseInfo) {
    this.rootView = rootView;
    this.tvCourseInfo = tvCourseInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds to parent only on request; attachToParent=true with a null
   * parent throws NullPointerException.
   */
  @NonNull
  public static FragmentSpecialIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_special_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so any failure here always reports R.id.tvCourseInfo.
      id = R.id.tvCourseInfo;
      CoalRichTextView tvCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseInfo == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView; a different root type throws ClassCastException
      // here.
      return new FragmentSpecialIntroBinding((NestedScrollView) rootView, tvCourseInfo);
    }
    // Resolves the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
