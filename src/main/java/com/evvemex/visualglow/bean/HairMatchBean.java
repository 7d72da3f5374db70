/*
 * Holds a JBmpInfo named newHair together with two pairs of int coordinates, one for the hair's
 * top-left corner and one for the face's. It does not extend BaseBean, so it is not Serializable.
 * The coordinates default to 0 and have no range checks, so a caller cannot tell an unset corner
 * from one at the origin.
 */
package com.evvemex.visualglow.bean;

import com.evvemex.visualglow.model.JBmpInfo;

public class HairMatchBean {
    private JBmpInfo newHair;
    private int hairLeftTopX;
    private int hairLeftTopY;
    private int faceLeftTopX;
    private int faceLeftTopY;

    public int getHairLeftTopX() {
        return hairLeftTopX;
    }

    public void setHairLeftTopX(int hairLeftTopX) {
        this.hairLeftTopX = hairLeftTopX;
    }

    public int getHairLeftTopY() {
        return hairLeftTopY;
    }

    public void setHairLeftTopY(int hairLeftTopY) {
        this.hairLeftTopY = hairLeftTopY;
    }

    public int getFaceLeftTopX() {
        return faceLeftTopX;
    }

    public void setFaceLeftTopX(int faceLeftTopX) {
        this.faceLeftTopX = faceLeftTopX;
    }

    public int getFaceLeftTopY() {
        return faceLeftTopY;
    }

    public void setFaceLeftTopY(int faceLeftTopY) {
        this.faceLeftTopY = faceLeftTopY;
    }

    public JBmpInfo getNewHair() {
        return newHair;
    }

    public void setNewHair(JBmpInfo newHair) {
        this.newHair = newHair;
    }

}
