/*
 * Binds the fragment_doctor_detail_intro layout: a NestedScrollView root holding one rich-text
 * view. inflate creates the root, optionally attaches it, then calls bind. bind looks up richText
 * and throws a NullPointerException naming its id if it is absent.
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

public final class FragmentDoctorDetailIntroBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found by id richText and typed as CoalRichTextView. The lookup result is cast to that type
   * when assigned.
   */
  @NonNull
  public final CoalRichTextView richText;

  private FragmentDoctorDetailIntroBinding(@NonNull NestedScrollView rootView,
      @NonNull CoalRichTextView richText) {
    this.rootView = rootView;
    this.richText = richText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorDetailIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorDetailIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null because it is attached with addView.
    View root = inflater.inflate(R.layout.fragment_doctor_detail_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorDetailIntroBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block, leaving id set for the message below.
    missingId: {
      id = R.id.richText;
      CoalRichTextView richText = ViewBindings.findChildViewById(rootView, id);
      if (richText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView.
      return new FragmentDoctorDetailIntroBinding((NestedScrollView) rootView, richText);
    }
    // Converts the id into its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
