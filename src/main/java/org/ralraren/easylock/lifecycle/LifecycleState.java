/*
 * The three lifecycle stages, listed as initial, prepared and activated.
 */
package org.ralraren.easylock.lifecycle;

public enum LifecycleState {
	INITIAL, PREPARED, ACTIVATED
}
