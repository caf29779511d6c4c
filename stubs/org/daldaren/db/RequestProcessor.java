// Stand-in for the graph database, which no registry serves: only what XMLResource calls.
package org.daldaren.db;

import org.daldaren.db.exception.DatabaseException;
import org.daldaren.db.request.Read;

/**
 * Runs reads and keeps services by class.
 */
public interface RequestProcessor {

	/**
	 * Returns the service registered for the class, or null.
	 */
	<T> T peekService(Class<T> clazz);

	<T> void registerService(Class<T> clazz, T service);

	/**
	 * Runs the read at once and returns its result.
	 */
	<T> T syncRequest(Read<T> request) throws DatabaseException;

}
