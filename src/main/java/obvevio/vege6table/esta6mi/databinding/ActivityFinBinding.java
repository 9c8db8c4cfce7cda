/*
 * Binds the activity_fin layout, whose only held view is its root ConstraintLayout, so bind needs
 * no id lookups.
 */
package obvevio.vege6table.esta6mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import obvevio.vege6table.esta6mi.R;

public final class ActivityFinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityFinBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only for its layout params; the root is added by hand when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityFinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The only checks are the null test and the cast, which throws ClassCastException if the root is
   * another view type.
   */
  @NonNull
  public static ActivityFinBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityFinBinding((ConstraintLayout) rootView);
  }
}
