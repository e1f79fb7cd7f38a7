/*
 * Binds a panel whose RelativeLayout root holds a note list, a SmartRefreshLayout and a submit
 * text view. inflate creates the tree from R.layout.layout_course_play_note and passes it to bind.
 * bind checks the three children in order and returns a holder only when all are found.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenvoza.coaledu.R;

/**
 * 播放页-笔记本
 */
public final class LayoutCoursePlayNoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView noteRecyclerView;

  /**
   * SmartRefreshLayout comes from an external refresh library, so the view under
   * R.id.refreshLayout must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvSubmit;

  private LayoutCoursePlayNoteBinding(@NonNull RelativeLayout rootView,
                                      @NonNull RecyclerView noteRecyclerView,
                                      @NonNull SmartRefreshLayout refreshLayout,
                                      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.noteRecyclerView = noteRecyclerView;
    this.refreshLayout = refreshLayout;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoursePlayNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoursePlayNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the note panel's own root is returned; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_course_play_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoursePlayNoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is noteRecyclerView, refreshLayout, tvSubmit, and id keeps the ID being searched, so
    // if several are absent the message names the first of these.
    missingId: {
      id = R.id.noteRecyclerView;
      RecyclerView noteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (noteRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a RelativeLayout or this
      // cast throws ClassCastException.
      return new LayoutCoursePlayNoteBinding((RelativeLayout) rootView, noteRecyclerView,
          refreshLayout, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
