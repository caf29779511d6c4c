/*
 * Resolves a fixed set of XML ontology URIs into database Resource handles and keeps one instance
 * per session. The nested URIs class holds the same URIs as plain strings, for code that has no
 * graph at hand. The constructor looks up each URI through getResourceOrNull, which turns a failed
 * lookup into a null field rather than an exception. Both getInstance overloads first check the
 * session's service registry and reuse a registered instance. Only when none is registered do they
 * build one from an independent graph and register it, so later calls on that session skip all
 * lookups.
 */
package org.daldaren.xml.sax.ontology;

import org.daldaren.db.ReadGraph;
import org.daldaren.db.RequestProcessor;
import org.daldaren.db.Resource;
import org.daldaren.db.Session;
import org.daldaren.db.exception.DatabaseException;
import org.daldaren.db.request.Read;
import org.daldaren.db.service.QueryControl;

public class XMLResource {


	/**
	 * The constructor repeats these URI literals instead of reading these constants, so a URI that
	 * changes here must also be changed in the constructor, or the two will disagree.
	 */
	public static class URIs {
		public static final String AttributeGroup = "http://www.daldaren.org/XML-1.0/AttributeGroup";
		public static final String ComplexType = "http://www.daldaren.org/XML-1.0/ComplexType";
		public static final String Date = "http://www.daldaren.org/XML-1.0/Date";
		public static final String DateTime = "http://www.daldaren.org/XML-1.0/DateTime";
		public static final String Element = "http://www.daldaren.org/XML-1.0/Element";
		public static final String ElementList = "http://www.daldaren.org/XML-1.0/ElementList";
		public static final String Entity = "http://www.daldaren.org/XML-1.0/Entity";
		public static final String ModelGroup = "http://www.daldaren.org/XML-1.0/ModelGroup";
		public static final String Time = "http://www.daldaren.org/XML-1.0/Time";
		public static final String externalReferenceOf = "http://www.daldaren.org/XML-1.0/externalReferenceOf";
		public static final String hasAttribute = "http://www.daldaren.org/XML-1.0/hasAttribute";
		public static final String hasAttribute_Inverse = "http://www.daldaren.org/XML-1.0/hasAttribute/Inverse";
		public static final String hasComplexType = "http://www.daldaren.org/XML-1.0/hasComplexType";
		public static final String hasComplexType_Inverse = "http://www.daldaren.org/XML-1.0/hasComplexType/Inverse";
		public static final String hasElement = "http://www.daldaren.org/XML-1.0/hasElement";
		public static final String hasElementList = "http://www.daldaren.org/XML-1.0/hasElementList";
		public static final String hasElementList_Inverse = "http://www.daldaren.org/XML-1.0/hasElementList/Inverse";
		public static final String hasElement_Inverse = "http://www.daldaren.org/XML-1.0/hasElement/Inverse";
		public static final String hasExternalReference = "http://www.daldaren.org/XML-1.0/hasExternalReference";
		public static final String hasID = "http://www.daldaren.org/XML-1.0/hasID";
		public static final String hasID_Inverse = "http://www.daldaren.org/XML-1.0/hasID/Inverse";
		public static final String hasOriginalElementList = "http://www.daldaren.org/XML-1.0/hasOriginalElementList";
		public static final String hasOriginalElementList_Inverse = "http://www.daldaren.org/XML-1.0/hasOriginalElementList/Inverse";
		public static final String hasReference = "http://www.daldaren.org/XML-1.0/hasReference";
		public static final String referredBy = "http://www.daldaren.org/XML-1.0/referredBy";
	}

	/**
	 * A DatabaseException is printed to standard error and swallowed, with null returned. One
	 * unresolvable URI therefore leaves only its own field null instead of failing the whole
	 * object, and callers must null-check any field they use.
	 */
	public static Resource getResourceOrNull(ReadGraph graph, String uri) {
		try {
			return graph.getResource(uri);
		} catch (DatabaseException e) {
			System.err.println(e.getMessage());
			return null;
		}
	}

	/**
	 * Each field is assigned once in the constructor and is never reassigned. Any of them may be
	 * null when its URI did not resolve in the graph given to the constructor.
	 */
	public final Resource AttributeGroup;
	public final Resource ComplexType;
	public final Resource Date;
	public final Resource DateTime;
	public final Resource Element;
	public final Resource ElementList;
	public final Resource Entity;
	public final Resource ModelGroup;
	public final Resource Time;
	public final Resource externalReferenceOf;
	public final Resource hasAttribute;
	public final Resource hasAttribute_Inverse;
	public final Resource hasComplexType;
	public final Resource hasComplexType_Inverse;
	public final Resource hasElement;
	public final Resource hasElementList;
	public final Resource hasElementList_Inverse;
	public final Resource hasElement_Inverse;
	public final Resource hasExternalReference;
	public final Resource hasID;
	public final Resource hasID_Inverse;
	public final Resource hasOriginalElementList;
	public final Resource hasOriginalElementList_Inverse;
	public final Resource hasReference;
	public final Resource referredBy;

