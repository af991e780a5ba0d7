package app.mvp.view;

import app.mvp.base.Presenter;

/**
 * Presenter bound to ArticleListView.
 */
public interface ArticleListPresenter extends Presenter<ArticleListView> {
}
