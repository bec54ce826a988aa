/*
 * Backs LockManager with Curator LeaderLatch recipes, one latch per resource under lockRootNode in
 * ZooKeeper, all sharing the client started in the constructor. acquireLock starts a latch whose
 * listener reports MASTER or STANDBY to the caller's callback. releaseLock closes latches and
 * drops them from the map.
 */
package org.ralraren.easylock.zookeeper;

import java.util.concurrent.*;
import org.apache.curator.framework.*;
import org.apache.curator.framework.recipes.leader.*;
import org.apache.curator.retry.RetryOneTime;
import org.ralraren.easylock.*;

public class ZooKeeperLockManager implements LockManager {
	private final ConcurrentHashMap<String, LeaderLatch> latches = new ConcurrentHashMap<>();
	private final CuratorFramework client;
	private final String lockRootNode;

	public ZooKeeperLockManager(String zooKeeperConnectString, int zooKeeperSessionTimeoutMillis, String lockRootNode) {
		// Session and connection timeouts use the same value, and the retry policy makes one retry
		// with no sleep.
		client = CuratorFrameworkFactory.newClient(zooKeeperConnectString, zooKeeperSessionTimeoutMillis, zooKeeperSessionTimeoutMillis, new RetryOneTime(0));
		client.start();
		this.lockRootNode = lockRootNode;
	}

	public void acquireLock(String resource, LockUpdateCallback callback) {
		LeaderLatch latch = new LeaderLatch(client, lockRootNode + "/" + resource);
		// A resource that already has a latch keeps its first callback; the new latch is dropped
		// unstarted.
		if (latches.putIfAbsent(resource, latch) != null)
			return;
		latch.addListener(new LeaderLatchListener() {
			public void isLeader() {
				callback.updateLockState(resource, LockStatus.MASTER);
			}

			public void notLeader() {
				callback.updateLockState(resource, LockStatus.STANDBY);
			}
		});
		try {
			latch.start();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void releaseLock(String resource, boolean releaseAllLock) {
		try {
			// With releaseAllLock set, every latch is closed. NOTIFY_LEADER makes a leading
			// latch's listener get notLeader, so its callback sees STANDBY.
			for (String key : latches.keySet())
				if (releaseAllLock || key.equals(resource))
					latches.remove(key).close(LeaderLatch.CloseMode.NOTIFY_LEADER);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
