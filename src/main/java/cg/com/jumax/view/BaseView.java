/*
 * A show and hide pair for loading, which the other view interfaces inherit.
 */
package cg.com.jumax.view;

public interface BaseView {
    void showLoading();
    void hideLoading();
}
