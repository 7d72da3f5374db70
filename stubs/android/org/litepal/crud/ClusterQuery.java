// Stand-in for LitePal (org.litepal.android:core), which no registry serves: the members this project calls.
package org.litepal.crud;

import java.util.List;

/**
 * A query being built by DataSupport.where / DataSupport.order; find runs it.
 */
public class ClusterQuery {
    String[] mConditions;
    String mOrderBy;

    ClusterQuery() {
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, mConditions, mOrderBy);
    }
}
