/*
 * Tests XMLResource against an in-memory session built from the shipped URI list. Every URIs
 * constant must resolve to the identical resource held by the field of the same name. A URI
 * missing from the session must null only its own field and be reported on standard error. Each
 * session must hold exactly one instance, whether it is reached from the session or from a read
 * graph.
 */
package org.daldaren.xml.sax.ontology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import org.daldaren.db.MemorySession;
import org.daldaren.db.Resource;
import org.daldaren.db.Session;
import org.junit.Test;

public class XMLResourceTest {

	/**
	 * The lines of the shipped ontology file.
	 */
	private static List<String> ontology() {
		return new BufferedReader(new InputStreamReader(
				XMLResource.class.getResourceAsStream("XML-1.0.txt"), StandardCharsets.UTF_8))
				.lines().collect(Collectors.toList());
	}

	@Test
	public void everyFieldIsTheResourceOfItsURI() throws Exception {
		Session session = new MemorySession(ontology());
		XMLResource xml = XMLResource.getInstance(session);
		Field[] uris = XMLResource.URIs.class.getFields();
		// Pins the number of public URI constants at 25, so adding or removing one breaks this
		// check.
		assertEquals(25, uris.length);
		for(Field uri : uris) {
			String value = (String)uri.get(null);
			Resource expected = session.syncRequest(graph -> graph.getResource(value));
			// assertSame compares references; the session creates one Resource per URI, so the
			// field must hold that exact object.
			assertSame(uri.getName(), expected, XMLResource.class.getField(uri.getName()).get(xml));
		}
	}

	@Test
	public void aMissingEntityLeavesOnlyItsFieldNull() throws Exception {
		List<String> lines = ontology();
		// remove returns false when no line matches, so this also proves the Time URI is in the
		// file.
		assertTrue(lines.remove(XMLResource.URIs.Time));
		Session session = new MemorySession(lines);
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream old = System.err;
		// Captures standard error so the report of the missing URI can be checked once the stream
		// is restored.
		System.setErr(new PrintStream(err, true));
		try {
			XMLResource xml = XMLResource.getInstance(session);
			for(Field field : XMLResource.class.getFields())
				assertEquals(field.getName(), field.getName().equals("Time"), field.get(xml) == null);
			// Clears the capture, so the final check sees only what getResourceOrNull itself
			// printed.
			err.reset();
			assertNull(session.syncRequest(graph -> XMLResource.getResourceOrNull(graph, XMLResource.URIs.Time)));
		} finally {
			System.setErr(old);
		}
		assertTrue(err.toString().contains(XMLResource.URIs.Time));
	}

	@Test
	public void eachSessionCachesOneInstance() throws Exception {
		Session first = new MemorySession(ontology());
		XMLResource xml = first.syncRequest(graph -> XMLResource.getInstance(graph));
		// peekService only looks up what is registered, so this proves getInstance registered its
		// result.
		assertSame(xml, first.peekService(XMLResource.class));
		assertSame(xml, XMLResource.getInstance(first));
		Session second = new MemorySession(ontology());
		XMLResource other = XMLResource.getInstance(second);
		assertNotSame(xml, other);
		assertSame(other, second.peekService(XMLResource.class));
		assertSame(other, second.syncRequest(graph -> XMLResource.getInstance(graph)));
	}

}
