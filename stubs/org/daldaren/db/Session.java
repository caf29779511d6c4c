// Stand-in for the graph database, which no registry serves: only what XMLResource calls.
package org.daldaren.db;

/**
 * A connection to the graph database.
 */
public interface Session extends RequestProcessor {
}
