package com.syrenor.inc.watsuphiddenchat.UnitechActivities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.syrenor.inc.watsuphiddenchat.R;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeBannerAd;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import d.b.k.j;
import d.b.k.m;
import d.b.k.u;
import d.b.k.x;
import d.k.a.q;

import app.chat.main.core.fragments.RecordFragment;
import app.chat.main.core.listeners.CountryDialogListener;
import app.chat.main.core.listeners.NativeAdCallback;
import app.chat.main.core.prefs.CountryStore;
import app.chat.main.core.prefs.SessionManager;
import app.chat.main.core.home.ContactsFragment;
import app.chat.main.core.home.ImagesFragment;

import java.util.ArrayList;

/**
 * This is the home screen. It installs the toolbar, loads a native banner, checks for a required
 * package and a country code, and then builds the three-tab pager.
 */
public class MainMenuActivity extends j implements NavigationView.a, ImagesFragment.ContactPickListener{
    public static MainMenuActivity instance;
    public SessionManager sessionManager;
    public ViewPager viewPager;
    public CountryStore countryStore;
    public TabLayout tabLayout;
    public int[] iconsNormal={
            R.drawable.chat,
            R.drawable.status,
            R.drawable.download1
    };
    public int[] iconsActive={
            R.drawable.chat2,
            R.drawable.status2,
            R.drawable.download2
    };



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);

        // Use the toolbar as the action bar of the compat delegate
        m delegate = (m) q();
        // Only an Activity host gets the toolbar installed. Otherwise the bar and window callback
        // are left as they were.
        if (delegate.d_4 instanceof Activity) {
            delegate.G();
            d.b.k.a actionBar = delegate.i_2;
            if (actionBar instanceof x) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.j_2 = null;
            if (actionBar != null) {
                actionBar.h();
            }
            Window delegateWindow;
            Window.Callback windowCallback;
            // The window callback is swapped together with the bar: the toolbar's callback c when
            // a toolbar exists, otherwise the delegate's g.
            if (toolbar != null) {
                Object host = delegate.d_4;
                u toolbarActionBar = new u(toolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.k, delegate.g);
                delegate.i_2 = toolbarActionBar;
                delegateWindow = delegate.f;
                windowCallback = toolbarActionBar.c;
            } else {
                delegate.i_2 = null;
                delegateWindow = delegate.f;
                windowCallback = delegate.g;
            }
            delegateWindow.setCallback(windowCallback);
            delegate.g();
        }

        Log.i("iamine" , "enter intering");
        NativeBannerAd bannerAd = new NativeBannerAd(this, getString(R.string.facebook_nativebanner));


        NativeAdCallback callback = new NativeAdCallback(this,bannerAd);

        // Set the Listener
        bannerAd.setAdListener(callback);
        // Load Ad
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        bannerAd.loadAd();

        // This static reference points at the most recently created instance until it is destroyed.
        instance = this;
        // Session class instance
        sessionManager = new SessionManager(this);
        sessionManager.initialize();
        countryStore = new CountryStore(this);

        // Navigation Drawer settings :
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        d.b.k.c_2 toggle = new d.b.k.c_2(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The drawer's listener list is created on first use, so it can be null here.
        if (drawer.u == null) {
            drawer.u = new ArrayList<>();
        }
        drawer.u.add(toggle);
        toggle.e(toggle.b.n(Gravity.START) ? 1.0F : 0.0F);
        if(toggle.e) {
            d.b.m.a.d_2 drawerArrow = toggle.c;
            int defaultContentDescription = toggle.b.n(Gravity.START) ? toggle.g : toggle.f;
            // The warning is logged at most once per toggle, since i is set after the first log.
            if(!toggle.i && !toggle.a.d()) {
                Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle.i = true;
            }

            toggle.a.b(drawerArrow, defaultContentDescription);
        }



        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        //whatsapp app installed


        boolean installed = false;
        // getPackageInfo throws NameNotFoundException when the package is absent, and that
        // exception is the only signal used.
        try {
            getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            installed = true;
            Log.i("iaminm" , " app install ");
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }

        if(!installed){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("First Download WHATS-APP to work application.");
            builder.setCancelable(true);
            builder.setPositiveButton(
                    "Download",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp"));
                            startActivity(browserIntent);
                            dialog.cancel();
                            finish();
                        }
                    });

            builder.setNegativeButton(
                    "No",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            finish();
                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();
            // Returning skips the country check and pager setup. Both dialog buttons finish the
            // activity, and cancelling the dialog leaves the screen without a pager.
            return;
        }else if(countryStore.getCountryCode()==null){

            // getting current country code
            String contryId = null;
            // This is only reached when the package is installed and no code is stored yet.
            // getSimCountryIso gives an empty string when no country is known, which leads to the
            // manual dialog.
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            contryId = tm.getSimCountryIso().toUpperCase();

            Log.i("iaminm" , " Code.contryId = " +contryId);
            String contryCode = null;

            if(!contryId.equals("")) {

                String[] countryCodes = this.getResources().getStringArray(R.array.GetCountryCode);
                // compare list of contryId with iso contryId
                for (int i = 0; i < countryCodes.length; i++) {
                    // Entries are "code,iso", so "44,GB" yields 44 for ISO GB. Every entry needs a
                    // comma or entry[1] throws. With no match, contryCode stays null and is saved as
                    // null.
                    String[] entry = countryCodes[i].split(",");
                    if (entry[1].trim().equals(contryId.trim())) {

                        // getting country code
                        contryCode = entry[0];
                        break;
                    }
                }

                countryStore.setCountryCode(contryCode);


                Log.i("iaminm" , " Code.contryId = " +countryStore.getCountryCode());
            }
             else{
                // dialog
                Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.countrydialog);
                final EditText editTextCode = dialog.findViewById(R.id.edit_code);
                Button buttonConfirm = dialog.findViewById(R.id.btn_ok);
                // The typed code is handled by CountryDialogListener. The log below still reads
                // the value stored before the dialog.
                buttonConfirm.setOnClickListener(new CountryDialogListener(this,editTextCode,dialog));
                dialog.show();
            }
            Log.i("iaminm" , " Code.contryId = " +countryStore.getCountryCode());

        }
        viewPager=findViewById(R.id.pager);
        viewPager.setAdapter(new HomePagerAdapter(m()));
        tabLayout=findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(viewPager);
        //setting the icon and default views
        tabLayout.g(0).b(iconsNormal[0]);
        tabLayout.g(1).b(iconsNormal[1]);
        tabLayout.g(2).b(iconsNormal[2]);
        for(int i=0;i<tabLayout.getTabCount();i++){
           TabLayout.g_2 tab= tabLayout.g(i);
            if (tab != null) {
                tab.a(R.layout.view_home_tab);
            }
        }
        // The pager starts on page 0, so that tab starts with its active icon.
        tabLayout.g(0).b(iconsActive[0]);
        ViewPager.i pageListener = new ViewPager.i() {
            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void c(int position) {
                // Exactly one tab shows its active icon. Positions outside 0 to 2 leave the icons
                // unchanged.
                Log.i("TAG", "position: " + position);

                switch (position)
                {
                    case 0:
                        tabLayout.g(0).b(iconsActive[0]);
                        tabLayout.g(1).b(iconsNormal[1]);
                        tabLayout.g(2).b(iconsNormal[2]);
                        break;
                    case 1:
                        tabLayout.g(0).b(iconsNormal[0]);
                        tabLayout.g(1).b(iconsActive[1]);
                        tabLayout.g(2).b(iconsNormal[2]);
                        break;
                    case 2:
                        tabLayout.g(0).b(iconsNormal[0]);
                        tabLayout.g(1).b(iconsNormal[1]);
                        tabLayout.g(2).b(iconsActive[2]);
                        break;
                }

            }

            @Override
            public void b(int state) {

            }
        };
        // The listener list may be null before the first listener is added.
        if (viewPager.S == null) {
            viewPager.S = new ArrayList<>();
        }
        viewPager.S.add(pageListener);
    }


    public class HomePagerAdapter extends q{
        /**
         * The three entries set the page count. The titles are never shown because d returns null.
         */
        public String[] titles={getString(R.string.tab_title_record),getString(R.string.tab_title_contacts),getString(R.string.tab_title_images)};

        @Override
        public Fragment f(int position) {

            Fragment fragment = null;
            Bundle bundle;
            // Only the first page gets a "position" argument. The other two are created without
            // one.
            switch (position) {
                case 0:
                    fragment = new RecordFragment();
                    bundle = new Bundle();
                    bundle.putInt("position", position);
                    fragment.X(bundle);
                    break;
                case 1:
                    fragment = new ContactsFragment();
                    break;
                case 2:
                    fragment = new ImagesFragment();
                    break;

            }
            return fragment;
        }


        public HomePagerAdapter(d.k.a.j fm){
            super(fm);
        }
        @Override
        public int c() {
            return titles.length;
        }

        @Override
        public CharSequence d(int position) {
            // Tabs show icons only, so no title
            return null;
        }
    }
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back closes an open start drawer first, and only otherwise reaches f.a().
        if (drawer.n(Gravity.START)) {
            drawer.b(Gravity.START);
        } else {
            f.a();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }

    }

    /**
     * The public void (View) signature lets a layout's onClick attribute call this.
     */
    public void drawerOpen(View view){
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.n(Gravity.START)) {
            drawer.b(Gravity.START);
        } else {
            drawer.t(Gravity.START);
        }
    }

    public void privacy(View view) {
        Intent privacyintent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy-policy.html"));
        startActivity(privacyintent);
    }

}
