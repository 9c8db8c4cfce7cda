/*
 * Shows a catalog of 20 entries parsed from the asset luck70iness.json and lets the user mark
 * favorites. Each entry's flag is set by matching its file field against favorites stored as Gson
 * JSON under LIST_TASK_Odys in the SharedPreferences file sharedOdys, the key FavoritesOdys also
 * edits. onCreateView loads favorites and builds list and adapter; onResume reloads favorites,
 * reparses the asset into a fresh list and marks it again, so changes from the favorites screen
 * show here. Taps toggle a favorite or open CustomDialogFragment behind the shared
 * ConfigOdys.dialogOpenOdys gate.
 */
package obvevio.vege6table.esta6mi.uiOdys.modsOdys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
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

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ModsOdys extends Fragment {
    private RecyclerView recyclerFullOdys;
    private View rootFullOdys;
    private boolean aFullOdys = false;
    private ArrayList<ModelOdys> listFullOdys = new ArrayList<>();
    private ArrayList<ModelOdys> listFavsOdys = new ArrayList<>();
    public static final String LIST_TASK_Odys = "task list Odys";
    public static final String LIST_TASK_Odys2 = "pagerOdys";
    public static final String NAME_FILE_JSON_Odys = "luck70iness.json";
    /**
     * Top-level object in the asset whose children are keyed by the strings "0" through "19".
     */
    public static final String STRING_MODS_Odys = "7cc_list";
    private AddPersOdys adaptersFullOdys;
    /**
     * Static and reset by each static loader call, so all instances share the last one fetched.
     */
    private static ManagerSPOdys managerSPOdys;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Favorites are loaded before the view is built because initAdapterFragmentOdys uses them
        // to mark entries.
        listFavsOdys = loadDataFragmentWithMethodOdys(getContext());


        rootFullOdys = inflater.inflate(R.layout.fragment_mods_odys, container, false);
        // The recyclerFullOdys argument is still null; the method assigns the field itself and
        // then builds the adapter, which needs listFavsOdys loaded above.
        initRecFragmentOdys(rootFullOdys, recyclerFullOdys);

        return rootFullOdys;
    }

    public void initRecFragmentOdys(View view, RecyclerView recyclerViewOdys) {
        recyclerFullOdys = view.findViewById(R.id.recyclerFullListOdys);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        recyclerFullOdys.setLayoutManager(layoutManager);
        initAdapterFragmentOdys(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("TAGING", "ONRESUME MODS FR");
        methodLoadingDataOdys();
        // A fresh list is needed because toListFragmentOdys only appends; reusing the old one
        // would grow it from 20 entries to 40.
        listFullOdys = new ArrayList<>();
        toListFragmentOdys(rootFullOdys);
        // This only sets flags to true, since freshly parsed entries all start false; if the file
        // values of two stored favorites match entries 3 and 7, just those two are marked.
        for (int i = 0; i < listFavsOdys.size(); i++) {
            for (int w = 0; w < listFullOdys.size(); w++) {
                if(listFavsOdys.get(i).getFileModelerOdys().
                        equals(listFullOdys.get(w).getFileModelerOdys())){
                    listFullOdys.get(w).setFavoritesBoolModelerOdys(true);
                }
            }
        }


        // The adapter must be given the new list reference, because listFullOdys now points at a
        // different object than the one the adapter was built with.
        adaptersFullOdys.setterListodys(listFullOdys);
        adaptersFullOdys.iDenAdapterOdys=0;
        ConfigOdys.dialogOpenOdys = 0;

    }

    private void initAdapterFragmentOdys(View view) {

        // createJSONIzFileOdys appends to the listFullOdys field and returns that same object, so
        // the field and the adapter share one list.
        listFullOdys=createJSONIzFileOdys();

        for (int i = 0; i < listFullOdys.size(); i++) {
            for (int w = 0; w < listFavsOdys.size(); w++) {
                if (listFullOdys.get(i).getFileModelerOdys().equals(listFavsOdys.get(w).getFileModelerOdys())) {
                    // Copies the stored flag instead of forcing true; entries saved by
                    // setBoolLikeOdys carry true, since their flag is set before they are added.
                    listFullOdys.get(i).setFavoritesBoolModelerOdys(listFavsOdys.get(w).isFavoritesBoolModelerOdys());
                }
            }

        }

        adaptersFullOdys = new AddPersOdys(listFullOdys, view.getContext(), recyclerFullOdys, "fullOdys");
        recyclerFullOdys.setAdapter(adaptersFullOdys);

        adaptersFullOdys.setOnItemClickListnerOdys(new AddPersOdys.OnItemClickListnerOdys() {
            @Override
            public void onItemClickDenOdys(int position) {
                setBoolLikeOdys(position);
            }
        });

        adaptersFullOdys.setOnItemClickCardsOdys(new AddPersOdys.OnItemClickCardsOdys() {
            @Override
            public void onItemClickCardsOdys(int position) {
                setNextDialog(position);
            }
        });


    }

    private void toListFragmentOdys(View view) {
        try {
            JSONObject object = new JSONObject(fromAssetsFragmentOdys());
            JSONObject objectLastOdys = object.getJSONObject(STRING_MODS_Odys);

            // Expects exactly 20 children; a missing key throws JSONException, which is caught,
            // leaving only the entries parsed before it, for example 15 when key "15" is absent.
            for (int i = 0; i < 20; i++) {
                JSONObject cc = objectLastOdys.getJSONObject(String.valueOf(i));
                // Constructor order is name, description, image, file, so 7ccd4 becomes the name
                // and 7cct3 the file value used for favorite matching.
                ModelOdys model = new ModelOdys
                        (cc.getString("7ccd4"),
                         cc.getString("7cci1"),
                          cc.getString("7ccf2"),
                         cc.getString("7cct3"), false);
                listFullOdys.add(model);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private ArrayList<ModelOdys> createJSONIzFileOdys() {
        try {
            JSONObject object = new JSONObject(fromAssetsFragmentOdys());
            JSONObject objectLastOdys = object.getJSONObject(STRING_MODS_Odys);

            for (int i = 0; i < 20; i++) {
                JSONObject cc = objectLastOdys.getJSONObject(String.valueOf(i));
                ModelOdys model = new ModelOdys
                        (cc.getString("7ccd4"),
                                cc.getString("7cci1"),
                                cc.getString("7ccf2"),
                                cc.getString("7cct3"), false);
                listFullOdys.add(model);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return listFullOdys;
    }



    /**
     * Same single-dialog gate as in FavoritesOdys. onResume resets dialogOpenOdys to 0.
     */
    public void setNextDialog(int iToItemOdys){
        if(ConfigOdys.dialogOpenOdys == 0) {

            ModelOdys itemOdys = listFullOdys.get(iToItemOdys);
            Intent intentOdys = new Intent(getActivity(), fanaticism67.class);
            intentOdys.putExtra("itemOdys", itemOdys);
            saveDataSharedOdysItem();
            CustomDialogFragment dialogOdys = new CustomDialogFragment(getActivity(), itemOdys);
            dialogOdys.show(getActivity().getSupportFragmentManager(), "custom");
            ConfigOdys.dialogOpenOdys = 1;
        }
    }
    public void setBoolLikeOdys(int iToItemOdys){
        // The flag is read before the reload below, which replaces listFavsOdys but not
        // listFullOdys, so the branch follows what the row showed.
        boolean isBoolLikeOdys = listFullOdys.get(iToItemOdys).isFavoritesBoolModelerOdys();
        // Reloading picks up removals made on the favorites screen, so the add or remove below
        // works on the stored list rather than a stale copy.
        methodLoadingDataOdys();

        if (!isBoolLikeOdys) {
            listFullOdys.get(iToItemOdys).setFavoritesBoolModelerOdys(true);
            // The same object goes into both lists with its flag already true, so the saved JSON
            // records it as a favorite.
            listFavsOdys.add(listFullOdys.get(iToItemOdys));
            methodSavingDataOdys();
        } else if (isBoolLikeOdys) {
            ModelOdys myItemOdys = listFullOdys.get(iToItemOdys);
            for (int i = 0; i < listFavsOdys.size(); i++) {
                // Favorites are matched by file field, not by object identity, because stored
                // entries are rebuilt by Gson and are different objects.
                if (myItemOdys.getFileModelerOdys().equals(listFavsOdys.get(i).getFileModelerOdys())) {
                    listFullOdys.get(iToItemOdys).setFavoritesBoolModelerOdys(false);
                    listFavsOdys.remove(i);
                    methodSavingDataOdys();
                    clearDataFragmentWithMethodOdys(getContext());
                }
            }
        }
        adaptersFullOdys.notifyDataSetChanged();
    }

    private String fromAssetsFragmentOdys() {
        String jsonStringOdys = null;
        try {
            InputStream isOdys = getActivity().getAssets().open(NAME_FILE_JSON_Odys);
            // Sizes the buffer from available() and fills it with one read, then decodes it as
            // UTF-8; on IOException the method returns null.
            int bytesOdys = isOdys.available();
            byte[] byOdys = new byte[bytesOdys];
            isOdys.read(byOdys);
            isOdys.close();
            jsonStringOdys = new String(byOdys, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return jsonStringOdys;
    }

    /**
     * Writes an empty JSON array under LIST_TASK_Odys through ManagerSPOdys and returns that empty
     * list.
     */
    public static ArrayList<ModelOdys> clearDataFragmentWithMethodOdys(Context context) {
        managerSPOdys = ManagerSPOdys.getInstancePool(context);

        ArrayList<ModelOdys> listOdys = new ArrayList<>();


        String myListOdysString =new Gson().toJson(listOdys);
        managerSPOdys.putStringOdys(LIST_TASK_Odys, myListOdysString);

        return listOdys;
    }

    /**
     * Reads the favorites through ManagerSPOdys; a missing value gives null JSON, which Gson
     * returns as null and this turns into an empty list.
     */
    public static ArrayList<ModelOdys> loadDataFragmentWithMethodOdys(Context context) {
        managerSPOdys = ManagerSPOdys.getInstancePool(context);
        ArrayList<ModelOdys> modelPool = new Gson().fromJson(
                managerSPOdys.getStringOdys(LIST_TASK_Odys, null),
                new
                        TypeToken<ArrayList<ModelOdys>>() {
                        }.getType());
        if (modelPool == null) {
            modelPool = new ArrayList<>();
        }
        return modelPool;
    }

    private void methodSavingDataOdys() {
        SharedPreferences sharedPrefOdys = getContext().getSharedPreferences("sharedOdys", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorOdys = sharedPrefOdys.edit();
        Gson gsonOdys = new Gson();
        String jsonOdys = gsonOdys.toJson(listFavsOdys);
        editorOdys.putString(LIST_TASK_Odys, jsonOdys);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the reload at the start of the next toggle sees this list.
        editorOdys.apply();
    }

    private void methodLoadingDataOdys() {
        SharedPreferences sharedPrefOdys = getContext().getSharedPreferences("sharedOdys", Context.MODE_PRIVATE);
        Gson gsonOdys = new Gson();
        String jsonOdys = sharedPrefOdys.getString(LIST_TASK_Odys, null);
        Type typeOdys = new TypeToken<ArrayList<ModelOdys>>() {}.getType();
        // Replaces the listFavsOdys reference, so any earlier list object held elsewhere is no
        // longer updated by this fragment.
        listFavsOdys = gsonOdys.fromJson(jsonOdys, typeOdys);
        if (listFavsOdys == null) {
            listFavsOdys = new ArrayList<>();
        }
    }

    private void saveDataSharedOdysItem() {
        SharedPreferences sharedPrefOdys = getContext().getSharedPreferences("sharedOdys", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorOdys = sharedPrefOdys.edit();
        // Records fullOdys under LIST_TASK_Odys2 before each dialog opened from this screen.
        editorOdys.putString(LIST_TASK_Odys2, "fullOdys");
        editorOdys.apply();
    }
}
