/*
 * Shows the activity_fin layout; it reads no extras and keeps no state.
 */
package obvevio.vege6table.esta6mi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class fanaticism67 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fin);
    }
}
