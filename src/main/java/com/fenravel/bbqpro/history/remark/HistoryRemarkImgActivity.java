/*
 * Pager that shows image files whose paths come in an intent extra, one page per path. initView
 * decodes every file into a bitmap up front and keeps one page view per file in viewList, which
 * the adapter serves directly. The right button removes the current page from viewList and sets
 * RESULT_OK; the files on disk are not touched. getItemPosition reports each view's current index,
 * or POSITION_NONE once removed, so pages shift after a deletion.
 */
package com.fenravel.bbqpro.history.remark;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenravel.bbqpro.BaseActivity;
import com.fenravel.bbqpro.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryRemarkImgActivity extends BaseActivity implements View.OnClickListener {
    TextView tvTitle, vRight;
    ViewPager vp;
    private String[] imgPath;
    private LayoutInflater inflater;
    private List<View> viewList;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_remark_img);
        tvTitle = findViewById(R.id.tvTitle);
        vRight = findViewById(R.id.vRight);
        vp = findViewById(R.id.vp);
        
        
        findViewById(R.id.ivBack).setOnClickListener(this);
        vRight.setOnClickListener(this);
        // The array order sets the page order.
        imgPath = getIntent().getStringArrayExtra("extra_name_remark_img_path");
        initView();
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return viewList.size();
            }
            
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(viewList.get(position));
                return viewList.get(position);
            }
            
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
            
            @Override
            public int getItemPosition(@NonNull Object object) {
                // A removed view is no longer found, so the pager drops it, and the remaining
                // views report their shifted indexes.
                int index = viewList.indexOf(object);
                return index >= 0 ? index : POSITION_NONE;
            }
            
            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
    }
    
    private void initView() {
        vRight.setText(R.string.delete);
        tvTitle.setText("Picture");
        inflater = LayoutInflater.from(this);
        viewList = new ArrayList<>();
        for (String s : imgPath) {
            View remarkGalleryItem = inflater.inflate(R.layout.remark_gallery_item, null);
            // decodeFile returns null for a file it can't decode, and the ImageView is then left
            // with no image.
            Bitmap bitmap = BitmapFactory.decodeFile(s);
            ((ImageView) remarkGalleryItem.findViewById(R.id.ivRemark)).setImageBitmap(bitmap);
            viewList.add(remarkGalleryItem);
        }
    }
    
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.vRight) {
            // The result only says that a delete happened, not which image was removed.
            setResult(RESULT_OK);
            // Once every page has been removed, the next press on the right button finishes the
            // activity.
            if (viewList.size() == 0) {
                finish();
            } else {
                // Removes the view at the pager's current index; the adapter then rebuilds the
                // pages from the shortened list.
                viewList.remove(vp.getCurrentItem());
                vp.getAdapter().notifyDataSetChanged();
            }
        }
    }
    
    @Override
    public void onClick(View v) {
        onViewClicked(v);
    }
}
