/*
 * The two lock states passed to callbacks: master and standby.
 */
package org.ralraren.easylock;

public enum LockStatus {
	MASTER, STANDBY
}
