/*
 * Binds the fragment_favorites_odys layout: the root ConstraintLayout and one RecyclerView,
 * favsRecPool. inflate creates the layout and passes it to bind, which throws with the
 * RecyclerView's resource name if it is missing.
 */
package obvevio.vege6table.esta6mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import obvevio.vege6table.esta6mi.R;

public final class FragmentFavoritesOdysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.favsRecPool and never null once bind returns.
   */
  @NonNull
  public final RecyclerView favsRecPool;

  private FragmentFavoritesOdysBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView favsRecPool) {
    this.rootView = rootView;
    this.favsRecPool = favsRecPool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesOdysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root gets the parent's layout params. It is
   * added by hand only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentFavoritesOdysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorites_odys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding favsRecPool. A root of another type fails with
   * ClassCastException after the lookup.
   */
  @NonNull
  public static FragmentFavoritesOdysBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.favsRecPool;
      RecyclerView favsRecPool = rootView.findViewById(id);
      if (favsRecPool == null) {
        break missingId;
      }

      return new FragmentFavoritesOdysBinding((ConstraintLayout) rootView, favsRecPool);
    }
    // favsRecPool is the only id checked, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
