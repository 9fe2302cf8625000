/*
 * Grid adapter for time slots, each drawn from its checkStatus: 0 is white and clickable, 1 is
 * gray and not clickable, 2 is yellow. refreshAvailableTime sets status 1 on slots that match the
 * given entries for a date. A click moves a status 0 slot to 2 and returns any other slot at 2 to
 * 0, so at most one slot is yellow. A click also reports the slot's time text to the listener set
 * by addListener.
 */
package cn.priridex.vcpro.module.appointment.activity.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.model.AvaialableTimeBean;
import cn.priridex.vcpro.module.appointment.view.AvailableTimeSelectListener;

import com.bramezo.sdk.util.DateUtil;

import java.text.ParseException;
import java.util.ArrayList;

public class AvailableTimeAdapter extends BaseAdapter {
    private Context context;
    ArrayList<AvaialableTimeBean> mData;
    AvailableTimeSelectListener mListener;

    public AvailableTimeAdapter(Context context, ArrayList<AvaialableTimeBean> mData) {
        this.context = context;
        this.mData = mData;
    }

    public void addListener(AvailableTimeSelectListener listener) {
        this.mListener = listener;
    }

    /**
     * Each entry is checked against each slot: the slot's time is combined with currentData by
     * DateUtil.hmToymdhms and compared as a string with the entry's time. Matches are only ever
     * set to 1 and never reset, so statuses from an earlier call stay. A pair whose time fails to
     * parse is logged and skipped.
     */
    public void refreshAvailableTime(ArrayList<AvaialableTimeBean> availableData, String currentData) {

        this.availableData = availableData;
        if (availableData != null && availableData.size() > 0) {
            for (int i = 0; i < availableData.size(); i++) {
                for (int j = 0; j < mData.size(); j++) {
                    try {
                        if (DateUtil.hmToymdhms(mData.get(j).getTimeData(), currentData).equals(availableData.get(i).getTimeData())) {
                            mData.get(j).setCheckStatus(1);
                            Log.i("refreshAvailableTime", "mData=" + mData.get(j).getTimeData() + "---availableData=" + availableData.get(i).getTimeData());
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Notifies even when availableData is null or empty, so the grid is redrawn with its
        // current statuses.
        notifyDataSetChanged();
    }

    ArrayList<AvaialableTimeBean> availableData;

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AvailableTimeAdapter.ViewHolder holder;
        if (convertView == null) {
            holder = new AvailableTimeAdapter.ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_item, null);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A status other than 0, 1 or 2 leaves the recycled view's previous background, color and
        // clickability.
        if (mData.get(position).getCheckStatus() == 0) {
            holder.tvTime.setBackground(context.getResources().getDrawable(R.drawable.available_stroke_white));
            holder.tvTime.setClickable(true);
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.black));
        } else if (mData.get(position).getCheckStatus() == 1) {
            holder.tvTime.setBackground(context.getResources().getDrawable(R.drawable.available_stroke_gray));
            holder.tvTime.setClickable(false);
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.btn_color_side_color));
        } else if (mData.get(position).getCheckStatus() == 2) {
            holder.tvTime.setClickable(true);
            holder.tvTime.setBackground(context.getResources().getDrawable(R.drawable.available_stroke_yellow));
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.black));
        }
        holder.tvTime.setText(mData.get(position).getTimeData());
        holder.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a status 0 slot changes. Clicking the yellow slot again still reports its
                // time but changes no status.
                if (mData.get(position).getCheckStatus() == 0) {
                    mData.get(position).setCheckStatus(2);
                    refreshBtnStatus(position);
                    notifyDataSetChanged();
                }
                mListener.getSelectTime(mData.get(position).getTimeData());

            }
        });
        return convertView;
    }

    /**
     * Keeps index at 2 and returns every other 2 to 0. Example: statuses [2, 0, 1], after the
     * click has set index 1 to 2, pass through as [2, 2, 1] and end as [0, 2, 1].
     */
    private void refreshBtnStatus(int index) {
        for (int j = 0; j < mData.size(); j++) {
            if (mData.get(j).getCheckStatus() == 2) {
                if (index == j) {
                    mData.get(index).setCheckStatus(2);
                } else {
                    mData.get(j).setCheckStatus(0);
                }
            }
        }
    }

    class ViewHolder {
        TextView tvTime;
    }

}
