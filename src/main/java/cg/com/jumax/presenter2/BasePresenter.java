/*
 * Holds one view, bound at construction, for subclasses to reach through getView; detachView
 * clears it, after which getView returns null.
 */
package cg.com.jumax.presenter2;

import cg.com.jumax.view.BaseView;

/**
 * 基类mvp.view通过范型绑定
 */
public abstract class BasePresenter<T extends BaseView> {
    private T mView;

    public BasePresenter(T view) {
        this.setView(view);
    }

    private void setView(T view) {
        this.mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public T getView() {
        return mView;
    }
}
