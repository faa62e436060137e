/*
 * Result callbacks: a message string and a done notice that takes no arguments.
 */
package cg.com.jumax.view;

public interface ResultView extends BaseView {
    void showResultMessage(String message);

    void onResultDone();
}
