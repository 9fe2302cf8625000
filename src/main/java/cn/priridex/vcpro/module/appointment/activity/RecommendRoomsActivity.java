/*
 * Lets the user choose one of up to three recommended meeting rooms and a time range on that
 * room's ruler, then returns the choice to the caller. initLogic reads the start time, party count
 * and duration passed in as strings, wires one RulerHandler per ruler, and asks the presenter for
 * recommendations. The presenter replies through showRooms, updateRuler1 to updateRuler3 and
 * getStartTimeAndDuration. Each ruler's handler records the selected index range in its slot of
 * startIndex and endIndex. Tapping done turns the checked room's range into a time and duration
 * through the presenter and sends roomId, startTime, confParties and durations back with
 * RESULT_OK.
 */
package cn.priridex.vcpro.module.appointment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.view.ruler.Block;
import cn.priridex.vcpro.common.view.ruler.RulerError;
import cn.priridex.vcpro.common.view.ruler.RulerHandler;
import cn.priridex.vcpro.common.view.ruler.RulerShow;
import cn.priridex.vcpro.model.Room;
import cn.priridex.vcpro.module.appointment.presenter.RecommendRoomsPresenter;
import cn.priridex.vcpro.module.appointment.presenter.RecommendRoomsView;
import cn.priridex.vcpro.module.common.BaseActivity;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

/**
 * Function: 推荐房间
 */

public class RecommendRoomsActivity extends BaseActivity implements RecommendRoomsView {

