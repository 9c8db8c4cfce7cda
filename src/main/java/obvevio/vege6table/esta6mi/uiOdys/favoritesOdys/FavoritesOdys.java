/*
 * Shows the saved favorites as a vertical list, read as a Gson JSON array stored under
 * LIST_TASK_Pool in the SharedPreferences file sharedOdys. Tapping an entry's remove control drops
 * it and rewrites the whole array, and tapping the card opens CustomDialogFragment for that entry.
 * ModsOdys writes the same key in the same file, which is why onResume reloads the list and hands
 * it to the adapter again. The static ConfigOdys.dialogOpenOdys flag, shared with ModsOdys, keeps
 * a second dialog from opening while one is up.
 */
package obvevio.vege6table.esta6mi.uiOdys.favoritesOdys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import obvevio.vege6table.esta6mi.ConfigOdys;
import obvevio.vege6table.esta6mi.R;
import obvevio.vege6table.esta6mi.adapterOdys.AddPersOdys;
import obvevio.vege6table.esta6mi.adapterOdys.CustomDialogFragment;
import obvevio.vege6table.esta6mi.fanaticism67;
import obvevio.vege6table.esta6mi.helpOdys.ManagerSPOdys;
import obvevio.vege6table.esta6mi.placeOdys.ModelOdys;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class FavoritesOdys extends Fragment {
    private ArrayList<ModelOdys> allItemsPool = new ArrayList<>();
    private RecyclerView recyclFavsPool;
    private AddPersOdys adaptersPoolFavs;
    public static final String LIST_TASK_Pool = "task list Odys";
    public static final String LIST_TASK_Pool2 = "pagerOdys";
    /**
     * Static and reassigned by each call to loadDataFragmentWithMethodOdys, so all instances share
     * whichever one was fetched last.
     */
    private static ManagerSPOdys managerSPPool;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view  = inflater.inflate(R.layout.fragment_favorites_odys, container, false);
        managerSPPool = ManagerSPOdys.getInstancePool(getContext());
        // recyclFavsPool is still null here; the method assigns the field from the view itself,
        // and this must run before setAdapter below.
        initRecFragmentLikeOdys(view, recyclFavsPool);
        allItemsPool = loadDataFragmentWithMethodOdys(getContext());
        // Reads the same key again directly from sharedOdys and replaces the list from the line
        // above; the adapter is built on this second list.
        methodLoadingDataOdys();
        adaptersPoolFavs = new AddPersOdys(allItemsPool, view.getContext(), recyclFavsPool, "favsOdys");
        recyclFavsPool.setAdapter(adaptersPoolFavs);

        adaptersPoolFavs.setOnItemClickListnerOdys(new AddPersOdys.OnItemClickListnerOdys() {
            @Override
            public void onItemClickDenOdys(int position) {
                setButtFragmentLikeOdys(position);
            }
        });
        adaptersPoolFavs.setOnItemClickCardsOdys(new AddPersOdys.OnItemClickCardsOdys() {
            @Override
            public void onItemClickCardsOdys(int position) {
                setNextDialog(position);
            }
        });

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        methodLoadingDataOdys();
        // methodLoadingDataOdys swaps in a new list object, so the adapter has to be handed the
        // new reference or it keeps the old one.
        adaptersPoolFavs.setterListodys(allItemsPool);
        adaptersPoolFavs.notifyDataSetChanged();
        ConfigOdys.dialogOpenOdys = 0;
    }

    public void initRecFragmentLikeOdys(View view, RecyclerView recyclerViewOdys) {
        recyclFavsPool = view.findViewById(R.id.favsRecPool);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        recyclFavsPool.setLayoutManager(layoutManager);
    }

    /**
     * The position must be a valid index into allItemsPool; the whole remaining list is then
     * saved, so removing the last entry stores an empty JSON array rather than deleting the key.
     */
    public void setButtFragmentLikeOdys(int iToItemOdys) {
            allItemsPool.remove(iToItemOdys);
            methodSavingDataOdys();
            adaptersPoolFavs.notifyDataSetChanged();
    }

    public static ArrayList<ModelOdys> loadDataFragmentWithMethodOdys(Context context) {
        managerSPPool = ManagerSPOdys.getInstancePool(context);
        Gson gson = new Gson();
        ArrayList<ModelOdys> modelPool = gson.fromJson(
                managerSPPool.getStringOdys(LIST_TASK_Pool, null),
                new
                        TypeToken<ArrayList<ModelOdys>>() {
                        }.getType());
        if (modelPool == null) {
            modelPool = new ArrayList<>();
        }
        return modelPool;
    }

    private void methodSavingDataOdys() {
        SharedPreferences sharedPref = getContext().getSharedPreferences("sharedOdys", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        Gson gson = new Gson();
        String json = gson.toJson(allItemsPool);
        editor.putString(LIST_TASK_Pool, json);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later reload through the same file sees the new list.
        editor.apply();
    }

    private void methodLoadingDataOdys() {
        SharedPreferences sharedPref = getContext().getSharedPreferences("sharedOdys", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPref.getString(LIST_TASK_Pool, null);
        Type type = new TypeToken<ArrayList<ModelOdys>>() {}.getType();
        // With no stored value json is null, Gson returns null, and the check below turns that
        // into an empty list.
        allItemsPool = gson.fromJson(json, type);
        if (allItemsPool == null) {
            allItemsPool = new ArrayList<>();
        }
    }

    public void setNextDialog(int iToItemOdys){
        // dialogOpenOdys works as a gate: while it is 1, further taps open no dialog. onResume sets
        // it back to 0.
        if(ConfigOdys.dialogOpenOdys == 0) {

            ModelOdys itemOdys = allItemsPool.get(iToItemOdys);
           Intent intentOdys = new Intent(getActivity(), fanaticism67.class);
            intentOdys.putExtra("itemOdys", itemOdys);
            // The list is saved before the dialog is shown, so what is stored matches the list at
            // the moment the dialog opens.
            methodSavingDataOdys();
            CustomDialogFragment dialogOdys = new CustomDialogFragment(getActivity(), itemOdys);
            dialogOdys.show(getActivity().getSupportFragmentManager(), "custom");
            ConfigOdys.dialogOpenOdys =1;
        }
    }
}
