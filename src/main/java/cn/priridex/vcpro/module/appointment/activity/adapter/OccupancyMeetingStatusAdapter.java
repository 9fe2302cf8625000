/*
 * Shows one row per room with its name, its party count followed by 方, and a nested list of its
 * meetings built by MeetingRecycleAdapter. Rooms with no meetings get a blank row with no nested
 * adapter. setData swaps the list without notifying, so the caller must trigger a redraw.
 * clearData swaps the list and redraws.
 */
package cn.priridex.vcpro.module.appointment.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.model.Meeting;
import cn.priridex.vcpro.model.Room;

import java.util.List;

public class OccupancyMeetingStatusAdapter extends RecyclerView.Adapter<OccupancyMeetingStatusAdapter.OccupancyMeetingStatusVIewholder> {
    private Context context;
    List<Room> data;
    private LayoutInflater layoutInflater;
    /**
     * Holds only the nested adapter made by the most recent bind; each row keeps its own through
     * its RecyclerView.
     */
    private MeetingRecycleAdapter adapter;

    public OccupancyMeetingStatusAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<Room> data) {
        this.data = data;
    }

    public void clearData(List<Room> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public OccupancyMeetingStatusVIewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OccupancyMeetingStatusVIewholder(layoutInflater.inflate(R.layout.item_occupationmeetingstatus_toptie, parent, false));
    }

    @Override
    public void onBindViewHolder(OccupancyMeetingStatusVIewholder holder, int position) {
        // A room whose meeting list is null or empty is blanked rather than skipped, so it still
        // takes a row.
        if (data.get(position).getConfs() != null && data.get(position).getConfs().size() > 0) {
            holder.tv_meetingRoomName.setText(data.get(position).getRoomName());
            if (data.get(position).getRoomParties() == 0) {
                holder.tv_meetingRoomNum.setText(0 + "方");
            } else {
                holder.tv_meetingRoomNum.setText(data.get(position).getRoomParties() + "方");
            }
            bindRecycleViewData(holder, position);
        } else {
            holder.tv_meetingRoomName.setText("");
            holder.tv_meetingRoomNum.setText("");
            // Removing the adapter keeps a recycled holder from still showing the previous room's
            // meetings.
            holder.recyclerView.setAdapter(null);
        }
    }

    private void bindRecycleViewData(OccupancyMeetingStatusVIewholder holder, int position) {
        // A new layout manager and adapter are made on every bind, replacing whatever the recycled
        // holder had.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        List<Meeting> datas = data.get(position).getConfs();
        adapter = new MeetingRecycleAdapter(context, datas);
        holder.recyclerView.setAdapter(adapter);
        // With nested scrolling off, the inner list does not scroll by itself; it moves with the
        // outer list.
        holder.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }


    public class OccupancyMeetingStatusVIewholder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView tv_meetingRoomName, tv_meetingRoomNum;

        public OccupancyMeetingStatusVIewholder(View itemView) {
            super(itemView);
            tv_meetingRoomName = (TextView) itemView.findViewById(R.id.tv_meetingRoomName);
            tv_meetingRoomNum = (TextView) itemView.findViewById(R.id.tv_meetingRoomNum);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
        }
    }
}
