/*
 * Sends log calls to a FormatStrategy, by default one built from PrettyFormatStrategy's builder
 * defaults, and gates them on a global config switch.
 */
package com.zeus.core.logger;

import com.zeus.core.Zeus;
import com.zeus.core.config.ZeusConfigKeys;

/**
 * Description:Zeus默认日志适配器
 */
public class ZeusLogAdapter implements LogAdapter {

    private final FormatStrategy formatStrategy;

    public ZeusLogAdapter() {
        formatStrategy = PrettyFormatStrategy.newBuilder().build();
    }

    public ZeusLogAdapter(FormatStrategy formatStrategy) {

        this.formatStrategy = formatStrategy;
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        // Priority and tag are ignored, so the LOG_PRINT config value alone turns every level on
        // or off.
        return (boolean) Zeus.getConfig(ZeusConfigKeys.LOG_PRINT);
    }

    @Override
    public void log(int priority, String tag, String message) {
        formatStrategy.log(priority, tag, message);
    }

}
