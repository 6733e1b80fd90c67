/*
 * Adapter for an image grid. It shows at most the first four URLs, each loaded with GlideUtils
 * into the ImageView from item_image, and reuses row views through a ViewHolder stored in the view
 * tag.
 */
package com.misatia.sxpt.Base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.image.GlideUtils;

import java.util.ArrayList;

public class ImageGridAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, so the caller's later edits show up after notifyDataSetChanged.
     */
    private ArrayList<String> imageUrls;

    public ImageGridAdapter(Context context, ArrayList<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        // Caps the count at four, e.g. six URLs show four cells and three URLs show three.
        return imageUrls.size() <= 4 ? imageUrls.size() : 4;
    }

    @Override
    public Object getItem(int position) {
        return imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
       ViewHolder viewHolder;
        if (convertView ==null){
            viewHolder = new ViewHolder();
            // Inflating with a null parent means the layout_ attributes on item_image's root are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image,null,false);
            viewHolder.imageView = (ImageView)convertView.findViewById(R.id.iv_pic);
            convertView.setTag(viewHolder);

        }else{

            viewHolder = (ViewHolder)convertView.getTag();
        }
        // Loaded on every bind, so a reused view never keeps the previous item's image.
        GlideUtils.loadImage(context,imageUrls.get(position),viewHolder.imageView);

        return convertView;
    }



    private class ViewHolder {

        protected ImageView  imageView;
    }


}
