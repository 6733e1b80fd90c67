package com.misatia.sxpt.Module.Calender;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Chinese lunar date of a solar date, for the calendar grid. Works from a table of the lunar
 * years 1900 to 2100; dates outside it give empty text and lunarDay 0. getLunarMonth and
 * getFestival describe the date last passed to getLunarText.
 */
public class LunarCalendar {

    /**
     * One entry per lunar year from 1900: bits 0-3 the leap month (0 for none), bits 15 down to 4
     * months 1 to 12 with 30 days when set (else 29), bit 16 a leap month of 30 days.
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2, // 1900
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977, // 1910
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970, // 1920
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950, // 1930
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557, // 1940
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0, // 1950
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0, // 1960
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6, // 1970
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570, // 1980
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0, // 1990
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5, // 2000
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930, // 2010
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530, // 2020
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45, // 2030
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0, // 2040
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0, // 2050
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4, // 2060
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0, // 2070
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160, // 2080
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252, // 2090
            0x0d520 // 2100
    };
    /** 1900-01-31, the first day of lunar year 1900, in UTC milliseconds. */
    private static final long BASE_MILLIS = -2206396800000L;
    private static final String MONTHS = "正二三四五六七八九十冬腊";
    private static final String[] SOLAR_FESTIVALS = {"0101元旦", "0501劳动节", "0601儿童节", "1001国庆节"};
    private static final String[] LUNAR_FESTIVALS = {"0101春节", "0115元宵节", "0505端午节", "0707七夕",
            "0815中秋节", "0909重阳节", "1208腊八节"};

    public int lunarDay = 0; //农历日，0为未换算
    private int lunarMonth = 0;
    private boolean isLeap = false;
    private String festival = "";

    /**
     * Month is 1-based; 0 and 13 run into the next or previous year, as the grid passes for the
     * days of the neighbouring months. Unless full is set, a festival replaces the day, and the
     * first day of a month shows the month ("正月", "闰四月"); full gives month and day ("正月初五").
     */
    public String getLunarText(int year, int month, int day, boolean full) {
        GregorianCalendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(year, month - 1, day);
        int offset = (int) ((c.getTimeInMillis() - BASE_MILLIS) / 86400000L);
        lunarDay = 0;
        festival = "";
        int y = 0;
        while (y < LUNAR_INFO.length && offset >= yearDays(y)) {
            offset -= yearDays(y);
            y++;
        }
        if (offset < 0 || y == LUNAR_INFO.length) {
            return "";
        }
        int leap = LUNAR_INFO[y] & 0xf;
        int days = 0;
        for (int m = 1; m <= 12; m++) {
            days = monthDays(y, m);
            if (offset < days) {
                lunarMonth = m;
                isLeap = false;
                break;
            }
            offset -= days;
            if (m == leap) {
                days = leapDays(y);
                if (offset < days) {
                    lunarMonth = m;
                    isLeap = true;
                    break;
                }
                offset -= days;
            }
        }
        lunarDay = offset + 1;
        festival = findFestival(SOLAR_FESTIVALS, c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        if (!isLeap) {
            String lunar = findFestival(LUNAR_FESTIVALS, lunarMonth, lunarDay);
            if (lunarMonth == 12 && lunarDay == days) {
                lunar = "除夕";
            }
            if (!lunar.equals("")) {
                festival = lunar;
            }
        }
        if (full) {
            return monthName() + dayName(lunarDay);
        }
        if (!festival.equals("")) {
            return festival;
        }
        return lunarDay == 1 ? monthName() : dayName(lunarDay);
    }

    /**
     * Lunar month of the date last converted ("正月", "闰四月"); empty when there is none. The year
     * is the solar year the caller shows.
     */
    public String getLunarMonth(int year) {
        return lunarDay == 0 ? "" : monthName();
    }

    /**
     * Festival on the date last converted, lunar before solar; empty when there is none. The year
     * is the solar year the caller shows.
     */
    public String getFestival(int year) {
        return festival;
    }

    private String monthName() {
        return (isLeap ? "闰" : "") + MONTHS.charAt(lunarMonth - 1) + "月";
    }

    private static String dayName(int day) {
        if (day % 10 == 0) {
            return day == 10 ? "初十" : day == 20 ? "二十" : "三十";
        }
        return "初十廿".charAt(day / 10) + "" + "十一二三四五六七八九".charAt(day % 10);
    }

    private static String findFestival(String[] festivals, int month, int day) {
        for (String f : festivals) {
            if (Integer.parseInt(f.substring(0, 4)) == month * 100 + day) {
                return f.substring(4);
            }
        }
        return "";
    }

    private static int yearDays(int y) {
        int sum = 348;
        for (int bit = 0x8000; bit > 0x8; bit >>= 1) {
            sum += (LUNAR_INFO[y] & bit) != 0 ? 1 : 0;
        }
        return sum + leapDays(y);
    }

    private static int leapDays(int y) {
        if ((LUNAR_INFO[y] & 0xf) == 0) {
            return 0;
        }
        return (LUNAR_INFO[y] & 0x10000) != 0 ? 30 : 29;
    }

    private static int monthDays(int y, int m) {
        return (LUNAR_INFO[y] & (0x10000 >> m)) != 0 ? 30 : 29;
    }
}
