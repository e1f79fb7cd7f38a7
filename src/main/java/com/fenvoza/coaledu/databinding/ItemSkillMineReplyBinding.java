/*
 * Gives typed access to item_skill_mine_reply: a SwipeMenuLayout root holding a delete button,
 * three LinearLayouts and eight TextViews. inflate and bind form one path, since both inflate
 * overloads end in bind, while bind alone serves views inflated elsewhere. bind resolves the
 * twelve children by id in a fixed order and constructs the binding only after every lookup has
 * returned a view. The first failed lookup ends the search with a NullPointerException naming that
 * id. The root is also stored as menuLayout.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.fenvoza.coaledu.R;

public final class ItemSkillMineReplyBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final LinearLayout lAuthor;

  @NonNull
  public final LinearLayout lReplyInfo;

  /**
   * Looked up by id beneath the root, so it is not the root; code that needs the swipe container
   * should use menuLayout or getRoot.
   */
  @NonNull
  public final LinearLayout lRoot;

  @NonNull
  public final SwipeMenuLayout menuLayout;

  @NonNull
  public final TextView txtCatalogName;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtQaAuthor;

  @NonNull
  public final TextView txtQaTime;

  @NonNull
  public final TextView txtReplyContent;

  @NonNull
  public final TextView txtReplyCount;

  @NonNull
  public final TextView txtViewCount;

  @NonNull
  public final TextView txtZanCount;

  /**
   * Private, so bind is the only way to build one, and every argument has already been checked for
   * null.
   */
  private ItemSkillMineReplyBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnDel,
      @NonNull LinearLayout lAuthor, @NonNull LinearLayout lReplyInfo, @NonNull LinearLayout lRoot,
      @NonNull SwipeMenuLayout menuLayout, @NonNull TextView txtCatalogName,
      @NonNull TextView txtDes, @NonNull TextView txtQaAuthor, @NonNull TextView txtQaTime,
      @NonNull TextView txtReplyContent, @NonNull TextView txtReplyCount,
      @NonNull TextView txtViewCount, @NonNull TextView txtZanCount) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.lAuthor = lAuthor;
    this.lReplyInfo = lReplyInfo;
    this.lRoot = lRoot;
    this.menuLayout = menuLayout;
    this.txtCatalogName = txtCatalogName;
    this.txtDes = txtDes;
    this.txtQaAuthor = txtQaAuthor;
    this.txtQaTime = txtQaTime;
    this.txtReplyContent = txtReplyContent;
    this.txtReplyCount = txtReplyCount;
    this.txtViewCount = txtViewCount;
    this.txtZanCount = txtZanCount;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillMineReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root are not turned into layout params
    // until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillMineReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not passed on: with attachToRoot true the inflater would return the parent, and
    // bind would then cast the parent instead of the item root.
    View root = inflater.inflate(R.layout.item_skill_mine_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillMineReplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break jumps past the return to the throw below. For a layout lacking txtQaTime, lookups
    // one to seven succeed and the eighth breaks with id set to R.id.txtQaTime.
    missingId: {
      id = R.id.btnDel;
      Button btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.lAuthor;
      LinearLayout lAuthor = ViewBindings.findChildViewById(rootView, id);
      if (lAuthor == null) {
        break missingId;
      }

      id = R.id.lReplyInfo;
      LinearLayout lReplyInfo = ViewBindings.findChildViewById(rootView, id);
      if (lReplyInfo == null) {
        break missingId;
      }

      id = R.id.lRoot;
      LinearLayout lRoot = ViewBindings.findChildViewById(rootView, id);
      if (lRoot == null) {
        break missingId;
      }

      // The root is cast, not searched, because findChildViewById only looks beneath the root; a
      // root of another type throws ClassCastException here.
      SwipeMenuLayout menuLayout = (SwipeMenuLayout) rootView;

      id = R.id.txtCatalogName;
      TextView txtCatalogName = ViewBindings.findChildViewById(rootView, id);
      if (txtCatalogName == null) {
        break missingId;
      }

      id = R.id.txtDes;
      TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txtQaAuthor;
      TextView txtQaAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txtQaAuthor == null) {
        break missingId;
      }

      id = R.id.txtQaTime;
      TextView txtQaTime = ViewBindings.findChildViewById(rootView, id);
      if (txtQaTime == null) {
        break missingId;
      }

      id = R.id.txtReplyContent;
      TextView txtReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (txtReplyContent == null) {
        break missingId;
      }

      id = R.id.txtReplyCount;
      TextView txtReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (txtReplyCount == null) {
        break missingId;
      }

      id = R.id.txtViewCount;
      TextView txtViewCount = ViewBindings.findChildViewById(rootView, id);
      if (txtViewCount == null) {
        break missingId;
      }

      id = R.id.txtZanCount;
      TextView txtZanCount = ViewBindings.findChildViewById(rootView, id);
      if (txtZanCount == null) {
        break missingId;
      }

      // rootView is cast again for the constructor, so rootView and menuLayout end up as the same
      // object.
      return new ItemSkillMineReplyBinding((SwipeMenuLayout) rootView, btnDel, lAuthor, lReplyInfo,
          lRoot, menuLayout, txtCatalogName, txtDes, txtQaAuthor, txtQaTime, txtReplyContent,
          txtReplyCount, txtViewCount, txtZanCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
