/*
 * Converts between date strings, Date and Calendar values, and epoch milliseconds using the
 * SimpleDateFormat patterns held in the constants, with most parsing going through str2Date and
 * most formatting through date2Str. Time-zone helpers get an offset from curTimeZoneOffset and
 * shift a Calendar's minute field by it; getMeetingEndTimeByZoneId chains convert2GMTTime,
 * convert2LocalTime and convert24ToAmPm. Other methods read the current clock, move a date by a
 * day count or a recurrence code, compare dates, and build value arrays for hour and minute
 * pickers. The class keeps no state beyond constants, and formatting and parsing use the device's
 * default zone and locale unless a zone ID is passed.
 */
package com.bramezo.sdk.util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class DateUtil {
	/**
	 * Tag for the android.util.Log calls in date2Str and getDefaultTimeCalendar.
	 */
	public static final String TAG = "DateUtil";
	//full date format
	public static final String FORMAT = "yyyy-MM-dd HH:mm:ss";
	public static final String FORMAT_DEFAULT = "yyyy-MM-dd HH:mm:ss";

	//date format
	public static final String FORMAT_DATE = "yyyy-MM-dd";
	public static final String FORMAT_DATE_HOUR = "HH:mm";
	public static final String FORMAT_DATE_HOUR_MS = "HH:mm:ss";
	public static final String FORMAT_NO_SECOND = "yyyy-MM-dd HH:mm";
	// only month format
	public static final String FORMAT_ONLY_MONTH = "MM";
	// only day format
	public static final String FORMAT_ONLY_DAY = "dd";
	public static final String FORMAT_DATE_SHORT = "MM-dd";

	public static final String FORMAT_DATE2 = "yyyyMMdd";
	/**
	 * Values for curTimeZoneOffset's type argument: MILLIS_TYPE returns milliseconds, and any
	 * other value returns whole hours.
	 */
	public static final int MILLIS_TYPE = 1;
	public static final int HOUR_TYPE = 2;

	/**
	 * Recurrence codes read by getNextEndTime; CYCLEMEETINGNEVER has no case there and so yields
	 * null, like any unlisted code.
	 */
	public static final int CYCLEMEETINGNEVER = 205;
	public static final int CYCLEMEETINGMOUTH = 209;
	public static final int CYCLEMEETINGTWOWEEK = 208;
	public static final int CYCLEMEETINGWEEK = 207;
	public static final int CYCLEMEETINGYEAR = 210;
	public static final int CYCLEMEETINGDAY = 211;

	/**
	 * Default format: yyyy-MM-dd HH:mm:ss
	 *
	 * @param dateStr
	 * @return
	 */
	public static Date str2Date(String dateStr) {
		return str2Date(dateStr, null);
	}

	/**
	 * Returns null for null or empty input and when parsing fails, because the exception is
	 * printed and swallowed, so callers that dereference the result must check it first. A null or
	 * empty format falls back to FORMAT. SimpleDateFormat.parse ignores trailing text, so a full
	 * timestamp parsed with FORMAT_DATE gives that day's midnight.
	 */
	public static Date str2Date(String dateStr, String format) {
		if (dateStr == null || dateStr.length() == 0) {
			return null;
		}
		if (format == null || format.length() == 0) {
			format = FORMAT;
		}

		Date formateDate = null;
		try {
			// SimpleDateFormat is not thread-safe, so a new instance per call keeps concurrent
			// callers apart.
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			formateDate = sdf.parse(dateStr);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return formateDate;
	}

	public static Calendar str2Calendar(String dateStr) {
		return str2Calendar(dateStr, null);
	}

	/**
	 * Null whenever str2Date yields null; otherwise a Calendar in the default zone set to the
	 * parsed instant.
	 */
	public static Calendar str2Calendar(String dateStr, String format) {
		Date d = str2Date(dateStr, format);
		if (d == null) {
			return null;
		}

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(d);
		return calendar;
	}

	/**
	 * Default format: yyyy-MM-dd HH:mm:ss
	 *
	 * @param calendar
	 * @return
	 */
	public static String date2Str(Calendar calendar) {
		return date2Str(calendar, null);
	}

	public static String date2Str(Calendar calendar, String format) {
		if (calendar == null) {
			return null;
		}
		return date2Str(calendar.getTime(), format);
	}

	public static String date2Str(Date d) {
		return date2Str(d, null);
	}

	/**
	 * Logs the input and the output at info level on every call; a null date gives null and an
	 * empty format uses FORMAT.
	 */
	public static String date2Str(Date d, String format) {
		if (d == null) {
			return null;
		}
		Log.i(TAG, "d=" + d);
		if (format == null || format.length() == 0) {
			format = FORMAT;
		}
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		String s = sdf.format(d);
		Log.i(TAG, "s=" + s);
		return s;
	}

	/**
	 * Calendar.MONTH is zero-based, hence the +1; no field is zero-padded, so 9:05:03 is written
	 * as "9:5:3".
	 */
	public static String getCurTimeStr() {
		StringBuilder s = new StringBuilder();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		s.append(String.valueOf(calendar.get(Calendar.YEAR))).append("-")
				.append(calendar.get(Calendar.MONTH) + 1).append("-")
				.append(calendar.get(Calendar.DATE)).append(" ")
				.append(calendar.get(Calendar.HOUR_OF_DAY)).append(":")
				.append(calendar.get(Calendar.MINUTE)).append(":")
				.append(calendar.get(Calendar.SECOND));
		return s.toString();
	}

	/**
	 * Same unpadded fields as getCurTimeStr: 14:07 gives "14:7".
	 */
	public static String getCurHourandminute() {
		StringBuilder s = new StringBuilder();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		s.append(calendar.get(Calendar.HOUR_OF_DAY)).append(":").append(calendar.get(Calendar.MINUTE));
		return s.toString();
	}

	public static String getTodayStr() {
		Calendar calendar = Calendar.getInstance();
		return date2Str(calendar, "yyyy-MM-dd");
	}

	public static String getTodayStr2() {
		Calendar calendar = Calendar.getInstance();
		return date2Str(calendar, "yyyyMMdd");
	}

	public static String getTodayDetailStr() {
		Calendar calendar = Calendar.getInstance();
		return date2Str(calendar, "yyyy-MM-dd HH:mm:ss");
	}

	public static Date getTodayDate() {
		Calendar calendar = Calendar.getInstance();
		return calendar.getTime();
	}

	/**
	 * 获取当前时间的Calendar
	 *
	 * @return
	 */
	public static Calendar getDefaultTimeCalendar() {
		Calendar calendar = Calendar.getInstance();
		int minuteInt = calendar.get(Calendar.MINUTE);
		if (minuteInt < 30) {
			minuteInt = calendar.get(Calendar.MINUTE);
			calendar.set(Calendar.MINUTE, 30);
		} else {
			minuteInt = calendar.get(Calendar.MINUTE);
			calendar.set(Calendar.MINUTE, 60);
		}
		Log.i(TAG, "Calendar.HOUR=" + Calendar.HOUR + " ：" + " Calendar.MINUTE=" + Calendar.MINUTE);

		return calendar;
	}

	/**
	 * Epoch milliseconds of the current instant as a decimal string.
	 */
	public static String getTimeStamp() {
		Date d = new Date();
		return String.valueOf(d.getTime());
	}

	public static long getLongTimeStamp() {
		Date d = new Date();
		return d.getTime();
	}


	/**
	 * 获取时间戳+n天的 时间
	 *
	 * @param daybeforeInt
	 * @return
	 */
	public static String getSpecifiedDayZeroTimeStr(String dateTimeStr, int daybeforeInt) {
		return getSpecifiedDayZeroTimeStr(dateTimeStr, daybeforeInt, null);
	}

	/**
	 * Produces midnight of a base day moved by daybeforeInt days, negative to go back. The base
	 * day is the yyyy-MM-dd prefix of dateTimeStr, or today when it is empty. The output pattern
	 * is format when given, else FORMAT through date2Str.
	 */
	public static String getSpecifiedDayZeroTimeStr(String dateTimeStr, int daybeforeInt, String format) {
		Calendar calendar = Calendar.getInstance();
		if (!StringUtil.isEmpty(dateTimeStr)) {
			calendar.setTime(str2Date(dateTimeStr, FORMAT_DATE));
		}

		calendar.set(Calendar.HOUR_OF_DAY, 0);//时
		calendar.set(Calendar.MINUTE, 0);//分
		calendar.set(Calendar.SECOND, 0);//秒

		// The lenient Calendar carries overflow, so day 31 plus 1 becomes the first of the next
		// month, and a negative count can cross back into earlier months or years.
		calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + daybeforeInt);

		if (!StringUtil.isEmpty(format)) {
			return date2Str(calendar, format);
		}
		return date2Str(calendar);
	}

	public static boolean isStrToday(String str) {
		if (StringUtil.isEmpty(str)) {
			return false;
		}
		// Matches both a bare yyyy-MM-dd string and a full timestamp whose date part is today.
		return str.startsWith(date2Str(new Date(), FORMAT_DATE));
	}

	/**
	 * 计算和今天的偏移
	 *
	 * @param str
	 * @return
	 */
	public static int todayOffset(String str) {
		// Parsed with FORMAT_DATE, so c2 is already at local midnight and any time part of str is
		// ignored.
		Calendar c2 = str2Calendar(str, FORMAT_DATE);
		Calendar c1 = Calendar.getInstance();
		// The result is the difference in days between the two midnights, negative for past
		// days, also across year boundaries. str must parse as yyyy-MM-dd.
		c1.set(Calendar.HOUR_OF_DAY, 0);
		c1.set(Calendar.MINUTE, 0);
		c1.set(Calendar.SECOND, 0);
		c1.set(Calendar.MILLISECOND, 0);
		// Rounding absorbs daylight-saving changes: across a 23-hour day the quotient is 23/24 ≈
		// 0.958, which rounds to 1.
		return (int) Math.round((c2.getTimeInMillis() - c1.getTimeInMillis()) / (24 * 3600 * 1000.0));
	}

	public static String getFormatDate(String datetime) {
		return getFormatDate(datetime, FORMAT_DATE);
	}

	public static String getFormatDate(String datetime, String format) {
		return getFormatDate(datetime, format, FORMAT);
	}

	/**
	 * Parses datetime with formatformat (FORMAT by default) and writes it back with format
	 * (FORMAT_DATE by default), so a full timestamp comes back as its date part only.
	 */
	public static String getFormatDate(String datetime, String format, String formatformat) {
		if (StringUtil.isEmpty(datetime)) {
			return null;
		}
		SimpleDateFormat sdf2 = new SimpleDateFormat(format);
		return sdf2.format(str2Date(datetime, formatformat));
	}

	/**
	 * Get the time zone offset at a date
	 *
	 * @param type 1:millis 2:hour
	 * @param date the time being converted
	 * @return time zone offset at that date
	 */
	public static int curTimeZoneOffset(int type, String timeZone, Date date) {
		// A null or empty zone ID uses the device default; TimeZone.getTimeZone returns GMT for
		// IDs it does not recognise.
		TimeZone timeZoneDefault;
		if (StringUtil.isEmpty(timeZone)) {
			timeZoneDefault = TimeZone.getDefault();
		} else {
			timeZoneDefault = TimeZone.getTimeZone(timeZone);
		}
		int offset = timeZoneDefault.getRawOffset();
		// Daylight saving is added when the zone is in daylight time at the time being converted.
		if (timeZoneDefault.inDaylightTime(date)) {
			offset += timeZoneDefault.getDSTSavings();
		}
		if (type == MILLIS_TYPE) {
			return offset;
		} else {
			// Integer division drops partial hours, so a +5:30 zone (19,800,000 ms) yields 5. Any
			// type other than MILLIS_TYPE returns hours.
			return offset / 1000 / 3600;
		}
	}

	/**
	 * A null argument means now. The returned Date is moved back by the local offset so that,
	 * formatted in the local zone, it shows GMT wall-clock time.
	 */
	public static Date getGmtDate(Date d) {
		if (d == null) {
			d = new Date();
		}
		Calendar calendar = Calendar.getInstance();

		// getOffset at d's own instant includes any daylight saving in effect then.
		long curOffset = calendar.getTimeZone().getOffset(d.getTime());
		calendar.setTime(d);
		// Offset is taken for d, then removed as whole hours and leftover minutes. Example: +5:30
		// is 19,800,000 ms, giving -5 hours and -30 minutes; -3:30 gives +3 hours and +30 minutes,
		// since integer division truncates toward zero.
		calendar.add(Calendar.HOUR, (int) (-1 * curOffset / (3600 * 1000)));
		calendar.add(Calendar.MINUTE, (int) (-1 * (curOffset - curOffset / (3600 * 1000) * 3600 * 1000) / (60 * 1000)));
		return calendar.getTime();
	}

	/**
	 * Convert time to GMT time from local time
	 *
	 * @param timeStr yyyy-MM-dd HH:mm:ss
	 * @return
	 */
	public static String convert2GMTTime(String timeStr) {
		return convert2GMTTime(timeStr, null);
	}

	/**
	 * Parses timeStr with FORMAT, takes the offset of timeZone (the device default when null) at
	 * that instant in whole minutes, and subtracts it to turn local wall time into GMT. The result
	 * is written with FORMAT.
	 */
	public static String convert2GMTTime(String timeStr, String timeZone) {
		Calendar calendar = str2Calendar(timeStr);
		// Calendar is lenient, so an out-of-range minute rolls the date. Example: 02:00 with an
		// offset of 8 hours sets minute -480, giving 18:00 on the previous day.
		calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) - curTimeZoneOffset(MILLIS_TYPE, timeZone, calendar.getTime()) / 60000);
		return date2Str(calendar);
	}

	/**
	 * Convert time to local time from GMT time
	 *
	 * @param timeStr yyyy-MM-dd HH:mm:ss
	 * @return
	 */
	public static String convert2LocalTime(String timeStr, String format) {
		if (StringUtil.isEmpty(format)) {
			format = FORMAT;
		}
		Calendar calendar = str2Calendar(timeStr, format);
		calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + curTimeZoneOffset(MILLIS_TYPE, null, calendar.getTime()) / 60000);
		return date2Str(calendar);
	}

	/**
	 * Same as the two-argument overload, except the offset comes from the named zone, so GMT wall
	 * time becomes that zone's wall time.
	 */
	public static String convert2LocalTime(String timeStr, String format, String timeZone) {
		if (StringUtil.isEmpty(format)) {
			format = FORMAT;
		}
		Calendar calendar = str2Calendar(timeStr, format);
		calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + curTimeZoneOffset(MILLIS_TYPE, timeZone, calendar.getTime()) / 60000);
		return date2Str(calendar);
	}

	/**
	 * Expects a two-digit hour at indexes 0–1 and keeps everything from index 3 unchanged.
	 * Examples: "00:15" gives "12:15 AM", "12:15" gives "12:15 PM", and "17:40" passes 5 through
	 * NumberUtil.numberComplement before ":40 PM".
	 */
	public static String convert24ToAmPm(String inTime) {
		final String AMSTRING = "AM";
		final String PMSTRING = "PM";
		int hour = Integer.parseInt(inTime.substring(0, 2));
		if (hour == 0) {
			return 12 + ":" + inTime.substring(3) + " " + AMSTRING;
		} else if (hour == 12) {
			return 12 + ":" + inTime.substring(3) + " " + PMSTRING;
		} else if (hour < 12) {
			return NumberUtil.numberComplement(hour) + ":" + inTime.substring(3) + " " + AMSTRING;
		} else {
			return NumberUtil.numberComplement(hour - 12) + ":" + inTime.substring(3) + " " + PMSTRING;
		}
	}


	/**
	 * Expects "hh:mm AM" or "hh:mm PM" and drops the last three characters, the space and the
	 * marker. "12:30 PM" keeps 12, "03:10 PM" becomes 15, "12:05 AM" passes 0 to
	 * NumberUtil.numberComplement, and any other AM time is returned as is.
	 */
	public static String convertAmPmTo24Hour(String inTime) {
		boolean pattern = inTime.endsWith("PM");
		String time = inTime.substring(0, inTime.length() - 3);
		if (pattern) {
			if (time.substring(0, 2).equals("12")) {
				return NumberUtil.numberComplement(Integer.parseInt(time.substring(0, 2))) + ":" + time.substring(3, time.length());
			} else {
				return NumberUtil.numberComplement(Integer.parseInt(time.substring(0, 2)) + 12) + ":" + time.substring(3, time.length());
			}
		} else {
			if (time.substring(0, 2).equals("12")) {
				return NumberUtil.numberComplement(Integer.parseInt(time.substring(0, 2)) - 12) + ":" + time.substring(3, time.length());
			} else {
				return time;
			}

		}
	}

	/**
	 * The input is parsed as yyyy-MM-dd only to find the weekday; the original string is returned
	 * with the name appended after a space.
	 */
	public static String convertWithWeektail(String date, boolean isChinese) {
		Date d = str2Date(date, FORMAT_DATE);
		return date + " " + getWeekOfDate(d, isChinese);

	}

	//获取指定日期是星期几
	//isChinese是否为中文,true为中文,false为英文
	public static String getWeekOfDate(Date dt, boolean isChinese) {
		String[] weekDaysName = null;
		if (isChinese) {
			weekDaysName = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五",
					"星期六"};
		} else {
			weekDaysName = new String[]{"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday",
					"Saturday"};
		}

		String[] weekDaysCode = {"0", "1", "2", "3", "4", "5", "6"};
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(dt);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes the
		// name arrays, which start at Sunday.
		int intWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		String week = weekDaysName[intWeek];
		return week;
	}

	/**
	 * Hour labels for 0 to 23, each made by NumberUtil.numberComplement; getHours2 and getHours3
	 * build 0 to 11 and 0 to 3 the same way.
	 */
	public static String[] getHours() {
		String[] dates = new String[24];
		for (int i = 0; i < 24; i++) {

			dates[i] = NumberUtil.numberComplement(i);
		}
		return dates;
	}

	/**
	 * Minute labels for 0 to 59, each made by NumberUtil.numberComplement.
	 */
	public static String[] getMinute() {
		String[] dates = new String[60];
		for (int i = 0; i < 60; i++) {
			dates[i] = NumberUtil.numberComplement(i);
		}
		return dates;
	}


	public static String[] getHours2() {
		String[] dates = new String[12];
		for (int i = 0; i < 12; i++) {
			dates[i] = NumberUtil.numberComplement(i);
		}
		return dates;
	}

	public static String[] getHours3() {
		String[] dates = new String[4];
		for (int i = 0; i < 4; i++) {
			dates[i] = NumberUtil.numberComplement(i);
		}
		return dates;
	}


	/**
	 * Quarter-hour minute choices as fixed two-digit strings.
	 */
	public static String[] getMinute2() {
		String[] dates = new String[]{"00", "15", "30", "45"};
		return dates;
	}

	/**
	 * 获得next的endtime
	 * type
	 * every year("周年")
	 * every month("月")
	 * every two weeks("两周")
	 * every week("周")
	 * never end("不重复")
	 *
	 * @return
	 */
	public static String getNextEndTime(String current, int operationType) {

		// Starts from current parsed with FORMAT, or from now when current is empty.
		Calendar calendar = Calendar.getInstance();
		if (!StringUtil.isEmpty(current)) {
			calendar.setTime(str2Date(current, FORMAT));
		}
		switch (operationType) {
			case CYCLEMEETINGYEAR:

				// Setting YEAR is resolved leniently, so February 29 moved into a non-leap year
				// rolls to March 1.
				calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1);
				return date2Str(calendar, FORMAT);
			case CYCLEMEETINGWEEK:
				calendar.add(Calendar.WEEK_OF_YEAR, 1);
				return date2Str(calendar, FORMAT);
			case CYCLEMEETINGMOUTH:
				// add clamps to the month's length, so January 31 becomes the last day of February
				// rather than a March date.
				calendar.add(Calendar.MONTH, 1);
				return date2Str(calendar, FORMAT);
			case CYCLEMEETINGTWOWEEK:
				calendar.add(Calendar.WEEK_OF_YEAR, 2);
				return date2Str(calendar, FORMAT);
			case CYCLEMEETINGDAY:
				// Setting DATE past the month's end rolls into the next month, so the 30th of a
				// 30-day month becomes the 1st.
				calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
				return date2Str(calendar, FORMAT);
			default:
				return null;
		}
	}

	//0000-00-00
	public static Boolean getBooleanBeforeEndTime(String startTime, String endTime) {

		// Compares the date parts only, since FORMAT_DATE parsing stops after yyyy-MM-dd; true
		// when the start day is the same as or earlier than the end day.
		return !str2Date(startTime, FORMAT_DATE).after(str2Date(endTime, FORMAT_DATE));
	}


	/**
	 * 判断是否displayinfo时间
	 *
	 * @param time
	 * @param mins
	 * @return
	 */
	public static Boolean getOffsetLoginFiled(String time, int mins) {
		// True while time lies at most mins minutes in the past, and for any future time.
		// Rebuilding now from a FORMAT string drops its milliseconds, so both sides have
		// one-second granularity.
		Calendar c2 = str2Calendar(time);
		Calendar c1 = str2Calendar(DateUtil.date2Str(new Date(), "yyyy-MM-dd HH:mm:ss"));
		if (c1.getTimeInMillis() - c2.getTimeInMillis() > mins * 60000L) {
			return false;
		}
		return true;

	}

	/**
	 * Moves to a day the same way as getSpecifiedDayZeroTimeStr, but returns an unpadded
	 * "month.day", for example "3.7".
	 */
	public static String getOff0Time(String dateTimeStr, int daybeforeInt, String format) {
		Calendar calendar = Calendar.getInstance();
		if (!StringUtil.isEmpty(dateTimeStr)) {
			calendar.setTime(str2Date(dateTimeStr, FORMAT_DATE));
		}

		calendar.set(Calendar.HOUR_OF_DAY, 0);//时
		calendar.set(Calendar.MINUTE, 0);//分
		calendar.set(Calendar.SECOND, 0);//秒

		calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + daybeforeInt);
		return String.valueOf(calendar.get(Calendar.MONTH) + 1) + "." + String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * Adds minutes to startTime (FORMAT) leniently, converts that device-local time to GMT and
	 * then to the wall time of timeZoneId, and keeps only HH:mm, written in 12-hour form by
	 * convert24ToAmPm.
	 */
	public static String getMeetingEndTimeByZoneId(String startTime, String timeZoneId, int minutes) {

		Calendar calendar = str2Calendar(startTime);
		if (minutes != 0) {
			calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + minutes);
		}

		String convetzh = convert2LocalTime(convert2GMTTime(date2Str(calendar)), FORMAT, timeZoneId);
		// Parsing with FORMAT_NO_SECOND ignores the seconds of the converted string.
		return convert24ToAmPm(date2Str(str2Date(convetzh, FORMAT_NO_SECOND), FORMAT_DATE_HOUR));
	}

	/**
	 * month从01开始
	 */
	public static String getEnMouth(String month) {
		// Built on every call; keys must have two digits, so "1" or any unknown key returns null.
		Map<String, String> mounthmap = new HashMap<>();
		mounthmap.put("01", "January");
		mounthmap.put("02", "February");
		mounthmap.put("03", "March");
		mounthmap.put("04", "April");
		mounthmap.put("05", "May");
		mounthmap.put("06", "June");
		mounthmap.put("07", "July");
		mounthmap.put("08", "August");
		mounthmap.put("09", "September");
		mounthmap.put("10", "October");
		mounthmap.put("11", "November");
		mounthmap.put("12", "December");

		return mounthmap.get(month);
	}

	/**
	 * Epoch milliseconds of a FORMAT string in the default zone; unlike str2Date, a parse failure
	 * is thrown as ParseException.
	 */
	public static long getMinutesData(String datetime) throws ParseException {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT);
		Date date = simpleDateFormat.parse(datetime);
		return date.getTime();
	}

	/**
	 * Formats the instant as HH:mm in the device's default zone.
	 */
	public static String getNormalHMTime(long times) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_DATE_HOUR);
		Date date = new Date(times);
		return simpleDateFormat.format(date);
	}

	/**********milliseconds to time string begin*******************************************/
	public static String millisecondTOString(long milliseconds) {
		// Writes epoch milliseconds as FORMAT text in the default zone; millisecondTomd below does
		// the same with MM-dd.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT);
		Date date = new Date(milliseconds);
		return simpleDateFormat.format(date);
	}

	public static String millisecondTomd(long milliseconds) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_DATE_SHORT);
		Date date = new Date(milliseconds);
		return simpleDateFormat.format(date);
	}
	/**********milliseconds to time string end*******************************************/
	/**********str to date convert begin*******************************************/
	public static Date stringToDate(String datetime, String format) throws ParseException {
		// Unlike str2Date, a parse failure is thrown and format is used with no fallback.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		return simpleDateFormat.parse(datetime);
	}
	/**********str to date convert end*******************************************/
	/**********time format convert begin*******************************************/
	//HH:mm=>yyyy-MM-dd HH:mm:ss
	public static String hmToymdhms(String hmTime, String currentDateTime) throws ParseException {
		// Parsing HH:mm sets seconds to zero, so "9:05" is later written as "09:05:00".
		Date parse = new SimpleDateFormat("HH:mm").parse(hmTime);
		SimpleDateFormat hmFormate = new SimpleDateFormat(FORMAT_DATE_HOUR_MS);
		SimpleDateFormat yyyymmdd = new SimpleDateFormat(FORMAT_DATE);
		Date date = stringToDate(currentDateTime, FORMAT_DATE);
		Date today = stringToDate(getTodayDetailStr(), FORMAT);
		// today keeps the current time of day, so a currentDateTime equal to today's date parses
		// to an earlier midnight and takes the today branch; only a later day keeps
		// currentDateTime's own string.
		if (date.getTime() > today.getTime()) {
			return currentDateTime + " " + hmFormate.format(parse);
		}
		return yyyymmdd.format(new Date()) + " " + hmFormate.format(parse);
	}

	//yyyy-MM-dd HH:mm:ss to yyyy-MM-dd
	public static String ymdhmsToymd(String ymdhms) throws ParseException {
		// The second formatter keeps only the date part; each converter below parses with one
		// pattern and writes with another, throwing ParseException on bad input.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT);
		Date date = simpleDateFormat.parse(ymdhms);
		simpleDateFormat = new SimpleDateFormat(FORMAT_DATE);
		return simpleDateFormat.format(date);
	}

	//yyyy-MM-dd HH:mm:ss to MM-dd
	public static String ymdhmsTomd(String ymdhms) throws ParseException {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT);
		Date date = simpleDateFormat.parse(ymdhms);
		simpleDateFormat = new SimpleDateFormat(FORMAT_DATE_SHORT);
		return simpleDateFormat.format(date);
	}

	public static String stringhmToStringhms(String hm) throws ParseException {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_DATE_HOUR);
		Date date = simpleDateFormat.parse(hm);
		simpleDateFormat = new SimpleDateFormat(FORMAT_DATE_HOUR_MS);
		return simpleDateFormat.format(date);
	}

	public static String ymdhmsTohm(String ymdhms) throws ParseException {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT);
		Date date = simpleDateFormat.parse(ymdhms);
		simpleDateFormat = new SimpleDateFormat(FORMAT_DATE_HOUR);
		return simpleDateFormat.format(date);
	}

	public static String ymdTomd(String ymd) throws ParseException {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_DATE);
		Date date = simpleDateFormat.parse(ymd);
		simpleDateFormat = new SimpleDateFormat(FORMAT_DATE_SHORT);
		return simpleDateFormat.format(date);
	}
	/**********time format convert end*******************************************/

	/***
	 * convert to other formate but not convert the detail info
	 * @param Date
	 * @param fromat
	 * @return
	 */
	public static String dateToString(Date Date, String fromat) {

		// Formats with the given pattern and no default; the instant itself is not changed.
		SimpleDateFormat sdf = new SimpleDateFormat(fromat);
		return sdf.format(Date);

	}

	//gain date before, after minutes
	public static String dateSubtractandAdd(String time, int minute) throws ParseException {
		// add carries overflow into hours and days, so a negative minute moves the time earlier,
		// for example "00:10:00" with -20 becomes 23:50:00 on the previous day.
		SimpleDateFormat sdf = new SimpleDateFormat(FORMAT);
		Date d = sdf.parse(time);
		Calendar now = Calendar.getInstance();
		now.setTime(d);
		now.add(Calendar.MINUTE, minute);
		return sdf.format(now.getTime());
	}
}
