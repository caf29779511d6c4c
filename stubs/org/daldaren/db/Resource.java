// Stand-in for the graph database, which no registry serves: only what XMLResource calls.
package org.daldaren.db;

/**
 * A resource of the graph.
 */
public interface Resource {
}
