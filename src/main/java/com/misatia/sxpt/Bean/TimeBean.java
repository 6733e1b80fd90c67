/*
 * Holds a date split into year, month and day strings, plus four further strings for week and
 * month bounds. It rebuilds a dashed date from the three parts on request.
 */
package com.misatia.sxpt.Bean;

public class TimeBean {
    private String dataTime;
    private String year;
    private String month;
    private String day;
    private String statrWeek;
    private String stopWeek;
    private String statrMonth;
    private String stopMoneh;

    /**
     * Builds the result from year, month and day on every call instead of returning the dataTime
     * field, so a value passed to setDataTime does not change it. The parts are joined as given
     * with no padding, and an unset part appears as the text null; with only month "3" and day "7"
     * set, the result is null-3-7.
     */
    public String getDataTime() {
        return year + "-" + month + "-" + day;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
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

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getStatrWeek() {
        return statrWeek;
    }

    public void setStatrWeek(String statrWeek) {
        this.statrWeek = statrWeek;
    }

    public String getStopWeek() {
        return stopWeek;
    }

    public void setStopWeek(String stopWeek) {
        this.stopWeek = stopWeek;
    }

    public String getStatrMonth() {
        return statrMonth;
    }

    public void setStatrMonth(String statrMonth) {
        this.statrMonth = statrMonth;
    }

    public String getStopMoneh() {
        return stopMoneh;
    }

    public void setStopMoneh(String stopMoneh) {
        this.stopMoneh = stopMoneh;
    }
}
