/*
 * Marker interface tying a presenter to its view type; it declares no methods.
 */
package app.mvp.base;

public interface Presenter<V extends BaseView> {
}
