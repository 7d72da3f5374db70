/*
 * Carries one ProductionModel, set in the constructor and read through a getter; there is no
 * setter.
 */
package com.evvemex.visualglow.event;

import com.evvemex.visualglow.model.ProductionModel;

public class AddWorksEvent {
    private ProductionModel productionModel;
    public AddWorksEvent(ProductionModel productionModel){
        this.productionModel = productionModel;
    }

    public ProductionModel getProductionModel() {
        return productionModel;
    }
}
