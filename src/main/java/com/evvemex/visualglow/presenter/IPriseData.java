package com.evvemex.visualglow.presenter;

/**
 * An item with praise and comment counts, as the praise bars show and update them. is_praise is 1
 * when I have praised it.
 */
public interface IPriseData {
    String getId();

    int getIs_praise();

    void setIs_praise(int is_praise);

    int getPraise_cnt();

    void setPraise_cnt(int praise_cnt);

    int getComments_total();

    void setComments_total(int comments_total);
}