	/**
	 * The lookups run one after another and none can throw, because getResourceOrNull catches the
	 * database error. A partially populated instance is the worst outcome of a failed lookup.
	 */
	public XMLResource(ReadGraph graph) {
		AttributeGroup = getResourceOrNull(graph, "http://www.daldaren.org/XML-1.0/AttributeGroup");
		ComplexType = getResourceOrNull(graph, "http://www.daldaren.org/XML-1.0/ComplexType");
		Date = getResourceOrNull(graph, "http://www.daldaren.org/XML-1.0/Date");
		DateTime = getResourceOrNull(graph, "http://www.daldaren.org/XML-1.0/DateTime");
		Element = getResourceOrNull(graph, "http://www.daldaren.org/XML-1.0/Element");
		ElementList = getResourceOrNull(graph, "http://www.daldaren.org/XML-1.0/ElementList");
		Entity = getResourceOrNull(graph, "http://www.daldaren.org/XML-1.0/Entity");
		ModelGroup = getResourceOrNull(graph, "http://www.daldaren.org/XML-1.0/ModelGroup");
		Time = getResourceOrNull(graph, "http://www.daldaren.org/XML-1.0/Time");
		externalReferenceOf = getResourceOrNull(graph, "http://www.daldaren.org/XML-1.0/externalReferenceOf");
		hasAttribute = getResourceOrNull(graph, "http://www.daldaren.org/XML-1.0/hasAttribute");
		hasAttribute_Inverse = getResourceOrNull(graph, "http://www.daldaren.org/XML-1.0/hasAttribute/Inverse");
		hasComplexType = getResourceOrNull(graph, "http://www.daldaren.org/XML-1.0/hasComplexType");
		hasComplexType_Inverse = getResourceOrNull(graph, "http://www.daldaren.org/XML-1.0/hasComplexType/Inverse");
		hasElement = getResourceOrNull(graph, "http://www.daldaren.org/XML-1.0/hasElement");
		hasElementList = getResourceOrNull(graph, "http://www.daldaren.org/XML-1.0/hasElementList");
		hasElementList_Inverse = getResourceOrNull(graph, "http://www.daldaren.org/XML-1.0/hasElementList/Inverse");
		hasElement_Inverse = getResourceOrNull(graph, "http://www.daldaren.org/XML-1.0/hasElement/Inverse");
		hasExternalReference = getResourceOrNull(graph, "http://www.daldaren.org/XML-1.0/hasExternalReference");
		hasID = getResourceOrNull(graph, "http://www.daldaren.org/XML-1.0/hasID");
		hasID_Inverse = getResourceOrNull(graph, "http://www.daldaren.org/XML-1.0/hasID/Inverse");
		hasOriginalElementList = getResourceOrNull(graph, "http://www.daldaren.org/XML-1.0/hasOriginalElementList");
		hasOriginalElementList_Inverse = getResourceOrNull(graph, "http://www.daldaren.org/XML-1.0/hasOriginalElementList/Inverse");
		hasReference = getResourceOrNull(graph, "http://www.daldaren.org/XML-1.0/hasReference");
		referredBy = getResourceOrNull(graph, "http://www.daldaren.org/XML-1.0/referredBy");
	}

	/**
	 * Unlike the RequestProcessor overload, this one declares no checked exception and reads
	 * directly through the caller's graph. On a cache hit it returns the registered object, and
	 * the graph is only used to reach the session.
	 */
	public static XMLResource getInstance(ReadGraph graph) {
		Session session = graph.getSession();
		XMLResource ret = session.peekService(XMLResource.class);
		if(ret==null) {
			QueryControl qc = graph.getService(QueryControl.class);
			// The instance is built from the graph returned by QueryControl.getIndependentGraph
			// rather than from the caller's graph itself, and that same object is then shared
			// through the session.
			ret = new XMLResource(qc.getIndependentGraph(graph));
			session.registerService(XMLResource.class, ret);
		}
		return ret;
	}

	/**
	 * On a cache miss this overload has no graph of its own. It runs a synchronous Read request to
	 * get one and builds the instance inside perform.
	 */
	public static XMLResource getInstance(RequestProcessor session) throws DatabaseException {
		XMLResource ret = session.peekService(XMLResource.class);
		if(ret==null) {
			// A DatabaseException raised by syncRequest propagates to the caller, and nothing is
			// registered in that case. Failed URI lookups inside the constructor do not end up
			// here, because they become null fields instead.
			ret = session.syncRequest(new Read<XMLResource>() {
				@Override
				public XMLResource perform(ReadGraph graph) throws DatabaseException {
					QueryControl qc = graph.getService(QueryControl.class);
					return new XMLResource(qc.getIndependentGraph(graph));
				}
			});
			// Registration happens after the read request has returned, so the object stored in
			// the session is exactly the one built inside perform. The next peekService on this
			// session then returns it.
			session.registerService(XMLResource.class, ret);
		}
		return ret;
	}

}
