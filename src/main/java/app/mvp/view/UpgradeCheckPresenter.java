package app.mvp.view;

import app.mvp.base.Presenter;

/**
 * Presenter bound to UpgradeCheckView; it adds no methods of its own.
 */
public interface UpgradeCheckPresenter extends Presenter<UpgradeCheckView> {
}
