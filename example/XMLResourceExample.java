/*
 * Reads the URI list shipped beside XMLResource in XML-1.0.txt, one URI per line, and installs it
 * in an in-memory session. It then prints two fields of the XMLResource obtained from that session
 * and a direct lookup of the Element URI. Last, it checks whether getInstance called on a read
 * graph gives back the same object.
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import org.daldaren.db.MemorySession;
import org.daldaren.db.Session;
import org.daldaren.xml.sax.ontology.XMLResource;

/**
 * Plays the host: installs the XML-1.0 ontology into the stand-in session, then resolves it
 * through XMLResource.
 */
public class XMLResourceExample {

	public static void main(String[] args) throws Exception {
		List<String> uris = new BufferedReader(new InputStreamReader(
				XMLResource.class.getResourceAsStream("XML-1.0.txt"), StandardCharsets.UTF_8))
				.lines().collect(Collectors.toList());
		Session session = new MemorySession(uris);
		XMLResource xml = XMLResource.getInstance(session);
		System.out.println("Element: " + xml.Element);
		System.out.println("hasElement_Inverse: " + xml.hasElement_Inverse);
		System.out.println("getResource(URIs.Element): "
				+ session.syncRequest(graph -> graph.getResource(XMLResource.URIs.Element)));
		// Uses ==, so this prints true only when both calls yield the very same object.
		System.out.println("same instance inside a read: "
				+ (session.syncRequest(graph -> XMLResource.getInstance(graph)) == xml));
	}

}
