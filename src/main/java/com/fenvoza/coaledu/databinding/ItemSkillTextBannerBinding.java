/*
 * Gives typed access to the item_skill_text_banner layout, whose root is itself a single TextView.
 * bind does no id lookups, because the root view serves both as the root and as txtDes.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvoza.coaledu.R;

// CHECKSTYLE:OFF
public final class ItemSkillTextBannerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as rootView, so text set through either reference changes the one
   * view.
   */
  @NonNull
  public final TextView txtDes;

  private ItemSkillTextBannerBinding(@NonNull TextView rootView, @NonNull TextView txtDes) {
    this.rootView = rootView;
    this.txtDes = txtDes;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillTextBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillTextBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_skill_text_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillTextBannerBinding bind(@NonNull View rootView) {
    // Rejects a null view before anything is stored, because casting null would not throw by
    // itself and the holder would then wrap null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a TextView.
    TextView txtDes = (TextView) rootView;

    return new ItemSkillTextBannerBinding((TextView) rootView, txtDes);
  }
}
// CHECKSTYLE:ON
