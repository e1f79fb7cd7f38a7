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

/**
 * 专场搜索列表项布局的 ViewBinding 类
 * 对应布局文件 item_special_search_list.xml
 * 
 * 这个类用于搜索页面的专场列表显示
 * 通过ViewBinding访问XML布局中的视图元素
 */
public final class ItemSpecialSearchListBinding implements ViewBinding {
  /**
   * 根视图，即这个LinearLayout容器本身
   * 使用@NonNull注解表示这个字段永远不会为null
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 视频封面ImageView
   * 显示课程封面图片的图片视图
   */
  @NonNull
  public final ImageView ivVideoCover;

  /**
   * 价格区域LinearLayout
   */
  @NonNull
  public final LinearLayout lPrice;

  /**
   * 子布局LinearLayout（lRoot）
   */
  @NonNull
  public final LinearLayout lRoot;

  /**
   * 分隔线绑定对象
   * 引用一个包含分隔线的布局文件
   */
  @NonNull
  public final LineF4Binding line;

  /**
   * 开始时间TextView
   * 显示课程的开始时间
   */
  @NonNull
  public final TextView tvStartTime;

  /**
   * 标题TextView
   * 显示专场课程的名称
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * 免费课程价格TextView
   */
  @NonNull
  public final TextView txtFree;

  /**
   * 积分兑换价格TextView
   * 显示使用积分兑换的价格信息
   */
  @NonNull
  public final TextView txtIntegral;

  /**
   * 原始价格TextView
   * 显示课程的原始价格
   */
  @NonNull
  public final TextView txtOldPrice;

  /**
   * 销售价格TextView
   * 显示课程的当前销售价格
   */
  @NonNull
  public final TextView txtSellPrice;

  /**
   * 状态TextView
   * 显示课程的状态信息
   */
  @NonNull
  public final TextView txtState;

  /**
   * 学习TextView
   */
  @NonNull
  public final TextView txtStudy;

  /**
   * 私有构造函数，由bind调用
   * 接收根视图和所有子视图作为参数
   * @param rootView 根视图容器
   * @param ivVideoCover 视频封面图片
   * @param lPrice 价格区域容器
   * @param lRoot 子布局容器
   * @param line 分隔线绑定对象
   * @param tvStartTime 开始时间文本
   * @param tvTitle 标题文本
   * @param txtFree 免费价格文本
   * @param txtIntegral 积分价格文本
   * @param txtOldPrice 原始价格文本
   * @param txtSellPrice 销售价格文本
   * @param txtState 状态文本
   * @param txtStudy 学习文本
   */
  private ItemSpecialSearchListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVideoCover, @NonNull LinearLayout lPrice, @NonNull LinearLayout lRoot,
      @NonNull LineF4Binding line, @NonNull TextView tvStartTime, @NonNull TextView tvTitle,
      @NonNull TextView txtFree, @NonNull TextView txtIntegral, @NonNull TextView txtOldPrice,
      @NonNull TextView txtSellPrice, @NonNull TextView txtState, @NonNull TextView txtStudy) {
    // Fields are stored as given. Only bind calls this, after it has checked each view, so every
    // public field is non-null for the lifetime of the instance.
    this.rootView = rootView;
    this.ivVideoCover = ivVideoCover;
    this.lPrice = lPrice;
    this.lRoot = lRoot;
    this.line = line;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.txtFree = txtFree;
    this.txtIntegral = txtIntegral;
    this.txtOldPrice = txtOldPrice;
    this.txtSellPrice = txtSellPrice;
    this.txtState = txtState;
    this.txtStudy = txtStudy;
  }

  /**
   * 获取根视图
   * 实现ViewBinding接口的方法
   * @return 根视图LinearLayout
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 通过LayoutInflater创建ViewBinding实例
   * @param inflater LayoutInflater实例，用于加载布局
   * @return 填充好的ViewBinding实例
   */
  @NonNull
  public static ItemSpecialSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied against any container.
    // When the item goes into a list or other ViewGroup, prefer the overload that takes that
    // parent.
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
  public static ItemSpecialSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call, so the returned View is the item's own root rather than
    // parent. bind below expects a LinearLayout root.
    View root = inflater.inflate(R.layout.item_special_search_list, parent, false);
    // Passing true together with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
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
  public static ItemSpecialSearchListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Views are looked up in the order listed and the first miss ends the search. id keeps that
    // miss for the error message, so the reported view depends on this order.
    missingId: {
      id = R.id.ivVideoCover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.lPrice;
      LinearLayout lPrice = ViewBindings.findChildViewById(rootView, id);
      if (lPrice == null) {
        break missingId;
      }

      id = R.id.lRoot;
      LinearLayout lRoot = ViewBindings.findChildViewById(rootView, id);
      if (lRoot == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // line is a nested layout, so it gets its own binding. Any exception raised while binding it
      // leaves this method before the later views are looked up.
      LineF4Binding binding_line = LineF4Binding.bind(line);

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtFree;
      TextView txtFree = ViewBindings.findChildViewById(rootView, id);
      if (txtFree == null) {
        break missingId;
      }

      id = R.id.txtIntegral;
      TextView txtIntegral = ViewBindings.findChildViewById(rootView, id);
      if (txtIntegral == null) {
        break missingId;
      }

      id = R.id.txtOldPrice;
      TextView txtOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPrice == null) {
        break missingId;
      }

      id = R.id.txtSellPrice;
      TextView txtSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSellPrice == null) {
        break missingId;
      }

      id = R.id.txtState;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txtStudy;
      TextView txtStudy = ViewBindings.findChildViewById(rootView, id);
      if (txtStudy == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws ClassCastException even though every
      // child view was found.
      return new ItemSpecialSearchListBinding((LinearLayout) rootView, ivVideoCover, lPrice, lRoot,
          binding_line, tvStartTime, tvTitle, txtFree, txtIntegral, txtOldPrice, txtSellPrice,
          txtState, txtStudy);
    }
    // The resource name is looked up only on failure, giving a package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
