/*
 * Notification fired after the widget's data has changed.
 */
package dradelia.helper.ui.components.listeners;

public interface WItemChanged {
	void onWidgetChange();
}
