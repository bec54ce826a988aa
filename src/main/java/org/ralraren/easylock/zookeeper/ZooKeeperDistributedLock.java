package org.ralraren.easylock.zookeeper;

import org.ralraren.easylock.DefaultDistributedLock;
import org.ralraren.easylock.LockManager;

public class ZooKeeperDistributedLock extends DefaultDistributedLock {

	public ZooKeeperDistributedLock(String lockResource, String zooKeeperConnectString, int zooKeeperSessionTimeoutMillis, String lockRootNode) {
		super(lockResource);

		LockManager lockManager = new ZooKeeperLockManager(zooKeeperConnectString, zooKeeperSessionTimeoutMillis, lockRootNode);
		setLockManager(lockManager);
	}
}
