/*
 * Holds the state of one lottery draw: winner, draw start and end, whether a draw has happened,
 * next draw time, prize level, winning number and prize level id. All of these are Strings, and
 * the accessors store and return them unchanged without parsing any time or flag values.
 */
package com.misatia.sxpt.Bean;

public class RedeemBean {
    /**
     * winner, drawEndTime, drawStartTime and hasLottery default to "0"; lotteryTime, level and
     * prizeLevelId default to ""; winningNumber defaults to null. An unset level is "" rather than
     * "0", so code that compares level to "0" will not treat a never-set level as no win.
     */
    public String winner = "0";
    public String drawEndTime = "0";
    public String drawStartTime = "0";
    public String hasLottery = "0";//是否已抽奖0：否1：是
    public String lotteryTime = "";//是否已抽奖下次抽奖时间

    public String level = "";//0：不中奖1：特等奖2：一等奖 3：二等奖 4：三等奖 5：四等奖 6：幸运奖
    public String winningNumber;
    public String prizeLevelId="";

    public String getPrizeLevelId() {
        return prizeLevelId;
    }

    public void setPrizeLevelId(String prizeLevelId) {
        this.prizeLevelId = prizeLevelId;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getWinningNumber() {
        return winningNumber;
    }

    public void setWinningNumber(String winningNumber) {
        this.winningNumber = winningNumber;
    }

    public String getWinner() {
        return winner;
    }

    public void setWinner(String winner) {
        this.winner = winner;
    }

    public String getDrawEndTime() {
        return drawEndTime;
    }

    public void setDrawEndTime(String drawEndTime) {
        this.drawEndTime = drawEndTime;
    }

    public String getDrawStartTime() {
        return drawStartTime;
    }

    public void setDrawStartTime(String drawStartTime) {
        this.drawStartTime = drawStartTime;
    }

    public String getHasLottery() {
        return hasLottery;
    }

    public void setHasLottery(String hasLottery) {
        this.hasLottery = hasLottery;
    }

    public String getLotteryTime() {
        return lotteryTime;
    }

    public void setLotteryTime(String lotteryTime) {
        this.lotteryTime = lotteryTime;
    }
}
