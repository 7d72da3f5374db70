// Stand-in for the Fragmentation library (me.yokeyword:fragmentation): the members this project calls.
package me.yokeyword.fragmentation.helper;

/**
 * Receives exceptions that the fragment stack swallows (e.g. a transaction after onSaveInstanceState).
 */
public interface ExceptionHandler {
    void onException(Exception e);
}
