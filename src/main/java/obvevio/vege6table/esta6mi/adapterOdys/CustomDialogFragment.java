/*
 * Shows one ModelOdys in a full-screen dialog: its name and description in fonts read from assets,
 * and its image loaded with Glide from the bundled "remoten7ess" assets folder. The single action
 * button moves from a download label to an install label after a two-second background wait. Every
 * press first passes the write-storage permission check, and a granted result replays the same
 * press. On the install label the model's file is copied from the assets into the app's external
 * files folder and handed to a viewer through a FileProvider URI, or a store page is opened
 * instead.
 */
package obvevio.vege6table.esta6mi.adapterOdys;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import obvevio.vege6table.esta6mi.ConfigOdys;
import obvevio.vege6table.esta6mi.R;
import obvevio.vege6table.esta6mi.helpOdys.MinecraftHelperOdys;
import obvevio.vege6table.esta6mi.placeOdys.ModelOdys;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CustomDialogFragment extends DialogFragment {
    /**
     * Key under which loadDataSharedOdys and saveDataSharedOdys keep the Gson JSON list in the
     * "sharedOdys" preferences.
     */
    public static final String LIST_TASK_Odys = "task list Odys";

    /**
     * Its text is the flow's state: clickViewsOdys compares it with the download and install
     * strings to pick the step, and WaitSecondsOdys rewrites it.
     */
    public TextView buttonDescOdys;
    private View mRootView;
    private final String pathBaseFolderOdys = "file:///android_asset/remoten7ess/";

    /**
     * loadDataSharedOdys replaces this list rather than merging into it, and a missing key leaves
     * it empty, not null.
     */
    private ArrayList<ModelOdys> listShDescOdys = new ArrayList<>();
    private ModelOdys modelOdyss;
    private Context mContext;

    /**
     * Not assigned anywhere in the class, so it keeps its default of 0. The same value is used to
     * make the request and to match the result.
     */
    private int PERMISSION_REQUEST_CODE_Odys;
    /**
     * The pressed view whose action is pending. clickViewsOdys acts on it only when its id is
     * R.id.button.
     */
    private View viewingOdys;

    /** Used by the framework to recreate the dialog after a rotation or process restore. */
    public CustomDialogFragment() {
    }

    /**
     * The context is kept for string, asset and storage lookups. modelOdys supplies the name,
     * description, image and file name that are shown and copied; it is also kept in the
     * arguments, which the framework hands back to a recreated dialog.
     */
    public CustomDialogFragment(Context context, ModelOdys modelOdys){
        this.mContext = context;
        modelOdyss = modelOdys;

        Bundle argsOdys = new Bundle();
        argsOdys.putSerializable("modelOdys", modelOdys);
        setArguments(argsOdys);
    }

    /**
     * Also runs for a recreated dialog, where the no-argument constructor left the context and
     * model null. Both are restored here from the live context and the arguments before
     * onCreateView needs them.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        modelOdyss = (ModelOdys) requireArguments().getSerializable("modelOdys");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mRootView = inflater.inflate(R.layout.activity_finish_odys, container, false);

        initViewOdys(mRootView);

        return mRootView;
    }

    /**
     * Fills the views from modelOdyss and wires the close and action buttons. The API 21
     * requirement comes from the outline clipping below.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initViewOdys(View v) {
        ImageView imBase = v.findViewById(R.id.imageViewBaseOdys),
                imExit = v.findViewById(R.id.imageViewBackOdys);
        TextView textNameDescs = v.findViewById(R.id.textViewNameOdys),
                        textDesc = v.findViewById(R.id.textViewDescOdys);
        buttonDescOdys = v.findViewById(R.id.button);
        // A dialog recreated while the permission is asked gets the answer, and replays it on its
        // own button.
        viewingOdys = buttonDescOdys;

        textNameDescs.setText(modelOdyss.getNameModelerOdys());
        textDesc.setText(modelOdyss.getDescriptionModelerOdys());

        // A new Typeface is built from the asset file on each call, so the fonts are read again
        // every time the view is created.
        textNameDescs.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "Euphemia_Bold.ttf"));
        textDesc.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "Euphemia_Regular.ttf"));

        // centerInside scales the image down to fit whole inside the view, without cropping.
        Glide
                .with(getContext())
                .load(pathBaseFolderOdys + modelOdyss.getImageModelerOdys())
                .centerInside()
                .into(imBase);

        imExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the shared dialogOpenOdys to 0 on close. onStop does the same, so dismissal
                // by other means also resets it.
                getDialog().dismiss();
                ConfigOdys.dialogOpenOdys = 0;
            }
        });

        // Rounds only the top corners: the rect extends past the bottom edge
        imBase.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // In pixels. For a 300-pixel-high view the rect is 365 high, so the lower rounded
                // corners fall outside the view.
                int cornerRadius = 65;
                outline.setRoundRect(0,
                        0,
                        view.getWidth(),
                        view.getHeight() + cornerRadius,
                        cornerRadius);
            }
        });
        // Without this the outline only shapes the shadow, and the image is drawn unclipped.
        imBase.setClipToOutline(true);

        buttonDescOdys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewingOdys = view;

                checkPermissionSDOdys();
            }
        });
    }

    /**
     * Acts on the pending view at once if write-storage access is already granted. Otherwise the
     * answer arrives later in onRequestPermissionsResult.
     */
    private void checkPermissionSDOdys(){
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            clickViewsOdys(viewingOdys);

        } else{

            requestMultiplePermissionsOdys();
        }

    }

    /**
     * Calls the fragment's requestPermissions, so the result is delivered to this fragment's
     * onRequestPermissionsResult.
     */
    public void requestMultiplePermissionsOdys(){
        requestPermissions(
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                PERMISSION_REQUEST_CODE_Odys);
    }

    /**
     * Runs each time the dialog becomes visible. The window is stretched to the full screen with a
     * transparent background, so only the layout's own shapes show. getDialog is null when the
     * fragment is not shown as a dialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    private void setBoolOdys(){
    }

    /**
     * Presses during the wait match neither branch of clickViewsOdys, provided this label differs
     * from the download and install labels.
     */
    private void buttonSetOdys() {
        buttonDescOdys.setText(getString(R.string.button_downloading_textPool));
    }

    /**
     * Tries the market: scheme first. If no app handles it, ActivityNotFoundException is thrown
     * and the https page is opened instead.
     */
    private void openGPDescOdys() {
        try {
            getActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.mojang.minecraftpe")));
        } catch (ActivityNotFoundException e){
            getActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe")));
        }
    }

    /**
     * Picks the step from the button's current text. With the download label showing, a press sets
     * the downloading label and starts the two-second wait. A press after the install label
     * appears copies and opens the file.
     */
    private void clickViewsOdys(View view){
        switch (view.getId()) {
            case R.id.button:
                String butt = String.valueOf(buttonDescOdys.getText());

                if(butt.equals(mContext.getString(R.string.button_download_text_Pool))){
                    buttonSetOdys();

                    new WaitSecondsOdys().execute();
                }
                else if (butt.equals(mContext.getString(R.string.button_install_text_Pool))){

                    if(MinecraftHelperOdys.isMinecraftInstalledInDeviceOdys(mContext)){
                        copyFileAssetsOdys(modelOdyss.getFileModelerOdys());

                        // Must name the same file copyFileAssetsOdys writes: the first external
                        // files dir for "files", plus the model's file name.
                        String fileDirs = mContext.getExternalFilesDirs("files")[0] + "/" + modelOdyss.getFileModelerOdys();

                        intentClicksOdys(fileDirs);
                    }else openGPDescOdys();

                }

                break;
        }
    }

    /**
     * Builds a content URI with FileProvider under the authority "obvevio.vege6table.esta6mi".
     * getUriForFile throws IllegalArgumentException if no provider with that authority covers the
     * path.
     */
    private void intentClicksOdys(String fileDirsPath){

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setType("file/*");

        File inputFile = new File(fileDirsPath);
        Uri versionUri;

        versionUri =
                FileProvider.getUriForFile
                        (getActivity(),
                                "obvevio.vege6table.esta6mi",
                                inputFile);

        intent.putExtra(Intent.EXTRA_STREAM, versionUri);
        intent.setDataAndType(versionUri, "file/*");
        // setFlags replaces any earlier flags. The read grant lets the receiving app open the
        // content URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // On API 19 and below the grant flag is not applied to the intent data automatically, so
        // each app that can handle the intent is granted read access explicitly.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            List<ResolveInfo> resInfoList = getActivity().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                getActivity().grantUriPermission(packageName, versionUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }

        // Nothing starts when no app resolves the intent, so the press then has no visible effect.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            getActivity().startActivity(intent);
        }

    }

    /**
     * Runs the two-second pause off the main thread. onPostExecute then sets the install label on
     * the main thread and ignores the returned value.
     */
    class WaitSecondsOdys extends AsyncTask<String , Void , String>
    {
        @Override
        protected String doInBackground(String... strings) {

            try
            {
                Thread.sleep(2000);
            }
            catch (InterruptedException e)
            {
                // An interrupt only ends the pause early; the label still changes.
                e.printStackTrace();
            }

            return String.valueOf(strings);
        }

        @Override
        protected void onPostExecute(String res)
        {
            buttonDescOdys.setText(mContext.getString(R.string.button_install_text_Pool));
        }
    }


    /**
     * Parses through a TypeToken because the generic ArrayList<ModelOdys> type has no class
     * literal. A missing key gives Gson a null string, so it returns null, which is replaced here
     * by an empty list.
     */
    private void loadDataSharedOdys() {
        SharedPreferences sharedPrefOdys = getActivity().getSharedPreferences("sharedOdys", Context.MODE_PRIVATE);
        Gson gsonOdys = new Gson();

        String jsonOdys = sharedPrefOdys.getString(LIST_TASK_Odys, null);
        Type typeOdys = new TypeToken<ArrayList<ModelOdys>>() {
        }.getType();
        listShDescOdys = gsonOdys.fromJson(jsonOdys, typeOdys);

        if (listShDescOdys == null) {
            listShDescOdys = new ArrayList<>();
        }
    }

    /**
     * Writes the whole list back under the same key. apply updates the in-memory preferences at
     * once and writes to disk asynchronously.
     */
    private void saveDataSharedOdys() {
        SharedPreferences sharedPrefOdys = getActivity().getSharedPreferences("sharedOdys", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorOdys = sharedPrefOdys.edit();
        Gson gsonOdys = new Gson();
        String jsonOdys = gsonOdys.toJson(listShDescOdys);

        editorOdys.putString(LIST_TASK_Odys, jsonOdys);
        editorOdys.apply();
    }

    @Override
    public void onStop() {
        super.onStop();
        ConfigOdys.dialogOpenOdys = 0;
    }

    /**
     * Copies only the asset whose name equals nameFile, overwriting any earlier copy. An unknown
     * name copies nothing, and a listing or copy failure is only logged, so the caller carries on
     * either way.
     */
    private void copyFileAssetsOdys(String nameFile) {

        AssetManager assetManager = getActivity().getAssets();
        String[] allFiles = null;
        try {
            allFiles = assetManager.list("remoten7ess");
        } catch (IOException e) {
            Log.e("tagPool", "Failed to get asset file list tagPool.", e);
        }
        if (allFiles != null) {
            for (String filenames : allFiles) {
                if(filenames.equals(nameFile)){
                    InputStream inputStrpl = null;
                    OutputStream ostr = null;

                    try {

                        inputStrpl = assetManager.open("remoten7ess" + "/" + filenames);

                        File file = new File(getActivity().getExternalFilesDirs("files")[0], filenames);
                        ostr = new FileOutputStream(file);
                        copyFileISDescOdys(inputStrpl, ostr);

                    } catch (IOException e) {
                        Log.e("tagPool", "Failed to copy asset file tagPool: " + filenames, e);
                    }

                    finally {
                        // Each stream is closed in its own try, so a failure closing one does not
                        // stop the other from closing.
                        if (inputStrpl != null) {
                            try {
                                inputStrpl.close();
                            } catch (IOException e) {
                            }
                        }
                        if (ostr != null) {
                            try {
                                ostr.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, writing only the count read each time. A
     * 2500-byte asset goes as 1024, 1024 and 452 bytes.
     */
    private void copyFileISDescOdys(InputStream inputStrpl, OutputStream ostr) throws IOException
    {
        final int size = 1024;
        byte[] buffer = new byte[size];
        int read;

        while ((read = inputStrpl.read(buffer)) != -1) {
            ostr.write(buffer, 0, read);
        }
    }

    /**
     * An empty grantResults, as when the request is cancelled, counts as a denial and shows the
     * toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE_Odys) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                clickViewsOdys(viewingOdys);
            } else {
                Toast.makeText(getActivity(), R.string.permission_deniedPool, Toast.LENGTH_LONG).show();
            }
        }
    }
}
