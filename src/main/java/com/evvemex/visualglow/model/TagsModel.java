package com.evvemex.visualglow.model;

import java.io.Serializable;

/**
 * A tag of a shop, shown by its name.
 */
public class TagsModel implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
