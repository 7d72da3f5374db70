/*
 * Carries a shop id together with a list of its ProductionModel works.
 */
package com.evvemex.visualglow.event;

import com.evvemex.visualglow.model.ProductionModel;

import java.util.ArrayList;
import java.util.List;

public class WorksChangedEvent {
    private List<ProductionModel> productionModels = new ArrayList<>();
    private String shopId;

    public WorksChangedEvent(String shopId, List<ProductionModel> productionModels){
        // The entries are copied into a new list, so later changes to the caller's list do not
        // show here; a null list throws NullPointerException.
        this.productionModels.addAll(productionModels);
        this.shopId = shopId;
    }

    public String getShopId() {
        return shopId;
    }

    public List<ProductionModel> getProductionModels() {
        return productionModels;
    }
}
