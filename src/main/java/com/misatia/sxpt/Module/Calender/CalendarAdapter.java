/*
 * Fills a 42-cell month grid (six rows of seven) with solar day numbers and lunar text, and marks
 * today and signed-in dates. The second constructor turns a base year and month plus a month
 * offset into the shown month. getCalendar then asks CalendarHelper for the leap year, month
 * length and first weekday. getweek writes one day-dot-lunar string per cell, padding both ends
 * with days from the neighbouring months. getView splits those strings to draw the current month's
 * cells, circling today and giving a footprint background to dates found in the sign-in map that
 * markSignedDates fills.
 */
package com.misatia.sxpt.Module.Calender;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Bean.SigninBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.SquareLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

// 日历网格（每月42格）的适配器

public class CalendarAdapter extends BaseAdapter {

    private boolean isLeapyear = false; //是否为闰年

    private int daysOfMonth = 0; //某月的天数

    /**
     * Also used as the number of leading cells taken by the previous month, which makes it the
     * grid index of day 1.
     */
    private int dayOfWeek = 0; //某月第一天是星期几

    private int lastDaysOfMonth = 0; //上一个月的总天数

    private Context context;
    /**
     * Each entry is the solar day, a dot, then the lunar text, filled for all 42 cells by getweek;
     * readers split on the dot to get both halves.
     */
    private String[] dayNumber = new String[42]; //一个gridview中的日期存入此数组中
    private CalendarHelper sc = null;        //日期计算工具
    private LunarCalendar lc = null;        //LunarCalendar的引用
    private Resources res = null;

    private String curDateStr = ""; //今天的年月日
    private String currentYear = "";
    private String currentMonth = "";
    private String currentDay = "";

    //显示的年月日
    private String showYear = "";
    private String showMonth = "";
    private String showDay = "";

    private Map<String, Boolean> integralMap = null;

    /**
     * The month pattern "M" has no leading zero while "dd" keeps one, so today's month is already
     * like "3" and only the day needs trimming below.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-dd");

    /**
     * Grid index of today's cell; it stays -1 unless getweek finds today in the shown month.
     */
    private int currentLocation = -1;

    private boolean indexZero = true;
    private boolean dayFlag = true;

    /**
     * 以今天的日期初始化
     */
    public CalendarAdapter() {
        this.curDateStr = sdf.format(new java.util.Date());
        this.currentYear = this.curDateStr.split("-")[0];
        this.currentMonth = this.curDateStr.split("-")[1];
        this.currentDay = this.curDateStr.split("-")[2];
        if (currentMonth.length() == 2 && currentMonth.substring(0, 1).
                equals("0") && indexZero) {
            indexZero = false;
            currentMonth = currentMonth.substring(1);

        }
        // Drops a leading zero, e.g. "07" becomes "7", so currentDay matches the String.valueOf
        // day that getweek compares it with.
        if (currentDay.length() == 2 && currentDay.substring(0, 1).
                equals("0") && dayFlag) {
            dayFlag = false;
            currentDay = currentDay.substring(1);

        }

    }

    /**
     * 传入的年月及其偏移量
     *
     * @param context
     * @param res
     * @param jumpMonth
     * @param jumpYear
     * @param year_c
     * @param month_c
     * @param day_c
     */
    public CalendarAdapter(Context context, Resources res, int jumpMonth,
                           int jumpYear, int year_c, int month_c, int day_c) {
        // Runs the no-arg constructor first so today's date is known before getweek looks for
        // today's cell.
        this();
        this.context = context;
        sc = new CalendarHelper();
        lc = new LunarCalendar();
        this.res = res;
        // markSignedDates writes into this map and getView reads it, so it has to be set before
        // either runs.
        this.integralMap = MyApplication.getInstance().getSigninMap();

        int stepYear;
        // Example: month_c 11 with jumpMonth 3 gives 14, so year_c + 1 and month 2; month_c 12
        // with jumpMonth 0 takes the multiple-of-12 case and stays year_c, month 12.
        int stepMonth = month_c + jumpMonth;
        if (stepMonth > 0) {
            //往下一个月滑动
            if (stepMonth % 12 == 0) {
                stepYear = year_c + stepMonth / 12 - 1;
                stepMonth = 12;
            } else {
                stepYear = year_c + stepMonth / 12;
                stepMonth = stepMonth % 12;
            }
        } else {
            //往上一个月滑动
            stepYear = year_c - 1 + stepMonth / 12;
            // For a step of zero or below: month_c 1 with jumpMonth -1 gives 0, so year_c - 1 and
            // month 12; jumpMonth -2 gives -1, so year_c - 1 and month 11, since Java's % keeps
            // the sign and needs the + 12.
            stepMonth = stepMonth % 12 + 12;
            if (stepMonth % 12 == 0) {

            }
        }

        showYear = String.valueOf(stepYear);
        showMonth = String.valueOf(stepMonth);
        showDay = String.valueOf(day_c);

        getCalendar(Integer.parseInt(showYear), Integer.parseInt(showMonth));
    }

