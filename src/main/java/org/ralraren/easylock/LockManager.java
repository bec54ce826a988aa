/*
 * Acquires and releases locks by resource name, reporting status changes through a callback.
 */
package org.ralraren.easylock;

public interface LockManager {
	void acquireLock(String resource, LockUpdateCallback callback);
	
	void releaseLock(String resource, boolean releaseAllLock);	
}
