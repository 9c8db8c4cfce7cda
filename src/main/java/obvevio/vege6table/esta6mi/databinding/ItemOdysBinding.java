/*
 * Binds the item_odys layout, which holds three ImageViews and one TextView under a
 * ConstraintLayout root. bind checks the four IDs in a fixed order and builds the holder only when
 * all are found. Either form of inflate simply feeds its freshly inflated root to bind. The public
 * fields are final, so a holder keeps pointing at the same views for its whole life.
 */
package obvevio.vege6table.esta6mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import obvevio.vege6table.esta6mi.R;

public final class ItemOdysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewInfoItemOdys;

  @NonNull
  public final ImageView imageViewItemOdys;

  @NonNull
  public final ImageView imageViewLikeItemOdys;

  @NonNull
  public final TextView textViewItemOdys;

  private ItemOdysBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewInfoItemOdys, @NonNull ImageView imageViewItemOdys,
      @NonNull ImageView imageViewLikeItemOdys, @NonNull TextView textViewItemOdys) {
    this.rootView = rootView;
    this.imageViewInfoItemOdys = imageViewInfoItemOdys;
    this.imageViewItemOdys = imageViewItemOdys;
    this.imageViewLikeItemOdys = imageViewLikeItemOdys;
    this.textViewItemOdys = textViewItemOdys;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOdysBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not turned into layout
    // params, and the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOdysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_odys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOdysBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so on a break id is the first ID not found. For
    // example, if imageViewItemOdys is absent, the exception names it and the last two lookups
    // never run.
    missingId: {
      id = R.id.imageViewInfoItemOdys;
      ImageView imageViewInfoItemOdys = rootView.findViewById(id);
      if (imageViewInfoItemOdys == null) {
        break missingId;
      }

      id = R.id.imageViewItemOdys;
      ImageView imageViewItemOdys = rootView.findViewById(id);
      if (imageViewItemOdys == null) {
        break missingId;
      }

      id = R.id.imageViewLikeItemOdys;
      ImageView imageViewLikeItemOdys = rootView.findViewById(id);
      if (imageViewLikeItemOdys == null) {
        break missingId;
      }

      id = R.id.textViewItemOdys;
      TextView textViewItemOdys = rootView.findViewById(id);
      if (textViewItemOdys == null) {
        break missingId;
      }

      // Argument order must match the private constructor: info image, item image, like image,
      // then text.
      return new ItemOdysBinding((ConstraintLayout) rootView, imageViewInfoItemOdys, imageViewItemOdys,
          imageViewLikeItemOdys, textViewItemOdys);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
