// Stand-in for the ZoomPreviewPicture image preview library (com.previewlibrary), written from the app's callers.
package com.previewlibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;

/**
 * Full-screen pager over the images' getUrl(), opened by GPreviewBuilder.start(), with an
 * indicator at the bottom. No pinch-zoom.
 */
public class GPreviewActivity extends FragmentActivity {

    static final String KEY_DATA = "imagePaths";
    static final String KEY_POSITION = "position";
    static final String KEY_SINGLE_FLING = "isSingleFling";
    static final String KEY_DRAG = "isDrag";
    static final String KEY_TYPE = "type";
    /**
     * Fixed, so that after a rotation the restored pages find their container again; the pager is
     * the only view here with an id.
     */
    private static final int PAGER_ID = 1;

    private ArrayList<IThumbViewInfo> mImgUrls;
    private GPreviewBuilder.IndicatorType mType;
    private TextView mIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Only getUrl() of each image is read here, so the preview opens and closes without the
        // library's zoom animation from and back to the thumbnail's getBounds() rectangle.
        mImgUrls = getIntent().getParcelableArrayListExtra(KEY_DATA);
        int position = getIntent().getIntExtra(KEY_POSITION, 0);
        final boolean singleFling = getIntent().getBooleanExtra(KEY_SINGLE_FLING, false);
        final boolean drag = getIntent().getBooleanExtra(KEY_DRAG, false);
        mType = (GPreviewBuilder.IndicatorType) getIntent().getSerializableExtra(KEY_TYPE);
        if (mType == null) {
            mType = GPreviewBuilder.IndicatorType.Dot;
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        ViewPager pager = new ViewPager(this);
        pager.setId(PAGER_ID);
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return PhotoFragment.newInstance(mImgUrls.get(i), singleFling, drag);
            }

            @Override
            public int getCount() {
                return mImgUrls.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                showIndicator(i);
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        mIndicator = new TextView(this);
        mIndicator.setTextColor(Color.WHITE);
        mIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics());
        root.addView(mIndicator, params);

        setContentView(root);
        pager.setCurrentItem(position, false);
        showIndicator(pager.getCurrentItem());
    }

    /** "i/N" for Number, a row of dots with the current one filled for Dot. */
    private void showIndicator(int current) {
        if (mType == GPreviewBuilder.IndicatorType.Number) {
            mIndicator.setText((current + 1) + "/" + mImgUrls.size());
        } else {
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < mImgUrls.size(); i++) {
                dots.append(i == current ? '\u25CF' : '\u25CB');
            }
            mIndicator.setText(dots);
        }
    }

    @Override
    protected void onDestroy() {
        ZoomMediaLoader.getInstance().getLoader().clearMemory(this);
        super.onDestroy();
    }
}
