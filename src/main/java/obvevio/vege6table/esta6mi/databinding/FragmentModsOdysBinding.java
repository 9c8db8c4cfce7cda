/*
 * Binds the fragment_mods_odys layout to a typed holder. inflate builds the view tree and passes
 * it to bind, which finds the one RecyclerView by ID and stores it beside the root. Instances are
 * made only through bind, so a holder always carries both views. A layout that lacks the list
 * makes bind throw instead of returning a holder.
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

public final class FragmentModsOdysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerFullListOdys;

  private FragmentModsOdysBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerFullListOdys) {
    this.rootView = rootView;
    this.recyclerFullListOdys = recyclerFullListOdys;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModsOdysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModsOdysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to work out layout params. Attaching is done by hand below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mods_odys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModsOdysBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerFullListOdys;
      RecyclerView recyclerFullListOdys = rootView.findViewById(id);
      if (recyclerFullListOdys == null) {
        break missingId;
      }

      return new FragmentModsOdysBinding((ConstraintLayout) rootView, recyclerFullListOdys);
    }
    // Reached only by break. id still holds the ID that failed, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
