/*
 * Ties a lock on one resource to a ZooKeeper lock manager built from a connection string, session
 * timeout and root node.
 */
package org.ralraren.easylock.zookeeper;

import org.ralraren.easylock.DefaultDistributedLock;

public class ZooKeeperDistributedLock extends DefaultDistributedLock {

	public ZooKeeperDistributedLock(String lockResource, String zooKeeperConnectString, int zooKeeperSessionTimeoutMillis, String lockRootNode) {
		super(lockResource);

		// The manager is set in the constructor, so every instance has one before its first use.
		setLockManager(new ZooKeeperLockManager(zooKeeperConnectString, zooKeeperSessionTimeoutMillis, lockRootNode));
	}
}
