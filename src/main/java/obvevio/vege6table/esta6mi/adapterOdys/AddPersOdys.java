/*
 * Binds a list of ModelOdys items to card rows in a RecyclerView. Each row shows the item's name,
 * an image loaded by Picasso from the app's assets and clipped to rounded corners, and a like or
 * dislike icon chosen by the item's favorite flag. Taps on the like icon and on the info icon are
 * passed, with the row's bound position, to two listeners set from outside. The adapter keeps the
 * caller's list, which setterListodys can replace. An inner click handler stores the tab name
 * given at construction in shared preferences, then opens a CustomDialogFragment for one row.
 */
package obvevio.vege6table.esta6mi.adapterOdys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Outline;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import obvevio.vege6table.esta6mi.R;
import obvevio.vege6table.esta6mi.fanaticism67;
import obvevio.vege6table.esta6mi.placeOdys.ModelOdys;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AddPersOdys extends RecyclerView.Adapter<AddPersOdys.ViewHolder> {

    /**
     * Row root from the latest onCreateViewHolder call; each new row overwrites it, and
     * MyOnClickListenerOdys looks up the position of whichever row it holds.
     */
    private ConstraintLayout constrLayAdapterOdys;

    /**
     * Stays null until setOnItemClickListnerOdys is called, and like-icon taps do nothing
     * meanwhile.
     */
    private OnItemClickListnerOdys clickListAdapterOdys;
    private OnItemClickCardsOdys clickCardsOdys;
    private final View.OnClickListener clickFinAdapterOdys = new MyOnClickListenerOdys();
    private ImageView imageViewInfoItemOdys;
    /**
     * Overwritten on every bind, so it points at the like icon of the row bound last.
     */
    private ImageView imageButtonLikeDontLikeOdys;
    /**
     * Set in onCreateViewHolder and used only in the debug log of MyOnClickListenerOdys.
     */
    private int positionCards;
    private ArrayList<ModelOdys> steppingListAdapterOdys = new ArrayList<ModelOdys>();

    private RecyclerView recyclerOdys;
    private Context appContextOdys;

    private static final int READ_STORAGE_PERMISSION_REQUEST = 123;
    String permission = "android.permission.WRITE_EXTERNAL_STORAGE";

    /**
     * Keeps the passed list by reference, not a copy. The context must be a FragmentActivity,
     * because onCreateViewHolder casts it.
     */
    public AddPersOdys(ArrayList<ModelOdys> baseListOdys,
                       Context appContextOdys, RecyclerView recyclerOdys, String pagerTabeOdys) {
        this.steppingListAdapterOdys = baseListOdys;
        this.appContextOdys = appContextOdys;
        this.recyclerOdys = recyclerOdys;
        this.pagerTabeOdys = pagerTabeOdys;

    }

    private final String pathBaseFolderOdys = "file:///android_asset/remoten7ess/";
    private FragmentActivity activity;
    /**
     * Counts dialogs opened by MyOnClickListenerOdys; starts at 0 and is only ever incremented in
     * this class.
     */
    public int iDenAdapterOdys = 0;
    private String pagerTabeOdys;
    /**
     * Key in the "sharedOdys" preferences under which saveDataSharedOdys stores the tab name.
     */
    public static final String LIST_TASK_Odys2 = "pagerOdys";


    /**
     * Called with the bound position of the row whose like icon was tapped.
     */
    public interface OnItemClickListnerOdys {
        void onItemClickDenOdys(int iDenAdapterOdys);

    }

    public void setOnItemClickListnerOdys(OnItemClickListnerOdys onItemClickListnerOdys) {
        this.clickListAdapterOdys = onItemClickListnerOdys;
    }

    /**
     * Called with the bound position of the row whose info icon was tapped.
     */
    public interface OnItemClickCardsOdys {
        void onItemClickCardsOdys(int iDenAdapterOdys);
    }

    public void setOnItemClickCardsOdys(OnItemClickCardsOdys onItemClickCardsOdys) {
        this.clickCardsOdys = onItemClickCardsOdys;
    }

    @NonNull
    @Override
    public AddPersOdys.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewTypeOdys) {

        // Throws ClassCastException when the first row is created if the constructor got a context
        // that is not a FragmentActivity.
        activity = (FragmentActivity) appContextOdys;

        // The parent is passed so the layout params from item_odys apply, while attachToRoot is
        // false because the RecyclerView attaches rows itself.
        constrLayAdapterOdys
                = (ConstraintLayout) LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_odys, parent, false);

        imageViewInfoItemOdys = constrLayAdapterOdys.findViewById(R.id.imageViewInfoItemOdys);
        positionCards = recyclerOdys.getChildLayoutPosition(constrLayAdapterOdys);

        return new ViewHolder(constrLayAdapterOdys);
    }

    @Override
    public void onBindViewHolder(@NonNull AddPersOdys.ViewHolder holder, @SuppressLint("RecyclerView") int positionAdapterOdys) {
        ConstraintLayout constrLayoOdys = holder.constrLayoOdys;

        TextView textViewItemOdys = constrLayoOdys.findViewById(R.id.textViewItemOdys);
        ImageView imageViewItemOdys = constrLayoOdys.findViewById(R.id.imageViewItemOdys);

        imageButtonLikeDontLikeOdys = constrLayoOdys.findViewById(R.id.imageViewLikeItemOdys);
        imageViewInfoItemOdys = constrLayoOdys.findViewById(R.id.imageViewInfoItemOdys);

        textViewItemOdys.setText(steppingListAdapterOdys.get(positionAdapterOdys).getNameModelerOdys());

        Picasso.get()
                .load(pathBaseFolderOdys + steppingListAdapterOdys.get(positionAdapterOdys).getImageModelerOdys())
                .fit()
                .into(imageViewItemOdys);

        // The outline spans the view's full bounds with a corner radius of 45 px; setClipToOutline
        // below makes the image actually cut to that shape.
        imageViewItemOdys.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0,
                        view.getWidth(), view.getHeight(), 45);
            }
        });
        imageViewItemOdys.setClipToOutline(true);

        // The icon is set on every bind because a recycled row still shows the previous item's
        // icon.
        if (steppingListAdapterOdys.get(positionAdapterOdys).isFavoritesBoolModelerOdys()) {
            imageButtonLikeDontLikeOdys.setImageResource(R.drawable.ic_group_105_like);
        } else if (!steppingListAdapterOdys.get(positionAdapterOdys).isFavoritesBoolModelerOdys()) {
            imageButtonLikeDontLikeOdys.setImageResource(R.drawable.ic_group_105_dlike);
        }

        // The listener is re-created on each bind so a recycled row reports its new position.
        imageButtonLikeDontLikeOdys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListAdapterOdys != null) {

                    clickListAdapterOdys.onItemClickDenOdys(positionAdapterOdys);
                }
            }
        });

        imageViewInfoItemOdys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickCardsOdys != null) {

                    clickCardsOdys.onItemClickCardsOdys(positionAdapterOdys);
                }
            }
        });

    }


    /**
     * Replaces the list reference and redraws all rows, since no per-item change is reported.
     */
    public void setterListodys(ArrayList<ModelOdys> baseListOdys) {
        this.steppingListAdapterOdys = baseListOdys;
        notifyDataSetChanged();
    }


    /**
     * Finds the row from constrLayAdapterOdys, saves the tab name, shows a dialog for that row's
     * item and counts the open. It needs activity, which is set only in onCreateViewHolder.
     */
    private class MyOnClickListenerOdys implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Log.d("TAGING", "POSITIN: " + positionCards);

            int iDenOdys = recyclerOdys.getChildLayoutPosition(constrLayAdapterOdys);
            ModelOdys dataRecOdys = steppingListAdapterOdys.get(iDenOdys);

            Intent intentClassOdys = new Intent(appContextOdys, fanaticism67.class);
            intentClassOdys.putExtra("itemOdys", dataRecOdys);

            saveDataSharedOdys();

            DialogFragment dialog = new CustomDialogFragment(appContextOdys, dataRecOdys);
            // Shown through the activity's fragment manager with the tag "custom".
            dialog.show(activity.getSupportFragmentManager(), "custom");
            iDenAdapterOdys++;
        }
    }

    /**
     * Holds only the row root; onBindViewHolder looks up the child views from it on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout constrLayoOdys;

        public ViewHolder(ConstraintLayout constrLayoOdys) {

            super(constrLayoOdys);
            this.constrLayoOdys = constrLayoOdys;
        }
    }

    @Override
    public int getItemCount() {
        return steppingListAdapterOdys.size();
    }

    /**
     * Save data of tab menus in preference
     */
    private void saveDataSharedOdys() {
        SharedPreferences preferenceSharedOdys = appContextOdys
                .getSharedPreferences("sharedOdys", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorOdys = preferenceSharedOdys.edit();
        editorOdys .putString(LIST_TASK_Odys2, pagerTabeOdys);

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // without reporting failure.
        editorOdys.apply();
    }

}
