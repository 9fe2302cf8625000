/*
 * Drives the booking ruler inside a real room-list row and calls RulerUtil directly. show gives a
 * view a screen. settle lets deferred scrolls finish, and tap sends a down/up pair to the ruler's
 * first child, its scroller. Times become half-hour unit indexes counted from midnight two days
 * before the chosen day. Units 0-47 and 48-95 are those two days, and 96-143 the day itself.
 */
package cn.priridex.vcpro.common.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.bramezo.sdk.util.DateUtil;
import com.bramezo.sdk.util.MDMUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.view.ruler.Block;
import cn.priridex.vcpro.common.view.ruler.RulerError;
import cn.priridex.vcpro.common.view.ruler.RulerHandler;
import cn.priridex.vcpro.common.view.ruler.RulerShow;
import cn.priridex.vcpro.common.view.ruler.RulerUtil;
import cn.priridex.vcpro.model.Meeting;

/** The rules the booking widgets compute, through the widgets as the screens use them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    /** A layout of the app on screen; the screen size is read first, as LoginJoinActivity does. */
    private static View show(int layout) {
        // A bare Activity, brought through its lifecycle, hosts the layout so it gets a real
        // window and size.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Must come before inflating: the test's unit width below is derived from
        // MDMUtils.mScreenWidth.
        MDMUtils.initScreenSize(activity);
        View view = LayoutInflater.from(activity).inflate(layout, null);
        activity.setContentView(view);
        ShadowLooper.idleMainLooper();
        return view;
    }

    /** Lets a ruler's deferred scroll run and the frame after it be drawn. */
    public static void settle(RulerShow ruler) {
        // One second of looper time lets delayed posts run; computeScroll then moves the scroller
        // to its pending position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ruler.getChildAt(0).computeScroll();
        ShadowLooper.idleMainLooper();
    }

    /** A tap at x on a ruler, the finger lifted without moving. */
    public static void tap(RulerShow ruler, float x) {
        View scroller = ruler.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point, 20 ms apart, so the scroller reads a tap rather than a
        // drag.
        scroller.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        scroller.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, 5, 0));
        // 200 ms of looper time lets tap handling posted with a delay run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /**
     * Start time as yyyy-MM-dd HH:mm:ss and duration in minutes, the two fields
     * RulerUtil.getBlocks reads here.
     */
    private static Meeting meeting(String start, int minutes) {
        Meeting m = new Meeting();
        m.setStartTime(start);
        m.setDuration(minutes);
        return m;
    }

    /**
     * Both indexes are inclusive, e.g. 09:00-10:00 on the chosen day gives 114-115.
     */
    private static String range(Block b) {
        return b.getStartIndex() + "-" + b.getEndIndex();
    }

    @Test
    public void rulerTapsPickTheHalfHoursUnderTheFingerOfTheShownDay() {
        // The ruler as it sits in a room-list row.
        View row = show(R.layout.public_room_list_item);
        RulerShow ruler = row.findViewById(R.id.ruler);
        List<String> picks = new ArrayList<>();
        String[] label = new String[1];
        // Records the label text and each selection as date, start, end; clearSelect and error are
        // ignored.
        ruler.setRulerHandler(new RulerHandler() {
            @Override
            public void markText(String text, float x, String roomId) {
                label[0] = text;
            }

            @Override
            public void selectChange(String startDate, int start, int end, String roomId) {
                picks.add(startDate + " " + start + " " + end);
            }

            @Override
            public void clearSelect() {
            }

            @Override
            public void error(RulerError error) {
            }
        });
        // A day ten days on, booked 09:00-10:00: the ruler counts from two days before and opens
        // on 08:00 of the day (unit 112).
        String day = DateUtil.getSpecifiedDayZeroTimeStr(DateUtil.getTodayStr(), 10, "yyyy-MM-dd");
        // Reset, then given the day and its blocks. The 09:00 one-hour booking becomes units
        // 114-115, and the view opens on 08:00 of that day, unit 96 + 16 = 112.
        ruler.resetRuler(true);
        ruler.updateByDate(day, RulerUtil.getBlocks(Arrays.asList(meeting(day + " 09:00:00", 60)), day));
        settle(ruler);
        // The label names the shown day as MM-dd, not the base day.
        assertEquals(DateUtil.getOff0Time(day, 0, "MM-dd"), label[0]);
        // Six half hours fill the screen width, e.g. a 480-pixel screen gives 80-pixel units.
        float unit = MDMUtils.mScreenWidth / 6;
        // The first shown half hour, then 09:30: the range stops before the booked 09:00.
        tap(ruler, unit / 2 + unit / 2);
        // Both taps sit half a unit in plus k units plus half a unit, the middle of the k-th shown
        // half hour. k = 0 is 112 (08:00), and k = 3 is 115 (09:30).
        tap(ruler, unit / 2 + 3 * unit + unit / 2);
        // selectChange reports the base day, two days before the shown one, with indexes counted
        // from its midnight.
        String base = DateUtil.getSpecifiedDayZeroTimeStr(day, -2, "yyyy-MM-dd");
        // The first tap sets start 112 with no end yet (-1). The second tries 115, but the end is
        // clipped to 113, the last free unit before the booking at 114.
        assertEquals(Arrays.asList(base + " 112 -1", base + " 112 113"), picks);
        // After the taps the label still names the shown day.
        assertEquals(DateUtil.getOff0Time(day, 0, "MM-dd"), label[0]);
    }

    @Test
    public void blocksCountHalfHoursFromMidnightTwoDaysBefore() {
        // 09:30 on the day is 2 × 48 + 19 = 115.
        Calendar half = DateUtil.str2Calendar("2026-03-12 09:30:00");
        assertEquals(96 + 19, RulerUtil.getBlockStartIndex("2026-03-12", half, true));
        half.set(Calendar.MINUTE, 10);
        // 09:10 rounded up to the next half hour (true) is still unit 19, i.e. 115.
        assertEquals(96 + 19, RulerUtil.getBlockStartIndex("2026-03-12", half, true));
        // Rounded down (false), 09:10 becomes 09:00, unit 18, i.e. 114.
        assertEquals(96 + 18, RulerUtil.getBlockStartIndex("2026-03-12", half, false));
        // 09:10 for 50 minutes starts rounded down at 114 and ends at 10:00, last unit 115. 23:30
        // the day before is 48 + 47 = 95. 23:00 three days before lies outside the counted range,
        // so only two blocks remain.
        List<Block> blocks = RulerUtil.getBlocks(Arrays.asList(meeting("2026-03-12 09:10:00", 50),
                meeting("2026-03-11 23:30:00", 30), meeting("2026-03-09 23:00:00", 60)), "2026-03-12");
        assertEquals(Arrays.asList("114-115", "95-95"), Arrays.asList(range(blocks.get(0)), range(blocks.get(1))));
        assertEquals(2, blocks.size());
        // Across a new year.
        blocks = RulerUtil.getBlocks(Arrays.asList(meeting("2027-01-01 09:00:00", 60), meeting("2026-12-30 00:00:00", 30)), "2027-01-01");
        assertEquals(Arrays.asList("114-115", "0-0"), Arrays.asList(range(blocks.get(0)), range(blocks.get(1))));
    }
}
