/*
 * Replacement for the gemserk commons svg DocumentParser (not served by any registry): reads an
 * XML stream into a namespace-aware DOM document.
 */
package com.gemserk.commons.svg.inkscape;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class DocumentParser {

	public Document parse(InputStream inputStream) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			return factory.newDocumentBuilder().parse(inputStream);
		} catch (Exception e) {
			throw new RuntimeException("Failed to parse the document", e);
		} finally {
			try {
				inputStream.close();
			} catch (java.io.IOException e) {
			}
		}
	}

}
