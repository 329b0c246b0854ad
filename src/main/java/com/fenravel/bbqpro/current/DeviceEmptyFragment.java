/*
 * Shows a placeholder screen with a start button that opens PairActivity, above a pager of six
 * food pictures with a caption naming the current one. The pager advances by itself every two
 * seconds. A java.util.Timer thread computes the next page index and posts the page change to the
 * pager's UI thread. onDestroyView cancels the timer and drops the lists so that a late post does
 * nothing. The host activity must be a CurrentActivity, because onCreateView casts to it.
 */
package com.fenravel.bbqpro.current;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.bbqtemperature.activity.PairActivity;
import com.fenravel.bbqpro.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DeviceEmptyFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "DeviceEmptyFragment";

    private CurrentActivity currentActivity;

    private List<View> viewList;
    private List<String> scenesNameList;

    TextView tvScenes;

    MyViewPager vp;

    /**
     * Built here, and built again in onCreateView after onDestroyView has cancelled it, because a
     * cancelled Timer cannot schedule new tasks.
     */
    private Timer mTimer = new Timer();
    /**
     * Index of the page the timer last requested; it wraps through 0..size-1.
     */
    private int currentPosition = 0;
    /**
     * Page count, reset from viewList before the timer starts.
     */
    private int size = 6;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prepare, container, false);
        vp = view.findViewById(R.id.vp);
        tvScenes = view.findViewById(R.id.tvScenes);
        view.findViewById(R.id.btnStart).setOnClickListener(this);

        currentActivity = (CurrentActivity) getActivity();
        viewList = new ArrayList<>();
        // Captions are kept in the same order as viewList, because onPageSelected looks both up by
        // the same index.
        scenesNameList = new ArrayList<>();
        scenesNameList.add(currentActivity.getResources().getString(R.string.beef));
        scenesNameList.add(currentActivity.getResources().getString(R.string.veal));
        scenesNameList.add(currentActivity.getResources().getString(R.string.lamb));
        scenesNameList.add(currentActivity.getResources().getString(R.string.chicken));
        scenesNameList.add(currentActivity.getResources().getString(R.string.turkey));
        scenesNameList.add(currentActivity.getResources().getString(R.string.fish));

        // Inflated without a parent because the PagerAdapter adds and removes these views itself.
        View viewBeef = inflater.inflate(R.layout.scenes_item, null);
        View viewVeal = inflater.inflate(R.layout.scenes_item, null);
        View viewLamb = inflater.inflate(R.layout.scenes_item, null);
        View viewChicken = inflater.inflate(R.layout.scenes_item, null);
        View viewTurkey = inflater.inflate(R.layout.scenes_item, null);
        View viewFish = inflater.inflate(R.layout.scenes_item, null);
        ((ImageView)viewBeef.findViewById(R.id.ivScenes)).setImageResource(R.drawable.img_food_beef);
        ((ImageView)viewVeal.findViewById(R.id.ivScenes)).setImageResource(R.drawable.img_food_veal);
        ((ImageView)viewLamb.findViewById(R.id.ivScenes)).setImageResource(R.drawable.img_food_lamb);
        ((ImageView)viewChicken.findViewById(R.id.ivScenes)).setImageResource(R.drawable.img_food_chicken);
        ((ImageView)viewTurkey.findViewById(R.id.ivScenes)).setImageResource(R.drawable.img_food_turkey);
        ((ImageView)viewFish.findViewById(R.id.ivScenes)).setImageResource(R.drawable.img_food_fish);

        viewList.add(viewBeef);
        viewList.add(viewVeal);
        viewList.add(viewLamb);
        viewList.add(viewChicken);
        viewList.add(viewTurkey);
        viewList.add(viewFish);

        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is the prebuilt view at that index. Returning the view itself lets
                // isViewFromObject be an identity check.
                container.addView(viewList.get(position));
                return viewList.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView(viewList.get(position));
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }
        });
        vp.setScroll(false);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvScenes.setText(scenesNameList.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Moving to page 1 fires onPageSelected, so the caption is set before the first timer
        // tick.
        vp.setCurrentItem(1);

        //自动轮播
        size = viewList.size();
        currentPosition = 0;
        if (mTimer == null) {
            mTimer = new Timer();
        }
        // The first run is immediate: currentPosition goes from 0 to 1, matching the page already
        // shown, then to 2, 3, 4 and 5 every 2000 ms, and back to 0 because (5 + 1) % 6 = 0.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                currentPosition = (currentPosition + 1) % size;
                // The ViewPager is changed from the UI thread, so the change is posted to it from
                // the timer thread.
                vp.post(new Runnable() {
                    @Override
                    public void run() {
                        // onDestroyView nulls the lists, so a post that arrives after teardown
                        // skips the page change.
                        if (scenesNameList != null) {
                            vp.setCurrentItem(currentPosition);
                        }
                    }
                });
            }

        }, 0, 2 * 1000);
        return view;
    }
    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            // Nulled so that onCreateView knows to build a new Timer.
            mTimer = null;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelTimer();
        currentActivity = null;
        viewList = null;
        scenesNameList = null;
    }

    @Override
    public void onClick(View v) {
        // Uses currentActivity, which onCreateView sets and onDestroyView clears.
        currentActivity.startActivity(new Intent(currentActivity, PairActivity.class));
    }
}
