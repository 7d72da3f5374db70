package com.evvemex.visualglow.bean;

import com.evvemex.visualglow.model.DataModel;

/**
 * Default envelope of simple writes (HttpClient.postData without a Type). Extends DataModel so callers
 * that read such a result as a DataModel get error/msg from the same object; status == 1 is success
 * for the calls that report it (e.g. hairUnlock).
 */
public class DataBean extends DataModel {
    private int status;

    public int getStatus() {
        return status;
    }
}
