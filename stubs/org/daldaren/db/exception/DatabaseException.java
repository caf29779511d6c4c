// Stand-in for the graph database, which no registry serves: only what XMLResource calls.
package org.daldaren.db.exception;

/**
 * A failure of the graph database.
 */
public class DatabaseException extends Exception {

	private static final long serialVersionUID = 1L;

	public DatabaseException(String message) {
		super(message);
	}

}
