// Stand-in for the graph database, which no registry serves: only what XMLResource calls.
package org.daldaren.db.service;

import org.daldaren.db.ReadGraph;

/**
 * Session service that controls how reads are run.
 */
public interface QueryControl {

	/**
	 * Returns another graph over the same data, not the given one.
	 */
	ReadGraph getIndependentGraph(ReadGraph graph);

}
