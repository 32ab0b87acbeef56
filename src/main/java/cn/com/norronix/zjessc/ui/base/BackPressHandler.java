package cn.com.norronix.zjessc.ui.base;

/**
 * A fragment hosted by FunctionActivity that wants the back key first.
 */
public interface BackPressHandler {
    /** True when the fragment used the back press itself (the screen then stays). */
    boolean handleBackPressed();
}
