/*
 * Turns a chat message's millisecond timestamp into a short label relative to the current time:
 * clock time for today, 昨天 or 前天 for one or two calendar days back, a weekday name for three to
 * seven days back within the same month, otherwise month-day or year-month-day. Both public
 * methods format the message time and the current time with the same resource pattern, cut each
 * result into fields at fixed character offsets, and compare those calendar fields rather than
 * elapsed milliseconds. getDetailTime follows the same decision tree as getTime but appends the
 * message's hour and minute to every label, and format is the shared helper both rely on.
 */
package com.obveren.ifsir.utils;

import android.content.Context;

import cn.jiguang.api.JCoreInterface;

import com.obveren.ifsir.R;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

/**
 * 类目：解析聊天时间
 */
public class TimeFormat {
    private Context mContext;
    /**
     * Message time in epoch milliseconds; each call compares it with a freshly read current time,
     * so the same instance can give a different label later.
     */
    private long mTimeStamp;

    public TimeFormat(Context mContext, long mTimeStamp) {
        this.mContext = mContext;
        this.mTimeStamp = mTimeStamp;
    }

    /**
     * Returns the short label; month and day come from parsed ints, so they appear without leading
     * zeros (a message on the fifth of March reads 3-5).
     */
    public String getTime() {
        Date msgDate = new Date(mTimeStamp);
        // The substring offsets below assume the resource pattern renders a four-digit year at
        // 0–4, a two-digit month at 5–7, day at 8–10, hour at 11–13 and minute at 14–16; a pattern
        // with another layout makes substring or parseInt throw or read the wrong field.
        String timeStr = format(msgDate, mContext.getString(R.string.jmui_time_format_accuracy));


        String tyear = timeStr.substring(0, 4);

        String tmonth = timeStr.substring(5, 7);
        int tintmonth = Integer.parseInt(tmonth);

        String tday = timeStr.substring(8, 10);
        int tintday = Integer.parseInt(tday);

        String thour = timeStr.substring(11, 13);

        String tminute = timeStr.substring(14, 16);

        // getReportTime() is treated as seconds and scaled by 1000 so it can be formatted with the
        // same pattern as the message time; both go through SimpleDateFormat in the device's
        // default time zone, so the compared fields agree.
        long nowdate = JCoreInterface.getReportTime();
        long nowda = nowdate * 1000;
        Date xiandd = new Date(nowda);
        String str = format(xiandd, mContext.getString(R.string.jmui_time_format_accuracy));

        String year = str.substring(0, 4);

        String month = str.substring(5, 7);
        int intmonth = Integer.parseInt(month);

        String day = str.substring(8, 10);
        int intday = Integer.parseInt(day);

        String hour = str.substring(11, 13);

        String minute = str.substring(14, 16);

        String beforeFewDays = "";

        long dcha = nowda - mTimeStamp;
        long daydcha = dcha / 86400000;
        long hourcha = dcha / 3600000;
        long minximute = dcha / 60000;
        long secondcha = dcha / 1000;


        // Any year change, including a message from the last day of the previous year, skips every
        // relative label and yields year-month-day at the bottom of the method.
        if (tyear.equals(year)) {
            if (tintmonth == intmonth) {
                // Same calendar day shows only HH:mm; because the test uses calendar fields, a
                // message at 23:59 viewed at 00:01 already falls to the 昨天 branch.
                if (tintday == intday) {
                    beforeFewDays = thour + ":" + tminute;
                } else {
                    // Day difference inside one month: 1 gives 昨天, 2 gives 前天, 3 to 7 a weekday
                    // name; 8 or more, and any negative value from a message dated later in the
                    // month, fall to month-day.
                    int daycha = intday - tintday;
                    if (daycha == 1) {
                        beforeFewDays = "昨天";
                    } else if (daycha == 2) {
                        beforeFewDays = "前天";
                    } else if (daycha > 2 && daycha < 8) {
                        // Date.getDay() counts 0 for Sunday through 6 for Saturday, so the chain
                        // maps 1–6 explicitly and lets 0 fall to the Sunday string.
                        int week = msgDate.getDay();
                        beforeFewDays = week == 1 ?
                                mContext.getString(R.string.jmui_monday) :
                                (week == 2 ?
                                        mContext.getString(R.string.jmui_tuesday) :
                                        (week == 3 ?
                                                mContext.getString(R.string.jmui_wednesday) :
                                                (week == 4 ?
                                                        mContext.getString(R.string.jmui_thursday) :
                                                        (week == 5 ?
                                                                mContext.getString(R.string.jmui_friday) :
                                                                (week == 6 ? mContext.getString(R.string.jmui_saturday)
                                                                        : mContext.getString(R.string.jmui_sunday))))));
                    } else {
                        beforeFewDays = tintmonth + "-" + tintday;
                    }
                }
            } else if (intmonth != tintmonth + 1) {
                // Months are not consecutive (message month plus one is not the current month), so
                // no relative label applies; e.g. a message on 3 March viewed on 1 May gives 3-3.
                beforeFewDays = tintmonth + "-" + tintday;
            } else if (tintmonth == 1 || tintmonth == 3 || tintmonth == 5 ||
                    tintmonth == 7 || tintmonth == 8 || tintmonth == 10 ||
                    tintmonth == 12) {
                // Message in a 31-day month, current day early in the next month: 30th → 1st is
                // two days (前天), 31st → 1st is one day (昨天), 31st → 2nd is two days (前天); any
                // other pair is month-day.
                if (intday == 1 && tintday == 30) {
                    beforeFewDays = "前天";
                } else {
                    if (intday == 1 && tintday == 31) {
                        beforeFewDays = "昨天";
                    } else {
                        if (intday == 2 && tintday == 31) {
                            beforeFewDays = "前天";
                        } else {
                            beforeFewDays = tintmonth + "-" + tintday;

                        }
                    }
                }
            } else if (tintmonth == 2) {
                // February's length comes from the message year: in a leap year febDays is 29, so
                // 28 Feb → 1 Mar is 前天, while in a common year febDays is 28 and the same pair
                // matches the 昨天 check.
                int febDays = new GregorianCalendar().isLeapYear(Integer.parseInt(tyear)) ? 29 : 28;
                if (intday == 1 && tintday == febDays - 1) {
                    beforeFewDays = "前天";
                } else {
                    if (intday == 2 && tintday == febDays) {
                        beforeFewDays = "前天";
                    } else {
                        if (intday == 1 && tintday == febDays) {
                            beforeFewDays = "昨天";
                        } else {
                            beforeFewDays = tintmonth + "-" + tintday;
                        }
                    }
                }
            } else if (tintmonth == 4 || tintmonth == 6 || tintmonth == 9 ||
                    tintmonth == 11) {
                // 30-day months use the same pattern shifted by one day: 29th → 1st is 前天, 30th →
                // 1st is 昨天, 30th → 2nd is 前天.
                if (intday == 1 && tintday == 29) {
                    beforeFewDays = "前天";
                } else {
                    if (intday == 1 && tintday == 30) {
                        beforeFewDays = "昨天";
                    } else {
                        if (intday == 2 && tintday == 30) {
                            beforeFewDays = "前天";
                        } else {
                            beforeFewDays = tintmonth + "-" + tintday;
                        }
                    }

                }
            }
        } else {
            beforeFewDays = tyear + "-" + tintmonth + "-" + tintday;
        }

        return beforeFewDays;
    }

