package com.syrenor.inc.watsuphiddenchat.UnitechActivities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.syrenor.inc.watsuphiddenchat.R;

import app.chat.main.core.listeners.SplashTask;
import app.chat.main.core.prefs.CountryStore;
import app.chat.main.core.prefs.SessionManager;

public class LoadingActivity extends Activity  {
    public SessionManager connectionChecker;
    public CountryStore prefsHelper;
    public boolean isPaused = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        // initialize shared pref helper
        prefsHelper=new CountryStore(this);
       // This reads CountryStore.context, which must be non-null once the constructor above has
       // run. MODE_PRIVATE keeps the file private to the app.
       CountryStore.preferences = CountryStore.context.getSharedPreferences("TodoPrefrences", MODE_PRIVATE);
       Boolean chargeEvent= CountryStore.preferences.getBoolean("chargestatus", false);
       // A stored true skips the splash delay and goes straight to the permission screen.
       if(chargeEvent){
           Log.e("Atiq", "otherpermissionactivity");
           startActivity(new Intent(this, CustomPermissionActivity.class));
           finish();
       }else{
           connectionChecker = new SessionManager(this);
           connectionChecker.initialize();
           Log.i("iamin" , "OnCreate");

           // SplashTask runs after 5000 ms on the main looper, since onCreate runs on the main
           // thread.
           new Handler().postDelayed(new SplashTask(this), 5000);
           CountryStore.preferences = CountryStore.context.getSharedPreferences("TodoPrefrences", MODE_PRIVATE);
           SharedPreferences.Editor editor = CountryStore.preferences.edit();
           editor.putBoolean("chargestatus", false);
           // commit() writes synchronously, so the false value is stored before onCreate returns.
           editor.commit();
       }

    }



    @Override
    public void onDestroy() {
        super.onDestroy();

        // isPaused ends true after destroy and is set false again on each resume.
        isPaused = true;


    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("iamin" , "OnPause");

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("iamin" , "OnResume");
        isPaused = false;
    }

}
