package app.mvp.base;

/**
 * <pre>
 *     desc   : 所有 View 接口
 * </pre>
 */
public interface BaseView {

    /**
     * Every view interface must implement these three hooks, even if it shows nothing.
     */
    void showLoading();

    void hideLoading();

    void showError();
}
