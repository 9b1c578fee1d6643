/*
 * Callback interface Table uses to push thrown-card and cleared-table events to listeners.
 */
package melsatix;

public interface TableObserver {
	void notifyTableEvent(TableEvent evt); 
}
