/*
 * Binds the item_full_odys layout. inflate creates the views, and bind looks up the single
 * TextView by ID and returns a holder with that view and the ConstraintLayout root. Both inflate
 * overloads end in bind, so the same missing-view check applies whichever entry point is used.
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

public final class ItemFullOdysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewNameBottomPool;

  private ItemFullOdysBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewNameBottomPool) {
    this.rootView = rootView;
    this.textViewNameBottomPool = textViewNameBottomPool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFullOdysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullOdysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so the parent only supplies layout params here; a later
    // addView attaches it when asked.
    View root = inflater.inflate(R.layout.item_full_odys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullOdysBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textViewNameBottomPool;
      TextView textViewNameBottomPool = rootView.findViewById(id);
      if (textViewNameBottomPool == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ItemFullOdysBinding((ConstraintLayout) rootView, textViewNameBottomPool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
