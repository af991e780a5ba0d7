/*
 * Presenter marker whose type parameter binds it to ArticleListView.
 */
package app.mvp.view;

import app.mvp.base.Presenter;

public interface BankPresenter extends Presenter<ArticleListView> {
}
