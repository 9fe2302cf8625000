/*
 * Places meetings on a ruler of half-hour slots, with 48 slots per day counted from the start of
 * the day two days before minDate, and checks chosen slots against them. getBlocks turns each
 * meeting into a Block of inclusive start and end slots, using getBlockStartIndex for the start.
 * The check methods then test a chosen start or end slot against that block list. isValidEnd uses
 * isOverlap and calls itself again until the chosen range is clear of every block.
 */
package cn.priridex.vcpro.common.view.ruler;

import android.util.Log;

import cn.priridex.vcpro.model.Meeting;

import com.bramezo.sdk.util.DateUtil;
import com.bramezo.sdk.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RulerUtil {
    /**
     * 计算时间在标尺上对应的格子序号（每30分钟一格）
     */
    public static int getBlockStartIndex(String minDate, Calendar calendarStart,boolean isStart) {
//        每天48个半小时格子，以开始日期前两天为基准
        int startIndex = 0;
        // With an empty minDate no day offset is added, so the result is only the slot within the
        // time's own day (0..47).
        int hour = calendarStart.get(Calendar.HOUR_OF_DAY);
        int minute = calendarStart.get(Calendar.MINUTE);
        if (!StringUtil.isEmpty(minDate)) {
            Calendar curTime = DateUtil.str2Calendar(minDate, "yyyy-MM-dd");
            // The base day is two days before minDate, so a time on minDate itself starts at slot
            // 96.
            curTime.set(Calendar.DAY_OF_YEAR, curTime.get(Calendar.DAY_OF_YEAR) - 2);//这里的名字应该为开始日期而不是当前日期
            // Whole local days between the two dates, across a new year too.
            long dayDis = Math.floorDiv(calendarStart.getTimeInMillis() + calendarStart.get(Calendar.ZONE_OFFSET) + calendarStart.get(Calendar.DST_OFFSET), 86400000L)
                    - Math.floorDiv(curTime.getTimeInMillis() + curTime.get(Calendar.ZONE_OFFSET) + curTime.get(Calendar.DST_OFFSET), 86400000L);
            startIndex= 48*(int) dayDis;
        }
        // A start time rounds up to the next slot boundary and any other time rounds down: 09:15
        // gives 18 + (15+29)/30 = 19 for a start, but 18 + 15/30 = 18 otherwise.
        if(isStart){
            startIndex += hour * 2 + (minute + 29) / 30;
        }else {
            startIndex += hour * 2 + minute / 30;
        }
        return startIndex;
    }

    public static List<Block> getBlocks(List<Meeting> dataList, String minDate) {
        List<Block> blocks = new ArrayList<>();
        for (Meeting meeting : dataList) {
            if(!StringUtil.isEmpty(meeting.getStartTime())&&meeting.getDuration()>0) {
                Block block = new Block();
                Calendar startTime = Calendar.getInstance();
                startTime.setTime(DateUtil.str2Date(meeting.getStartTime()));
                startTime.getTime().toString();
                // The meeting start is rounded down, so the block begins in the slot that contains
                // the start minute.
                int blockStart = getBlockStartIndex(minDate, startTime, false);
                block.setStartIndex(blockStart);
                if(meeting.isMe()){
                    block.setMyMeeting(true);
                }
//                    当前到0点有几个小时*2+几个30分钟的位置+ （会议时长+会议开始开始的分钟数）/会议按照凑整后的30分钟的数量
                int m = startTime.get(Calendar.MINUTE);
                // The minutes already gone in the first slot are added to the duration before
                // rounding up to whole slots: starting at :45 for 40 minutes gives 55, so 2 slots
                // and endIndex = startIndex + 1.
                int allCount = meeting.getDuration() + m % 30;

                int getCount = (allCount/30)+(allCount % 30>0?1:0);
                block.setEndIndex(block.getStartIndex()+(getCount)-1);
                Log.e("God", "\u589e\u52a0\u4e00\u4e2ablock startTime: " + block.getStartIndex() + " endTime: " + block.getEndIndex());
                // A block that ends before slot 0, such as a meeting before the base day, is
                // dropped.
                if(block.getEndIndex()>=0){
                    blocks.add(block);
                }
            }
        }
        return blocks;
    }

    /**
     * 判断选中的开始时间是否可用
     */
    public static boolean isValidStart(int selectedStartIndex, List<Block> blocks) {
//        没有block,直接为可用
        if (blocks.size() == 0) {
            return true;
        }
        for (Block block : blocks) {
            int startIndex = block.getStartIndex();
            int endIndex = block.getEndIndex();
            // Both block ends are inclusive, so a start on a block's last slot is rejected.
            if (selectedStartIndex >= startIndex && selectedStartIndex <= endIndex) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断选中的开始和结束是否重合，如果重合获取到最后一个不重合的值
     * 如果重合则将结束时间安排在前面
     * return possible use index
     */
    public static int isValidEnd(int selectedStartIndex, int selectedEndIndex, List<Block> blocks){
        for(Block block:blocks){
            int startIndex = block.getStartIndex();
            int endIndex = block.getEndIndex();
            if (isOverlap(selectedStartIndex, selectedEndIndex, startIndex, endIndex)) {
                int selectedEndIndexNew;
//                如果开始 > 结束是向下搜索
                if(selectedStartIndex > selectedEndIndex){
                    selectedEndIndexNew = block.getEndIndex()+1;
                }
                else{
                    selectedEndIndexNew = block.getStartIndex()-1;
                }
                Log.e("God", "\u4ea4\u96c6\u540e\u6570\u636eselectedStartIndex :" + selectedStartIndex + " selectedEndIndex:" + selectedEndIndexNew+" blockStart: "+startIndex+" blockEnd: "+endIndex);
                // The call repeats with the new end until no block overlaps, so the result is the
                // nearest end that leaves the range free.
                return isValidEnd(selectedStartIndex, selectedEndIndexNew, blocks);
            }
        }
        return selectedEndIndex;
    }

    /**
     * 判断起始点是存在重叠
     * return false 则当前时间不可用
     */
    public static boolean isValidStartTimeOnRuler(int selectedIndex, List<Block> blocks){
        // Unlike isValidStart, a null list counts as free.
        if(blocks == null || blocks.size()==0){
            return true;
        }
        for(Block block:blocks){
            int startIndex = block.getStartIndex();
            int endIndex = block.getEndIndex();
            Log.e("God", "\u6253\u5370\u5360\u7528block\u5f00\u59cb:" + startIndex+" \u7ed3\u675f\uff1a "+endIndex);
            if (selectedIndex>= startIndex &&selectedIndex<=endIndex) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断选中区间与block区间是否重叠，选中区间的起止顺序可颠倒
     */
    public static boolean isOverlap(int selectedStartIndex, int selectedEndIndex, int startIndex, int endIndex) {
        // The two selection ends are swapped so that the tests below can assume start <= end.
        if(selectedStartIndex>selectedEndIndex){
            int n1 = selectedStartIndex;
            selectedStartIndex = selectedEndIndex;
            selectedEndIndex = n1;
        }
        // The first test catches a selection start inside the block, and the last two a block
        // start inside the selection. 10..12 against 12..14 overlaps; 10..11 does not.
        return (selectedStartIndex >= startIndex && selectedStartIndex <= endIndex)
                || (startIndex >= selectedStartIndex && startIndex < selectedEndIndex)
                || (startIndex > selectedStartIndex && startIndex <= selectedEndIndex);
    }
}
