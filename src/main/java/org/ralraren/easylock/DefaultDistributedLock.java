/*
 * Tracks one named resource's lock by handing the request to a LockManager and mirroring
 * mastership in a CountDownLatch. lock registers a callback with the manager, and the manager's
 * status reports open or replace the latch. The await methods and getStatus read that latch.
 * setLockManager must be called before lock or any await method.
 */
package org.ralraren.easylock;

import java.util.concurrent.*;

public class DefaultDistributedLock implements DistributedLock {
	private final String lockResource;
	private LockManager lockManager;
	private volatile CountDownLatch masterLatch = new CountDownLatch(1);

	public DefaultDistributedLock(String lockResource) {
		this.lockResource = lockResource;
	}

	public void awaitLock() throws InterruptedException {
		lock(null);
		masterLatch.await();
	}

	public boolean awaitLock(long time, TimeUnit unit) throws InterruptedException {
		lock(null);
		// Returns false if mastership does not arrive in time, but the request stays registered
		// with the manager.
		return masterLatch.await(time, unit);
	}

	public void awaitLockUninterruptibly() {
		try {
			awaitLock();
		} catch (InterruptedException e) {
			// The caught exception has cleared the interrupt flag, so the wait is retried and the
			// flag is set again once the lock is held.
			awaitLockUninterruptibly();
			Thread.currentThread().interrupt();
		}
	}

	public void lock(LockUpdateCallback callback) {
		lockManager.acquireLock(lockResource, (resource, status) -> {
			// MASTER releases every waiter. A new latch is made only after mastership was held, so
			// a STANDBY report before winning keeps the current latch and its waiters.
			if (status == LockStatus.MASTER)
				masterLatch.countDown();
			else if (masterLatch.getCount() == 0)
				masterLatch = new CountDownLatch(1);
			if (callback != null)
				callback.updateLockState(resource, status);
		});
	}

	public void unlock() {
		lockManager.releaseLock(lockResource, false);
	}

	public LockStatus getStatus() {
		return masterLatch.getCount() == 0 ? LockStatus.MASTER : LockStatus.STANDBY;
	}

	public String getResource() {
		return lockResource;
	}

	public void setLockManager(LockManager lockManager) {
		this.lockManager = lockManager;
	}
}
