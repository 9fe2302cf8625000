// Stand-in for pelroto's week-calendar library, which no registry serves: the view the booking screens use.
package com.pelroto.weekcalendar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.priridex.vcpro.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One week, Monday to Sunday, under a month title with previous/next week arrows; a horizontal
 * swipe also changes the week. Dates are "yyyy-MM-dd". A tapped day becomes the selected date;
 * changing the week keeps the selected date, which is highlighted only in its own week.
 * Resources are the app's, under the names of com.pelroto.weekcalendar.R.
 */
public class WeekCalendar extends LinearLayout {

    private static final int[] WEEK_NAMES = {R.string.Monday, R.string.Tuesday, R.string.Wednesday,
            R.string.Thursday, R.string.Friday, R.string.Saturday, R.string.Sunday};
    private static final int[] MONTH_NAMES = {R.string.mouth_1, R.string.mouth_2, R.string.mouth_3,
            R.string.mouth_4, R.string.mouth_5, R.string.mouth_6, R.string.mouth_7, R.string.mouth_8,
            R.string.mouth_9, R.string.mouth_10, R.string.mouth_11, R.string.mouth_12};

    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private TextView tvYearMouth;
    private RecyclerView rvDay;
    private DayAdapter adapter = new DayAdapter();
    private GestureDetector gestureDetector;
    private OnDateClickListener onDateClickListener;
    private OnSwipeCalendarListener onSwipeCalendarListener;

    private Calendar weekStart;
    private String selectDate;
    private List<String> selectDates = new ArrayList<>();

    private Drawable cornerMarkBg, daysSelectedBackground;
    private int daysSelectedTextColor, daysTextColor, todayTextColor, weekTextColor, weekBackgroundColor;
    private float daysTextSize, weekTextSize;
    private boolean hideTodayName, isCornerMark;

