/*
 * Fund list view marker; inherits only BaseView's loading and error callbacks.
 */
package app.mvp.view;

import app.mvp.base.BaseView;

public interface FundListBaseView extends BaseView {
}
