/*
 * An error-only view. UserInfoPresenter sends it failure text that has already gone through
 * ErrorBean.messageOf.
 */
package cg.com.jumax.view;

public interface PayView extends BaseView {
    void showPayError(String errorMessage);
}
