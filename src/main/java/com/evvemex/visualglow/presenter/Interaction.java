package com.evvemex.visualglow.presenter;

/**
 * An item with praise, browse and comment counts, as InteractionLayout shows and updates them.
 * is_praise is 1 when I have praised it.
 */
public interface Interaction {
    String getId();

    int getIs_praise();

    void setIs_praise(int is_praise);

    int getPraise_cnt();

    void setPraise_cnt(int praise_cnt);

    int getBrowse_cnt();

    void setBrowse_cnt(int browse_cnt);

    int getComment_cnt();

    void setComment_cnt(int comment_cnt);
}
