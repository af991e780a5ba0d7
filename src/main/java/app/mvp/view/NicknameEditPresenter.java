package app.mvp.view;

import app.mvp.base.Presenter;

/**
 * Bound to NicknameEditView, whose only callback delivers data after a nick update.
 */
public interface NicknameEditPresenter extends Presenter<NicknameEditView> {
}
