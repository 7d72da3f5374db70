/*
 * Keeps filters in insertion order. The list constructor stores the caller's list itself, so
 * addFilter appends to that list. addFilter skips null.
 */
package com.evvemex.visualglow.filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters applied one after the other, in the order added.
 */
public class HFImageFilterGroup extends HFImageFilter {

    private final List<HFImageFilter> mFilters;

    public HFImageFilterGroup() {
        this(new ArrayList<HFImageFilter>());
    }

    public HFImageFilterGroup(List<HFImageFilter> filters) {
        mFilters = filters;
    }

    public void addFilter(HFImageFilter filter) {
        if (filter != null) {
            mFilters.add(filter);
        }
    }
}