    @BindView(R.id.toolbar_back)
    TextView toolBarBack;
    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolbar_save)
    TextView toolBarSave;

    @BindView(R.id.ruler_result_text_one)
    TextView rulerResultOne;
    @BindView(R.id.ruler_result_text_two)
    TextView rulerResultTwo;
    @BindView(R.id.ruler_result_text_three)
    TextView rulerResultThree;


    @BindView ( R.id.recommend_room_one )
    LinearLayout roomOne;
    @BindView ( R.id.recommend_room_two )
    LinearLayout roomTwo;
    @BindView ( R.id.recommend_room_three )
    LinearLayout roomThree;

    @BindView ( R.id.ruler_room_one )    RulerShow rulerOne;
    @BindView ( R.id.ruler_room_two )    RulerShow rulerTwo;
    @BindView ( R.id.ruler_room_three )  RulerShow rulerThree;

    @BindView ( R.id.commend_room_one_check ) RadioButton checkBoxOne;
    @BindView ( R.id.commend_room_two_check ) RadioButton checkBoxTwo;
    @BindView ( R.id.commend_room_three_check ) RadioButton checkBoxThree;

    @BindString(R.string.request_recomondList_error) String request_recomondList_error;

    /**
     * These arrays hold one slot per ruler, with indices 0 to 2 matching rooms one to three. Each
     * slot is written only by the selectChange of its ruler's handler and stays -1 (nothing
     * selected) until the user picks a range.
     */
    private int startIndex[] = {-1, -1, -1};
    private int endIndex[]   = {-1, -1, -1};
    private RecommendRoomsPresenter presenter = new RecommendRoomsPresenter(this);

    /**
     * Stays null until done is tapped with a room checked.
     */
    private String roomID;

    /**
     * Starts as the count from the launch intent, but done overwrites it with the chosen room's
     * getRoomParties value before it is returned.
     */
    private int  parties;
    private int duration;

    private String date;

    /**
     * The three handlers differ only in their text view and array slot: handler one writes
     * rulerResultOne and slot 0, handler two slot 1, handler three slot 2.
     */
    private RulerHandler rulerHandler1 = new RulerHandler() {
        @Override
        public void markText(String time, float distance, String date){
            rulerResultOne.setText(time);
        }

        @Override
        public void selectChange(String time, int startIndex, int endIndex, String date){
            Log.e("God", "点击反馈 1:start: " + startIndex + "  end: " + endIndex);
            RecommendRoomsActivity.this.startIndex[0] = startIndex;
            RecommendRoomsActivity.this.endIndex[0] = endIndex;
        }

        @Override
        public void clearSelect(){

        }

        @Override
        public void error(RulerError error){

        }
    };
    private RulerHandler rulerHandler2 = new RulerHandler() {
        @Override
        public void markText(String time, float distance, String date){
            rulerResultTwo.setText(time);
        }

        @Override
        public void selectChange(String time, int startIndex, int endIndex, String date){
            Log.e("God", "点击反馈 2 :start: " + startIndex + "  end: " + endIndex);
            RecommendRoomsActivity.this.startIndex[1] = startIndex;
            RecommendRoomsActivity.this.endIndex[1] = endIndex;
        }

        @Override
        public void clearSelect(){

        }

        @Override
        public void error(RulerError error){

        }
    };
    private RulerHandler rulerHandler3 = new RulerHandler() {
        @Override
        public void markText(String time, float distance, String date){
            rulerResultThree.setText(time);
        }

        @Override
        public void selectChange(String time, int startIndex, int endIndex, String date){
            Log.e("God", "点击反馈 3:start: " + startIndex + "  end: " + endIndex);
            RecommendRoomsActivity.this.startIndex[2] = startIndex;
            RecommendRoomsActivity.this.endIndex[2] = endIndex;
        }

        @Override
        public void clearSelect(){

        }

        @Override
        public void error(RulerError error){

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_rooms);
        initLogic();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Drops pending OkHttpUtils requests tagged with the presenter's class name, so none can
        // reach this view after it is destroyed.
        OkHttpUtils.getInstance().cancelTag(RecommendRoomsPresenter.class.getName());
    }

    @Override
    protected void initLogic(){
        super.initLogic();


        toolBarBack.setText(R.string.appointment_appointment);
        toolBarTitle.setText(R.string.appointment_recommend_rooms);
        toolBarSave.setText(R.string.done);

        /**
         * 获取预约时间和预约人数
         */
        Intent intent = getIntent();

        // The date and the two counts are set here, before the presenter request below, so
        // getStartTime and getRoomParties already return them.
        date  = intent.getStringExtra("startTime");
        // Integer.parseInt throws NumberFormatException if the extra is missing or not a whole
        // number; "5" gives 5.
        parties = Integer.parseInt(intent.getStringExtra("confParties"));
        duration = Integer.parseInt(intent.getStringExtra("durations"));


        /**
         *  给rule添加监听
         */
        rulerOne.setRulerHandler(rulerHandler1);
        rulerTwo.setRulerHandler(rulerHandler2);
        rulerThree.setRulerHandler(rulerHandler3);

        presenter.RecommendRooms(); // 获取推荐会议室的信息

        // Room one starts selected and its ruler is the only one reset with true.
        resetRadioButton(checkBoxOne, rulerOne);

    }

    @OnClick ( { R.id.toolbar_back, R.id.toolbar_save, R.id.commend_room_one_check, R.id.commend_room_two_check, R.id.commend_room_three_check } )
    public void onClick(View view){

        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.commend_room_one_check:
                resetRadioButton(checkBoxOne, rulerOne);
                break;
            case R.id.commend_room_two_check:
                resetRadioButton(checkBoxTwo, rulerTwo);
                break;
            case R.id.commend_room_three_check:
                resetRadioButton(checkBoxThree, rulerThree);
                break;
            case R.id.toolbar_save: // 确定
                Intent intent = new Intent();

                // Only one box is checked at a time, because every radio tap goes through
                // resetRadioButton. If a range was never picked, the -1 slots are passed on. The
                // list index must exist in the presenter's list.
                if( checkBoxOne.isChecked()){
                    // The date and duration put in the intent below are whatever the fields hold
                    // after this call; getStartTimeAndDuration is the view method that replaces
                    // them.
                    presenter.setStartTimeAndDuration(startIndex[0], endIndex[0]);
                    roomID = presenter.getListRooms().get(0).getRoomId();
                    parties = presenter.getListRooms().get(0).getRoomParties();
                }

                if( checkBoxTwo.isChecked()){
                    presenter.setStartTimeAndDuration(startIndex[1], endIndex[1]);
                    roomID = presenter.getListRooms().get(1).getRoomId();
                    parties = presenter.getListRooms().get(1).getRoomParties();

                }

                if( checkBoxThree.isChecked()){
                    presenter.setStartTimeAndDuration(startIndex[2], endIndex[2]);
                    roomID = presenter.getListRooms().get(2).getRoomId();
                    parties = presenter.getListRooms().get(2).getRoomParties();
                }

                intent.putExtra("roomId",roomID);
                intent.putExtra("startTime",date);
                // Counts go back as strings, the same form initLogic reads them in. For example, a
                // room with 10 seats returns "10" even if the launch intent carried "5".
                intent.putExtra("confParties",""+parties);
                intent.putExtra("durations",String.valueOf(duration));

                setResult(RESULT_OK,intent);

                finish();

                break;
        }
    }

    @Override
    public String getRoomParties() {
      return  parties+"";
    }

    @Override
    public String getStartTime() {
        return  date;
    }

    // 获取房间的个数，并显示
    @Override
    public void showRooms(int size) {
        // Shows the first size layouts: 2 shows rooms one and two. A size of 0 or above 3 changes
        // nothing, and nothing is ever hidden here.
        if (size == 1) {
            roomOne.setVisibility(View.VISIBLE);
        } else if (size == 2) {
            roomTwo.setVisibility(View.VISIBLE);
            roomOne.setVisibility(View.VISIBLE);
        } else if (size == 3) {
            roomTwo.setVisibility(View.VISIBLE);
            roomOne.setVisibility(View.VISIBLE);
            roomThree.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateRuler1(String today, List<Block> blocks){
        // Ruler one is reset with true and the others with false, matching room one as the default
        // selection in initLogic.
        rulerOne.resetRuler(true);
        rulerOne.updateByDate(today, blocks);
    }

    @Override
    public void updateRuler2(String today, List<Block> blocks){
        rulerTwo.resetRuler(false);
        rulerTwo.updateByDate(today, blocks);
    }

    @Override
    public void updateRuler3(String today, List<Block> blocks){
        rulerThree.resetRuler(false);
        rulerThree.updateByDate(today, blocks);
    }

    @Override
    public void getStartTimeAndDuration(String date, int duration) {
        // Stores what it receives; these are the date and duration the done button returns.
        this.date = date;
        this.duration = duration;
    }

    @Override
    public String getRequest_recomondList_error() {
        return request_recomondList_error;
    }

    @Override
    public int getDurations() {
        return duration;
    }


    private void resetRadioButton(RadioButton radioButton, RulerShow ruler) {
        // Every box and ruler is cleared first and the chosen one set last, so exactly one box is
        // checked. The chosen ruler ends in the true state even though the loop above also reset
        // it with false.
        checkBoxOne.setChecked(false);
        checkBoxTwo.setChecked(false);
        checkBoxThree.setChecked(false);
        radioButton.setChecked(true);
        rulerOne.resetRuler(false);
        rulerTwo.resetRuler(false);
        rulerThree.resetRuler(false);
        ruler.resetRuler(true);

    }






}
