/*
 * Two lists of ClassifyModelDetail, kept apart under the keys nandata and nvdata.
 */
package com.evvemex.visualglow.model;

import java.util.List;

public class ClassifyModel {
    public List<ClassifyModelDetail> nandata;
    public List<ClassifyModelDetail> nvdata;
}
