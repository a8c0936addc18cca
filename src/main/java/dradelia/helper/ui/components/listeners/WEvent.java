/*
 * Kinds of list edit reported to the before-operation callback.
 */
package dradelia.helper.ui.components.listeners;

public enum WEvent {
	ADD, REMOVE
}
