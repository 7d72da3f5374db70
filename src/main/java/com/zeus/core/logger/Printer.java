package com.zeus.core.logger;

/**
 * Description:输出日志（对外API）
 */
public interface Printer {

    /**
     * Provide the {@link Printer} a tag for one-off logging for one log entry.
     *
     * @param tag Tag for next log call.
     * @return the {@link Printer} for chaining together multiple log calls.
     */
    Printer t(String tag);

    /**
     * Message is paired with optional args for this debug entry.
     */
    void d(String message, Object... args);

    /**
     * Takes any object rather than a message string.
     */
    void d(Object object);

    void e(String message, Object... args);

    /**
     * Same as e, but also carries the throwable.
     */
    void e(Throwable throwable, String message, Object... args);

    void w(String message, Object... args);

    void i(String message, Object... args);

    void v(String message, Object... args);

    void wtf(String message, Object... args);

    void json(String json);

    void xml(String xml);

    /**
     * Simply logging method.
     *
     * @param priority Log level
     * @param message  The message you would like logged
     * @param tag      Tag name for your logs
     * @param t        The exception throwable
     */
    void log(int priority, String tag, String message, Throwable t);

    /**
     * Removes every adapter; later entries reach none until one is added.
     */
    void clearLogAdapters();

    /**
     * Registers another adapter alongside those already present.
     */
    void addAdapter(LogAdapter adapter);

}
