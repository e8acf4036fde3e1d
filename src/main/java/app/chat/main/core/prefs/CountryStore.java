package app.chat.main.core.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/** The app's preferences (file "TodoPrefrences"), with the user's country calling code. */
public class CountryStore {
    @SuppressLint("StaticFieldLeak")
    public static Context context;
    public static SharedPreferences preferences;

    public CountryStore(Context context) {
        CountryStore.context = context.getApplicationContext();
        preferences = CountryStore.context.getSharedPreferences("TodoPrefrences", Context.MODE_PRIVATE);
    }

    /** The stored calling code, or null. */
    public String getCountryCode() {
        return preferences.getString("countryCode", null);
    }

    public void setCountryCode(String countryCode) {
        preferences.edit().putString("countryCode", countryCode).apply();
    }
}
