/*
 * Shows a three-page swipeable introduction and then opens the main BBQ screen. onCreate clears
 * the show_guide preference, inflates the three page layouts into viewList and hands them to an
 * inline PagerAdapter that adds and removes those same view objects as the ViewPager asks. A
 * page-change listener keeps the indicator strip in step by enabling only the dot whose index
 * matches the selected page. Both skip and done end in goNextPage, which starts BbqMainActivity
 * and finishes this activity.
 */
package com.example.bbqtemperature.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.bbqtemperature.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import evrilia.com.easybbq.R;

public class GuideActivity extends Activity {
    ViewPager vpGuide;
    LinearLayout indicator;
    protected SharedPreferences mShare;// 数据存储类
    protected SharedPreferences.Editor editor;// 用于数据修改更新

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        vpGuide = (ViewPager) this.findViewById(R.id.vpGuide);
        indicator = (LinearLayout) this.findViewById(R.id.indicator);
        // Opens the preferences file privately; the editor taken from it is reused later by skip.
        mShare = getSharedPreferences("SHAR_DATA_BBQ_120", MODE_PRIVATE);
        editor = mShare.edit();
        // apply writes asynchronously, and the flag is cleared as soon as the guide opens rather
        // than only when it is left.
        editor.putBoolean("show_guide", false).apply();
        //准备viewpager要去装载的view
        viewList = new ArrayList<View>();
        viewList.add(LayoutInflater.from(this).inflate(R.layout.fragment_guide_1, null));
        viewList.add(LayoutInflater.from(this).inflate(R.layout.fragment_guide_2, null));
        viewList.add(LayoutInflater.from(this).inflate(R.layout.fragment_guide_3, null));
        // Expects the indicator layout to have at least three children; the first starts enabled
        // because the pager opens on page 0.
        indicator.getChildAt(0).setEnabled(true);
        indicator.getChildAt(1).setEnabled(false);
        indicator.getChildAt(2).setEnabled(false);
        //设置适配器
        vpGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public int getItemPosition(Object object) {
                // Reports the view's index in the list.
                return viewList.indexOf(object);  //getItemPosition是针对notifychange
            }

            @Override
            public Object instantiateItem(ViewGroup container, int pos) {
                // The list's view itself is returned as the page key, which isViewFromObject then
                // matches by identity.
                container.addView(viewList.get(pos));
                return viewList.get(pos);
            }

            @Override
            public void destroyItem(ViewGroup container, int pos, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }
        });
        //设置页面滑动监听
        vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: selecting page 1 enables child 1 and disables children 0 and 2.
                for (int i = 0; i < indicator.getChildCount(); i++){
                    if (i == position){
                        indicator.getChildAt(i).setEnabled(true);
                    }else { //只有一个设置为TRUE
                        indicator.getChildAt(i).setEnabled(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Holds the three inflated pages; it is filled in onCreate before the adapter first reads it.
     */
    private List<View> viewList;

    public void skip(View view) {
        // commit writes synchronously, so the flag is stored before the next screen starts.
        editor.putBoolean("show_guide", false).commit();
        goNextPage();
    }

    public void done(View view) {
        goNextPage();
    }

    private void goNextPage() {
        ActivityUtils.startAty(this, BbqMainActivity.class);
        // Finishing removes the guide from the back stack.
        finish();
    }


}
