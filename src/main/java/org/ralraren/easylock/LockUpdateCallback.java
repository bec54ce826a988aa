package org.ralraren.easylock;

/**
 * Passed to DistributedLock.lock and LockManager.acquireLock to receive status changes.
 */
public interface LockUpdateCallback {
	/**
	 * Notified with the new lock status of the given resource.
	 */
	void updateLockState(String lockResource, LockStatus lockStatus);
}
