/*
 * One callback that passes a message string to the screen.
 */
package cg.com.jumax.view;

public interface MessageView extends BaseView {

    void showMessage(String message);

}
