/*
 * Binds the activity_splash_odys layout: the root ConstraintLayout and one ImageView,
 * imageProgress. bind throws with that view's resource name if it is missing, and casts the root
 * only once the view is found.
 */
package obvevio.vege6table.esta6mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import obvevio.vege6table.esta6mi.R;

public final class ActivitySplashOdysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.imageProgress and never null after bind succeeds.
   */
  @NonNull
  public final ImageView imageProgress;

  private ActivitySplashOdysBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageProgress) {
    this.rootView = rootView;
    this.imageProgress = imageProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashOdysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for its layout params, then adds the root only when attachToParent is
   * true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivitySplashOdysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_odys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing imageProgress. A root of another type fails
   * with ClassCastException after the lookup.
   */
  @NonNull
  public static ActivitySplashOdysBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageProgress;
      ImageView imageProgress = rootView.findViewById(id);
      if (imageProgress == null) {
        break missingId;
      }

      return new ActivitySplashOdysBinding((ConstraintLayout) rootView, imageProgress);
    }
    // imageProgress is the only id checked, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
