/*
 * Binds the item_special_list_new layout, whose root is a ConstraintLayout. inflate creates the
 * view tree, and bind collects eleven children by ID, including a ShapeableImageView cover, before
 * the private constructor stores them in final fields. Layout IDs are snake_case, such as
 * tv_current_price, and map to camelCase fields such as tvCurrentPrice, so field names differ from
 * the R.id names. Every ID is required, and the first one not found under the root ends binding
 * with a NullPointerException that names it.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenvoza.coaledu.R;

/**
 * 新版专场列表项布局的 ViewBinding 类
 * 对应布局文件 item_special_list_new.xml
 * 
 * 这个类通过ViewBinding技术自动生成，用于访问XML布局中的视图元素
 */
public final class ItemSpecialListNewBinding implements ViewBinding {
  /**
   * 根视图，即这个ConstraintLayout容器本身
   * 使用@NonNull注解表示这个字段永远不会为null
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 封面容器FrameLayout
   */
  @NonNull
  public final FrameLayout flCoverContainer;

  /**
   * 视频封面ShapeableImageView
   */
  @NonNull
  public final ShapeableImageView ivVideoCover;

  /**
   * 价格区域LinearLayout
   */
  @NonNull
  public final LinearLayout llPriceArea;

  /**
   * 现价TextView
   * 显示课程的当前售价
   */
  @NonNull
  public final TextView tvCurrentPrice;

  /**
   * 结束标签TextView
   */
  @NonNull
  public final TextView tvEndBadge;

  /**
   * 限免价格TextView
   */
  @NonNull
  public final TextView tvFreePrice;

  /**
   * 积分价格TextView
   * 显示积分价格的文本视图
   */
  @NonNull
  public final TextView tvIntegralPrice;

  /**
   * 原价TextView
   * 显示课程的原价
   */
  @NonNull
  public final TextView tvOriginalPrice;

  /**
   * 学习标签TextView
   */
  @NonNull
  public final TextView tvStudyBadge;

  /**
   * 时间TextView
   */
  @NonNull
  public final TextView tvTime;

  /**
   * 标题TextView
   * 显示专场课程的名称
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * 私有构造函数，由bind调用
   * 接收根视图和所有子视图作为参数
   * @param rootView 根视图容器
   * @param flCoverContainer 封面容器
   * @param ivVideoCover 视频封面图片
   * @param llPriceArea 价格区域容器
   * @param tvCurrentPrice 现价文本
   * @param tvEndBadge 结束标签
   * @param tvFreePrice 限免价格文本
   * @param tvIntegralPrice 积分价格文本
   * @param tvOriginalPrice 原价文本
   * @param tvStudyBadge 学习标签
   * @param tvTime 时间文本
   * @param tvTitle 标题文本
   */
  private ItemSpecialListNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCoverContainer, @NonNull ShapeableImageView ivVideoCover,
      @NonNull LinearLayout llPriceArea, @NonNull TextView tvCurrentPrice,
      @NonNull TextView tvEndBadge, @NonNull TextView tvFreePrice, @NonNull TextView tvIntegralPrice,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvStudyBadge, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    // Each field is assigned once here and never changed, so a binding keeps referring to the
    // views found during bind.
    this.rootView = rootView;
    this.flCoverContainer = flCoverContainer;
    this.ivVideoCover = ivVideoCover;
    this.llPriceArea = llPriceArea;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvEndBadge = tvEndBadge;
    this.tvFreePrice = tvFreePrice;
    this.tvIntegralPrice = tvIntegralPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvStudyBadge = tvStudyBadge;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * 获取根视图
   * 实现ViewBinding接口的方法
   * @return 根视图ConstraintLayout
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received and cast, so it is the view the caller inflated or
    // supplied.
    return rootView;
  }

  /**
   * 通过LayoutInflater创建ViewBinding实例
   * @param inflater LayoutInflater实例，用于加载布局
   * @return 填充好的ViewBinding实例
   */
  @NonNull
  public static ItemSpecialListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to generate LayoutParams from, so the returned root
    // carries none until it is added to a container.
    return inflate(inflater, null, false);
  }

  /**
   * 通过LayoutInflater创建ViewBinding实例（带父容器）
   * @param inflater LayoutInflater实例
   * @param parent 父容器，可以为null
   * @param attachToParent 是否立即将布局添加到父容器中
   * @return 填充好的ViewBinding实例
   */
  @NonNull
  public static ItemSpecialListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching is requested. The parent only supplies
    // LayoutParams here, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.item_special_list_new, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an ID is missing the exception is thrown while the root
    // is already in parent.
    return bind(root);
  }

  /**
   * 将根视图绑定到ViewBinding实例上
   * 按ID查找并绑定所有必需的子视图
   * 
   * @param rootView 根视图，通常是LayoutInflater.inflate()的返回值
   * @return 绑定好的ViewBinding实例
   * @throws NullPointerException 如果找不到某个必需的视图ID
   */
  @NonNull
  public static ItemSpecialListNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup jump to the single throw after it. id always
    // holds the most recent ID tried, which is the one that failed.
    missingId: {
      // Lookups search below rootView in this fixed order. For example, if both tv_time and
      // tv_title were absent, only tv_time would be reported.
      id = R.id.fl_cover_container;
      FrameLayout flCoverContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCoverContainer == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      // The view with this ID must be a ShapeableImageView or a subclass, since findChildViewById
      // returns a generically typed result that is cast on assignment.
      ShapeableImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ll_price_area;
      LinearLayout llPriceArea = ViewBindings.findChildViewById(rootView, id);
      if (llPriceArea == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_end_badge;
      TextView tvEndBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvEndBadge == null) {
        break missingId;
      }

      id = R.id.tv_free_price;
      TextView tvFreePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFreePrice == null) {
        break missingId;
      }

      id = R.id.tv_integral_price;
      TextView tvIntegralPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralPrice == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_study_badge;
      TextView tvStudyBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyBadge == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemSpecialListNewBinding((ConstraintLayout) rootView, flCoverContainer,
          ivVideoCover, llPriceArea, tvCurrentPrice, tvEndBadge, tvFreePrice, tvIntegralPrice,
          tvOriginalPrice, tvStudyBadge, tvTime, tvTitle);
    }
    // getResourceName turns the int into a readable name; for example, a missing tv_end_badge
    // gives one ending in id/tv_end_badge, which the message then includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
