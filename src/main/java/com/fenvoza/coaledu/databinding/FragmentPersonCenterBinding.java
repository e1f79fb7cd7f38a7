/*
 * Holds typed, non-null references to the views of the fragment_person_center layout, so callers
 * can reach them without doing their own id lookups. Callers get an instance from one of the two
 * inflate methods, which inflate the layout and pass its root to bind. They can also call bind
 * directly on a hierarchy that is already inflated. bind resolves every required id beneath the
 * root in a fixed order and wraps the two included sections in their own binding classes. Only
 * then does it call the private constructor, so a half-filled instance is never produced.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenvoza.coaledu.R;

/**
 * Every field is final and set once in the constructor, so an instance is a snapshot of one lookup
 * pass. If views are later removed or replaced in the hierarchy, these fields still point at the
 * original view objects.
 */
public final class FragmentPersonCenterBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout, exposed only through getRoot. bind casts the view it
   * receives to CoordinatorLayout, so a layout whose root has another type fails in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout flAvatar;

  /**
   * Holds a nested binding for the included section found under R.id.itemPersonCenterOriginalData.
   * Views inside that section are reached through this object rather than through fields of this
   * class.
   */
  @NonNull
  public final ItemPersonCenterOriginalDataBinding itemPersonCenterOriginalData;

  /**
   * Same arrangement as the field above, built from the view found under
   * R.id.itemPersonCenterStudyData.
   */
  @NonNull
  public final ItemPersonCenterStudyDataBinding itemPersonCenterStudyData;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBigAvatar;

  @NonNull
  public final ImageView ivBigAvatarDefault;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSmallAvatar;

  @NonNull
  public final LinearLayout lLogin;

  @NonNull
  public final LinearLayout lSign;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView recycleAttention;

  @NonNull
  public final RecyclerView recycleMenu;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout rlPerson;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView txtAttention;

  @NonNull
  public final TextView txtBigName;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtLive;

  @NonNull
  public final TextView txtMenuStudy;

  @NonNull
  public final TextView txtNoLogin;

  @NonNull
  public final TextView txtNotice;

  @NonNull
  public final TextView txtScore;

  @NonNull
  public final TextView txtSign;

  @NonNull
  public final TextView txtSignDay;

  @NonNull
  public final TextView txtSkillRank;

  @NonNull
  public final TextView txtSpecial;

  @NonNull
  public final TextView txtTrain;

  @NonNull
  public final NestedScrollView viewPager;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already checked for null. The constructor stores them without further checks. Many parameters
   * share a type, so a swapped argument in bind would still compile; keep the order here and in
   * the call inside bind exactly aligned.
   */
  private FragmentPersonCenterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout flAvatar,
      @NonNull ItemPersonCenterOriginalDataBinding itemPersonCenterOriginalData,
      @NonNull ItemPersonCenterStudyDataBinding itemPersonCenterStudyData,
      @NonNull ImageView ivArrow, @NonNull ImageView ivBigAvatar,
      @NonNull ImageView ivBigAvatarDefault, @NonNull ImageView ivMessage,
      @NonNull ImageView ivSetting, @NonNull ImageView ivSmallAvatar, @NonNull LinearLayout lLogin,
      @NonNull LinearLayout lSign, @NonNull LinearLayout llParent,
      @NonNull RecyclerView recycleAttention, @NonNull RecyclerView recycleMenu,
      @NonNull RelativeLayout rlMessage, @NonNull RelativeLayout rlPerson, @NonNull Toolbar toolbar,
      @NonNull TextView tvMessageCount, @NonNull TextView txtAttention, @NonNull TextView txtBigName,
      @NonNull TextView txtEmpty, @NonNull TextView txtLive, @NonNull TextView txtMenuStudy,
      @NonNull TextView txtNoLogin, @NonNull TextView txtNotice, @NonNull TextView txtScore,
      @NonNull TextView txtSign, @NonNull TextView txtSignDay, @NonNull TextView txtSkillRank,
      @NonNull TextView txtSpecial, @NonNull TextView txtTrain, @NonNull NestedScrollView viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.flAvatar = flAvatar;
    this.itemPersonCenterOriginalData = itemPersonCenterOriginalData;
    this.itemPersonCenterStudyData = itemPersonCenterStudyData;
    this.ivArrow = ivArrow;
    this.ivBigAvatar = ivBigAvatar;
    this.ivBigAvatarDefault = ivBigAvatarDefault;
    this.ivMessage = ivMessage;
    this.ivSetting = ivSetting;
    this.ivSmallAvatar = ivSmallAvatar;
    this.lLogin = lLogin;
    this.lSign = lSign;
    this.llParent = llParent;
    this.recycleAttention = recycleAttention;
    this.recycleMenu = recycleMenu;
    this.rlMessage = rlMessage;
    this.rlPerson = rlPerson;
    this.toolbar = toolbar;
    this.tvMessageCount = tvMessageCount;
    this.txtAttention = txtAttention;
    this.txtBigName = txtBigName;
    this.txtEmpty = txtEmpty;
    this.txtLive = txtLive;
    this.txtMenuStudy = txtMenuStudy;
    this.txtNoLogin = txtNoLogin;
    this.txtNotice = txtNotice;
    this.txtScore = txtScore;
    this.txtSign = txtSign;
    this.txtSignDay = txtSignDay;
    this.txtSkillRank = txtSkillRank;
    this.txtSpecial = txtSpecial;
    this.txtTrain = txtTrain;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout that bind received, which is the reference the
    // ViewBinding interface exposes as the root.
    return rootView;
  }

  @NonNull
  public static FragmentPersonCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root element's layout
    // parameters against. The returned root is also not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters here.
    // Attachment is done separately below.
    View root = inflater.inflate(R.layout.fragment_person_center, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call is made on null
      // and throws a NullPointerException.
      parent.addView(root);
    }
    // Binding runs after addView. If a required id is missing, the exception is thrown while the
    // root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPersonCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, so a break always reports the id that
    // failed, not the last one found. Example: if app_bar and flAvatar resolve but the
    // original-data include is absent, id holds R.id.itemPersonCenterOriginalData at the break.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.flAvatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.itemPersonCenterOriginalData;
      View itemPersonCenterOriginalData = ViewBindings.findChildViewById(rootView, id);
      if (itemPersonCenterOriginalData == null) {
        break missingId;
      }
      // The include is found only as a plain View and then handed to its own binding class. This
      // method does not check the views inside the include itself.
      ItemPersonCenterOriginalDataBinding binditemPersonCenterOriginalData = ItemPersonCenterOriginalDataBinding.bind(itemPersonCenterOriginalData);

      id = R.id.itemPersonCenterStudyData;
      View itemPersonCenterStudyData = ViewBindings.findChildViewById(rootView, id);
      if (itemPersonCenterStudyData == null) {
        break missingId;
      }
      // Same handling as the original-data include above, using the study-data binding class.
      ItemPersonCenterStudyDataBinding binditemPersonCenterStudyData = ItemPersonCenterStudyDataBinding.bind(itemPersonCenterStudyData);

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBigAvatar;
      ImageView ivBigAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBigAvatar == null) {
        break missingId;
      }

      id = R.id.ivBigAvatarDefault;
      ImageView ivBigAvatarDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivBigAvatarDefault == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivSmallAvatar;
      ImageView ivSmallAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallAvatar == null) {
        break missingId;
      }

      id = R.id.lLogin;
      LinearLayout lLogin = ViewBindings.findChildViewById(rootView, id);
      if (lLogin == null) {
        break missingId;
      }

      id = R.id.lSign;
      LinearLayout lSign = ViewBindings.findChildViewById(rootView, id);
      if (lSign == null) {
        break missingId;
      }

      id = R.id.llParent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.recycleAttention;
      RecyclerView recycleAttention = ViewBindings.findChildViewById(rootView, id);
      if (recycleAttention == null) {
        break missingId;
      }

      id = R.id.recycleMenu;
      RecyclerView recycleMenu = ViewBindings.findChildViewById(rootView, id);
      if (recycleMenu == null) {
        break missingId;
      }

      id = R.id.rlMessage;
      RelativeLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.rlPerson;
      RelativeLayout rlPerson = ViewBindings.findChildViewById(rootView, id);
      if (rlPerson == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMessageCount;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.txtAttention;
      TextView txtAttention = ViewBindings.findChildViewById(rootView, id);
      if (txtAttention == null) {
        break missingId;
      }

      id = R.id.txtBigName;
      TextView txtBigName = ViewBindings.findChildViewById(rootView, id);
      if (txtBigName == null) {
        break missingId;
      }

      id = R.id.txtEmpty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txtLive;
      TextView txtLive = ViewBindings.findChildViewById(rootView, id);
      if (txtLive == null) {
        break missingId;
      }

      id = R.id.txtMenuStudy;
      TextView txtMenuStudy = ViewBindings.findChildViewById(rootView, id);
      if (txtMenuStudy == null) {
        break missingId;
      }

      id = R.id.txtNoLogin;
      TextView txtNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtNoLogin == null) {
        break missingId;
      }

      id = R.id.txtNotice;
      TextView txtNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtNotice == null) {
        break missingId;
      }

      id = R.id.txtScore;
      TextView txtScore = ViewBindings.findChildViewById(rootView, id);
      if (txtScore == null) {
        break missingId;
      }

      id = R.id.txtSign;
      TextView txtSign = ViewBindings.findChildViewById(rootView, id);
      if (txtSign == null) {
        break missingId;
      }

      id = R.id.txtSignDay;
      TextView txtSignDay = ViewBindings.findChildViewById(rootView, id);
      if (txtSignDay == null) {
        break missingId;
      }

      id = R.id.txtSkillRank;
      TextView txtSkillRank = ViewBindings.findChildViewById(rootView, id);
      if (txtSkillRank == null) {
        break missingId;
      }

      id = R.id.txtSpecial;
      TextView txtSpecial = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecial == null) {
        break missingId;
      }

      id = R.id.txtTrain;
      TextView txtTrain = ViewBindings.findChildViewById(rootView, id);
      if (txtTrain == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NestedScrollView viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to CoordinatorLayout happens here,
      // after all lookups have run, so a root of another type throws ClassCastException only once
      // every child id has been found.
      return new FragmentPersonCenterBinding((CoordinatorLayout) rootView, appBar, flAvatar,
          binditemPersonCenterOriginalData, binditemPersonCenterStudyData, ivArrow, ivBigAvatar,
          ivBigAvatarDefault, ivMessage, ivSetting, ivSmallAvatar, lLogin, lSign, llParent,
          recycleAttention, recycleMenu, rlMessage, rlPerson, toolbar, tvMessageCount, txtAttention,
          txtBigName, txtEmpty, txtLive, txtMenuStudy, txtNoLogin, txtNotice, txtScore, txtSign,
          txtSignDay, txtSkillRank, txtSpecial, txtTrain, viewPager);
    }
    // Turns the failed numeric id into its full resource name, in the form package:type/entry. For
    // example, a missing toolbar produces a message ending in a name with id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing null is dereferenced, so code
    // that catches a layout mismatch from bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
