/*
 * Lists chat messages as "sender: content" lines and sends the typed text to the All group through
 * the AudioServers singleton. The activity registers itself as the in-meeting listener in onCreate
 * and passes null to the same method in onDestroy. Nothing is loaded from before registration, so
 * the list starts empty on every creation.
 */
package meeting.confcloud.cn.bizaudiosdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import meeting.confcloud.cn.bizaudiosdk.AudioServers;
import meeting.confcloud.cn.bizaudiosdk.R;
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.PririDexInMeetingServiceListener;

import us.zoom.sdk.InMeetingChatController;
import us.zoom.sdk.InMeetingChatMessage;

/**
 * 聊天消息: lists the chat messages the meeting receives while this screen is open, and sends the
 * typed text to everyone in the meeting.
 */
public class ChatMessageActivity extends Activity implements PririDexInMeetingServiceListener {
    private List<String> mList = new ArrayList<String>();
    private ArrayAdapter<String> mAdapter;
    private EditText etChatContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_message);
        mAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, mList);
        ((ListView) findViewById(R.id.listView)).setAdapter(mAdapter);
        etChatContent = findViewById(R.id.etChatContent);
        findViewById(R.id.btnChatSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etChatContent.getText().toString();
                // Empty input is ignored, but text of only spaces is still sent.
                if (!TextUtils.isEmpty(content)) {
                    AudioServers.getInstance(ChatMessageActivity.this).sendChatToGroup(InMeetingChatController.MobileRTCChatGroup.MobileRTCChatGroup_All, content);
                    // The field is cleared only after a send call.
                    etChatContent.setText("");
                }
            }
        });
        AudioServers.getInstance(this).addPririDexInMeetingServiceListener(this);
    }

    @Override
    public void onChatMessageReceived(InMeetingChatMessage chatMessage) {
        // A message "hi" from a sender named "Host" shows as "Host: hi".
        mList.add(chatMessage.getSenderDisplayName() + ": " + chatMessage.getContent());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        AudioServers.getInstance(this).addPririDexInMeetingServiceListener(null);
        super.onDestroy();
    }
}
