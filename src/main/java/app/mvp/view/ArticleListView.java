/*
 * Article list view; each showArticles call delivers a batch of articles and a more flag.
 */
package app.mvp.view;

import com.orange.rich.data.general.ArticlesInfoBean;

import app.mvp.base.BaseView;

import java.util.List;

/**
 * <pre>
 *     desc   : 文章列表View
 * </pre>
 */
public interface ArticleListView extends BaseView {

    void showArticles(List<ArticlesInfoBean> articles, boolean more);
}