    public WeekCalendar(Context context) {
        this(context, null);
    }

    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_calender, this, true);
        View monthLayout = findViewById(R.id.month_layout);
        tvYearMouth = findViewById(R.id.tv_year_mouth);
        ImageView ivPrevious = findViewById(R.id.iv_previous);
        ImageView ivNext = findViewById(R.id.iv_next);

        float sp = getResources().getDisplayMetrics().scaledDensity;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WeekCalendar);
        cornerMarkBg = a.hasValue(R.styleable.WeekCalendar_cornerMarkBg)
                ? a.getDrawable(R.styleable.WeekCalendar_cornerMarkBg) : new ColorDrawable(0xfffd4a2e);
        daysSelectedBackground = a.hasValue(R.styleable.WeekCalendar_daysSelectedBackground)
                ? a.getDrawable(R.styleable.WeekCalendar_daysSelectedBackground) : new ColorDrawable(0xff6face9);
        daysSelectedTextColor = a.getColor(R.styleable.WeekCalendar_daysSelectedTextColor, Color.WHITE);
        daysTextColor = a.getColor(R.styleable.WeekCalendar_daysTextColor, Color.BLACK);
        daysTextSize = a.getDimension(R.styleable.WeekCalendar_daysTextSize, 16 * sp);
        hideTodayName = a.getBoolean(R.styleable.WeekCalendar_hideTodayName, false);
        isCornerMark = a.getBoolean(R.styleable.WeekCalendar_isCornerMark, true);
        monthLayout.setVisibility(a.getBoolean(R.styleable.WeekCalendar_isShowMonth, true) ? VISIBLE : GONE);
        monthLayout.setBackgroundColor(a.getColor(R.styleable.WeekCalendar_monthBackgroundColor, Color.WHITE));
        tvYearMouth.setTextColor(a.getColor(R.styleable.WeekCalendar_monthTextColor, Color.BLACK));
        if (a.hasValue(R.styleable.WeekCalendar_preArrowBg)) {
            ivPrevious.setImageDrawable(a.getDrawable(R.styleable.WeekCalendar_preArrowBg));
        }
        if (a.hasValue(R.styleable.WeekCalendar_nextArrowBg)) {
            ivNext.setImageDrawable(a.getDrawable(R.styleable.WeekCalendar_nextArrowBg));
        }
        todayTextColor = a.getColor(R.styleable.WeekCalendar_todayTextColor, 0xff6face9);
        weekBackgroundColor = a.getColor(R.styleable.WeekCalendar_weekBackgroundColor, Color.TRANSPARENT);
        weekTextColor = a.getColor(R.styleable.WeekCalendar_weekTextColor, Color.GRAY);
        weekTextSize = a.getDimension(R.styleable.WeekCalendar_weekTextSize, 12 * sp);
        a.recycle();

        findViewById(R.id.pre_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeWeek(-1);
            }
        });
        findViewById(R.id.next_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeWeek(1);
            }
        });
        rvDay = findViewById(R.id.rv_day);
        rvDay.setLayoutManager(new GridLayoutManager(context, 7));
        rvDay.setAdapter(adapter);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                changeWeek(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
        initDatas();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Shows the current week with today selected.
     */
    public void initDatas() {
        selectDate = format.format(new Date());
        weekStart = getWeekStart(new Date());
        refresh();
    }

    public void goToDate(Date date) {
        goToDate(date, true);
    }

    /**
     * Selects date and shows its week; isNotify tells whether OnDateClickListener hears of it.
     */
    public void goToDate(Date date, boolean isNotify) {
        selectDate = format.format(date);
        weekStart = getWeekStart(date);
        refresh();
        if (isNotify && onDateClickListener != null) {
            onDateClickListener.onDateClick(selectDate);
        }
    }

    /**
     * Marks these dates (null: none) with the corner mark.
     */
    public void setSelectDates(List<String> dates) {
        selectDates = dates == null ? new ArrayList<String>() : dates;
        refresh();
    }

    String getSelectDate() {
        return selectDate;
    }

    /**
     * The shown week's days, Monday first.
     */
    List<String> getWeekDates() {
        List<String> dates = new ArrayList<>();
        Calendar day = (Calendar) weekStart.clone();
        for (int i = 0; i < 7; i++) {
            dates.add(format.format(day.getTime()));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    /**
     * Moves the shown week by weeks (negative: back) and tells OnSwipeCalendarListener its first
     * and last day. The selected date stays.
     */
    void changeWeek(int weeks) {
        weekStart.add(Calendar.DAY_OF_MONTH, 7 * weeks);
        refresh();
        rvDay.startAnimation(AnimationUtils.loadAnimation(getContext(), weeks > 0 ? R.anim.push_left_in : R.anim.push_right_in));
        if (onSwipeCalendarListener != null) {
            List<String> dates = getWeekDates();
            onSwipeCalendarListener.onSwipe(dates.get(0), dates.get(6));
        }
    }

    /**
     * Midnight of the Monday of date's week.
     */
    static Calendar getWeekStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // DAY_OF_WEEK runs Sunday 1 to Saturday 7, so Monday gives 0 and Sunday 6.
        calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return calendar;
    }

    private void refresh() {
        // The title names the selected date's month when it is in this week, else the Monday's.
        List<String> dates = getWeekDates();
        Calendar month = (Calendar) weekStart.clone();
        if (dates.contains(selectDate)) {
            month.add(Calendar.DAY_OF_MONTH, dates.indexOf(selectDate));
        }
        tvYearMouth.setText(month.get(Calendar.YEAR) + " " + getResources().getString(MONTH_NAMES[month.get(Calendar.MONTH)]));
        adapter.notifyDataSetChanged();
    }

    public void setOnDateClickListener(OnDateClickListener onDateClickListener) {
        this.onDateClickListener = onDateClickListener;
    }

    public void setOnSwipeCalendarListener(OnSwipeCalendarListener onSwipeCalendarListener) {
        this.onSwipeCalendarListener = onSwipeCalendarListener;
    }

    public interface OnDateClickListener {
        void onDateClick(String date);
    }

    public interface OnSwipeCalendarListener {
        void onSwipe(String startDate, String endDate);
    }

    private class DayAdapter extends RecyclerView.Adapter<DayHolder> {

        @Override
        public int getItemCount() {
            return 7;
        }

        @Override
        public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DayHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar, parent, false));
        }

        @Override
        public void onBindViewHolder(DayHolder holder, int position) {
            final String date = getWeekDates().get(position);
            boolean selected = date.equals(selectDate);
            boolean today = date.equals(format.format(new Date()));
            holder.tvWeek.setText(today && !hideTodayName ? R.string.today : WEEK_NAMES[position]);
            holder.tvWeek.setTextColor(weekTextColor);
            holder.tvWeek.setTextSize(TypedValue.COMPLEX_UNIT_PX, weekTextSize);
            holder.tvWeek.setBackgroundColor(weekBackgroundColor);
            holder.tvDay.setText(date.substring(8));
            holder.tvDay.setTextSize(TypedValue.COMPLEX_UNIT_PX, daysTextSize);
            holder.tvDay.setTextColor(selected ? daysSelectedTextColor : today ? todayTextColor : daysTextColor);
            holder.layoutDay.setBackground(selected ? daysSelectedBackground : null);
            holder.cornerMark.setVisibility(isCornerMark && selectDates.contains(date) ? VISIBLE : GONE);
            holder.cornerMark.setBackground(cornerMarkBg);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectDate = date;
                    refresh();
                    if (onDateClickListener != null) {
                        onDateClickListener.onDateClick(date);
                    }
                }
            });
        }
    }

    private static class DayHolder extends RecyclerView.ViewHolder {
        View layoutDay;
        TextView tvDay;
        TextView tvWeek;
        ImageView cornerMark;

        DayHolder(View itemView) {
            super(itemView);
            layoutDay = itemView.findViewById(R.id.layout_calender_day);
            tvDay = itemView.findViewById(R.id.tv_calendar_day);
            tvWeek = itemView.findViewById(R.id.tv_calendar_week);
            cornerMark = itemView.findViewById(R.id.corner_mark_iv);
        }
    }
}