    @Override
    public int getCount() {
        return dayNumber.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells reuse the ViewHolder kept in the tag and skip the two findViewById calls;
        // the SquareLayout is still looked up on every call.
        ViewHolder holder = null;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.calen_calendar_item, null);
            holder.dayText = (TextView) view.findViewById(R.id.tvtext);
            holder.lunarText = (TextView) view.findViewById(R.id.tvtext2);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        SquareLayout sl=(SquareLayout)view.findViewById(R.id.sl_root);
        int startPosition = getStartIndex();
        int endPosition = getEndIndex();
        // The + 7 and - 7 cancel the offsets in getStartIndex and getEndIndex, so this holds only
        // for dayOfWeek <= position < dayOfWeek + daysOfMonth; cells of the other months get no
        // new text or background.
        if ((startPosition <= position + 7) && (position <= endPosition - 7)) {
            // split takes a regex, so the dot is escaped to split on a literal dot instead of any
            // character.
            String day = dayNumber[position].split("\\.")[0]; //得到日
            String dayNumStr = dayNumber[position].split("\\.")[1]; //得到对应的农历日
            holder.dayText.setText(day);
            holder.lunarText.setText(dayNumStr);
            if (((position < daysOfMonth + dayOfWeek) && (position >= dayOfWeek))) {
                //当前月信息显示
                holder.dayText.setTextColor(Color.BLACK);//当月字体设黑
                holder.lunarText.setTextColor(Color.BLACK);//当月字体设黑
                // Cells in the first and last column of each row get grey text.
                if (position % 7 == 0 || (position % 7 == 6)) {
                    holder.dayText.setTextColor(Color.rgb(153, 153, 153));
                    holder.lunarText.setTextColor(Color.rgb(153, 153, 153));
                }
            }

            // Today's cell takes precedence over a sign-in mark: white text on the circle
            // background.
            if (currentLocation == position) {
                holder.dayText.setTextColor(Color.WHITE);
                holder.lunarText.setTextColor(Color.WHITE);
                sl.setBackgroundResource(R.drawable.bg_circle);
            } else {
                // Builds a zero-padded yyyy-MM-dd key from the grid's year, month and this cell's
                // day, e.g. "2024", "3" and "7" give "2024-03-07"; markSignedDates must store keys
                // in this same form to match.
                String fixMonth = (Integer.parseInt(getMonth()) + "").length() == 1 ? "0" + (Integer.parseInt(getMonth())) + "" : Integer.parseInt(getMonth()) + "";
                String fixDay = (Integer.parseInt(getDayNumber(position).split("\\.")[0]) + "").length() == 1 ? "0" +
                        (Integer.parseInt(getDayNumber(position).split("\\.")[0])) + "" : Integer.parseInt(getDayNumber(position).split("\\.")[0]) + "";
                String dateStr = Integer.parseInt(getYear()) + "-" + fixMonth + "-" + fixDay;

                // Any entry for the key counts as signed, even a false one, since only null is
                // tested.
                if (integralMap.get(dateStr) != null) {
                    sl.setBackgroundResource(R.mipmap.footprints);
                } else {
                    sl.setBackgroundColor(res.getColor(android.R.color.transparent));
                }

            }
        }
        return view;
    }

    //得到某年的某月的天数且这月的第一天是星期几
    private void getCalendar(int year, int month) {
        // All three values must be set before getweek, which reads them to place each day; the
        // previous month's length reuses this year's leap flag.
        isLeapyear = sc.isLeapYear(year);                            //是否为闰年
        daysOfMonth = sc.getDaysInMonth(isLeapyear, month);          //某月的总天数
        dayOfWeek = sc.getFirstWeekday(year, month);              //某月第一天为星期几
        lastDaysOfMonth = sc.getDaysInMonth(isLeapyear, month - 1); //上一个月的总天数
        getweek(year, month);

    }

    //将一个月中的每一天的值添加入数组dayNuber中
    private void getweek(int year, int month) {
        int j = 1;

        for (int i = 0; i < dayNumber.length; i++) {
            if (i < dayOfWeek) {  //前一个月
                // First previous-month day shown: with a 30-day previous month and dayOfWeek 3,
                // temp is 28, so cells 0 to 2 get 28, 29 and 30.
                int temp = lastDaysOfMonth - dayOfWeek + 1;
                String lunarDay = lc.getLunarText(year, month - 1, temp + i, false);
                dayNumber[i] = (temp + i) + "." + lunarDay;

            } else if (i < daysOfMonth + dayOfWeek) {   //本月

                // Cell index minus the leading cells plus one, so with dayOfWeek 3 cell 3 holds
                // day 1.
                String day = String.valueOf(i - dayOfWeek + 1);   //得到的日期
                String lunarDay = lc.getLunarText(year, month, i - dayOfWeek + 1, false); //农历显示
                dayNumber[i] = (i - dayOfWeek + 1) + "." + lunarDay;

                // Matches only when the shown month is today's month; the comparison is on
                // strings, which is why the constructor strips the day's leading zero.
                if (currentYear.equals(String.valueOf(year)) && currentMonth.equals(String.valueOf(month)) && currentDay.equals(day)) {
                    //记录今天的位置
                    currentLocation = i;
                }

                // These setters run once per current-month cell, so the fields end with the values
                // from the month's last day; lunarDay takes the field LunarCalendar left behind
                // and turns 0 into an empty string.
                setYear(String.valueOf(year));
                setMonth(String.valueOf(month));
                setLunarMonth(lc.getLunarMonth(year));
                setLunarDay(lc.lunarDay == 0 ? "" : String.valueOf(lc.lunarDay));
                setFestival(lc.getFestival(year));


            } else {  //下一个月
                String lunarDay = lc.getLunarText(year, month + 1, j, false);
                dayNumber[i] = (j) + "." + lunarDay;
                j++;
            }
        }

        String abc = "";   // 遍历阳历与农历对应的显示值
        for (int i = 0; i < dayNumber.length; i++) {
            abc = abc + dayNumber[i] + ":";
        }
        Log.d("DAYNUMBER", abc);

    }

    class ViewHolder {
        protected TextView dayText;
        protected TextView lunarText;
    }

    /**
     * Returns the raw day-dot-lunar string; indexes outside 0 to 41 throw
     * ArrayIndexOutOfBoundsException.
     */
    public String getDayNumber(int currentLocation) {
        return dayNumber[currentLocation];
    }

    /**
     * 获取当月第一天的位置
     *
     * @return
     */
    public int getStartIndex() {
        // Example: dayOfWeek 3 gives 10, seven past day 1's real index.
        return dayOfWeek + 7;
    }

    /**
     * 获取末尾的日期
     *
     * @return
     */
    public int getEndIndex() {
        // Example: dayOfWeek 3 with 31 days gives 40, seven past the last day's real index of 33.
        return (dayOfWeek + daysOfMonth + 7) - 1;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    private String year = "";
    private String month = "";
    private String lunarMonth = ""; //农历月
    private String lunarDay = "";
    private String festival = "";

    public void setLunarMonth(String lunarMonth) {
        this.lunarMonth = lunarMonth;
    }

    public void setLunarDay(String lunarDay) {
        this.lunarDay = lunarDay;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }


    /**
     * Stores each bean's sign-in date as a key mapped to true, with duplicates overwriting, then
     * redraws so getView puts the footprint on matching cells.
     */
    public void markSignedDates(List<SigninBean> temp) {
        for (int i = 0; i < temp.size(); i++) {
            integralMap.put(temp.get(i).getSigninDate(), true);
        }
        notifyDataSetChanged();
    }


    /**
     * Joins the year with a two-digit month, e.g. showYear "2024" and showMonth "3" give "202403".
     */
    public String getYearMonth() {
        String fixMonth = showMonth.length() == 1 ? "0" + showMonth : showMonth;
        return showYear + fixMonth;
    }
}
