/*
 * Shows the images passed in the launching Intent as swipeable pages, opening at a requested
 * index, with a counter that follows the current page. initUI must run before initData, because
 * initData writes into the pager and counter views that initUI looks up.
 */
package com.rk.android.module.grid.ui;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.module.grid.R;
import com.rk.android.module.grid.adapter.ImagesAdapter;
import com.rk.android.library.entity.ImageAttr;
import com.rk.android.module.grid.entity.MessageEvent;
import com.rk.android.library.ui.view.FixedViewPager;

import java.util.List;

/**
 * 图片查看页
 */
public class ImagesActivity extends BaseActivity {
    /**
     * Read from the "image_attr" extra; if it is null or empty, the page closes without showing
     * anything.
     */
    public List<ImageAttr> imageAttrs;
    /**
     * Zero-based index of the page on screen; page swipes keep it up to date.
     */
    public int curPosition;

    public FixedViewPager viewPager;
    public TextView tipView;

    @Override
    public int setLayout() {
        return R.layout.module_grid_activity_images;
    }

    @Override
    public void initUI() {
        ((RelativeLayout)findViewById(R.id.rlBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doFinish();
            }
        });

        viewPager = findViewById(R.id.viewPager);
        tipView = findViewById(R.id.tvTip);
    }

    @Override
    public void initData() {
        Intent intent=getIntent();
        // This is an unchecked cast, so the extra must hold a serializable List of ImageAttr.
        imageAttrs = (List<ImageAttr>) intent.getSerializableExtra("image_attr");
        curPosition = intent.getIntExtra("cur_position", 0);

        if(imageAttrs==null ||imageAttrs.size()==0){
            doFinish();
            return;
        }

        // An index past the end falls back to the first image; for example, index 5 with 3 images
        // opens image 1.
        if(curPosition > imageAttrs.size()-1){
            curPosition = 0;
        }
        // The counter is 1-based, so position 0 of 4 images is formatted with 1 and 4.
        tipView.setText(String.format(getString(R.string.str_image_index), curPosition + 1, imageAttrs.size()));
        // With a single image, INVISIBLE hides the counter but keeps its layout space.
        tipView.setVisibility(imageAttrs.size() > 1 ? View.VISIBLE : View.INVISIBLE);

        viewPager.setAdapter(new ImagesAdapter(this, imageAttrs));
        // This is set after the adapter, so the requested page already exists.
        viewPager.setCurrentItem(curPosition);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                curPosition = pos;
                tipView.setText(String.format(getString(R.string.str_image_index), curPosition + 1, imageAttrs.size()));
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }
}
