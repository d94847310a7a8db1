/*
 * Holds typed final references to the root of item_internal_news_article_image and its two
 * children, a RoundedImageView and a TextView. Both inflate overloads inflate that layout and
 * delegate to bind, the only caller of the private constructor. bind checks the image first, then
 * the title, and throws on the first id that is missing.
 */
package com.cyvirex.daily.module_usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.common.view.roundedimage.RoundedImageView;
import com.cyvirex.daily.module_usercenter.R;

public final class ItemInternalNewsArticleImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RoundedImageView, so the view under iv_article_image must be of that class or a
   * subclass, or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final RoundedImageView ivArticleImage;

  @NonNull
  public final TextView tvArticleTitle;

  private ItemInternalNewsArticleImageBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivArticleImage, @NonNull TextView tvArticleTitle) {
    this.rootView = rootView;
    this.ivArticleImage = ivArticleImage;
    this.tvArticleTitle = tvArticleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInternalNewsArticleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInternalNewsArticleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout params here. Attaching is done by hand below
    // so that bind receives the item root, and attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_internal_news_article_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInternalNewsArticleImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.iv_article_image;
      RoundedImageView ivArticleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleImage == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      return new ItemInternalNewsArticleImageBinding((LinearLayout) rootView, ivArticleImage,
          tvArticleTitle);
    }
    // Resolves the failed id to its resource name for the message; for example, the name ends in
    // id/iv_article_image when the image view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
