package com.zeus.core.adapter.entity;

/**
 * 说明： 多类型数据实体类接口,需要实现方法getItemType.
 */

public interface MultiItemEntity {
    /**
     * 获得item的type.
     * @return item type
     */
    int getItemType();
}
