// Stand-in for the MultiImageSelector library (me.nereo.multi_image_selector), written from the app's callers.
package me.nereo.multi_image_selector.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.R;
import me.nereo.multi_image_selector.bean.Image;

/**
 * Thumbnails of the picked images, each with a delete control, followed by an "add" cell while
 * fewer than maxCount images are shown. The add cell sits at position images.size().
 */
public class MainGridAdapter extends BaseAdapter {

    public interface Callback {
        void callbackDelete(String path);
    }

    private Context mContext;
    private LayoutInflater mInflater;
    private Callback mCallback;
    private int mMaxCount;
    private List<Image> mImages = new ArrayList<>();
    private int mItemSize;
    private AbsListView.LayoutParams mItemLayoutParams;

    public MainGridAdapter(Context context, Callback callback, int maxCount) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mCallback = callback;
        mMaxCount = maxCount;
        mItemLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.MATCH_PARENT);
    }

    public void setData(List<Image> images) {
        mImages = images != null ? images : new ArrayList<Image>();
        notifyDataSetChanged();
    }

    /** Makes every cell a square of the given side in pixels. */
    public void setItemSize(int columnWidth) {
        if (mItemSize == columnWidth) {
            return;
        }
        mItemSize = columnWidth;
        mItemLayoutParams = new AbsListView.LayoutParams(mItemSize, mItemSize);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mImages.size() < mMaxCount ? mImages.size() + 1 : mImages.size();
    }

    /** The image at i, or null for the add cell. */
    @Override
    public Image getItem(int i) {
        return i < mImages.size() ? mImages.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = mInflater.inflate(R.layout.grid_item_image_view, viewGroup, false);
        }
        ImageView image = (ImageView) view.findViewById(R.id.grid_item_image_view);
        TextView add = (TextView) view.findViewById(R.id.mis_grid_item_add);
        TextView delete = (TextView) view.findViewById(R.id.mis_grid_item_delete);

        final Image item = getItem(i);
        if (item == null) {
            // A recycled cell may still have a load running for its old image.
            Picasso.with(mContext).cancelRequest(image);
            image.setImageDrawable(null);
            add.setVisibility(View.VISIBLE);
            delete.setVisibility(View.GONE);
            delete.setOnClickListener(null);
        } else {
            add.setVisibility(View.GONE);
            delete.setVisibility(View.VISIBLE);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.callbackDelete(item.path);
                }
            });
            RequestCreator request = Picasso.with(mContext)
                    .load(new File(item.path))
                    .placeholder(R.drawable.default_error)
                    .error(R.drawable.default_error);
            // Picasso needs a positive size to crop; before setItemSize the view's centerCrop
            // scale type does it.
            if (mItemSize > 0) {
                request.resize(mItemSize, mItemSize).centerCrop();
            }
            request.into(image);
        }

        if (((AbsListView.LayoutParams) view.getLayoutParams()).height != mItemSize) {
            view.setLayoutParams(mItemLayoutParams);
        }
        return view;
    }
}
