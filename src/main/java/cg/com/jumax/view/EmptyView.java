/*
 * Adds nothing to BaseView, so an implementer gets only the loading pair.
 */
package cg.com.jumax.view;

public interface EmptyView extends BaseView {
}
