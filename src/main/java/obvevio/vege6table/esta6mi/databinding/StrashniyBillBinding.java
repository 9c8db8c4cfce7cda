/*
 * Binds the strashniy_bill layout and exposes eleven child views. These are text views, a
 * VideoView, a GifImageView from the android-gif-drawable library, a nested ConstraintLayout, a
 * FrameLayout and a ScrollView. inflate creates the tree and hands it to bind, which resolves
 * every child by ID in a fixed sequence and only then calls the private constructor. The first
 * unresolved ID ends the search and raises an exception, so no holder ever exists with a null
 * field.
 */
package obvevio.vege6table.esta6mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import obvevio.vege6table.esta6mi.R;

import pl.droidsonroids.gif.GifImageView;

public final class StrashniyBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView anff;

  @NonNull
  public final VideoView biba;

  @NonNull
  public final TextView bitPriv;

  @NonNull
  public final TextView bitTerm;

  @NonNull
  public final GifImageView giiv;

  /**
   * A nested ConstraintLayout, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout korol;

  @NonNull
  public final TextView kotik;

  /**
   * Backed by the ID kotik_top; the field name is the camel-case form of that ID.
   */
  @NonNull
  public final TextView kotikTop;

  @NonNull
  public final TextView qeen;

  @NonNull
  public final FrameLayout vodorosli;

  @NonNull
  public final ScrollView vodorosti;

  private StrashniyBillBinding(@NonNull ConstraintLayout rootView, @NonNull TextView anff,
      @NonNull VideoView biba, @NonNull TextView bitPriv, @NonNull TextView bitTerm,
      @NonNull GifImageView giiv, @NonNull ConstraintLayout korol, @NonNull TextView kotik,
      @NonNull TextView kotikTop, @NonNull TextView qeen, @NonNull FrameLayout vodorosli,
      @NonNull ScrollView vodorosti) {
    this.rootView = rootView;
    this.anff = anff;
    this.biba = biba;
    this.bitPriv = bitPriv;
    this.bitTerm = bitTerm;
    this.giiv = giiv;
    this.korol = korol;
    this.kotik = kotik;
    this.kotikTop = kotikTop;
    this.qeen = qeen;
    this.vodorosli = vodorosli;
    this.vodorosti = vodorosti;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrashniyBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrashniyBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached. When attachToParent is true it is added afterwards,
    // which needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.strashniy_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrashniyBillBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read the ID of the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.anff;
      TextView anff = rootView.findViewById(id);
      if (anff == null) {
        break missingId;
      }

      id = R.id.biba;
      VideoView biba = rootView.findViewById(id);
      if (biba == null) {
        break missingId;
      }

      id = R.id.bitPriv;
      TextView bitPriv = rootView.findViewById(id);
      if (bitPriv == null) {
        break missingId;
      }

      id = R.id.bitTerm;
      TextView bitTerm = rootView.findViewById(id);
      if (bitTerm == null) {
        break missingId;
      }

      id = R.id.giiv;
      GifImageView giiv = rootView.findViewById(id);
      if (giiv == null) {
        break missingId;
      }

      id = R.id.korol;
      ConstraintLayout korol = rootView.findViewById(id);
      if (korol == null) {
        break missingId;
      }

      id = R.id.kotik;
      TextView kotik = rootView.findViewById(id);
      if (kotik == null) {
        break missingId;
      }

      id = R.id.kotik_top;
      TextView kotikTop = rootView.findViewById(id);
      if (kotikTop == null) {
        break missingId;
      }

      id = R.id.qeen;
      TextView qeen = rootView.findViewById(id);
      if (qeen == null) {
        break missingId;
      }

      id = R.id.vodorosli;
      FrameLayout vodorosli = rootView.findViewById(id);
      if (vodorosli == null) {
        break missingId;
      }

      id = R.id.vodorosti;
      ScrollView vodorosti = rootView.findViewById(id);
      if (vodorosti == null) {
        break missingId;
      }

      // The root view itself is cast to ConstraintLayout, separately from korol. A root of another
      // type fails with ClassCastException rather than the missing-view error.
      return new StrashniyBillBinding((ConstraintLayout) rootView, anff, biba, bitPriv, bitTerm,
          giiv, korol, kotik, kotikTop, qeen, vodorosli, vodorosti);
    }
    // getResourceName turns the numeric ID into its full resource name in package:id/name form,
    // for example ending in id/giiv, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
