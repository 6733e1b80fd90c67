/*
 * Wraps one result made of an error number, an error message and a nested theme record. The theme
 * record holds image paths for several pages and navigation entries, plus creation, update, start
 * and end timestamps. Every field, outer and nested, is plain storage with a setter and a getter,
 * and no method validates or derives anything. activityTheme stays null until set, so readers
 * reaching the image fields must check it first.
 */
package com.misatia.sxpt.Bean;

public class ThemeBean {

    /**
     * Zero until set; nothing here ties it to errorInfo, so whoever fills the bean must set both.
     */
    private int errorNo;

    private ActivityThemeBean activityTheme;
    private String errorInfo;

    public int getErrorNo() {
        return errorNo;
    }

    public void setErrorNo(int errorNo) {
        this.errorNo = errorNo;
    }

    /**
     * Returns null if setActivityTheme was never called, and chained calls such as
     * getActivityTheme().getMyPageImg() would then throw NullPointerException.
     */
    public ActivityThemeBean getActivityTheme() {
        return activityTheme;
    }

    /**
     * Stores the given reference, so one theme object can sit inside several ThemeBean instances,
     * and changes to it show in all of them.
     */
    public void setActivityTheme(ActivityThemeBean activityTheme) {
        this.activityTheme = activityTheme;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    /**
     * Static nested class, so it can be created on its own with new ThemeBean.ActivityThemeBean().
     */
    public static class ActivityThemeBean {
        /**
         * The four timestamps are held as long and default to 0 when unset. No check keeps
         * startTime before endTime, or createTime before updateTime.
         */
        private long updateTime;
        private String createUserId;
        private long startTime;
        /**
         * Each PageImg field pairs with a NavigationImg field of the same prefix (homepage,
         * classification, shoppingcart, my). serviceNavigationImg is the exception and has no page
         * counterpart.
         */
        private String shoppingcartPageImg;
        private String myPageImg;
        private String homepagePageImg;
        private String myNavigationImg;
        private String classificationNavigationImg;
        private String shoppingcartNavigationImg;
        private String serviceNavigationImg;
        private String homepageNavigationImg;
        /**
         * id, createUserId and updateUserId are Strings, so they must be compared with equals, not
         * ==.
         */
        private String id;
        private long endTime;
        private String classificationPageImg;
        private long createTime;
        private String updateUserId;


        public String getShoppingcartNavigationImg() {
            return shoppingcartNavigationImg;
        }

        public void setShoppingcartNavigationImg(String shoppingcartNavigationImg) {
            this.shoppingcartNavigationImg = shoppingcartNavigationImg;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public String getHomepagePageImg() {
            return homepagePageImg;
        }

        public void setHomepagePageImg(String homepagePageImg) {
            this.homepagePageImg = homepagePageImg;
        }

        public String getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(String updateUserId) {
            this.updateUserId = updateUserId;
        }

        public String getClassificationPageImg() {
            return classificationPageImg;
        }

        public void setClassificationPageImg(String classificationPageImg) {
            this.classificationPageImg = classificationPageImg;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        /**
         * Stores only this value; createTime is left untouched, so keeping update after create is
         * up to the caller.
         */
        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getMyPageImg() {
            return myPageImg;
        }

        public void setMyPageImg(String myPageImg) {
            this.myPageImg = myPageImg;
        }

        public String getMyNavigationImg() {
            return myNavigationImg;
        }

        public void setMyNavigationImg(String myNavigationImg) {
            this.myNavigationImg = myNavigationImg;
        }

        public String getShoppingcartPageImg() {
            return shoppingcartPageImg;
        }

        public void setShoppingcartPageImg(String shoppingcartPageImg) {
            this.shoppingcartPageImg = shoppingcartPageImg;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getServiceNavigationImg() {
            return serviceNavigationImg;
        }

        public void setServiceNavigationImg(String serviceNavigationImg) {
            this.serviceNavigationImg = serviceNavigationImg;
        }

        public String getHomepageNavigationImg() {
            return homepageNavigationImg;
        }

        public void setHomepageNavigationImg(String homepageNavigationImg) {
            this.homepageNavigationImg = homepageNavigationImg;
        }

        public String getClassificationNavigationImg() {
            return classificationNavigationImg;
        }

        public void setClassificationNavigationImg(String classificationNavigationImg) {
            this.classificationNavigationImg = classificationNavigationImg;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public long getStartTime() {
            return startTime;
        }

        /**
         * No range check: a negative value, or one after endTime, is stored as given.
         */
        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }
}