    /**
     * Same decision tree as getTime, but each relative label is followed by a space and the
     * message's HH:mm, and the other-year case yields year-month-day plus time; a rule changed in
     * one method has to be mirrored in the other to keep the two labels consistent.
     */
    public String getDetailTime() {

        Date msgDate = new Date(mTimeStamp);
        String timeStr = format(msgDate, mContext.getString(R.string.jmui_time_format_accuracy));


        String tyear = timeStr.substring(0, 4);

        String tmonth = timeStr.substring(5, 7);
        int tintmonth = Integer.parseInt(tmonth);

        String tday = timeStr.substring(8, 10);
        int tintday = Integer.parseInt(tday);

        String thour = timeStr.substring(11, 13);

        String tminute = timeStr.substring(14, 16);

        long nowdate = JCoreInterface.getReportTime();
        long nowda = nowdate * 1000;
        Date xiandd = new Date(nowda);
        String str = format(xiandd, mContext.getString(R.string.jmui_time_format_accuracy));

        String year = str.substring(0, 4);

        String month = str.substring(5, 7);
        int intmonth = Integer.parseInt(month);

        String day = str.substring(8, 10);
        int intday = Integer.parseInt(day);

        String hour = str.substring(11, 13);

        String minute = str.substring(14, 16);

        String beforeFewDays = "";

        long dcha = nowda - mTimeStamp;
        long daydcha = dcha / 86400000;
        long hourcha = dcha / 3600000;
        long minximute = dcha / 60000;
        long secondcha = dcha / 1000;


        // The year test is written the other way round from getTime, but each case leads to the
        // same kind of label.
        if (!tyear.equals(year)) {
            beforeFewDays = tyear + "-" + tintmonth + "-" + tintday + " " + thour + ":" + tminute;

        } else {
            if (tintmonth == intmonth) {
                if (tintday == intday) {
                    beforeFewDays = thour + ":" + tminute;

                } else {
                    int daycha = intday - tintday;
                    if (daycha == 1) {
                        beforeFewDays = "昨天 " + thour + ":" + tminute;

                    } else if (daycha == 2) {
                        beforeFewDays = "前天 " + thour + ":" + tminute;

                    } else if (daycha > 2 && daycha < 8) {
                        int week = msgDate.getDay();
                        beforeFewDays = week == 1 ?
                                mContext.getString(R.string.jmui_monday) + " " + thour + ":" + tminute :
                                (week == 2 ?
                                        mContext.getString(R.string.jmui_tuesday) + " " + thour + ":" + tminute :
                                        (week == 3 ?
                                                mContext.getString(R.string.jmui_wednesday) + " " + thour + ":" + tminute :
                                                (week == 4 ?
                                                        mContext.getString(R.string.jmui_thursday) + " " + thour + ":" + tminute :
                                                        (week == 5 ?
                                                                mContext.getString(R.string.jmui_friday) + " " + thour + ":" + tminute :
                                                                (week == 6 ? mContext.getString(R.string.jmui_saturday) + " " + thour + ":" + tminute
                                                                        : mContext.getString(R.string.jmui_sunday) + " " + thour + ":" + tminute)))));
                    } else {
                        beforeFewDays = tintmonth + "-" + tintday + " " + thour + ":" + tminute;

                    }
                }
            } else if (intmonth != tintmonth + 1) {
                beforeFewDays = tintmonth + "-" + tintday + " " + thour + ":" + tminute;
            } else if (tintmonth == 1 || tintmonth == 3 || tintmonth == 5 ||
                    tintmonth == 7 || tintmonth == 8 || tintmonth == 10 ||
                    tintmonth == 12) {
                if (intday == 1 && tintday == 30) {
                    beforeFewDays = "前天 " + thour + ":" + tminute;

                } else {
                    if (intday == 1 && tintday == 31) {
                        beforeFewDays = "昨天 " + thour + ":" + tminute;

                    } else {
                        if (intday == 2 && tintday == 31) {
                            beforeFewDays = "前天 " + thour + ":" + tminute;
                        } else {
                            beforeFewDays = tintmonth + "-" + tintday + " " + thour + ":" + tminute;

                        }
                    }
                }
            } else if (tintmonth == 2) {
                int febDays = new GregorianCalendar().isLeapYear(Integer.parseInt(tyear)) ? 29 : 28;
                if (intday == 1 && tintday == febDays - 1) {
                    beforeFewDays = "前天 " + thour + ":" + tminute;

                } else {
                    if (intday == 2 && tintday == febDays) {
                        beforeFewDays = "前天 " + thour + ":" + tminute;
                    } else {
                        if (intday == 1 && tintday == febDays) {
                            beforeFewDays = "昨天 " + thour + ":" + tminute;

                        } else {
                            beforeFewDays = tintmonth + "-" + tintday + " " + thour + ":" + tminute;
                        }
                    }
                }
            } else if (tintmonth == 4 || tintmonth == 6 || tintmonth == 9 ||
                    tintmonth == 11) {
                if (intday == 1 && tintday == 29) {
                    beforeFewDays = "前天 " + thour + ":" + tminute;

                } else {
                    if (intday == 1 && tintday == 30) {
                        beforeFewDays = "昨天 " + thour + ":" + tminute;

                    } else {
                        if (intday == 2 && tintday == 30) {
                            beforeFewDays = "前天 " + thour + ":" + tminute;

                        } else {
                            beforeFewDays = tintmonth + "-" + tintday + " " + thour + ":" + tminute;
                        }
                    }

                }
            }
        }

        return beforeFewDays;
    }

    /**
     * Builds a new SimpleDateFormat on every call with the default locale and time zone, so no
     * formatter instance is shared between calls; java.sql.Date is accepted because it extends
     * java.util.Date.
     */
    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

}
