/*
 * Binds the activity_finish_odys layout, the same layout CustomDialogFragment inflates and
 * searches by id. It holds six child views plus the root, which is also exposed as constrPPP. bind
 * checks the children in field order and throws with the resource name of the first one missing.
 */
package obvevio.vege6table.esta6mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import obvevio.vege6table.esta6mi.R;

public final class ActivityFinishOdysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.button, the same id CustomDialogFragment uses for its action button.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final CardView cardView;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout constrPPP;

  @NonNull
  public final ImageView imageViewBackOdys;

  @NonNull
  public final ImageView imageViewBaseOdys;

  @NonNull
  public final TextView textViewDescOdys;

  @NonNull
  public final TextView textViewNameOdys;

  private ActivityFinishOdysBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button,
      @NonNull CardView cardView, @NonNull ConstraintLayout constrPPP,
      @NonNull ImageView imageViewBackOdys, @NonNull ImageView imageViewBaseOdys,
      @NonNull TextView textViewDescOdys, @NonNull TextView textViewNameOdys) {
    this.rootView = rootView;
    this.button = button;
    this.cardView = cardView;
    this.constrPPP = constrPPP;
    this.imageViewBackOdys = imageViewBackOdys;
    this.imageViewBaseOdys = imageViewBaseOdys;
    this.textViewDescOdys = textViewDescOdys;
    this.textViewNameOdys = textViewNameOdys;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinishOdysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent by hand only when attachToParent is true, so parent must then be
   * non-null.
   */
  @NonNull
  public static ActivityFinishOdysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_finish_odys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child must be present and rootView must be a ConstraintLayout; the checks run in field
   * order.
   */
  @NonNull
  public static ActivityFinishOdysBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button;
      TextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so no id is checked. A root of another
      // type fails here with ClassCastException.
      ConstraintLayout constrPPP = (ConstraintLayout) rootView;

      id = R.id.imageViewBackOdys;
      ImageView imageViewBackOdys = rootView.findViewById(id);
      if (imageViewBackOdys == null) {
        break missingId;
      }

      id = R.id.imageViewBaseOdys;
      ImageView imageViewBaseOdys = rootView.findViewById(id);
      if (imageViewBaseOdys == null) {
        break missingId;
      }

      id = R.id.textViewDescOdys;
      TextView textViewDescOdys = rootView.findViewById(id);
      if (textViewDescOdys == null) {
        break missingId;
      }

      id = R.id.textViewNameOdys;
      TextView textViewNameOdys = rootView.findViewById(id);
      if (textViewNameOdys == null) {
        break missingId;
      }

      return new ActivityFinishOdysBinding((ConstraintLayout) rootView, button, cardView, constrPPP,
          imageViewBackOdys, imageViewBaseOdys, textViewDescOdys, textViewNameOdys);
    }
    // The id holds the first missing view. If cardView is absent, for example, the message names
    // the cardView id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
