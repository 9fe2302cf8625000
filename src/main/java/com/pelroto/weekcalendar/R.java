package com.pelroto.weekcalendar;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int cornerMarkBg = 2130968797;
        public static final int daysSelectedBackground = 2130968823;
        public static final int daysSelectedTextColor = 2130968824;
        public static final int daysTextColor = 2130968825;
        public static final int daysTextSize = 2130968826;
        public static final int hideTodayName = 2130968938;
        public static final int isCornerMark = 2130968969;
        public static final int isShowMonth = 2130968972;
        public static final int monthBackgroundColor = 2130969149;
        public static final int monthTextColor = 2130969150;
        public static final int nextArrowBg = 2130969156;
        public static final int preArrowBg = 2130969219;
        public static final int todayTextColor = 2130969429;
        public static final int weekBackgroundColor = 2130969465;
        public static final int weekTextColor = 2130969466;
        public static final int weekTextSize = 2130969467;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165268;
        public static final int activity_vertical_margin = 2131165283;
        public static final int my_calendar_button_size = 2131165547;
        public static final int my_calendar_day_padding_vertical = 2131165548;
        public static final int my_calendar_day_size = 2131165549;
        public static final int my_calendar_padding = 2131165550;
        public static final int my_calendar_week_padding_vertical = 2131165551;

        private dimen() {
        }
    }

    public static final class id {
        public static final int corner_mark_iv = 2131297002;
        public static final int iv_next = 2131297671;
        public static final int iv_previous = 2131297674;
        public static final int layout_calender_day = 2131297718;
        public static final int month_layout = 2131297916;
        public static final int next_btn = 2131297980;
        public static final int pre_btn = 2131298571;
        public static final int rv_day = 2131298724;
        public static final int tv_calendar_day = 2131299167;
        public static final int tv_calendar_week = 2131299168;
        public static final int tv_year_mouth = 2131299232;

        private id() {
        }
    }

    public static final class layout {
        public static final int item_calendar = 2131493014;
        public static final int view_calender = 2131493196;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int calendar_item_gray_bg = 2131623938;
        public static final int calendar_white_left_arrow = 2131623939;
        public static final int calendar_white_right_arrow = 2131623940;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int Friday = 2131820544;
        public static final int Monday = 2131820545;
        public static final int Saturday = 2131820546;
        public static final int Sunday = 2131820547;
        public static final int Thursday = 2131820548;
        public static final int Tuesday = 2131820549;
        public static final int Wednesday = 2131820550;
        public static final int app_name = 2131820592;
        public static final int mouth_1 = 2131820903;
        public static final int mouth_10 = 2131820904;
        public static final int mouth_11 = 2131820905;
        public static final int mouth_12 = 2131820906;
        public static final int mouth_2 = 2131820907;
        public static final int mouth_3 = 2131820908;
        public static final int mouth_4 = 2131820909;
        public static final int mouth_5 = 2131820910;
        public static final int mouth_6 = 2131820911;
        public static final int mouth_7 = 2131820912;
        public static final int mouth_8 = 2131820913;
        public static final int mouth_9 = 2131820914;
        public static final int today = 2131821177;

        private string() {
        }
    }

    public static final class anim {
        public static final int push_left_in = 2130772007;
        public static final int push_left_out = 2130772008;
        public static final int push_right_in = 2130772009;
        public static final int push_right_out = 2130772010;

        private anim() {
        }
    }

    public static final class color {
        public static final int black = 2131099683;
        public static final int edittext_hint_fontcolor = 2131099754;
        public static final int fontcolor = 2131099757;

        private color() {
        }
    }

    public static final class styleable {
        public static final int WeekCalendar_cornerMarkBg = 0;
        public static final int WeekCalendar_daysSelectedBackground = 1;
        public static final int WeekCalendar_daysSelectedTextColor = 2;
        public static final int WeekCalendar_daysTextColor = 3;
        public static final int WeekCalendar_daysTextSize = 4;
        public static final int WeekCalendar_hideTodayName = 5;
        public static final int WeekCalendar_isCornerMark = 6;
        public static final int WeekCalendar_isShowMonth = 7;
        public static final int WeekCalendar_monthBackgroundColor = 8;
        public static final int WeekCalendar_monthTextColor = 9;
        public static final int WeekCalendar_nextArrowBg = 10;
        public static final int WeekCalendar_preArrowBg = 11;
        public static final int WeekCalendar_todayTextColor = 12;
        public static final int WeekCalendar_weekBackgroundColor = 13;
        public static final int WeekCalendar_weekTextColor = 14;
        public static final int WeekCalendar_weekTextSize = 15;
        public static final int[] WeekCalendar = {2130968797, 2130968823, 2130968824, 2130968825, 2130968826, 2130968938, 2130968969, 2130968972, 2130969149, 2130969150, 2130969156, 2130969219, 2130969429, 2130969465, 2130969466, 2130969467};

        private styleable() {
        }
    }
}
