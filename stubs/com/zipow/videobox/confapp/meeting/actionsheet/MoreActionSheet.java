// Stand-in for the meeting SDK's "more" sheet of the meeting screen: a list of menu items; a click closes it.
package com.zipow.videobox.confapp.meeting.actionsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zipow.videobox.view.bl;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.pinnedsectionrecyclerview.BaseRecyclerViewAdapter;

public class MoreActionSheet extends ZMDialogFragment implements BaseRecyclerViewAdapter.OnRecyclerViewListener {
    public BaseRecyclerViewAdapter<bl> mMenuAdapter = new BaseRecyclerViewAdapter<bl>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(mData.get(position).getLabel());
            holder.itemView.setOnClickListener(v -> mListener.onItemClick(v, holder.getAdapterPosition()));
            holder.itemView.setOnLongClickListener(v -> mListener.onItemLongClick(v, holder.getAdapterPosition()));
        }
    };

    public MoreActionSheet() {
        mMenuAdapter.setOnRecyclerViewListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(mMenuAdapter);
        return list;
    }

    @Override
    public void onItemClick(View view, int position) {
        // A click here only closes the sheet, whatever item it hits; in the meeting SDK the chosen
        // menu item's action is carried out.
        dismiss();
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
    }
}
