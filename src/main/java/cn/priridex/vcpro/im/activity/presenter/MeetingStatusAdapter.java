/*
 * RecyclerView adapter that lists the people being called into the current meeting, one row each,
 * drawn from the shared list kept by NetEaseIMUtils. Each row shows an avatar or an initial, the
 * name, a status text, and a hang-up or call-again button chosen from the entry's message type.
 * Pressing either button updates that entry's status and type and sends an IM message through
 * hangupcalling. It then rebinds the row, so the type-based branch at the end of onBindViewHolder
 * sets the final button state.
 */
package cn.priridex.vcpro.im.activity.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.priridex.common.util.ToastUtil;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.util.SaveEventLogUtils;
import cn.priridex.vcpro.im.NetEaseIMUtils;
import cn.priridex.vcpro.im.utils.GlideUtils;
import cn.priridex.vcpro.im.view.CircleTextView;
import cn.priridex.vcpro.model.ContactsMode;

import com.bramezo.sdk.util.DateUtil;

import java.util.Iterator;
import java.util.List;

import meeting.confcloud.cn.bizaudiosdk.BizVideoService;

import us.zoom.sdk.ZoomSDK;

public class MeetingStatusAdapter extends RecyclerView.Adapter<MeetingStatusAdapter.MeetingStatusViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Taken from NetEaseIMUtils when the adapter is created. getItemCount and the
     * single-versus-many tag choice use its size, while onBindViewHolder fetches entries from the
     * same source again.
     */
    List<ContactsMode> contactsDataList = NetEaseIMUtils.getInstance().getDuringMeetingListData();


    public MeetingStatusAdapter(Context context, List<ContactsMode> contactsDataList) {
        this.context = context;

        layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public MeetingStatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = layoutInflater.inflate(R.layout.custom_meetingstatus_item, null);
        return new MeetingStatusViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final MeetingStatusViewHolder holder, final int position) {

        // Entries are read by position from the shared list on each bind, so that list must hold
        // at least getItemCount items.
        final ContactsMode contactsMode = NetEaseIMUtils.getInstance().getDuringMeetingListData().get(position);
        // The row position is also used as the color index of the initial circle.
        holder.tvIMIcon.setPaintColor(position);
        if (!TextUtils.isEmpty(contactsMode.getImgFile())) {
            holder.ivIMIcon.setVisibility(View.VISIBLE);
            holder.tvIMIcon.setVisibility(View.GONE);
            // The image load is posted to the view's message queue, so it runs later on the UI
            // thread rather than during binding.
            holder.ivIMIcon.post(new Runnable() {
                @Override
                public void run() {
                    GlideUtils.getInstance().loadImage(context, contactsMode.getImgFile(), holder.ivIMIcon);
                }
            });
        } else {
            holder.ivIMIcon.setVisibility(View.GONE);
            holder.tvIMIcon.setVisibility(View.VISIBLE);
            // This needs a nickname of at least one character; the first character is shown,
            // trimmed, so "Wang" gives "W".
            holder.tvIMIcon.setText(contactsMode.getNickName().substring(0, 1).trim());
        }

        holder.tvName.setText(contactsMode.getNickName());
        final String imAccid = contactsMode.getImAccid();
        //挂断
        holder.btnHangup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels the call to this entry. A busy_party status is kept, so the row still
                // shows that the party was busy; any other status becomes cancel_call. The tag is
                // ~CSC~ for a one-entry list and ~CMC~ for a longer one, and an empty list sends
                // nothing.
                SaveEventLogUtils.getInstance().saveEventLogs("CANCEL_CALL",contactsMode.getNickName());
                holder.btnHangup.setVisibility(View.INVISIBLE);
                holder.btnCallagain.setVisibility(View.VISIBLE);
                if (!contactsMode.getCallingStatus().equals(context.getResources().getString(R.string.busy_party))) {
                    contactsMode.setCallingStatus(context.getResources().getString(R.string.cancel_call));
                }
                contactsMode.setMessgeType("CSC");
                if (contactsDataList.size() == 1) {
                    hangupcalling(imAccid, "~CSC~");
                } else if (contactsDataList.size() > 1) {
                    hangupcalling(imAccid, "~CMC~");
                }
                notifyItemChanged(position);
            }
        });
        //重拨
        holder.btnCallagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-calls this entry after first counting how many entries are still in the
                // be_calling state.
                Iterator<ContactsMode> iterator = NetEaseIMUtils.getInstance().getDuringMeetingListData().iterator();
                int beCallingUserNum = 0;
                while (iterator.hasNext()) {
                    ContactsMode next = iterator.next();
                    if (next.getCallingStatus().equals(context.getResources().getString(R.string.be_calling))) {
                        beCallingUserNum++;
                    }
                }
                //普通方式集成需要判断当前呼叫数
                if (UserCache.getInstance().getIsConcurrency() != 1) {
                    // When the concurrency flag is not 1, the free seats are the account's party
                    // limit (shared or exclusive) minus the people already in the meeting, and the
                    // call is refused once pending calls fill them. Example: a limit of 10 with 7
                    // present leaves 3 seats; with 3 pending, 3 - 3 = 0 shows the room-full toast,
                    // and with 2 pending, 2 - 3 = -1 lets the call go through.
                    int currentNumParties = -1;
                    if (UserCache.getInstance().isShareUser()) {
                        currentNumParties =
                                NetEaseIMUtils.getInstance().getShareConfCurrentNumParties() - ZoomSDK.getInstance().getInMeetingService().getInMeetingUserCount();
                    } else {
                        currentNumParties = NetEaseIMUtils.getInstance().getExclusiveAccountConfNumParties() - ZoomSDK.getInstance().getInMeetingService().getInMeetingUserCount();
                    }
                    if (beCallingUserNum - currentNumParties >= 0) {
                        ToastUtil.show(context.getResources().getString(R.string.meeting_room_full));
                        return;
                    }
                }
                SaveEventLogUtils.getInstance().saveEventLogs("CALL_AGAIN",contactsMode.getNickName());
                holder.btnCallagain.setVisibility(View.INVISIBLE);
                holder.btnHangup.setVisibility(View.VISIBLE);
                // The status, a fresh timestamp and type CS are set before the message goes out;
                // the tag is ~CS~ for a single entry and ~CM~ for several.
                contactsMode.setCallingStatus(context.getResources().getString(R.string.be_calling));
                contactsMode.setTimeStamp(DateUtil.getLongTimeStamp());
                contactsMode.setMessgeType("CS");
                if (contactsDataList.size() == 1) {
                    hangupcalling(imAccid, "~CS~");
                } else if (contactsDataList.size() > 1) {
                    hangupcalling(imAccid, "~CM~");
                }
                notifyItemChanged(position);
            }
        });
        // The final button state comes from the message type and overrides the visibility set in
        // the click handlers once the row is rebound. CSA hides both buttons in the success color;
        // CSR, CSB, CSC and TIMEOUT offer recall; CS offers hang-up; any other type, null
        // included, shows be_calling with hang-up.
        if ("CSA".equals(contactsMode.getMessgeType())) {
            holder.tvCalling.setText(contactsMode.getCallingStatus());
            holder.tvCalling.setTextColor(context.getResources().getColor(R.color.callging_success));
            holder.btnHangup.setVisibility(View.INVISIBLE);
            holder.btnCallagain.setVisibility(View.INVISIBLE);
        } else if ("CSR".equals(contactsMode.getMessgeType())) {
            holder.tvCalling.setText(contactsMode.getCallingStatus());
            holder.tvCalling.setTextColor(context.getResources().getColor(R.color.reject));
            holder.btnHangup.setVisibility(View.INVISIBLE);
            holder.btnCallagain.setVisibility(View.VISIBLE);
            holder.btnCallagain.setText(context.getResources().getString(R.string.recall));
        } else if ("CSB".equals(contactsMode.getMessgeType())) {
            holder.tvCalling.setText(contactsMode.getCallingStatus());
            holder.tvCalling.setTextColor(context.getResources().getColor(R.color.reject));
            holder.btnHangup.setVisibility(View.INVISIBLE);
            holder.btnCallagain.setVisibility(View.VISIBLE);
            holder.btnCallagain.setText(context.getResources().getString(R.string.recall));
        } else if ("CSC".equals(contactsMode.getMessgeType())) {
            holder.tvCalling.setText(contactsMode.getCallingStatus());
            holder.tvCalling.setTextColor(context.getResources().getColor(R.color.reject));
            holder.btnHangup.setVisibility(View.INVISIBLE);
            holder.btnCallagain.setVisibility(View.VISIBLE);
            holder.btnCallagain.setText(context.getResources().getString(R.string.recall));
        } else if ("CS".equals(contactsMode.getMessgeType())) {
            holder.tvCalling.setText(contactsMode.getCallingStatus());
            holder.tvCalling.setTextColor(context.getResources().getColor(R.color.reject));
            holder.btnCallagain.setVisibility(View.INVISIBLE);
            holder.btnHangup.setVisibility(View.VISIBLE);
            holder.btnHangup.setText(context.getResources().getString(R.string.hangup));
        } else if ("TIMEOUT".equals(contactsMode.getMessgeType())) {
            holder.tvCalling.setText(contactsMode.getCallingStatus());
            holder.tvCalling.setTextColor(context.getResources().getColor(R.color.reject));
            holder.btnHangup.setVisibility(View.INVISIBLE);
            holder.btnCallagain.setVisibility(View.VISIBLE);
            holder.btnCallagain.setText(context.getResources().getString(R.string.recall));
        } else {
            holder.tvCalling.setText(context.getResources().getString(R.string.be_calling));
            holder.tvCalling.setTextColor(context.getResources().getColor(R.color.reject));
            holder.btnCallagain.setVisibility(View.INVISIBLE);
            holder.btnHangup.setVisibility(View.VISIBLE);
            holder.btnHangup.setText(context.getResources().getString(R.string.hangup));
        }

    }

    /**
     * Builds the message as receive sid + tag + current meeting number, so sid "s1", tag "~CSC~"
     * and meeting "123" give "s1~CSC~123". It is used for both cancel and re-call messages.
     */
    private void hangupcalling(String imAccid, String contact_single_call_cancel) {
        NetEaseIMUtils.getInstance().sendMessage(imAccid, UserCache.getInstance().getReceiveSid() + contact_single_call_cancel + BizVideoService.getInstance(context).getMeetingNumber());
    }

    @Override
    public int getItemCount() {
        return contactsDataList.size();
    }


    class MeetingStatusViewHolder extends RecyclerView.ViewHolder {

        Button btnCallagain;
        TextView tvName;
        TextView tvCalling;
        Button btnHangup;
        CircleTextView tvIMIcon;
        ImageView ivIMIcon;

        public MeetingStatusViewHolder(View itemView) {
            super(itemView);
            tvIMIcon = itemView.findViewById(R.id.tvAntherHeadImg);
            ivIMIcon = itemView.findViewById(R.id.ivHomeImIcon);
            // This view's id comes from the SDK's R class, unlike the other ids in the holder.
            tvName = itemView.findViewById(meeting.confcloud.cn.bizaudiosdk.R.id.tvName);
            btnHangup = itemView.findViewById(R.id.btnHangup);
            btnCallagain = itemView.findViewById(R.id.btnCallagain);
            tvCalling = itemView.findViewById(R.id.tvCalling);

        }
    }

}
