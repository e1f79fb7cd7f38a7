/*
 * Binds the coal_picture_camera_view layout, whose views are added straight into a caller-supplied
 * parent, and exposes the PreviewView found there. inflate attaches the layout to the parent and
 * then binds the parent itself, so getRoot returns that parent.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class CoalPictureCameraViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PreviewView cameraPreviewView;

  private CoalPictureCameraViewBinding(@NonNull View rootView,
      @NonNull PreviewView cameraPreviewView) {
    this.rootView = rootView;
    this.cameraPreviewView = cameraPreviewView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoalPictureCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check throws with the
    // message parent before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this overload attaches the inflated views to parent and returns
    // parent, so binding parent covers the new children.
    inflater.inflate(R.layout.coal_picture_camera_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CoalPictureCameraViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cameraPreviewView;
      PreviewView cameraPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewView == null) {
        break missingId;
      }

      return new CoalPictureCameraViewBinding(rootView, cameraPreviewView);
    }
    // id can only be cameraPreviewView's id here, since that is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
