/*
 * Describes one service item: its kind, given both as process_id and as the embedded process_info,
 * two prices and thumbnail URLs.
 */
package com.evvemex.visualglow.bean;

import java.util.List;

/**
 * A shop project (service item) with its price and one-card price.
 */
public class ProjectInfoBean extends BaseBean {
    private String process_id;
    private String name;
    private float price;
    /**
     * A second price held beside price; which one applies is left to the caller.
     */
    private float card_price;
    private List<String> pic_thumb;
    private ProcessBean process_info;

    public String getProcess_id() {
        return process_id;
    }

    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }

    public float getCard_price() {
        return card_price;
    }

    public List<String> getPic_thumb() {
        return pic_thumb;
    }

    public ProcessBean getProcess_info() {
        return process_info;
    }
}
