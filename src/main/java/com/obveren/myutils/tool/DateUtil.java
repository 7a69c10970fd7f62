/*
 * Converts between epoch milliseconds or seconds, numeric strings and formatted date text, and
 * turns timestamps into relative labels such as minutes ago, yesterday or days ago. Numeric String
 * arguments are parsed with Long.parseLong as milliseconds, except in getTimeAgo, which reads them
 * as seconds, so non-numeric text throws NumberFormatException. All formatters use the device's
 * default time zone except the ten-days-or-older branch of twoDateDistance(long), which fixes
 * GMT+08:00. twoDateDistance(long) first asks isYeaterday whether the value falls on the previous
 * calendar day, and only then falls back to elapsed-time buckets.
 */
package com.obveren.myutils.tool;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {


    /**
     * 日期格式，完整文字
     */
    public static final String DATE_FULL = "yyyy年MM月dd日";
    /**
     * Same pattern that getDateToString2 and getAuctionTimer write out as literals; neither of
     * them reads this constant.
     */
    public static final String DATE_FULL_STR = "yyyy-MM-dd HH:mm:ss";

    /**
     * Shared formatter that getStringToDate and getDateToString2 each replace with a new instance
     * before use, so its pattern is whatever the latest of those calls set.
     */
    private static SimpleDateFormat sdf;

    /**
     * 定义几个时间参量
     */
    private static final int SECOND = 1000;
    /**
     * Durations in milliseconds: MINUTE is 60,000, HOUR 3,600,000 and DAY 86,400,000, which still
     * fits in an int before widening; DAY_SCEONDS is the same day in seconds, 86,400.
     */
    private static final int MINUTE = 60 * SECOND;
    private static final int HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    private static final long DAY_SCEONDS = 24 * 60 * 60;
    private static final int MAX_LIVE_TIME = 24 * HOUR; // 24小时

    private static Context context;

    /**
     * 将字符串转为Date类型
     *
     * @param dateString
     * @param pattern
     * @return
     */
    public static long getStringToDate(String dateString, String pattern) {
        // Parses with the caller's pattern in the default zone and returns epoch milliseconds. A
        // ParseException is rethrown as IllegalArgumentException carrying the input, so no null
        // Date reaches getTime.
        sdf = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            date = sdf.parse(dateString);
        } catch (ParseException e) {

            throw new IllegalArgumentException("Unparseable date: " + dateString, e);
        }

        return date.getTime();
    }

    /**
     * 将long转为string类型
     *
     * @param dateLong
     * @return
     */
    public static String getDateToString2(long dateLong) {
        // DateFormat.format accepts the boxed long as a Number and treats it as epoch
        // milliseconds.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        return sdf.format(dateLong);
    }

    /**
     * @param date1
     * @return String
     */
    public static String twoDateDistance(long date1) {
        // Returns null for 0. Otherwise the previous calendar day wins over elapsed time, so 23:50
        // yesterday seen at 00:10 reads "昨天 23:50" rather than "20分钟前".
        Calendar cal = Calendar.getInstance();
        Date curDate = cal.getTime();
        String result = "";
        if (date1 == 0 || curDate == null) {
            return null;
        }
        // A future date1 gives a negative value; isYeaterday returns -1 for it, so it lands in the
        // "刚刚" branch.
        long timestamp = curDate.getTime() - date1;

        if (isYeaterday(date1, null) == 0) {
            Date lastime = new Date(date1);

            // Hour is printed unpadded while the minute is padded to two digits, so 9:05 yesterday
            // reads "昨天 9:05".
            int lastHour = lastime.getHours();
            String lastminute = String.valueOf(lastime.getMinutes());
            if (lastminute.length() == 1) {
                lastminute = "0" + lastminute;
            }
            result = "昨天 " + lastHour + ":" + lastminute;
        } else if (timestamp < MINUTE) {
            result = "刚刚";
        } else if (timestamp < HOUR) {
            // Integer division truncates: 150,000 ms gives 150 s, then 2, so "2分钟前".
            result = (timestamp / SECOND / 60) + "分钟前";
        } else if (timestamp < DAY) {
            // Dividing by 60, 60 and 1000 gives whole hours: 7,500,000 ms gives 2, so "2小时前".
            result = (timestamp / 60 / 60 / SECOND) + "小时前";
        } else if (timestamp < 10 * DAY) {
            // Whole days plus one: 3.5 days gives 3 + 1, so "4天前"; this branch covers anything
            // before yesterday's midnight but under ten days old.
            result = timestamp / SECOND / 60 / 60 / 24 + 1 + "天前";
        } else {
            // Ten days or older prints an absolute date in a fixed GMT+08:00 zone rather than the
            // device zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
            format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));

            result = format.format(date1);
        }
        return result;
    }

    public static String twoDateDistance(Context context, String date1) {
        // date1 is a millisecond string. Year, month and day of date1 are compared with now as
        // formatted strings in the default zone. Only when all three match is HH:mm returned
        // through formatReceiveTime; every other case returns "yyyy-MM-dd  HH:mm" through
        // formatTime.
        String curyear = getYear(date1);
        String nowyear = getYear(System.currentTimeMillis());
        if (curyear.equals(nowyear)) {
            String curmonth = getMonth(date1);
            String nowmonth = getMonth(System.currentTimeMillis());
            if (curmonth.equals(nowmonth)) {
                String curdays = getDays(date1);
                String todays = getDays(System.currentTimeMillis());
                if (curdays.equals(todays)) {
                    return formatReceiveTime(date1);
                } else {
                    return formatTime(date1);
                }
            } else {
                return formatTime(date1);
            }
        } else {
            return formatTime(date1);
        }
    }

    // 判断两个日志时间相隔是否大于5分钟
    public static boolean isFiveMinDistance(long starttime, long endtime) {
        // The gap is truncated to whole seconds before the int cast, and both signs are tested, so
        // argument order does not matter: 300,999 ms gives 300 and false, 301,000 gives true.
        int diffSeconds = (int) ((starttime - endtime) / SECOND);
        if (diffSeconds > 300) {
            return true;
        } else if (diffSeconds < -300) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 以 d（为空时为当前日期）当天零点为基准判断
     *
     * @param day1
     * @param d
     * @return -1:day1在当天或之后 0:day1在前一天 1:day1早于前一天
     */
    public static int isYeaterday(long day1, Date d) {
        Date date;
        if (d != null) {
            date = d;
        } else {
            // A null d means the reference day is today.
            date = new Date();
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Formatting to yyyy-MM-dd and parsing back drops the time of day, leaving local midnight
        // at the start of the reference day in end.
        String today = dateFormat.format(date);

        Date end = null;
        try {
            end = dateFormat.parse(today);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // With end at that midnight, day1 in [end - DAY, end) gives 0, end or later gives -1, and
        // anything earlier gives 1. For example end - 1 gives 0, end - DAY gives 0, and end - DAY
        // - 1 gives 1.
        if (end.getTime() - day1 > 0 && end.getTime() - day1 <= DAY) {
            return 0;
        } else if (end.getTime() - day1 <= 0) {
            return -1;
        } else {
            return 1;
        }
    }

    /**
     * 判断是否为同一天
     *
     * @param date1
     * @param date2
     * @return
     */
    private static boolean isSameDate(java.util.Date date1, java.util.Date date2) {
        // Compares year, month and day-of-month in the default calendar; each test short-circuits
        // once an earlier field differs.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        boolean isSameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
        boolean isSameMonth = isSameYear && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
        return isSameMonth && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 时间转化
     *
     * @param ENTertaimentDate
     * @return
     */
    public static String formatTime(String ENTertaimentDate) {
        // Takes a millisecond string; the pattern puts two spaces between date and time.
        String format = "yyyy-MM-dd  HH:mm";
        Long millis = Long.parseLong(ENTertaimentDate);
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(new Date(millis));
    }

    public static String formatTime2(String ENTertaimentDate) {
        // Same as formatTime without the year, again with two spaces before the time.
        String format = "MM-dd  HH:mm";
        Long millis = Long.parseLong(ENTertaimentDate);
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(new Date(millis));
    }

    /**
     * 年月日
     *
     * @param ENTertaimentDate
     * @return
     */
    public static String formatTimeNYR(String ENTertaimentDate) {
        String format = "yyyy-MM-dd";
        Long millis = Long.parseLong(ENTertaimentDate);
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(new Date(millis));
    }

    /**
     * 获取当前的时间
     *
     * @return
     */
    public static String getCurrentTime() {
        // Today's local date as yyyy-MM-dd.
        long millis = System.currentTimeMillis();
        String format = "yyyy-MM-dd";
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(new Date(millis));
    }

    public static String getCurrentTime(String timeSpace) {
        // Millisecond string rendered as local 24-hour HH:mm.
        Long millis = Long.parseLong(timeSpace);
        String format = "HH:mm";
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(new Date(millis));
    }

    /**
     * 动态的时间
     *
     * @return
     */
    public static String getTimeAgo(String timeSpace) {
        // The input is in seconds, so it is scaled to milliseconds for formatting, and elapsed is
        // brought back to seconds for the comparisons.
        Long timeMillis = Long.parseLong(timeSpace);
        timeMillis = timeMillis * SECOND;
        long elapsed = System.currentTimeMillis() - timeMillis;
        elapsed = elapsed / SECOND;
        // Buckets by elapsed seconds, not by calendar day: (0, 86,400] gives HH:mm, (86,400,
        // 172,800) gives "昨天 HH:mm", zero or negative gives "未知", and the rest, including exactly
        // 172,800, gives the full date. 30 hours ago is 108,000 and reads "昨天".
        if (elapsed > 0 && elapsed <= DAY_SCEONDS) {
            return new SimpleDateFormat("HH:mm").format(new Date(timeMillis));
        } else if (elapsed < DAY_SCEONDS * 2 && elapsed > DAY_SCEONDS) {
            return "昨天 " + new SimpleDateFormat("HH:mm").format(new Date(timeMillis));
        } else if (elapsed <= 0) {
            return "未知";
        } else {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(timeMillis));
        }
    }

    /**
     * 时间转化
     *
     * @param ENTertaimentDate
     * @return
     */
    public static Long stringDataToLong(String ENTertaimentDate) {
        // Eight-digit yyyyMMdd text becomes local midnight of that day in milliseconds.
        // SimpleDateFormat is lenient by default, so an out-of-range month or day rolls over
        // instead of failing.
        String format = "yyyyMMdd";
        SimpleDateFormat sf = new SimpleDateFormat(format);
        Date d = null;
        try {
            d = sf.parse(ENTertaimentDate);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Unparseable date: " + ENTertaimentDate, e);
        }
        return d.getTime();
    }

    /**
     * 时间拆分
     *
     * @param ENTertaimentDate
     * @return
     */
    public static String getYear(String ENTertaimentDate) {
        // Each getX(String)/getX(Long) pair below returns the same field for the same instant. The
        // String form parses the value first, and the Long form hands the boxed value straight to
        // format, which treats any Number as epoch milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        return sdf.format(Long.parseLong(ENTertaimentDate));
    }

    /**
     * 时间拆分
     *
     * @param ENTertaimentDate
     * @return
     */
    public static String getYear(Long ENTertaimentDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        return sdf.format(ENTertaimentDate);
    }

    /**
     * 时间拆分
     *
     * @param ENTertaimentDate
     * @return
     */
    public static String getMonth(String ENTertaimentDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM");
        return sdf.format(Long.parseLong(ENTertaimentDate));
    }

    /**
     * 时间拆分
     *
     * @param ENTertaimentDate
     * @return
     */
    public static String getMonth(Long ENTertaimentDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM");
        return sdf.format(ENTertaimentDate);
    }

    /**
     * 时间拆分
     *
     * @param ENTertaimentDate
     * @return
     */
    public static String getDays(String ENTertaimentDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        return sdf.format(Long.parseLong(ENTertaimentDate));
    }

    /**
     * 时间拆分
     *
     * @param ENTertaimentDate
     * @return
     */
    public static String getDays(Long ENTertaimentDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        return sdf.format(ENTertaimentDate);
    }

    /**
     * 时间拆分
     *
     * @param ENTertaimentDate
     * @return
     */
    public static String getHour(String ENTertaimentDate) {
        // HH is the 24-hour field, 00 to 23.
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        return sdf.format(Long.parseLong(ENTertaimentDate));
    }

    /**
     * 时间拆分
     *
     * @param ENTertaimentDate
     * @return
     */
    public static String getHour(Long ENTertaimentDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        return sdf.format(ENTertaimentDate);
    }

    /**
     * 时间拆分
     *
     * @param ENTertaimentDate
     * @return
     */
    public static String getMinute(String ENTertaimentDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("mm");
        return sdf.format(Long.parseLong(ENTertaimentDate));
    }

    /**
     * 时间拆分
     *
     * @param ENTertaimentDate
     * @return
     */
    public static String getMinute(Long ENTertaimentDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("mm");
        return sdf.format(ENTertaimentDate);
    }

    /**
     * 得到月天时间
     *
     * @param ENTertaimentDate
     * @return
     */
    public static String getyuetian(Long ENTertaimentDate) {
        // Month and day only, as MM-dd.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        return sdf.format(ENTertaimentDate);
    }

    /**
     * 得到分秒时间
     *
     * @param ENTertaimentDate
     * @return
     */
    public static String getfenmiao(Long ENTertaimentDate) {
        // Returns the local 24-hour HH:mm of the instant.
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
        return sdf2.format(ENTertaimentDate);
    }

    /**
     * 时间拆分
     *
     * @param ENTertaimentDate
     * @return
     */
    public static String getSecond(String ENTertaimentDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("ss");
        return sdf.format(Long.parseLong(ENTertaimentDate));
    }

    /**
     * 时间拆分
     *
     * @param ENTertaimentDate
     * @return
     */
    public static String getSecond(Long ENTertaimentDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("ss");
        return sdf.format(ENTertaimentDate);
    }

    /**
     * 服务器给过来的Longr类型时间转为日期
     *
     * @param ENTertaimentDate
     * @return
     */
    public static String formatNewsData(Long ENTertaimentDate) {
        // A null or zero value returns "" before any unboxing. Otherwise the String.valueOf and
        // parseLong round trip yields the same value.
        if (ENTertaimentDate == null || ENTertaimentDate == 0) {
            return "";
        }
        String format = "yyyy-MM-dd";
        SimpleDateFormat sf = new SimpleDateFormat(format);
        Long millis = Long.parseLong(String.valueOf(ENTertaimentDate));
        return sf.format(new Date(millis));
    }

    /**
     * 服务器给过来的Longr类型时间转为日期
     *
     * @param ENTertaimentDate
     * @return
     */
    public static String formatCommentData(Long ENTertaimentDate) {
        // Same null and zero handling as formatNewsData, with slashes in the date.
        if (ENTertaimentDate == null || ENTertaimentDate == 0) {
            return "";
        }
        String format = "yyyy/MM/dd";
        SimpleDateFormat sf = new SimpleDateFormat(format);
        Long millis = Long.parseLong(String.valueOf(ENTertaimentDate));
        return sf.format(new Date(millis));
    }

    public static String getCommentTimer(long millis) {
        String format = "yyyy-MM-dd HH:mm";
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(new Date(millis));
    }

    public static String getTimer(long millis) {
        String format = "yyyy-MM-dd";
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(new Date(millis));
    }

    public static String formatReceiveTime(String ENTertaimentDate) {
        // Null or empty input returns "" before parseLong can throw.
        if (ENTertaimentDate == null || ENTertaimentDate.isEmpty()) {
            return "";
        }
        String format = "HH:mm";
        Long millis = Long.parseLong(ENTertaimentDate);
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(new Date(millis));
    }

    /**
     * 判断传入的时间戳是否已经过期超过一天
     *
     * @param ENTertaimentDate
     * @return true表示过期一天
     */
    public static boolean isOutTime(String ENTertaimentDate) {
        // Null or empty input counts as expired. Otherwise it is expired only when strictly more
        // than DAY milliseconds have passed: exactly 86,400,000 gives false, and a future time
        // gives a negative gap and false.
        if (ENTertaimentDate == null || ENTertaimentDate.isEmpty()) {
            return true;
        }
        Long millis = Long.parseLong(ENTertaimentDate);
        Long lastTime = System.currentTimeMillis() - millis;
        if (lastTime > DAY) {
            // 超过一天
            return true;
        }
        return false;
    }

    /**
     * 判断传入的时间戳是否已经过期超过一天
     *
     * @param seconds 精确到秒的时间戳
     * @return true表示过期一天
     */
    public static boolean isOutTime(long seconds) {
        // Works in seconds: 0 counts as expired, and a gap of 86,401 seconds gives true while
        // 86,400 gives false.
        if (seconds == 0) {
            return true;
        }
        Long lastTime = System.currentTimeMillis() / SECOND - seconds;
        if (lastTime > DAY_SCEONDS) {
            // 超过一天
            return true;
        }
        return false;
    }

    /**
     * 把时间转化为long型
     *
     * @param strTime
     * @return
     */
    public static long getLongTimeForString(String strTime) {
        String format = "yyyy-MM-dd HH:mm";
        SimpleDateFormat sf = new SimpleDateFormat(format);
        // date starts as now, so on a ParseException the stack trace is printed and the current
        // time is returned instead of an exception.
        Date date = new Date();
        try {
            date = sf.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }


    /**
     * 计时的功能 time => long型的值
     */
    public static String getCountdown(long time) {
        // The value is formatted as an instant in the default zone, so only the clock's minutes
        // and seconds show and hours are dropped. In a whole-hour-offset zone, 125,000 and
        // 3,725,000 both give "02:05".
        String format = "mm:ss";
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(time);
    }

    public static String getMillisecond(long time) {
        // Returns only the two-digit seconds field of the instant: 125,000 gives "05".
        String format = "ss";
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(time);
    }


    /**
     * 拍卖中的时间long->string年月日 时分秒
     */
    public static String getAuctionTimer(long time) {
        String format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(new Date(time));
    }


    public static String formatLiveTime(Long millisecond) {
        // intValue keeps the low 32 bits, so values above Integer.MAX_VALUE milliseconds, about
        // 24.8 days, wrap before division. A null argument throws NullPointerException on
        // unboxing.
        int second = millisecond.intValue() / SECOND;
        int hh = 0;
        int mm = 0;
        int ss = second;
        // Seconds carry into minutes, then minutes into hours: 3,725,000 ms gives 3,725 s, then 62
        // m 5 s, then 1 h 2 m, so "01:02:05". Hours are not capped, so 100 hours or more print
        // three digits.
        if (second >= 60) {
            mm = second / 60;
            ss = second % 60;
        }
        if (mm >= 60) {
            hh = mm / 60;
            mm = mm % 60;
        }
        String hhString = getTwoLength(hh);
        String mmString = getTwoLength(mm);
        String ssString = getTwoLength(ss);
        return hhString + ":" + mmString + ":" + ssString;
    }

    /**
     * 转化时间 小于10的加“0”
     *
     * @param data
     * @return
     */
    private static String getTwoLength(final int data) {
        // Pads 0 to 9 with a leading zero so each field is two characters wide.
        if (data < 10) {
            return "0" + data;
        } else {
            return "" + data;
        }
    }
}
