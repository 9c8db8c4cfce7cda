/*
 * Wraps the default SharedPreferences for string and boolean values. Reads go through the
 * preferences, and writes go through one editor held for the instance's lifetime.
 */
package obvevio.vege6table.esta6mi.helpOdys;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ManagerSPOdys {
    private SharedPreferences mSharedPreferencesOdys;
    private SharedPreferences.Editor mEditorOdys;
    private ManagerSPOdys(Context contextOdys){
        mSharedPreferencesOdys = PreferenceManager.getDefaultSharedPreferences(contextOdys);
        mEditorOdys = mSharedPreferencesOdys.edit();
        mEditorOdys.apply();
    }

    /**
     * Each call builds a new wrapper on the application context, so callers never share an
     * instance and no Activity is retained.
     */
    public static synchronized ManagerSPOdys getInstancePool(Context contextOdys){
        return new ManagerSPOdys(contextOdys.getApplicationContext());
    }

    public void putStringOdys(String keyOdys, String valueOdys){
        // apply updates memory at once and writes to disk in the background, so a following get
        // sees the value.
        mEditorOdys.putString(keyOdys, valueOdys).apply();
    }

    public String getStringOdys(String keyOdys, String defaultOdys){
        return mSharedPreferencesOdys.getString(keyOdys, defaultOdys);
    }

    public void putBooleanOdys(String keyOdys, boolean valueOdys){
        mEditorOdys.putBoolean(keyOdys, valueOdys).apply();
    }

    public boolean getBooleanOdys(String keyOdys, boolean defaultOdys){
        return mSharedPreferencesOdys.getBoolean(keyOdys, defaultOdys);
    }
}
