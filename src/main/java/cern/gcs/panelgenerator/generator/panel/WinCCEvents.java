/*
 * Wraps an events element and reads or writes its script children, each keyed by a name attribute.
 * Reading a missing script returns an empty string. Setting a missing one appends a new script
 * element whose value is stored in a CDATA section.
 */
package cern.gcs.panelgenerator.generator.panel;

import cern.gcs.panelgenerator.helper.XmlHelper;

import org.w3c.dom.Node;

public class WinCCEvents {
	private final Node node;

	public WinCCEvents( Node node ) {
		this.node = node;
	}
	
	/**
	 * Replaces every child of the events node with a single text node, so the string is stored as
	 * text and is not parsed as XML.
	 */
	public void setEvents( String xml ) {
		this.node.setTextContent(xml);
	}
	
	public String getEventsText() {
		return this.node.getTextContent();
	}
	
	public String getEventValueByName(String name) {
		Node n = XmlHelper.findChildByNameAndAttribute(node, "script", "name", name);
		if (n == null) return "";
		return n.getTextContent();
	}

	public void setEventValueByName(String name, String value) {
		Node n = XmlHelper.findChildByNameAndAttribute(node, "script", "name", name);
		if (n == null) {
			n = XmlHelper.addNode(this.node, "script");
			XmlHelper.addAttribute(n, "name", name);
			n.appendChild(n.getOwnerDocument().createCDATASection(value));
		} else {
			XmlHelper.setElementString(n, value);
		}
	}

}
