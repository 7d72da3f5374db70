package com.evvemex.visualglow.callable;

/**
 * <b>类描述：</b>删除回调<br>
 */
public interface IDeleCallable {
    /**
     * @param isDele 当前状态(true:已删除,false:未删除)
     */
    void deleteCallable(boolean isDele);

}
