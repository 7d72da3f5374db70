/*
 * Formats one LogCat entry: an optional thread-name line, then up to methodCount call-site lines,
 * then the message, all written with a single Log.println. Every setting is fixed when the Builder
 * builds.
 */
package com.zeus.core.logger;

import android.util.Log;

/**
 * Description:带线程信息和调用位置的日志格式，输出到LogCat
 */
public class PrettyFormatStrategy implements FormatStrategy {

    private final boolean showThreadInfo;
    private final int methodCount;
    private final int methodOffset;
    private final String tag;

    private PrettyFormatStrategy(Builder builder) {
        showThreadInfo = builder.showThreadInfo;
        methodCount = builder.methodCount;
        methodOffset = builder.methodOffset;
        tag = builder.tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void log(int priority, String onceOnlyTag, String message) {
        // A non-null per-call tag replaces the built tag for this entry only.
        String logTag = onceOnlyTag != null ? onceOnlyTag : tag;
        StringBuilder sb = new StringBuilder();
        if (showThreadInfo) {
            sb.append("Thread: ").append(Thread.currentThread().getName()).append('\n');
        }
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // Frames start at the first caller outside the logger package, shifted outward by
        // methodOffset; for example, caller index 6 with offset 1 starts at 7.
        int start = firstCallerIndex(trace) + methodOffset;
        // Stops at the end of the trace, so a large count or offset prints fewer frames or none; a
        // count of zero prints none.
        for (int i = start; i < start + methodCount && i < trace.length; i++) {
            StackTraceElement element = trace[i];
            sb.append(element.getClassName()).append('.').append(element.getMethodName())
                    .append(" (").append(element.getFileName()).append(':').append(element.getLineNumber()).append(")\n");
        }
        sb.append(message);
        Log.println(priority, logTag, sb.toString());
    }

    /**
     * 跳过日志框架自身的栈帧，返回第一个调用者的位置
     */
    private static int firstCallerIndex(StackTraceElement[] trace) {
        String pkg = PrettyFormatStrategy.class.getPackage().getName();
        // Scans from the outermost frame inward, so the match is the outermost logger-package
        // frame and i + 1 is the code that called into logging; for example, Logger.d at i gives
        // its caller.
        for (int i = trace.length - 1; i >= 0; i--) {
            if (trace[i].getClassName().startsWith(pkg)) {
                return i + 1;
            }
        }
        // When no logger frame is found, frames are taken from the top, starting with the
        // stack-capturing calls themselves.
        return 0;
    }

    public static class Builder {
        private boolean showThreadInfo = true;
        private int methodCount = 2;
        private int methodOffset = 0;
        private String tag = "Zeus";

        private Builder() {
        }

        public Builder showThreadInfo(boolean showThreadInfo) {
            this.showThreadInfo = showThreadInfo;
            return this;
        }

        public Builder methodCount(int methodCount) {
            this.methodCount = methodCount;
            return this;
        }

        public Builder methodOffset(int methodOffset) {
            this.methodOffset = methodOffset;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public PrettyFormatStrategy build() {
            return new PrettyFormatStrategy(this);
        }
    }
}
