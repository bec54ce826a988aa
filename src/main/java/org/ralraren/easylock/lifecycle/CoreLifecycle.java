/*
 * Declares lifecycle steps, a check for whether a target state is allowed, and a timed state
 * update returning the resulting state.
 */
package org.ralraren.easylock.lifecycle;

public interface CoreLifecycle {
	void prepare();
	
	void activate();
	
	void suspend();
	
	void release();
	
	boolean isAllowTo(final LifecycleState targetState);
	
	LifecycleState updateState(final LifecycleState targetState, final long timeout);
	
	void setState(final LifecycleState targetState);
	
	LifecycleState getState();
	
}
