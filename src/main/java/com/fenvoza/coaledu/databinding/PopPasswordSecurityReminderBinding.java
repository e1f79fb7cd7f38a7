/*
 * Gives typed access to the views of the pop_password_security_reminder layout, whose root is a
 * FrameLayout. The layout holds a background image, an illustration, a button container, content
 * and title texts, and two choice buttons. Either inflate overload builds the layout and passes
 * the root to bind. bind resolves the seven children by id and hands them to the private
 * constructor. A missing child makes bind throw a NullPointerException naming the first absent id,
 * so a constructed binding always holds all seven non-null references.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

/**
 * 密码安全提醒弹窗 ViewBinding
 *
 * 功能说明：
 * - 提示用户设置安全性更高的密码
 * - 包含标题、密码安全提示和两个按钮选项
 */
public final class PopPasswordSecurityReminderBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the given view to FrameLayout only after every child was
     * found, so a root of another type fails with ClassCastException instead of the missing-view
     * error.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * 背景图片
     */
    @NonNull
    public final ImageView ivBg;

    /**
     * 插图图片
     */
    @NonNull
    public final ImageView ivIllustration;

    /**
     * 按钮容器
     */
    @NonNull
    public final LinearLayout layoutButtons;

    /**
     * 提示内容
     */
    @NonNull
    public final TextView tvContent;

    /**
     * 下次再说按钮
     */
    @NonNull
    public final TextView tvLater;

    /**
     * 去修改按钮
     */
    @NonNull
    public final TextView tvModify;

    /**
     * 标题
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so callers must go through bind, which has already ensured none of these arguments
     * is null. It only copies the references into final fields.
     */
    private PopPasswordSecurityReminderBinding(@NonNull FrameLayout rootView,
                                       @NonNull ImageView ivBg,
                                       @NonNull ImageView ivIllustration,
                                       @NonNull LinearLayout layoutButtons,
                                       @NonNull TextView tvContent,
                                       @NonNull TextView tvLater,
                                       @NonNull TextView tvModify,
                                       @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivIllustration = ivIllustration;
        this.layoutButtons = layoutButtons;
        this.tvContent = tvContent;
        this.tvLater = tvLater;
        this.tvModify = tvModify;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same FrameLayout on each call. The override narrows the ViewBinding return type.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is attached to nothing and gets no layout params from a
     * container. The caller must attach getRoot() for the content to appear.
     */
    @NonNull
    public static PopPasswordSecurityReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater so the returned view is the layout root rather than parent,
     * then adds it with addView when asked. parent must be non-null when attachToParent is true,
     * because addView is called on it.
     */
    @NonNull
    public static PopPasswordSecurityReminderBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_password_security_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up ivBg, ivIllustration, layoutButtons, tvContent, tvLater, tvModify and tvTitle in
     * that order. Each result is assigned straight to its declared type, and any null leaves the
     * labeled block with id set to the view that failed.
     */
    @NonNull
    public static PopPasswordSecurityReminderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.ivBg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivIllustration;
            ImageView ivIllustration = ViewBindings.findChildViewById(rootView, id);
            if (ivIllustration == null) {
                break missingId;
            }

            // layoutButtons is looked up from the root by its own id, like every other child.
            // Finding tvLater and tvModify does not depend on this container being found first.
            id = R.id.layoutButtons;
            LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
            if (layoutButtons == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Example: if the first four lookups succeed and tvLater is absent, id equals
            // R.id.tvLater at the break. tvModify and tvTitle are never searched.
            id = R.id.tvLater;
            TextView tvLater = ViewBindings.findChildViewById(rootView, id);
            if (tvLater == null) {
                break missingId;
            }

            id = R.id.tvModify;
            TextView tvModify = ViewBindings.findChildViewById(rootView, id);
            if (tvModify == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The cast assumes the layout root is a
            // FrameLayout.
            return new PopPasswordSecurityReminderBinding((FrameLayout) rootView, ivBg, ivIllustration,
                    layoutButtons, tvContent, tvLater, tvModify, tvTitle);
        }
        // id still holds the first id that was not found. getResourceName turns it into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
