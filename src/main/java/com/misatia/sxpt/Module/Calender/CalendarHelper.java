/*
 * Computes what a month calendar needs: whether a year is a Gregorian leap year, how many days a
 * month has, and which weekday column the month's first day falls in. The last two also keep their
 * result in fields.
 */
package com.misatia.sxpt.Module.Calender;

import java.util.Calendar;

public class CalendarHelper {
    private int daysInMonth = 0;
    private int firstWeekday = 0;

    /**
     * Century years are leap only if divisible by 400. For example, 1900 gives false, 2000 gives
     * true, 2024 gives true and 2023 gives false.
     */
    public boolean isLeapYear(int year){
        if ((year % 100 == 0 && year % 400 == 0) || (year % 100 != 0 && year % 4 == 0)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The month is 1-based. For a number outside 1 to 12, no case matches and the value left by
     * the previous call is returned (0 on first use).
     */
    public int getDaysInMonth(boolean isLeapYear, int month){
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                daysInMonth = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                daysInMonth = 30;
                break;
            case 2:
                if (isLeapYear) {
                    daysInMonth = 29;
                } else {
                    daysInMonth = 28;
                }
                break;
        }
        return daysInMonth;
    }

    /**
     * Calendar months are 0-based, hence month-1. DAY_OF_WEEK runs from 1 (Sunday) to 7, so the
     * result is 0 for Sunday through 6 for Saturday.
     */
    public int getFirstWeekday(int year, int month){
        Calendar c = Calendar.getInstance();
        c.set(year, month-1, 1);
        firstWeekday = c.get(Calendar.DAY_OF_WEEK)-1;
        return firstWeekday;
    }
}
