/*
 * Plain holder of three int settings (brightness value, filter id and hair id) that Properties
 * saves per file; all three default to 0.
 */
package com.evvemex.visualglow.model;

/**
 * 所有配置文件的整合包含
 * glow作品相关的数据
 */
public class PropertiesDetialModel {
    public int brightnessValue;
    public int filterId;
    public int hairId;

    public PropertiesDetialModel() {
    }

    public PropertiesDetialModel(int brightnessValue, int filterId, int hairId) {
        this.brightnessValue = brightnessValue;
        this.filterId = filterId;
        this.hairId = hairId;
    }

    /**
     * PropertiesModel.toString calls this to print the nested detail values.
     */
    @Override
    public String toString() {
        return "PropertiesDetialModel{" +
                "brightnessValue=" + brightnessValue +
                ", filterId=" + filterId +
                ", hairId=" + hairId +
                '}';
    }
}
