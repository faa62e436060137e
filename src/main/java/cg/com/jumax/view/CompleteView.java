/*
 * A single no-argument completion callback on top of the loading pair.
 */
package cg.com.jumax.view;

public interface CompleteView extends BaseView {
    void onCompleted();
}
