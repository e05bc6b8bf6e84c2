/*
 * Gives a ViewPager a banner carousel that seems to loop. getCount reports mMaxBannerSize pages,
 * and each page maps back to one of mDefaultBannerSize real banners through position modulo that
 * size. instantiateItem inflates an image page, loads the banner's picture and passes clicks on
 * with the real index. finishUpdate moves the pager without animation when it reaches either end,
 * so swiping can go on.
 */
package com.velterio.lhygkq.app.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.entity.GdxxList;
import com.velterio.lhygkq.app.utils.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播适配器
 */
public class BannerPagerAdapter extends PagerAdapter {

    private Context mContext;

    private List<GdxxList> mBannerInfoList = new ArrayList<>();
    private ViewPager mViewPager;
    /**
     * Number of real banners; it must not be zero because it divides the page position, and it
     * must not exceed the list size or get fails.
     */
    private int mDefaultBannerSize;
    /**
     * Page count given to the pager; every position below it folds onto a real banner.
     */
    private int mMaxBannerSize;

    private OnItemClickListener mOnItemClickListener;

    public BannerPagerAdapter(Context context, List<GdxxList> adInfoList, ViewPager viewPager, int defaultBannerSize, int maxBannerSize) {
        mContext = context;
        mBannerInfoList.clear();
        mBannerInfoList.addAll(adInfoList);
        this.mDefaultBannerSize = defaultBannerSize;
        this.mMaxBannerSize = maxBannerSize;
        mViewPager = viewPager;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // With 3 real banners, page 7 shows banner 7 % 3 = 1.
        final int actuallyPos = position % mDefaultBannerSize;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_banner_image, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        if (mBannerInfoList.get(actuallyPos).getPic() !=null) {
            ImageLoadUtil.INSTANCE.loadImage(imageView,mBannerInfoList.get(actuallyPos).getPic());
        } else {
            // When there is no picture, Picasso shows the default round drawable as placeholder
            // and on error.
            Picasso.with(mContext)
                    .load(""+ mBannerInfoList.get(actuallyPos).getPic())
                    .error(R.drawable.aio_image_default_round)
                    .placeholder(R.drawable.aio_image_default_round)
                    .into(imageView);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Reports the real banner index, not the pager position.
                    mOnItemClickListener.onItemClick(v, actuallyPos);
                }
            }
        });
        // The page is added to the container and returned itself, because isViewFromObject matches
        // the returned object against the view.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mMaxBannerSize;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // With 3 real banners and 300 pages, reaching page 0 jumps to page 3 and reaching page 299
        // jumps to page 2, and each pair shows the same banner, since 0 % 3 == 3 % 3 and 299 % 3
        // == 2 % 3.
        int position = mViewPager.getCurrentItem();
        if (position == 0) {
            mViewPager.setCurrentItem(mDefaultBannerSize, false);
        } else if (position == mMaxBannerSize - 1) {
            mViewPager.setCurrentItem(mDefaultBannerSize - 1, false);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
