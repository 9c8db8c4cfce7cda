/*
 * Main screen with two text tabs above a Navigation host. Tapping a tab gives it the
 * ic_rectangle_112 background and the other tab ic_rectangle_111, then navigates to that tab's
 * destination.
 */
package obvevio.vege6table.esta6mi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

public class rabid666 extends AppCompatActivity {

    private TextView textViewModsOdys;
    private TextView textViewFavsOdys;
    private NavController controlNavOdys;

    private static final int READ_STORAGE_PERMISSION_REQUEST = 123;

    String permission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_bottom_odys);


        // Must follow setContentView, since the views and the nav host are looked up in that
        // layout.
        initViewOdys();
    }


    private void initViewOdys() {
        textViewModsOdys = findViewById(R.id.textViewModsOdys);
        textViewFavsOdys = findViewById(R.id.textViewFavsOdys);

        // Gets the controller of the nav_host_fragment view; the two tab methods navigate through
        // it.
        controlNavOdys = Navigation.findNavController(this, R.id.nav_host_fragment);

        textViewModsOdys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setOneTabs();
            }
        });

        textViewFavsOdys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTwoTabs();
            }
        });
    }

    /**
     * Marks the mods tab as selected and shows navigation_mods_odys.
     */
    private void setOneTabs() {
        textViewModsOdys.setBackgroundResource(R.drawable.ic_rectangle_112);
        textViewFavsOdys.setBackgroundResource(R.drawable.ic_rectangle_111);
        controlNavOdys.navigate(R.id.navigation_mods_odys);
    }

    private void setTwoTabs() {
        textViewModsOdys.setBackgroundResource(R.drawable.ic_rectangle_111);
        textViewFavsOdys.setBackgroundResource(R.drawable.ic_rectangle_112);
        controlNavOdys.navigate(R.id.navigation_favorites_odys);
    }

    /**
     * finish() runs after the default back handling, so this activity closes on every back press.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
