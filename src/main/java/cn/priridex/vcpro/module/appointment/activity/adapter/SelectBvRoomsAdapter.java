/*
 * Shows each entry of the static list PririDexConstants.datas as a row with the terminal name and
 * a left and a right checkbox. Each checkbox writes its state straight back to the entry at that
 * row. Binding sets the boxes from the entry, so the list, not the views, holds the selection
 * through scrolling and view recycling.
 */
package cn.priridex.vcpro.module.appointment.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.constant.PririDexConstants;
import cn.priridex.vcpro.model.BvRoomsByConfNo;

import java.util.List;

/**
 * Reads and writes the shared static list PririDexConstants.datas. The list passed to the
 * constructor is not kept.
 */
public class SelectBvRoomsAdapter extends RecyclerView.Adapter<SelectBvRoomsAdapter.NormalViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public SelectBvRoomsAdapter(Context mContext, List<BvRoomsByConfNo> mLis) {
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);

    }

    @Override
    public SelectBvRoomsAdapter.NormalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SelectBvRoomsAdapter.NormalViewHolder holder = new NormalViewHolder(mLayoutInflater.inflate(R.layout.activity_selectwebinarmeeting_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(NormalViewHolder holder, final int position) {
        holder.mTextView.setText(PririDexConstants.datas.get(position).getTerminalName());

        // The listeners are set before the setChecked calls below. Those calls then fire the new
        // listeners for this row, which only write back the value just read. If they were set
        // afterwards, a recycled view's old listener would write into the row it showed before.
        holder.checkbox_left.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheckd) {
                // Any other holder of the shared list sees the change as soon as the box is
                // toggled.
                if (isCheckd) {
                    PririDexConstants.datas.get(position).setCheckedLeft(true);
                } else {
                    PririDexConstants.datas.get(position).setCheckedLeft(false);
                }
            }
        });
        holder.checkbox_right.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheckd) {
                if (isCheckd) {
                    PririDexConstants.datas.get(position).setCheckedRight(true);
                } else {
                    PririDexConstants.datas.get(position).setCheckedRight(false);
                }
            }
        });
        // Restores this entry's choices, since a recycled holder still carries the box states of
        // another row.
        holder.checkbox_left.setChecked(PririDexConstants.datas.get(position).isCheckedLeft());
        holder.checkbox_right.setChecked(PririDexConstants.datas.get(position).isCheckedRight());
    }

    @Override
    public int getItemCount() {
        // A null shared list gives zero rows. The count follows the list's current size, so code
        // that changes the list must notify the adapter.
        return PririDexConstants.datas == null ? 0 : PririDexConstants.datas.size();
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;
        CheckBox checkbox_right, checkbox_left;

        public NormalViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.tv_text);
            checkbox_left = (CheckBox) itemView.findViewById(R.id.checkbox_left);
            checkbox_right = (CheckBox) itemView.findViewById(R.id.checkbox_right);
        }
    }
}
