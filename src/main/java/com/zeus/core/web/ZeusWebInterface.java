package com.zeus.core.web;

/**
 * @Package com.zeus.core.web
 * JS和Native交互接口
 */
public class ZeusWebInterface {

    /**
     * This is the owning fragment. The constructor is private, so instances come only from
     * create().
     */
    private final WebFragment ZEUS_WEB;

    private ZeusWebInterface(WebFragment zeusWebFragment) {
        this.ZEUS_WEB = zeusWebFragment;
    }

    /**
     * 创建交互接口对象
     *
     * @param zeusWebFragment 所属的WebFragment
     * @return ZeusWebInterface对象
     */
    public static ZeusWebInterface create(WebFragment zeusWebFragment) {
        return new ZeusWebInterface(zeusWebFragment);
    }

    /**
     * 交互事件入口，目前不做处理
     *
     * @param params 事件参数
     * @return null
     */
    public String event(String params) {
        return null;
    }
}
