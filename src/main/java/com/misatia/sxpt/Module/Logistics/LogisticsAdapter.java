/*
 * Draws a vertical tracking timeline in a ListView, with one row per LogisticsBean showing its
 * time and remark. It reads the list it was given directly, so the owner changes that list and
 * then calls notifyDataSetChanged. Row views are reused through a tagged ViewHolder. On each bind,
 * applyStyle sets all five styled attributes, so a recycled row never keeps the look of the
 * position it showed before. The first row gets a green node and black text, the others are gray,
 * and the connector lines are hidden above the first row and below the last.
 */
package com.misatia.sxpt.Module.Logistics;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.sxpt.Bean.LogisticsBean;
import com.misatia.sxpt.R;

import java.util.ArrayList;

public class LogisticsAdapter extends BaseAdapter {

    private Context context;
    /**
     * The same instance as the owner's list, not a copy.
     */
    private ArrayList<LogisticsBean> logisticsList;

    public LogisticsAdapter(Context context, ArrayList<LogisticsBean> logisticsList) {
        this.context = context;
        this.logisticsList = logisticsList;
    }

    @Override
    public int getCount() {
        return logisticsList.size();
    }

    @Override
    public Object getItem(int position) {
        return logisticsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the layout params on the root of item_logistics_info
            // are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_logistics_info, null, false);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.infoView = (TextView) convertView.findViewById(R.id.tv_info);
            holder.nodeIcon = (ImageView) convertView.findViewById(R.id.iv_yuqn);
            holder.topLine = (ImageView) convertView.findViewById(R.id.iv_line_top);
            holder.bottomLine = (ImageView) convertView.findViewById(R.id.iv_line_bottom);
            convertView.setTag(holder);
        } else {
            // A reused row: its subviews come from the holder tagged when the row was first
            // inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.timeView.setText(logisticsList.get(position).getDatetime());
        holder.infoView.setText(logisticsList.get(position).getRemark());
        applyStyle(holder, position);
        return convertView;
    }


    /**
     * Chooses one of three looks from the position and the list size. For example, with 3 rows:
     * row 0 has no top line, a bottom line, a green node and black text; row 2 has only a top
     * line, a gray node and gray text; row 1 has both lines and the small gray node.
     */
    public void applyStyle(ViewHolder holder, int position){
        // With one row, that row is both first and last, so this branch hides both lines and
        // otherwise styles it like the first row.
        if (logisticsList.size() == 1){
            holder.topLine.setVisibility(View.INVISIBLE);
            holder.bottomLine.setVisibility(View.INVISIBLE);
            holder.nodeIcon.setBackgroundResource(R.drawable.design_green);
            holder.timeView.setTextColor(ContextCompat.getColor(context, R.color.textblack));
            holder.infoView.setTextColor(ContextCompat.getColor(context, R.color.textblack));
        }else{
            int lastPos = logisticsList.size() - 1;
            if (position == 0){
                holder.topLine.setVisibility(View.INVISIBLE);
                holder.bottomLine.setVisibility(View.VISIBLE);
                holder.nodeIcon.setBackgroundResource(R.drawable.design_green);
                holder.timeView.setTextColor(ContextCompat.getColor(context, R.color.textblack));
                holder.infoView.setTextColor(ContextCompat.getColor(context, R.color.textblack));
            }else if (position == lastPos){
                holder.topLine.setVisibility(View.VISIBLE);
                holder.bottomLine.setVisibility(View.INVISIBLE);
                holder.nodeIcon.setBackgroundResource(R.drawable.design_gray);
                holder.timeView.setTextColor(ContextCompat.getColor(context, R.color.textgrayish));
                holder.infoView.setTextColor(ContextCompat.getColor(context, R.color.textgrayish));
            }else {
                holder.topLine.setVisibility(View.VISIBLE);
                holder.bottomLine.setVisibility(View.VISIBLE);
                holder.nodeIcon.setBackgroundResource(R.drawable.design_gray_small);
                holder.timeView.setTextColor(ContextCompat.getColor(context, R.color.textgrayish));
                holder.infoView.setTextColor(ContextCompat.getColor(context, R.color.textgrayish));
            }
        }
    }


    /**
     * Holds the row's subviews so findViewById runs only when a row is inflated.
     */
    private class ViewHolder{
        protected TextView timeView;
        protected TextView infoView;
        protected ImageView nodeIcon;
        protected ImageView topLine;
        protected ImageView bottomLine;
    }
}
