package com.evvemex.visualglow.callable;

import android.graphics.Bitmap;

import com.evvemex.visualglow.model.MatchHairModel;

/**
 * <b>类描述：</b>IMatchHair<br>
 */
public interface IMatchHair {
    //替换发型
    void matchHair(MatchHairModel model,Bitmap bitmap);
}
