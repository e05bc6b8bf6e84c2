/*
 * Supplies grid cells that each show one Image from its file path, loaded by Picasso into a square
 * of the current item size. setData swaps the list and setItemSize changes the side of the square,
 * and both refresh the grid. getView reuses cells through the Viewholder stored in each view's tag
 * and gives every cell the shared square layout params.
 */
package me.nereo.multi_image_selector.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.R;
import me.nereo.multi_image_selector.bean.Image;

public class ViewGridAdapter extends BaseAdapter {

    private int mItemSize;
    /**
     * Starts as MATCH_PARENT in both directions until setItemSize supplies a side; one instance is
     * shared by every cell.
     */
    private AbsListView.LayoutParams mItemLayoutParams;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<Image> mImages = new ArrayList<>();
    private int number;

    public ViewGridAdapter(Context context, int col) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mItemLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.MATCH_PARENT);
        this.number = col;

    }

    public void setData(List<Image> images) {
        if (images != null && images.size() > 0) {
            // The caller's list is kept, not copied; a null or empty argument instead empties the
            // list held now.
            mImages = images;
        } else {
            mImages.clear();
        }
        notifyDataSetChanged();
    }


    public void setItemSize(int columnWidth) {
        // An unchanged size returns early, so repeated calls with the same width trigger no
        // refresh.
        if (mItemSize == columnWidth) {
            return;
        }
        mItemSize = columnWidth;
        mItemLayoutParams = new AbsListView.LayoutParams(mItemSize, mItemSize);

        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        if (mImages.size() == number) {
            return mImages.size();
        }
        return mImages.size();
    }

    @Override
    public Image getItem(int i) {
        return mImages.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Viewholder holder = null;
        if (view == null) {
            view = mInflater.inflate(R.layout.grid_item_image_view, viewGroup, false);
            holder = new Viewholder(view);

        } else {
            // A recycled view without a holder tag is discarded, and a fresh cell is inflated in
            // its place.
            holder = (Viewholder) view.getTag();
            if (holder == null) {

                view = mInflater.inflate(R.layout.grid_item_image_view, viewGroup, false);
                holder = new Viewholder(view);
            }
        }

        if (holder != null) {
            holder.bindData(getItem(i));
        }
        // Keep each cell square at the current item size
        if (((AbsListView.LayoutParams) view.getLayoutParams()).height != mItemSize) {
            view.setLayoutParams(mItemLayoutParams);
        }

        return view;
    }

    class Viewholder {


        ImageView image;

        Viewholder(View view) {

            image = (ImageView) view.findViewById(R.id.grid_item_image_view);
            // Tagging the view lets getView find this holder when the view is recycled.
            view.setTag(this);
        }

        void bindData(final Image item) {
            if (item == null) {
                return;
            }

            File imageFile = new File(item.path);
            // The file is decoded at mItemSize on both sides and center-cropped to fill the
            // square; default_error shows while loading and on failure.
            Picasso.with(mContext)
                    .load(imageFile)
                    .placeholder(R.drawable.default_error)
                    .error(R.drawable.default_error)
                    .resize(mItemSize, mItemSize)
                    .centerCrop()
                    .into(image);
        }
    }
}
