/*
 * Describes one message with its title, content, type, two times, read state, order id, order
 * status and url, all as strings. Only isRead has a setter, so marking a message read changes this
 * object alone.
 */
package com.misatia.sxpt.Bean;

public class MessageBean {
    private String messageTitle;
    private String messageContent;
    private String messageType;
    private String createTime;
    private String recordTime;
    private String isRead;
    private String orderId;
    private String orderStatus;
    private String url;

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public String getIsRead() {
        return isRead;
    }

    /**
     * isRead is a string, not a boolean, so the value written must match the text form that
     * readers of getIsRead compare against.
     */
    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getUrl() {
        return url;
    }
}
