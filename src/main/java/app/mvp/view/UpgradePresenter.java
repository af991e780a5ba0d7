package app.mvp.view;

import app.mvp.base.Presenter;

/**
 * Bound to UpgradeView, whose only callback delivers data after a nick update.
 */
public interface UpgradePresenter extends Presenter<UpgradeView> {
}
