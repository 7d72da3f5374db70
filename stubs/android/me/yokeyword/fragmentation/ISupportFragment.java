// Stand-in for the Fragmentation library (me.yokeyword:fragmentation): the members this project calls.
package me.yokeyword.fragmentation;

/**
 * A fragment of the stack: it may consume the back press.
 */
public interface ISupportFragment {

    /**
     * @return true when the fragment consumed the back press
     */
    boolean onBackPressedSupport();
}
