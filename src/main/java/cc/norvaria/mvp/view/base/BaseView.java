package cc.norvaria.mvp.view.base;

/**
 * Root of every MVP view: presenters report progress and errors through these four calls.
 */
public interface BaseView {

    void showProgress(boolean pullToRefresh);

    void hideProgress();

    void showErrorMsg(String errorMsg);

    void loadData(boolean pullToRefresh);
}
