/*
 * View binding for the scroll_layout resource. inflate inflates the layout unattached, optionally
 * adds it to the parent, then hands the root to bind. bind looks up a footer, five images and five
 * text views by id and passes them to the constructor. Only the root and the five images are kept
 * as fields; the footer and text views are accepted but not stored.
 */
package app.soundmeter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class ScrollLayoutBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  public ScrollLayoutBinding(@NonNull NestedScrollView rootView, @NonNull View footer,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull ImageView fifthImage, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull TextView url, @NonNull TextView contact,
      @NonNull TextView category) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding by hand returns the layout's own root instead of the
    // parent; parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.scroll_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollLayoutBinding bind(@NonNull View root) {
    // The root is cast to NestedScrollView, so the layout's top element must be one; findViewById
    // gives null for an id it cannot find, and nothing here checks for that.
    return new ScrollLayoutBinding((NestedScrollView) root, root.findViewById(R.id.toolsFooter),
        root.findViewById(R.id.toolsFirstImage), root.findViewById(R.id.toolsSecondImage),
        root.findViewById(R.id.toolsThirdImage), root.findViewById(R.id.toolsFourthImage),
        root.findViewById(R.id.toolsFifthImage), root.findViewById(R.id.toolsTitle),
        root.findViewById(R.id.toolsSubtitle), root.findViewById(R.id.toolsUrl),
        root.findViewById(R.id.toolsContact), root.findViewById(R.id.toolsCategory));
  }
}
