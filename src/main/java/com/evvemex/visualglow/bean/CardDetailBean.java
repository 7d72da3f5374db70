/*
 * Bundles a card object with two lists, activityList and vipRight, as a plain holder. Unlike the
 * BaseBean subclasses, it does not implement Serializable.
 */
package com.evvemex.visualglow.bean;

import java.util.List;

public class CardDetailBean {
    private CardBean cardInfo;
    private List<ChargeBean> activityList;
    private List<VipBean> vipRight;

    public CardBean getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(CardBean cardInfo) {
        this.cardInfo = cardInfo;
    }

    public List<ChargeBean> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ChargeBean> activityList) {
        this.activityList = activityList;
    }

    public List<VipBean> getVipRight() {
        return vipRight;
    }

    public void setVipRight(List<VipBean> vipRight) {
        this.vipRight = vipRight;
    }
}
