// Stand-in for the graph database, which no registry serves: only what XMLResource calls.
package org.daldaren.db;

import org.daldaren.db.exception.DatabaseException;

/**
 * Read access to the graph of a session.
 */
public interface ReadGraph {

	/**
	 * Throws DatabaseException when no resource has the URI.
	 */
	Resource getResource(String uri) throws DatabaseException;

	Session getSession();

	/**
	 * Returns the service registered for the class in the session, or null.
	 */
	<T> T getService(Class<T> clazz);

}
