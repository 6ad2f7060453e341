/*
 * Shows the images from the static AppState.images list in a swipeable ViewPager, opening at the
 * page given by the intent's "position" extra; the back arrow closes the screen.
 */
package com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.AppState;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.R;

import androidx.appcompat.app.AppCompatActivity;

import filebrowser.ImagePagerAdapter;

public class ImageFileViewActivity extends AppCompatActivity {

    public ImageView backArrow;
    public ViewPager viewPager;
    public ImagePagerAdapter pagerAdapter;
    public int position;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_file_view);

        backArrow = (ImageView) findViewById(R.id.img_back_arrow);
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        // Pages come from the static field AppState.images, not from the intent.
        pagerAdapter = new ImagePagerAdapter(ImageFileViewActivity.this, AppState.images);

        // Defaults to the first page when the extra is absent.
        position = getIntent().getIntExtra("position", 0);


        viewPager.setAdapter(pagerAdapter);
        // Called after setAdapter; ViewPager clamps an index outside the adapter's range to a
        // valid page.
        viewPager.setCurrentItem(position);

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this viewer and returns to the screen that opened it.
                finish();
            }
        });

    }
}
