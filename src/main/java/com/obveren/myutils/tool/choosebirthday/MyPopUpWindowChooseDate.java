/*
 * Pops up a window of scrolling year, month and day wheels for picking a date, preset from a
 * timestamp through DateUtil, and dims the host activity until it is dismissed. Each constructor
 * fills the year list from 1970, then the month and day lists. The selected indices are kept in
 * positionYear, positionMonth and positionDay; the wheel listeners update them, and show() reads
 * them to rebuild the shared day list. With ROUTINE the year list ends 18 years before now. The
 * caller's finish listener can read the result through getchooseTime or getchooseTimeGang, which
 * map the wheels' selected indices back to numbers.
 */
package com.obveren.myutils.tool.choosebirthday;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obveren.myutils.R;
import com.obveren.myutils.tool.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyPopUpWindowChooseDate extends PopupWindow {
	private View mView;
	private Context context;
    private LoopView lpYear;//年
    private LoopView lpMonth;//月
    private LoopView lpDays;//日
    private LoopView chooseSex;
    /**
     * Static, so the string last built by either getter is shared by every instance.
     */
    public static String chooseTime;
    /**
     * Zero-based indices into yearNumber, monthNumber and daysNumber; setData seeds them from
     * birthLong and the wheel listeners overwrite them.
     */
    private int positionYear;
    private int positionMonth;
    private int positionDay;
    /**
     * ROUTINE, ONLY_YEARS or, from the three-argument constructor, 0; showYears, the year listener
     * and both getters branch on it.
     */
    private int type;
    /**
     * Handed to DateUtil once, in setData, to preset the wheels.
     */
    private long birthLong;
    private List<String> sexData;
    private TextView finish;

    public static int ROUTINE = 1;//常规
    /**
     * Any type other than ROUTINE hides the month and day wheels in the four-argument constructor,
     * but only ONLY_YEARS makes the getters return the year alone.
     */
    public static int ONLY_YEARS = 3;//只选择年

    private List<Integer> yearNumber;
    private List<Integer> monthNumber;
    /**
     * Numbers behind each wheel, index for index with the label lists; February entries in
     * daysNumber are the day minus one, while other months hold the day itself.
     */
    private List<Integer> daysNumber;

    // 当前年份
    private int currentYear;
    // 当前月份
    private int currentMouth;
    // 当前日期
    private int currentDate;
    // 天数集合
    ArrayList<String> days = new ArrayList<String>();
    // 年份集合
    ArrayList<String> years;

    /**
     * year, month and day are written by the listeners that initLoopView registers, and being
     * static they are shared by all instances.
     */
    public static String sex, year, month, day;

    /**
     * Builds the popup for the given type, presets it from birthLong and dims the activity right
     * away, before the popup is shown.
     */
    public MyPopUpWindowChooseDate(final Activity context, int type,
				   View.OnClickListener clickListener, long birthLong) {
        super(context);
		// A null or finishing activity returns before anything is inflated or set on the popup.
		if (context == null) {
			return;
		}
		if (context.isFinishing())
			return;
		this.context = context;
        this.birthLong = birthLong;
        this.type = type;
        mView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                        R.layout.choose_birth_diaolog, null);
        finish = (TextView) mView.findViewById(R.id.user_info_select_finish);
        chooseSex = (LoopView) mView.findViewById(R.id.user_info_choose_sex);
        TextView cancle = (TextView) mView.findViewById(R.id.btn_cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        lpYear = (LoopView) mView.findViewById(R.id.year);
        lpDays = (LoopView) mView.findViewById(R.id.days);
        lpMonth = (LoopView) mView.findViewById(R.id.month);
        lpYear.setNotLoop();
        lpDays.setNotLoop();
        lpMonth.setNotLoop();
        yearNumber = new ArrayList<Integer>();
        monthNumber = new ArrayList<Integer>();
        daysNumber = new ArrayList<Integer>();
        // Registers first; showYears, showMonths, showCuYUe and showDays later call setListener
        // again on the same wheels.
        initLoopView();
        finish.setOnClickListener(clickListener);
        this.setContentView(mView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(context.getResources().getDimensionPixelOffset(R.dimen.user_info_dialog_height));
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0xeef6f6f6));
        // Dimming happens here, at construction; the dismiss listener puts alpha back to 1.
        WindowManager.LayoutParams params =  context.getWindow().getAttributes();
        params.alpha = 0.3f;
        context.getWindow().setAttributes(params);
        this.setAnimationStyle(R.style.livePopStyle);

		this.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams params = context.getWindow()
						.getAttributes();
				params.alpha = 1f;
				context.getWindow().setAttributes(params);
			}
		});
		// Calendar.MONTH is zero-based, so currentMouth is 0 for January and later comparisons add
		// 1.
		Calendar calendar = Calendar.getInstance();
		currentYear = calendar.get(Calendar.YEAR);
		currentMouth = calendar.get(Calendar.MONTH);
		currentDate = calendar.get(Calendar.DATE);
		// setData must come before the show methods, which pass the positions to setInitPosition,
		// and the current year must already be read because showYears may lower it.
		setData();
		showYears();

        // ROUTINE starts with all twelve months; only scrolling the year wheel to its newest entry
        // later swaps in the capped month list.
        if (type == MyPopUpWindowChooseDate.ROUTINE) {
            showMonths();
            showDays(1);
            show(1);
        } else {
            showCuYUe();
            showDays(1);
            show(1);
            lpMonth.setVisibility(View.GONE);
            lpDays.setVisibility(View.GONE);
        }

    }

    /**
     * This constructor never sets type, so it stays 0. As a result, showYears does not subtract 18
     * and the year list runs to the current year. showMonths fills all twelve months here, so
     * monthNumber does not start empty.
     */
    public MyPopUpWindowChooseDate(final Activity context, View.OnClickListener clickListener, long birthLong) {
        // Unlike the four-argument constructor, this one does not check for a null or finishing
        // activity.
        super(context);
        this.context = context;
        this.birthLong = birthLong;
        mView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.choose_birth_diaolog, null);
        finish = (TextView) mView.findViewById(R.id.user_info_select_finish);
        chooseSex = (LoopView) mView.findViewById(R.id.user_info_choose_sex);
        TextView cancle = (TextView) mView.findViewById(R.id.btn_cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        lpYear = (LoopView) mView.findViewById(R.id.year);
        lpDays = (LoopView) mView.findViewById(R.id.days);
        lpMonth = (LoopView) mView.findViewById(R.id.month);
        lpYear.setNotLoop();
        lpDays.setNotLoop();
        lpMonth.setNotLoop();
        yearNumber = new ArrayList<Integer>();
        monthNumber = new ArrayList<Integer>();
        daysNumber = new ArrayList<Integer>();
        initLoopView();
        finish.setOnClickListener(clickListener);
        this.setContentView(mView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(context.getResources().getDimensionPixelOffset(R.dimen.user_info_dialog_height));
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0xeef6f6f6));
        WindowManager.LayoutParams params =  context.getWindow().getAttributes();
        params.alpha = 0.3f;
        context.getWindow().setAttributes(params);
        this.setAnimationStyle(R.style.livePopStyle);

        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params =  context.getWindow().getAttributes();
                params.alpha = 1f;
                context.getWindow().setAttributes(params);
            }
        });
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMouth = calendar.get(Calendar.MONTH);
        currentDate = calendar.get(Calendar.DATE);
        Log.e("--------------", ""+currentMouth);
        setData();
        showYears();
        showMonths();
        showDays(1);
        show(1);
    }

    /**
     * Turns each picked index into a number through yearNumber, monthNumber and daysNumber, so
     * those lists must exist first, as both constructors create them just before calling this.
     */
    private void initLoopView(){
        lpYear.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                year = yearNumber.get(index)+"";
            }
        });

        lpMonth.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                MyPopUpWindowChooseDate.month = monthNumber.get(index)+"";

            }
        });
        lpDays.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                MyPopUpWindowChooseDate.day = daysNumber.get(index)+"";
            }
        });
    }

	/**
	 * Fills the month wheel with the months up to the current one only: with currentMouth 5 the
	 * loop runs i from 1 to 6, giving 01月 to 06月. Its listener stores the month index and rebuilds
	 * the days.
	 */
	private void showCuYUe() {
		ArrayList<String> months = new ArrayList<String>();
		monthNumber.clear();
		for (int i = 1; i < currentMouth + 2; i++) {
			monthNumber.add(i);
			if (i < 10) {
				months.add("0" + i + "月");
			} else {
				months.add(i + "月");
			}
		}
        lpMonth.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                positionMonth = index;
                show(1);
            }
        });
        lpMonth.setItems(months);
        // If positionMonth came from a later month, it points past this shorter list;
        // monthNumber.get then throws inside show(), which falls back to daysUpdate.
        lpMonth.setInitPosition(positionMonth);
        lpMonth.setTextSize(25);
	}

    /**
     * Builds labels and numbers from 1970 up to currentYear. For ROUTINE it first lowers
     * currentYear by 18, and from then on show() and the year listener compare against that
     * lowered value, so it marks the newest allowed year. yearNumber is appended to without
     * clearing, and each constructor calls this once.
     */
    private void showYears() {
		if(type==ROUTINE){
			currentYear=currentYear-18;
		}
		years = new ArrayList<String>();
		for (int i = 1970; i <= currentYear; i++) {
			years.add(i + "年");
			yearNumber.add(i);
		}
		// 选择滚动时事件
        lpYear.setListener(new OnItemSelectedListener() {
            public void onItemSelected(int index) {
                if (type == ROUTINE) {
                    positionYear = index;
                    lpYear.invalidate();
                    // 给月份集合
                    if (years.get(index).equals(currentYear + "年")) {
                        showCuYUe();
                        show(1);
                    }else {
                        showMonths();
						show(0);
                    }
                } else {
                    // 不限制事件时间，月份天数取消
                    if (index == yearNumber.size() - 1) {
                        positionYear = index;
                        lpYear.invalidate();
                    } else {
                        // 给月份集合，天数集合
                        positionYear = index;
                        lpYear.invalidate();
                        if (years.get(index).equals(currentYear + "年")) {
                            showCuYUe();
                            show(1);
                        } else {
                            showMonths();
                            show(0);
                        }
                    }
                }
            }
        });
        lpYear.setItems(years);
        lpYear.setInitPosition(positionYear);
        lpYear.setTextSize(25);
	}

    /**
     * Resets the month wheel to all twelve months, 01月 to 12月 with monthNumber 1 to 12, and makes
     * its listener rebuild the days on every month change.
     */
    private void showMonths() {
        monthNumber.clear();
        ArrayList<String> months = new ArrayList<String>();
        for (int i = 1; i < 13; i++) {
            monthNumber.add(i);
            if (i < 10) {
                months.add("0" + i + "月");
            } else {
                months.add(i + "月");
            }
        }
        lpMonth.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                positionMonth = index;
                show(0);
            }
        });
        lpMonth.setItems(months);
        lpMonth.setInitPosition(positionMonth);
        lpMonth.setTextSize(25);
    }

    /**
     * Registers the day listener, fills days through show() and only then hands that list and
     * positionDay to the wheel.
     */
    private void showDays(final int type) {
        // 选择滚动时间
        lpDays.setListener(new OnItemSelectedListener() {
            public void onItemSelected(int index) {
                positionDay = index;
                show(type);
            }
        });
        show(type);
        lpDays.setItems(days);
        lpDays.setInitPosition(positionDay);
        lpDays.setTextSize(25);
    }
    /**
     * Chooses how to fill days: when the selected year and month equal currentYear and
     * currentMouth + 1, cuyuedate caps the list at today; otherwise daysUpdate gives the whole
     * month. Any exception, such as a position beyond its list, also falls back to the whole
     * month.
     */
    private void show(int type){
        lpMonth.invalidate();
        lpYear.invalidate();
        lpDays.invalidate();
        try {
            Integer selectedYear=yearNumber.get(positionYear);
            Integer selectedMonth=monthNumber.get(positionMonth);
            if(selectedYear.intValue() == currentYear && selectedMonth.intValue()==currentMouth+1){
                cuyuedate();
            }else{
                daysUpdate();
            }
        } catch (Exception e) {
            daysUpdate();
        }
        // The day wheel shows this same list; setItems moves a day the new month lacks to its last day.
        lpDays.setItems(days);
    }

    // 天数更新
    private void daysUpdate() {
        // Uses positionMonth + 1 as the month number, which holds because every month list starts
        // at 1: 31 days for 1, 3, 5, 7, 8, 10 and 12, 30 for 4, 6, 9 and 11, and February
        // otherwise.
        days.clear();
        daysNumber.clear();
        if (1 == (positionMonth + 1) || 3 == (positionMonth + 1)
                || 5 == (positionMonth + 1) || 7 == (positionMonth + 1)
                || 8 == (positionMonth + 1) || 10 == (positionMonth + 1)
                || 12 == (positionMonth + 1)) {// 判断大月份
            for (int i = 1; i < 32; i++) {
                daysNumber.add(i);
                if (i < 10) {
                    days.add("0" + i + "日");
                } else {
                    days.add(i + "日");
                }
            }
        } else if (4 == (positionMonth + 1) || 6 == (positionMonth + 1)
                || 9 == (positionMonth + 1) || 11 == (positionMonth + 1)) {// 判断小月
            for (int i = 1; i < 31; i++) {
                daysNumber.add(i);
                if (i < 10) {
                    days.add("0" + i + "日");
                } else {
                    days.add(i + "日");
                }
            }
        } else {
            // 年份列表从1970年开始
            int selectedYear = positionYear + 1970;
            // Gregorian leap rule: positionYear 2 gives 1972, divisible by 4 and not by 100, so
            // February gets 29 days.
            if ((selectedYear % 4 == 0 && selectedYear % 100 != 0)
                    || selectedYear % 400 == 0) {// 判断闰年，2月为29天
                for (int i = 1; i < 30; i++) {
                    // February stores the day minus one, so the 9th is stored as 8; the getters
                    // add 1 back for month 2.
                    daysNumber.add(i - 1);
                    if (i < 10) {
                        days.add("0" + i + "日");
                    } else {
                        days.add(i + "日");
                    }

                }
            } else {
                for (int i = 1; i < 29; i++) {
                    daysNumber.add(i - 1);
                    if (i < 10) {
                        days.add("0" + i + "日");
                    } else {
                        days.add(i + "日");
                    }
                }
            }
        }
    }
	// 当前月份的天数更新，只到今天
	private void cuyuedate() {
		// Same month lengths as daysUpdate, but keeps only days up to currentDate: with
		// currentDate 15, a 31-day month lists 01日 to 15日.
		days.clear();
		daysNumber.clear();
		if (1 == (positionMonth + 1) || 3 == (positionMonth + 1)
				|| 5 == (positionMonth + 1) || 7 == (positionMonth + 1)
			|| 8 == (positionMonth + 1) || 10 == (positionMonth + 1)
			|| 12 == (positionMonth + 1)) {// 判断大月份
			for (int i = 1; i < 32; i++) {
				if (i <= currentDate) {
					daysNumber.add(i);
					if (i < 10) {
						days.add("0" + i + "日");
					} else {
						days.add(i + "日");
					}
				}
			}
		} else if (4 == (positionMonth + 1) || 6 == (positionMonth + 1)
				|| 9 == (positionMonth + 1) || 11 == (positionMonth + 1)) {// 判断小月
			for (int i = 1; i < 31; i++) {
				if (i <= currentDate) {
					daysNumber.add(i);
					if (i < 10) {
						days.add("0" + i + "日");
					} else {
						days.add(i + "日");
					}
				}
			}

		} else {
			// 年份列表从1970年开始
			int selectedYear = positionYear + 1970;
			if ((selectedYear % 4 == 0 && selectedYear % 100 != 0)
					|| selectedYear % 400 == 0) {// 判断闰年，2月为29天
				for (int i = 1; i < 30; i++) {
					if (i <= currentDate) {

						// Same zero-based February numbers as in daysUpdate.
						daysNumber.add(i - 1);
						if (i < 10) {
							days.add("0" + i + "日");
						} else {
							days.add(i + "日");
						}
					}

				}
			} else {
				for (int i = 1; i < 29; i++) {
					if (i <= currentDate) {

						daysNumber.add(i - 1);
						if (i < 10) {
							days.add("0" + i + "日");
						} else {
							days.add(i + "日");
						}
					}
				}

			}
		}

	}

    /**
     * 设置初始的数据
     */
    private void setData() {
        // The parses run day, month, year inside one try; if one throws, it and the ones after it
        // are left unset, and on first use those fields are still 0, meaning 1970, January or the
        // 1st.
        try {
            // DateUtil's day and month are one-based, so 1 is subtracted to get wheel indices.
            positionDay = Integer.parseInt(DateUtil
                    .getDays(birthLong)) - 1;
            positionMonth = Integer.parseInt(DateUtil
                    .getMonth(birthLong)) - 1;
            // This is the index into a list that starts at 1970. For example, a
            // birth year of 1990 gives index 20.
            positionYear = Integer
                    .parseInt(DateUtil
                            .getYear(birthLong)) - 1970;

        } catch (Exception e) {
        }
    }
	/**
	 * Returns the label at the wheel's selected index, such as 1990年, not the bare number.
	 */
	public String getYear() {

        return years.get(lpYear.getSelectedItem());
    }

	/**
	 * Builds year/MM/dd from the numbers behind each wheel's selected index and stores it in the
	 * static chooseTime; ONLY_YEARS returns the year alone.
	 */
	public String getchooseTime() {
		chooseTime = "" + String.valueOf(yearNumber.get(lpYear.getSelectedItem()));
		if (this.type == ONLY_YEARS) {
			return chooseTime;
		}
		if (monthNumber.get(lpMonth.getSelectedItem()) < 10) {
			chooseTime += "/0"
					+ String.valueOf(monthNumber.get(lpMonth.getSelectedItem()));
		} else {
			chooseTime += "/" + String.valueOf(monthNumber.get(lpMonth.getSelectedItem()));
		}
		if (2 == monthNumber.get(lpMonth.getSelectedItem())) {
			// February days are zero-based, so the threshold is 9: a stored 8 prints /09, a stored
			// 9 prints /10.
			if (daysNumber.get(lpDays.getSelectedItem()) < 9) {
				chooseTime += "/0" + (daysNumber.get(lpDays.getSelectedItem()) + 1);
			} else {
				chooseTime += "/" + (daysNumber.get(lpDays.getSelectedItem()) + 1);
			}
		} else if (daysNumber.get(lpDays.getSelectedItem()) < 10) {
			chooseTime += "/0" + String.valueOf(daysNumber.get(lpDays.getSelectedItem()));
		} else {
			chooseTime += "/" + String.valueOf(daysNumber.get(lpDays.getSelectedItem()));
		}
		return chooseTime;
	}
	/**
	 * Same steps as getchooseTime, but joined with hyphens, as year-MM-dd.
	 */
	public String getchooseTimeGang() {
		chooseTime = "" + String.valueOf(yearNumber.get(lpYear.getSelectedItem()));
		if (this.type == ONLY_YEARS) {
			return chooseTime;
		}
		if (monthNumber.get(lpMonth.getSelectedItem()) < 10) {
			chooseTime += "-0"
					+ String.valueOf(monthNumber.get(lpMonth.getSelectedItem()));
		} else {
			chooseTime += "-" + String.valueOf(monthNumber.get(lpMonth.getSelectedItem()));
		}
		if (2 == monthNumber.get(lpMonth.getSelectedItem())) {
			// Same February offset: a stored 8 gives -09.
			if (daysNumber.get(lpDays.getSelectedItem()) < 9) {
				chooseTime += "-0" + (daysNumber.get(lpDays.getSelectedItem()) + 1);
			} else {
				chooseTime += "-" + (daysNumber.get(lpDays.getSelectedItem()) + 1);
			}
		} else if (daysNumber.get(lpDays.getSelectedItem()) < 10) {
			chooseTime += "-0" + String.valueOf(daysNumber.get(lpDays.getSelectedItem()));
		} else {
			chooseTime += "-" + String.valueOf(daysNumber.get(lpDays.getSelectedItem()));
		}
		return chooseTime;
	}
}
