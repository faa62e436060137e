/*
 * Balance callbacks: action text, a double balance, and error text.
 */
package cg.com.jumax.view;

public interface BalanceView extends BaseView {

    void showBalanceAction(String action);

    void showBalance(double balance);

    void showBalanceError(String message);
}
