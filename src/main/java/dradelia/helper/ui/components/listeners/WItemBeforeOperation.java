/*
 * Veto hook asked before an edit; false cancels it. SliderCollector passes the affected value as
 * before and null as after.
 */
package dradelia.helper.ui.components.listeners;

public interface WItemBeforeOperation {
	boolean shouldBeExecuted(WEvent operationType, String before, String after);
}
