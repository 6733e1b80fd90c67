package com.misatia.sxpt.Module.AboutUs;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.sxpt.Bean.PhotoBean;
import com.misatia.sxpt.Utils.image.GlideUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of the photos picked for a complaint. The entry with an empty path is the add cell; the
 * others show their local file with a delete mark. Taps go to the listener: action "1" from the
 * add cell, "2" from a delete mark, each with the entry's index.
 */
public class PhotoAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<PhotoBean> photos;
    private OnPhotoActionListener listener;

    public PhotoAdapter(Context context, ArrayList<PhotoBean> photos, OnPhotoActionListener listener) {
        this.context = context;
        this.photos = photos;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            int size = (int) (80 * context.getResources().getDisplayMetrics().density);
            FrameLayout cell = new FrameLayout(context);
            cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
            holder = new ViewHolder();
            holder.ivPhoto = new ImageView(context);
            holder.ivPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(holder.ivPhoto, new FrameLayout.LayoutParams(size, size));
            holder.tvAdd = new TextView(context);
            holder.tvAdd.setText("+");
            holder.tvAdd.setTextSize(36);
            holder.tvAdd.setTextColor(Color.rgb(153, 153, 153));
            holder.tvAdd.setBackgroundColor(Color.rgb(238, 238, 238));
            holder.tvAdd.setGravity(Gravity.CENTER);
            cell.addView(holder.tvAdd, new FrameLayout.LayoutParams(size, size));
            holder.tvDelete = new TextView(context);
            holder.tvDelete.setText("×");
            holder.tvDelete.setTextColor(Color.WHITE);
            holder.tvDelete.setBackgroundColor(0x99000000);
            holder.tvDelete.setGravity(Gravity.CENTER);
            cell.addView(holder.tvDelete, new FrameLayout.LayoutParams(size / 4, size / 4, Gravity.TOP | Gravity.END));
            convertView = cell;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        boolean isAdd = "".equals(photos.get(position).path);
        holder.tvAdd.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        holder.ivPhoto.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        holder.tvDelete.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        if (!isAdd) {
            GlideUtils.loadImageFile(context, new File(photos.get(position).path), holder.ivPhoto);
        }
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPhotoAction("1", position);
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPhotoAction("2", position);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        protected ImageView ivPhoto;
        protected TextView tvAdd;
        protected TextView tvDelete;
    }

    public interface OnPhotoActionListener {
        void onPhotoAction(String action, int index);
    }
}
