/*
 * Lists the terminals invited to a meeting, showing each terminal's name next to a delete control.
 * Tapping delete remembers the row and opens a confirmation dialog with this adapter as its
 * listener. Confirming asks the presenter to delete that terminal by its registration code,
 * passing the meeting id and the current timestamp.
 */
package cn.priridex.vcpro.module.appointment.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.interfaces.DialogInfoClickListener;
import cn.priridex.vcpro.common.view.dialog.DialogUtil;
import cn.priridex.vcpro.model.InviteBvroomsBean;
import cn.priridex.vcpro.module.appointment.presenter.CompileBvRoomsPresenter;

import com.bramezo.sdk.util.DateUtil;

import java.util.List;

public class CompileBvroomsAdapter extends RecyclerView.Adapter<CompileBvroomsAdapter.CompileViewHolder> implements DialogInfoClickListener {
    private CompileBvRoomsPresenter presenter;
    private List<InviteBvroomsBean> datas;
    private String meetingId;
    /**
     * The row whose delete was tapped last. All rows share it, so if several taps come before a
     * confirmation, only the latest row is acted on.
     */
    private int mPosition;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public CompileBvroomsAdapter(Context mContext, List<InviteBvroomsBean> mLis, CompileBvRoomsPresenter presenter, String meetingId) {
        this.mContext = mContext;
        this.datas = mLis;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.presenter = presenter;
        this.meetingId = meetingId;
    }

    @Override
    public CompileBvroomsAdapter.CompileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CompileBvroomsAdapter.CompileViewHolder holder = new CompileBvroomsAdapter.CompileViewHolder(mLayoutInflater.inflate(R.layout.activity_compilebvrooms_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(CompileViewHolder holder, final int position) {
        holder.tv_bvroomsname.setText(datas.get(position).getTerminalName());
        holder.tv_bvroomsdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPosition = position;
                // The dialog calls back clickYes on this adapter when the user confirms.
                DialogUtil.showInfoCheckDialog(mContext, mContext.getResources().getString(R.string.appointment_invite_bvrooms_delete_ok), 3, CompileBvroomsAdapter.this);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void clickYes(int number) {
        // The dialog's number is ignored, and datas is neither changed nor notified here, so the
        // row stays on screen after this call.
        presenter.deleteBvrooms(meetingId, DateUtil.getTimeStamp(), datas.get(mPosition).getRegistrationCode());
    }

    public class CompileViewHolder extends RecyclerView.ViewHolder {
        TextView tv_bvroomsname, tv_bvroomsdelete;

        public CompileViewHolder(View itemView) {
            super(itemView);
            tv_bvroomsname = (TextView) itemView.findViewById(R.id.tv_bvroomsname);
            tv_bvroomsdelete = (TextView) itemView.findViewById(R.id.tv_bvroomsdelete);

        }
    }
}
