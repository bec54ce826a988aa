/*
 * Declares a lock on a named resource that a lock manager serves, with blocking, timed and
 * uninterruptible waits, status lookup and release.
 */
package org.ralraren.easylock;

import java.util.concurrent.TimeUnit;

public interface DistributedLock {
	void awaitLock() throws InterruptedException;
	
	boolean awaitLock(long time, TimeUnit unit) throws InterruptedException;
	
	void awaitLockUninterruptibly();
	
	void lock(LockUpdateCallback callback);
	
	void unlock();
	
	LockStatus getStatus();
	
	String getResource();
	
	void setLockManager(LockManager lockManager);
}
