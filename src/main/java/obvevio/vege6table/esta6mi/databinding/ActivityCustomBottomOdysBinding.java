/*
 * Binds the activity_custom_bottom_odys layout: the root ConstraintLayout plus three children
 * found by id. inflate creates the layout and passes it to bind, which checks each child in turn.
 * If one is absent, bind throws with that view's resource name.
 */
package obvevio.vege6table.esta6mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import obvevio.vege6table.esta6mi.R;

public final class ActivityCustomBottomOdysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout navView;

  @NonNull
  public final TextView textViewFavsOdys;

  @NonNull
  public final TextView textViewModsOdys;

  /**
   * Private, so instances come only from bind, after every child view has been checked.
   */
  private ActivityCustomBottomOdysBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout navView, @NonNull TextView textViewFavsOdys,
      @NonNull TextView textViewModsOdys) {
    this.rootView = rootView;
    this.navView = navView;
    this.textViewFavsOdys = textViewFavsOdys;
    this.textViewModsOdys = textViewModsOdys;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the XML root are not applied.
   */
  @NonNull
  public static ActivityCustomBottomOdysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root gets the parent's layout params while
   * bind still receives the root itself. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityCustomBottomOdysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_custom_bottom_odys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. Otherwise the cast throws ClassCastException once all
   * three children have been found.
   */
  @NonNull
  public static ActivityCustomBottomOdysBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.nav_view;
      ConstraintLayout navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.textViewFavsOdys;
      TextView textViewFavsOdys = rootView.findViewById(id);
      if (textViewFavsOdys == null) {
        break missingId;
      }

      id = R.id.textViewModsOdys;
      TextView textViewModsOdys = rootView.findViewById(id);
      if (textViewModsOdys == null) {
        break missingId;
      }

      return new ActivityCustomBottomOdysBinding((ConstraintLayout) rootView, navView,
          textViewFavsOdys, textViewModsOdys);
    }
    // getResourceName gives the full "package:id/name" form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
