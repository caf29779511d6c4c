// Stand-in for the graph database, which no registry serves: an in-memory session, read only.
package org.daldaren.db;

import java.util.HashMap;
import java.util.Map;

import org.daldaren.db.exception.DatabaseException;
import org.daldaren.db.request.Read;
import org.daldaren.db.service.QueryControl;

/**
 * Holds one resource per installed URI and the services registered by class.
 */
public class MemorySession implements Session {

	private final Map<String, Resource> resources = new HashMap<String, Resource>();
	private final Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();

	/**
	 * Installs one resource for each URI, shown by its URI.
	 */
	public MemorySession(Iterable<String> uris) {
		for(final String uri : uris) {
			resources.put(uri, new Resource() {
				@Override
				public String toString() {
					return uri;
				}
			});
		}
		registerService(QueryControl.class, new QueryControl() {
			@Override
			public ReadGraph getIndependentGraph(ReadGraph graph) {
				return new Graph();
			}
		});
	}

	@Override
	public <T> T peekService(Class<T> clazz) {
		return clazz.cast(services.get(clazz));
	}

	@Override
	public <T> void registerService(Class<T> clazz, T service) {
		services.put(clazz, service);
	}

	@Override
	public <T> T syncRequest(Read<T> request) throws DatabaseException {
		return request.perform(new Graph());
	}

	/**
	 * A graph over the resources of this session.
	 */
	private class Graph implements ReadGraph {

		@Override
		public Resource getResource(String uri) throws DatabaseException {
			Resource ret = resources.get(uri);
			if(ret==null)
				throw new DatabaseException("Resource not found: " + uri);
			return ret;
		}

		@Override
		public Session getSession() {
			return MemorySession.this;
		}

		@Override
		public <T> T getService(Class<T> clazz) {
			return peekService(clazz);
		}

	}

}
