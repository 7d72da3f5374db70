package com.evvemex.visualglow.model;

import java.io.Serializable;
import java.util.List;

/**
 * The hairstyle works a shop (or stylist) published, in a shop's details.
 */
public class ProdModel implements Serializable {
    private List<ProductionModel> prod_list;

    public List<ProductionModel> getProd_list() {
        return prod_list;
    }
}
