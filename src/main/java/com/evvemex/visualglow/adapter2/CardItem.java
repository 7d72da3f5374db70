/*
 * A Serializable holder pairing a picture URL with a ProductionModel. Serializing it with
 * production set also needs ProductionModel to be serializable.
 */
package com.evvemex.visualglow.adapter2;

import com.evvemex.visualglow.model.ProductionModel;

import java.io.Serializable;

public class CardItem  implements Serializable {
    private String picUrl;
    private ProductionModel production;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public ProductionModel getProduction() {
        return production;
    }

    public void setProduction(ProductionModel production) {
        this.production = production;
    }
}
