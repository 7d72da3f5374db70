package com.evvemex.visualglow.callable;

/**
 * <b>类描述：</b>检验时的监听<br>
 * <b>描述：</b>当检验完成时调用<br>
 */
public interface InspectListener {
    //检验完成
    void onInspectComplete();
}
