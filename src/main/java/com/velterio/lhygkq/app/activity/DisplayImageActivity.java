/*
 * Shows either a swipeable set of images or a single image full-screen, with pinch zoom added once
 * an image has loaded. The "type" extra picks the layout and mode. "paths[]" and "position" feed a
 * ViewPager whose counter text tracks the selected page. "path" feeds one ImageView from a
 * drawable, a URL or a local file. Every load goes through Picasso with NetworkPolicy.NO_CACHE.
 * setStatusBar runs before any content is set so the layout can extend under a transparent or
 * translucent status bar.
 */
package com.velterio.lhygkq.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.widget.ViewPagerFixed;

import java.io.File;

import uk.co.senab.photoview.PhotoViewAttacher;

public class DisplayImageActivity extends AppCompatActivity {

    /**
     * Index of the page to show first, from the "position" extra; defaults to 0 when absent.
     */
    int mPosition;
    String mType;
    String mPath;
    /**
     * Zoom helper for whichever image finished loading most recently; in multiple mode each
     * successfully loaded page replaces the previous reference.
     */
    PhotoViewAttacher mAttacher;
    /**
     * One pager page per entry, read from the "paths[]" extra and used only in multiple mode.
     */
    String[] paths = null;
    TextView mTvText;
    ImageView mIv;
    ViewPagerFixed mViewPager;
    ImageView mBack1;
    ImageView mBack2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is added, so this precedes both
        // setContentView calls below.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setStatusBar(this);

        Intent intent = getIntent();
        mType = intent.getStringExtra("type");
        mPath = intent.getStringExtra("path");
        paths = intent.getStringArrayExtra("paths[]");
        mPosition = intent.getIntExtra("position", 0);
        // The "type" extra selects the layout: "multiple" builds the pager, "single" shows one
        // image, and any other value sets no content view at all.
        if (mType.equals("multiple")) {
            setContentView(R.layout.activity_display_image);
            // The dot indicator is hidden because the "n/total" text below serves as the page
            // counter.
            findViewById(R.id.ll_dot).setVisibility(View.GONE);
            mViewPager = (ViewPagerFixed) findViewById(R.id.vp);
            mTvText = (TextView) findViewById(R.id.tv_text);
            mTvText.setVisibility(View.VISIBLE);
            // Starts at "1/total" for index 0; the page listener rewrites it as index+1, so
            // landing on index 3 of 5 shows "4/5".
            mTvText.setText(1 + "/" + paths.length);

            mViewPager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return paths.length;
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    // instantiateItem returns the page view itself as its key, so equality with
                    // the view identifies the page.
                    return view.equals(object);
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    // Removes the view that instantiateItem added, keeping only nearby pages
                    // attached to the container.
                    container.removeView((View) object);
                }

                @Override
                public Object instantiateItem(ViewGroup container, final int position) {
                    final ImageView imageView = new ImageView(DisplayImageActivity.this);
                    // Each page gets a new ImageView, and zoom is attached only when the load
                    // succeeds; on error the page stays without zoom.
                    Picasso.with(DisplayImageActivity.this).load(paths[position]).networkPolicy(NetworkPolicy.NO_CACHE).into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            mAttacher = new PhotoViewAttacher(imageView);
                        }

                        @Override
                        public void onError() {

                        }
                    });
                    container.addView(imageView);
                    return imageView;
                }
            });
            // Registered before setCurrentItem so that the jump to mPosition also updates the
            // counter text.
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {

                }

                @Override
                public void onPageSelected(int arg0) {
                    mTvText.setText((arg0 + 1) + "/" + paths.length);
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }
            });
            // Moves straight to the page for the requested index; with the default 0 the pager
            // stays on the first page and the initial "1/total" already fits.
            mViewPager.setCurrentItem(mPosition);
            mBack1 = (ImageView) findViewById(R.id.back);
            mBack1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

        } else if (mType.equals("single")) {
            setContentView(R.layout.activity_display_one_image);
            mIv = (ImageView) findViewById(R.id.iv);
            mBack2 = (ImageView) findViewById(R.id.back);
            mBack2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            // The source is chosen from the path. Null or empty shows the default drawable, a
            // value starting with "http" is loaded as a URL, and anything else is read as a file,
            // e.g. "/sdcard/a.jpg".
            if (TextUtils.isEmpty(mPath)) {
                Picasso.with(this).load(R.drawable.aio_image_default_round).networkPolicy(NetworkPolicy.NO_CACHE)
                        .placeholder(R.drawable.aio_image_default_round).error(R.drawable.aio_image_default_round).into(mIv, new Callback() {
                    @Override
                    public void onSuccess() {
                        mAttacher = new PhotoViewAttacher(mIv);
                    }

                    @Override
                    public void onError() {

                    }
                });
            } else if (mPath.startsWith("http")) {
                Picasso.with(this).load(mPath).networkPolicy(NetworkPolicy.NO_CACHE)
                        .placeholder(R.drawable.aio_image_default_round).error(R.drawable.aio_image_default_round).into(mIv, new Callback() {
                    @Override
                    public void onSuccess() {
                        mAttacher = new PhotoViewAttacher(mIv);
                    }

                    @Override
                    public void onError() {

                    }
                });

            } else {
                Picasso.with(this).load(new File(mPath)).networkPolicy(NetworkPolicy.NO_CACHE)
                        .placeholder(R.drawable.aio_image_default_round).error(R.drawable.aio_image_default_round).into(mIv, new Callback() {
                    @Override
                    public void onSuccess() {
                        mAttacher = new PhotoViewAttacher(mIv);
                    }

                    @Override
                    public void onError() {
                    }
                });
            }
        }
    }

    /**
     * On Lollipop and later the layout is stretched under the status bar with stable insets and
     * the bar made transparent. On KitKat the translucent-status flag is set on the window
     * attributes instead. Older versions are left unchanged.
     */
    public static void setStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
    }
}
