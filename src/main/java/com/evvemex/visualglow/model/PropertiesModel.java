/*
 * Links a file name to its PropertiesDetialModel and defines equality on both; Properties uses
 * that equality when removing an entry.
 */
package com.evvemex.visualglow.model;

public class PropertiesModel {
    public String fileName;
    public PropertiesDetialModel propertiesDetail;


    /**
     * fileName must be non-null on this object or equals throws. The detail is compared with
     * equals, which for PropertiesDetialModel means the same instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PropertiesModel that = (PropertiesModel) o;
        return fileName.equals(that.fileName) &&
                !(propertiesDetail != null ? !propertiesDetail.equals(that.propertiesDetail) : that.propertiesDetail != null);
    }

    /**
     * Computes 31 * hash(fileName) + hash(detail), using 0 for a null detail; like equals, it
     * throws if fileName is null.
     */
    @Override
    public int hashCode() {
        int result = fileName.hashCode();
        result = 31 * result + (propertiesDetail != null ? propertiesDetail.hashCode() : 0);
        return result;
    }

    public PropertiesModel() {
    }

    public PropertiesModel(String fileName, PropertiesDetialModel propertiesDetail) {
        this.fileName = fileName;
        this.propertiesDetail = propertiesDetail;
    }

    @Override
    public String toString() {
        return "PropertiesModel{" +
                "fileName='" + fileName + '\'' +
                ", properties=" + propertiesDetail +
                '}';
    }
}
