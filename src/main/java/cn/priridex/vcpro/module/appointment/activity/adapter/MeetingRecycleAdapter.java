/*
 * Lists the meetings held in one room. Each row shows the meeting name, a start–end time range
 * built from the start time and the duration, and the host name, with the divider hidden on the
 * last row.
 */
package cn.priridex.vcpro.module.appointment.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.model.Meeting;

import com.bramezo.sdk.util.DateUtil;

import java.text.ParseException;
import java.util.List;

public class MeetingRecycleAdapter extends RecyclerView.Adapter<MeetingRecycleAdapter.MeetingRecycleViweholder> {
    private Context context;
    private LayoutInflater inflater;
    private List<Meeting> data;

    public MeetingRecycleAdapter(Context context, List<Meeting> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MeetingRecycleViweholder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MeetingRecycleViweholder(inflater.inflate(R.layout.item_occupationmeetingstatus, parent, false));
    }

    @Override
    public void onBindViewHolder(MeetingRecycleViweholder holder, final int position) {
        // The divider is set on every bind, so a recycled holder that was last gets its divider
        // back when it shows an earlier row.
        if ((data.size() - 1) == position) {
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }
        // Concatenating with an empty string shows a null name as the text null instead of
        // throwing.
        holder.tv_meetingName.setText(data.get(position).getConfName() + "");
        // Stays 0 if the start time fails to parse, so both ends of the range are then formatted
        // from time 0.
        long datas = 0;
        try {
            datas = DateUtil.getMinutesData(data.get(position).getStartTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String startTime = DateUtil.getNormalHMTime(datas);
        // The duration is multiplied by 60 * 1000, so it is read as minutes: a duration of 90 adds
        // 5,400,000 ms to the start.
        String endTime = DateUtil.getNormalHMTime(datas + data.get(position).getDuration() * 60 * 1000);
        holder.tv_meetingTime.setText(startTime + " - " + endTime);
        holder.tv_meetingParticipant.setText(data.get(position).getHostName() + "");
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return data == null ? 0 : data.size();
    }

    public class MeetingRecycleViweholder extends RecyclerView.ViewHolder {

        TextView tv_meetingName, tv_meetingTime, tv_meetingParticipant;
        View viewLine;

        public MeetingRecycleViweholder(View itemView) {
            super(itemView);
            tv_meetingName = (TextView) itemView.findViewById(R.id.tv_meetingName);
            tv_meetingTime = (TextView) itemView.findViewById(R.id.tv_meetingTime);
            tv_meetingParticipant = (TextView) itemView.findViewById(R.id.tv_meetingParticipant);
            viewLine = (View) itemView.findViewById(R.id.viewLine);
        }
    }
}
