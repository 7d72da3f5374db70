package com.zeus.core.config;

/**
 * 说明： Zeus框架配置选项KEY.
 */

public enum  ZeusConfigKeys {
    /**
     * DEBUG接口HOST
     */
    DEBUG_HOST,
    /**
     * 生产环境的HOST
     */
    RELEASE_HOST,
    /**
     * Application
     */
    APPLICATION,
    /**
     * 是否为Debug模式
     */
    DEBUG_MODEL,
    /**
     * 防止连续点击的间隔时间.
     */
    CLICK_INTERVAL_TIME,
    /**
     * 输入输出LogCat日志
     */
    LOG_PRINT,
    /**
     *  对外回调的接口，用于给运营端提供错误信息.
     */
    BUG,
    /**
     * 微信AppId.
     */
    WX_APP_ID,
    /**
     * 微信AppSecret.
     */
    WX_APP_SECRET,
    /**
     * 移动应用服务器程序域名.
     */
    APP_CLIENT,
}
