package cn.priridex.vcpro.module.home;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.priridex.vcpro.common.interfaces.IsShowNoUser;
import cn.priridex.vcpro.model.ContactsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录顶部部门导航
 * Breadcrumb of the departments opened so far, root first. The list given to setData is kept, not
 * copied, so going back to a department also shortens the caller's list.
 */
public class ConstactsTopSlideAdapter extends RecyclerView.Adapter<ConstactsTopSlideAdapter.ItemHolder> {

    private Context context;
    private List<ContactsMode> mDataList = new ArrayList<>();
    private OnTopRecycleItemClickListener onTopItemClickListener;
    private IsShowNoUser isShowNoUser;

    public ConstactsTopSlideAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ContactsMode> list) {
        mDataList = list;
        notifyDataSetChanged();
    }

    public void clearData() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Goes back to the department at position: the ones after it are dropped and the listener gets
     * its sub-departments and the breadcrumb.
     */
    public void getTopData(int position) {
        while (mDataList.size() > position + 1) {
            mDataList.remove(mDataList.size() - 1);
        }
        notifyDataSetChanged();
        isShowNoUser.isShowUser(false, false);
        if (onTopItemClickListener != null) {
            onTopItemClickListener.onTopItemClick(position, mDataList.get(position).getChildren(), mDataList);
        }
    }

    public void addisShowNoUser(IsShowNoUser isShowNoUser) {
        this.isShowNoUser = isShowNoUser;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        return new ItemHolder(textView);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        // The last department is the one shown; the ones before it can be tapped.
        boolean isLast = position == mDataList.size() - 1;
        holder.tvName.setText((position > 0 ? " > " : "") + mDataList.get(position).getDeptName());
        holder.tvName.setTextColor(isLast ? Color.GRAY : 0xff6face9);
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTopData(holder.getAdapterPosition());
            }
        });
    }

    public void setOnTopItemClickListener(OnTopRecycleItemClickListener onTopItemClickListener) {
        this.onTopItemClickListener = onTopItemClickListener;
    }

    public interface OnTopRecycleItemClickListener {
        void onTopItemClick(int position, List<ContactsMode> itemDatas, List<ContactsMode> allDeptData);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ItemHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView;
        }
    }
}
