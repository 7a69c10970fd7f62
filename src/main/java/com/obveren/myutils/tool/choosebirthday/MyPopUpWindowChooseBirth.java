/*
 * A bottom dialog fragment that lets the user pick a date and time, from a start moment up to the
 * end of the fourth following year, on five wheels: year, month, day, hour and minute. The start
 * comes from the "birthLong" argument plus one minute, or from the current clock when that
 * argument is empty. Each wheel's listener stores its index and rebuilds the wheels below it, in
 * the order showMonths, showDays, showH, showM, so that no value before the start can be chosen.
 * The finish button formats the chosen values with getchooseTime and passes the string to
 * whichever listener newInstance stored.
 */
package com.obveren.myutils.tool.choosebirthday;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obveren.myutils.R;
import com.obveren.myutils.base.BaseDialogFragment;
import com.obveren.myutils.tool.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyPopUpWindowChooseBirth extends BaseDialogFragment {

    private TextView finish;
    private LoopView chooseSex;
    private LinearLayout ll_top;


    /**
     * Each dialog holds the listener of its own `newInstance` call; the other one stays null.
     */
    private View.OnClickListener clickListener;
    private OnMyPopUpWindowChooseBirthListener dateListener;

    /**
     * Start moment that bounds the wheels; currentMonth is zero-based, as Calendar.MONTH is, so
     * every comparison against a one-based month adds 1.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDaye;
    private int currentH;
    private int currentM;


    private LoopView lpMonth;
    private LoopView lpDays;
    private LoopView lpYear;
    private LoopView lph;
    private LoopView lpm;

    private Context context;
    /**
     * Numeric values that run parallel to the label lists shown on the wheels, so a wheel index
     * maps straight to a number; in February daysNumber holds each day minus one.
     */
    private List<Integer> yearNumber;
    private List<Integer> monthNumber;
    private List<Integer> daysNumber;

    private ArrayList<Integer> hNumber;
    private ArrayList<Integer> mNumber;

    ArrayList<String> years;
    /**
     * The day-label list is kept as a field and daysUpdate clears and refills this same list
     * object on each rebuild.
     */
    ArrayList<String> days = new ArrayList<>();

    /**
     * Indexes into the number lists; each show method sets its own index to 0 before the lists
     * below it are rebuilt, so the next wheels start from their first entry.
     */
    private int positionDay;
    private int positionMonth;
    private int positionYear;
    private int positionH;
    private int positionM;


    /*
    得到初始时间
     */
    private String birthLong;

    /**
     * Static, so the values are shared by every instance of the dialog; year, month and day are
     * written by the listeners set in initLoopView, and chooseTime by getchooseTime.
     */
    public static String sex;
    public static String year;
    public static String month;
    public static String day;
    public static String chooseTime;

    private List<String> sexData;


    public MyPopUpWindowChooseBirth() {
    }

    /**
     * Stores the start string in the arguments Bundle, while the listener goes into a plain field.
     */
    public static MyPopUpWindowChooseBirth newInstance(View.OnClickListener clickListener,String birthLong) {
        Bundle bundle = new Bundle();
        bundle.putString("birthLong",birthLong);
        MyPopUpWindowChooseBirth fragment = new MyPopUpWindowChooseBirth();
        fragment.clickListener = clickListener;
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the other factory, but the finish button will hand this listener a formatted date
     * string.
     */
    public static MyPopUpWindowChooseBirth newInstance(OnMyPopUpWindowChooseBirthListener clickListener,String birthLong) {
        Bundle bundle = new Bundle();
        bundle.putString("birthLong",birthLong);
        MyPopUpWindowChooseBirth fragment = new MyPopUpWindowChooseBirth();
        fragment.dateListener = clickListener;
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Turns off wrap-around scrolling on all five wheels, so they stop at their first and last
     * entries.
     */
    private void initLoopView() {
        lpMonth.setNotLoop();
        lpYear.setNotLoop();
        lpDays.setNotLoop();
        lph.setNotLoop();
        lpm.setNotLoop();

        lpm.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int p) {

            }
        });
        lph.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int p) {

            }
        });
        lpYear.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int p) {
                year = "" + yearNumber.get(p);
            }
        });
        lpMonth.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int p) {
                month = "" + monthNumber.get(p);
            }
        });
        lpDays.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int p) {
                day = "" + daysNumber.get(p);
            }
        });
    }

    //显示年
    private void showYears() {

        years = new ArrayList<String>();

        // Five years, from the start year through start year + 4, for example 2030 gives 2030年 to
        // 2034年.
        for (int i = currentYear; i < currentYear + 5; i++) {
            years.add(i + "年");
            yearNumber.add(i);
        }
        // A year change rebuilds the months, which in turn rebuilds days, hours and minutes.
        lpYear.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int p) {
                positionYear = p;

                lpYear.invalidate();

                show();
                showMonths();
            }
        });

        lpYear.setItems(years);
        lpYear.setInitPosition(positionYear);
        lpYear.setTextSize(22);

    }

    //显示月
    private void showMonths() {

        // Cleared first because monthNumber is refilled on every year change.
        monthNumber.clear();
        ArrayList<String> months = new ArrayList<>();

        // In the start year only the start month and later are listed: with currentMonth 4 (May)
        // the loop runs 5 to 12.
        if (currentYear ==yearNumber.get(positionYear) ) {
            for (int i = currentMonth+1; i < 13; i++) {
                monthNumber.add(i);
                if (i <=9) {
                    months.add("0" + i + "月");

                } else {
                    months.add(i + "月");
                }
            }
            // Reset only here, because the list of the start year is shorter and the old index
            // might lie past its end; the full 12-month list fits any index.
            positionMonth = 0;
        }else {
            for (int i = 1; i < 13; i++) {
                monthNumber.add(i);
                if (i <=9) {
                    months.add("0" + i + "月");

                } else {
                    months.add(i + "月");
                }
            }
        }

        // Days are rebuilt before the month wheel gets its new items, since daysUpdate reads
        // monthNumber at positionMonth.
        showDays();

        lpMonth.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int p) {
                positionMonth = p;
                showDays();
                show();
            }
        });

        lpMonth.setItems(months);
        lpMonth.setInitPosition(positionMonth);
        lpMonth.setTextSize(22);
    }

    //显示天
    private void showDays() {
        // Each month change returns the day wheel to its first entry.
        positionDay = 0;
        daysUpdate();

        lpDays.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int p) {
                positionDay = p;
                showH();
                show();
            }
        });

        showH();
        lpDays.setItems(days);
        lpDays.setInitPosition(positionDay);
        lpDays.setTextSize(22);

    }

    /**
     * Redraws all five wheels after a cascade of rebuilds.
     */
    private void show() {
        lpMonth.invalidate();
        lpYear.invalidate();
        lpDays.invalidate();
        lph.invalidate();
        lpm.invalidate();

    }

    /**
     * Fills days and daysNumber for the selected year and month, using 31 days for months 1, 3, 5,
     * 7, 8, 10, 12, 30 for 4, 6, 9, 11, and for February 29 days in a leap year (divisible by 4
     * but not 100, or by 400) and 28 otherwise.
     */
    private void daysUpdate() {
        days.clear();
        daysNumber.clear();
        int selectedYear = yearNumber.get(positionYear);
        int selectedMonth = monthNumber.get(positionMonth);
        // In the start month the days before the start day are left out, and the labels are
        // zero-padded.
        if (currentYear ==selectedYear&&currentMonth +1 ==selectedMonth) {
            Log.e("ssssssssssssssss","c:"+(currentMonth +1)+"    :"+monthNumber.get(positionMonth));



            if (1 == selectedMonth || 3 == selectedMonth || 5 == selectedMonth || 7 == selectedMonth
                    || 8 == selectedMonth || 10 == selectedMonth || 12 == selectedMonth) {
                for (int i = 1; i < 32; i++) {
                    if (i>=currentDaye){
                        daysNumber.add(i);

                        if (i<10){
                            days.add("0"+i+"日");

                        }else {
                            days.add(i+"日");

                        }
                    }

                }
            } else if (4 == selectedMonth || 6 == selectedMonth || 9 == selectedMonth || 11 == selectedMonth) {
                for (int i = 1; i < 31; i++) {
                    if (i>=currentDaye){
                        daysNumber.add(i);

                        if (i<10){
                            days.add("0"+i+"日");

                        }else {
                            days.add(i+"日");

                        }
                    }
                }
            } else if ((selectedYear % 4 == 0 && selectedYear % 100 != 0) || selectedYear % 400 == 0) {
                for (int i = 1; i < 30; i++) {
                    if (i>=currentDaye){
                        // February stores day minus one: with start day 27 of a 28-day February,
                        // the wheel shows 27日 and 28日 while daysNumber holds 26 and 27;
                        // getchooseTime and selectedDay add the 1 back.
                        daysNumber.add(i-1);

                        if (i<10){
                            days.add("0"+i+"日");

                        }else {
                            days.add(i+"日");

                        }
                    }
                }

            } else {
                for (int i = 1; i < 29; i++) {
                    if (i>=currentDaye){
                        daysNumber.add(i-1);

                        if (i<10){
                            days.add("0"+i+"日");

                        }else {
                            days.add(i+"日");

                        }
                    }
                }
            }
        }else {
            // Outside the start month every day of the month is listed, with labels not
            // zero-padded.
            if (1 == selectedMonth || 3 == selectedMonth || 5 == selectedMonth || 7 == selectedMonth
                    || 8 == selectedMonth || 10 == selectedMonth || 12 == selectedMonth) {
                for (int i = 1; i < 32; i++) {
                    daysNumber.add(i);
                    days.add(i + "日");
                }
            } else if (4 == selectedMonth || 6 == selectedMonth || 9 == selectedMonth || 11 == selectedMonth) {
                for (int i = 1; i < 31; i++) {
                    daysNumber.add(i);
                    days.add(i + "日");
                }
            } else if ((selectedYear % 4 == 0 && selectedYear % 100 != 0) || selectedYear % 400 == 0) {
                for (int i = 1; i < 30; i++) {
                    daysNumber.add(i-1);
                    days.add(i + "日");
                }

            } else {
                for (int i = 1; i < 29; i++) {
                    daysNumber.add(i-1);
                    days.add(i + "日");
                }
            }
        }
    }

    /**
     * Puts every wheel index back to its first entry before the wheels are built.
     */
    private void setData() {
        try {
            positionDay=0;
            positionMonth=0;
            positionYear=0;
            positionH=0;
            positionM=0;

        } catch (Exception e) {

        }
    }
    /**
     * Builds "yyyy-MM-dd HH:mm" from the wheels' selected indexes for year, month and day, and
     * from positionH and positionM for hour and minute.
     */
    public String getchooseTime(){
        chooseTime="";
        chooseTime+=String.valueOf(yearNumber.get(lpYear.getSelectedItem()));
        if (monthNumber.get(lpMonth.getSelectedItem())<10){
            chooseTime+="-0" + String.valueOf(monthNumber.get(lpMonth.getSelectedItem()));

        }else {
            chooseTime+="-" + String.valueOf(monthNumber.get(lpMonth.getSelectedItem()));

        }
        // In February the stored value is one less than the day, so a stored value below 9 means a
        // day below 10: stored 4 gives "-05".
        if (2 == monthNumber.get(lpMonth.getSelectedItem())){
            if (daysNumber.get(lpDays.getSelectedItem())<9) {
                chooseTime+="-0" + (daysNumber.get(lpDays.getSelectedItem())+1);

            }else {
                chooseTime+="-" + (daysNumber.get(lpDays.getSelectedItem())+1);

            }

        }else {
            // Other months store the day itself, so stored 7 gives "-07".
            if (daysNumber.get(lpDays.getSelectedItem())<10) {
                chooseTime+="-0" + String.valueOf(daysNumber.get(lpDays.getSelectedItem()));

            }else {
                chooseTime+="-"+String.valueOf(daysNumber.get(lpDays.getSelectedItem()));

            }
        }
        // Hour and minute are padded to two digits each, for example 9 and 5 give " 09:05".
        if (hNumber.get(positionH)<=9){
            if (mNumber.get(positionM)<=9) {
                chooseTime+= " 0" + String.valueOf(hNumber.get(positionH))+":0"+ String.valueOf(mNumber.get(positionM));

            }else {
                chooseTime+= " 0" + String.valueOf(hNumber.get(positionH))+":"+ String.valueOf(mNumber.get(positionM));

            }
        }else {
            if (mNumber.get(positionM)<=9) {
                chooseTime+= " " + String.valueOf(hNumber.get(positionH))+":0"+ String.valueOf(mNumber.get(positionM));

            }else {
                chooseTime+= " " + String.valueOf(hNumber.get(positionH))+":"+ String.valueOf(mNumber.get(positionM));

            }
        }
        return chooseTime;
    }



    @Override
    public void onViewCreat(View view) {
        // Read before the wheels are built, because it decides the start moment.
        birthLong=getArguments().getString("birthLong");
        finish = (TextView) view.findViewById(R.id.user_info_select_finish);
        chooseSex = (LoopView) view.findViewById(R.id.user_info_choose_sex);
        ll_top=(LinearLayout)view.findViewById(R.id.ll_top);
        view.findViewById(R.id.btn_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        lpYear = (LoopView) view.findViewById(R.id.year);
        lpDays = (LoopView) view.findViewById(R.id.days);
        lpMonth = (LoopView) view.findViewById(R.id.month);
        lph = (LoopView) view.findViewById(R.id.h);
        lpm = (LoopView) view.findViewById(R.id.m);
        /*
        初始化年月日时分
         */
        yearNumber = new ArrayList<Integer>();
        monthNumber = new ArrayList<Integer>();
        daysNumber = new ArrayList<Integer>();
        hNumber = new ArrayList<Integer>();
        mNumber = new ArrayList<Integer>();

        initLoopView();
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a date listener the formatted time is passed on; otherwise the plain click
                // listener gets the view. The dialog is dismissed either way.
                if (dateListener==null){
                    if (clickListener!=null) clickListener.onClick(view);
                }else {
                    dateListener.onClick(getchooseTime());
                }

                dismiss();
            }
        });

        Calendar c=Calendar.getInstance();

       if (!TextUtils.isEmpty(birthLong)){
           ll_top.setVisibility(View.GONE);
           long startMillis = DateUtil.getLongTimeForString(birthLong);
           // One minute is added to the parsed start time, so the first selectable minute is one
           // later than the given time.
           startMillis += 1*60*1000;
           currentYear=Integer.parseInt(DateUtil.getYear(startMillis));
           // Shifted to zero-based to match the Calendar.MONTH value used in the other branch.
           currentMonth=Integer.parseInt(DateUtil.getMonth(startMillis))-1;
           currentDaye=Integer.parseInt(DateUtil.getDays(startMillis));
           currentH=Integer.parseInt(DateUtil.getHour(startMillis));
           currentM=Integer.parseInt(DateUtil.getMinute(startMillis));
       }else {
           ll_top.setVisibility(View.GONE);

           currentYear=c.get(Calendar.YEAR);
           currentMonth=c.get(Calendar.MONTH);
           currentDaye=c.get(Calendar.DATE);
           currentH=c.get(Calendar.HOUR_OF_DAY);
           currentM=c.get(Calendar.MINUTE);
           // Quick picks: now plus 30 minutes, plus 1 hour or plus 24 hours, formatted by
           // DateUtil.getCommentTimer and sent to the listener; unlike the finish button they do
           // not dismiss the dialog.
           view.findViewById(R.id.tv_date1).setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   String time = DateUtil.getCommentTimer(System.currentTimeMillis() + (long) (30 * 60 * 1000));
                   if (dateListener==null){
                       if (clickListener!=null) clickListener.onClick(v);
                   }else {
                       dateListener.onClick(time);
                   }
               }
           });

           view.findViewById(R.id.tv_date2).setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   String time = DateUtil.getCommentTimer(System.currentTimeMillis() + (long) (1 * 60 * 60 * 1000));
                   if (dateListener==null){
                       if (clickListener!=null) clickListener.onClick(v);
                   }else {
                       dateListener.onClick(time);
                   }
               }
           });
           view.findViewById(R.id.tv_date3).setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   String time = DateUtil.getCommentTimer(System.currentTimeMillis() + (long) (24 * 60 * 60 * 1000));
                   if (dateListener==null){
                       if (clickListener!=null) clickListener.onClick(v);
                   }else {
                       dateListener.onClick(time);
                   }
               }
           });

       }
        // The order matters: each show method reads the number list filled by the one before it,
        // so years must be filled before months, months before days, and so on.
        setData();

        showYears();
        showMonths();
        showDays();
        showH();
        showM();

        show();
    }

    /**
     * Lists hours for the selected day; on the start day it starts at the start hour, so with
     * currentH 14 the wheel shows 14时 to 23时.
     */
    private void showH() {
        hNumber.clear();
        positionH = 0;
        ArrayList<String> numbers = new ArrayList<>();
        /*
        如果是今天
         */
        if (currentYear ==yearNumber.get(positionYear)&&currentMonth +1 ==monthNumber.get(positionMonth)&&currentDaye==selectedDay()){
            for (int i=currentH;i<24;i++){
                hNumber.add(i);
                if (i<=9){
                    numbers.add("0"+i+"时");

                }else {
                    numbers.add(i+"时");

                }

            }

        }else {
            for (int i=0;i<24;i++){
                hNumber.add(i);

                if (i<=9){
                    numbers.add("0"+i+"时");

                }else {
                    numbers.add(i+"时");

                }
            }
        }
        // An hour change rebuilds only the minute wheel.
        lph.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int p) {
                positionH = p;
                showM();
                show();
            }
        });
        // Minutes are rebuilt while hNumber already holds the new hours and positionH is 0.
        showM();
        lph.setItems(numbers);
        lph.setInitPosition(positionH);
        lph.setTextSize(22);
    }

    /**
     * On the start day and start hour the minutes begin at the start minute: with currentM 37 the
     * wheel shows 37分 to 59分, which is 23 entries.
     */
    private void showM() {
        mNumber.clear();
        positionM = 0;
        ArrayList<String> numbers = new ArrayList<>();
        /*
        如果是当天当前时
         */
        if (currentYear ==yearNumber.get(positionYear)&&currentMonth +1 ==monthNumber.get(positionMonth)&&currentDaye==selectedDay()&& currentH == hNumber.get(positionH)){
            // This branch needs daysNumber and hNumber to be filled already, because selectedDay
            // and hNumber.get(positionH) are read in its condition.
            for (int i=currentM;i<60;i++){
                mNumber.add(i);
                if (i<=9){
                    numbers.add("0"+i+"分");

                }else {
                    numbers.add(i+"分");

                }

            }

        }else {
            for (int i=0;i<60;i++){
                mNumber.add(i);
                if (i<=9){
                    numbers.add("0"+i+"分");

                }else {
                    numbers.add(i+"分");

                }

            }
        }

        // The minute wheel is the last in the cascade, so its listener only records the index and
        // redraws.
        lpm.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int p) {
                positionM = p;
                show();
            }
        });
        lpm.setItems(numbers);
        lpm.setInitPosition(positionM);
        lpm.setTextSize(22);
    }

    /**
     * Gives the calendar day of the selected day entry by undoing the February offset: stored 26
     * in month 2 returns 27, while stored 26 in month 3 returns 26.
     */
    private int selectedDay() {
        int d = daysNumber.get(positionDay);
        return monthNumber.get(positionMonth) == 2 ? d + 1 : d;
    }

    @Override
    public int setLayout() {
        return R.layout.choose_birth_diaolog;
    }

    @Override
    public boolean setBottom() {
        return true;
    }

    /**
     * Gets the "yyyy-MM-dd HH:mm" string from the finish button, or the formatted time from a
     * quick pick.
     */
    public interface OnMyPopUpWindowChooseBirthListener{
        void onClick(String date);
    }


}
