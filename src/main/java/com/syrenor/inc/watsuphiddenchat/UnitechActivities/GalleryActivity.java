package com.syrenor.inc.watsuphiddenchat.UnitechActivities;

import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.syrenor.inc.watsuphiddenchat.R;
import com.google.android.material.tabs.TabLayout;

import d.b.k.j;
import d.k.a.q;

import app.chat.main.core.fragments.AudioGalleryFragment;
import app.chat.main.core.fragments.ImagesGalleryFragment;
import app.chat.main.core.fragments.VideoGalleryFragment;
import app.chat.main.core.fragments.VoiceGalleryFragment;
import app.chat.main.core.gallery.state.GalleryState;

public class GalleryActivity extends j {
    /**
     * This is static and read once in onCreate, so it must be set before the activity is created.
     * Valid values are 0 to 3, matching titles.
     */
    public static int initialPage=0;
    public ViewPager viewPager;
    public TabLayout tabLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.galleryact);
        viewPager=findViewById(R.id.pager);
        viewPager.setAdapter(new GalleryPagerAdapter(m()));
        tabLayout=findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(initialPage);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            try{
                StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
            }catch(Exception e){
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static flag is cleared on every destroy, including the one caused by a configuration
        // change that recreates the activity.
        GalleryState.active=false;
    }

    public class GalleryPagerAdapter extends q{
        /**
         * The order fixes page positions. Index 0 to 3 here must match the cases in f.
         */
        public String[] titles={"Images","Video","Audio","Voice"};

        @Override
        public Fragment f(int position) {

            // Each page gets its own index under "position". A position outside 0 to 3 returns
            // null.
            Fragment fragment = null;
                Bundle bundle;
                switch (position) {
                    case 0:
                        fragment = new ImagesGalleryFragment();
                        bundle = new Bundle();
                        bundle.putInt("position", position);
                        fragment.X(bundle);
                        break;
                    case 1:
                        fragment = new VideoGalleryFragment();
                        bundle = new Bundle();
                        bundle.putInt("position", position);
                        fragment.X(bundle);
                        break;
                    case 2:
                        fragment = new AudioGalleryFragment();
                        bundle = new Bundle();
                        bundle.putInt("position", position);
                        fragment.X(bundle);
                        break;
                    case 3:
                        fragment = new VoiceGalleryFragment();
                        bundle = new Bundle();
                        bundle.putInt("position", position);
                        fragment.X(bundle);
                        break;
                }
            return fragment;
        }


        public GalleryPagerAdapter(d.k.a.j fm){
            super(fm);
        }
        @Override
        public int c() {
            return titles.length;
        }

        @Override
        public CharSequence d(int position) {
            // The position must be below titles.length, or the array access throws.
            return titles[position];
        }
    }

}
