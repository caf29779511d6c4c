// Stand-in for the graph database, which no registry serves: only what XMLResource calls.
package org.daldaren.db.request;

import org.daldaren.db.ReadGraph;
import org.daldaren.db.exception.DatabaseException;

/**
 * A request that reads the graph and gives a result.
 */
public interface Read<T> {

	T perform(ReadGraph graph) throws DatabaseException;

}
