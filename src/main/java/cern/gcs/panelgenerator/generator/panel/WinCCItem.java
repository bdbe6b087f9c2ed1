/*
 * Wraps a shape or reference element of a panel, which is expected to carry a Name attribute and a
 * properties child. The constructor binds the properties child to a WinCCProperty, and the events
 * child, created when absent, to a WinCCEvents. Callers then work through these wrappers rather
 * than raw DOM. Static helpers test whether a node has this shape and append a new empty item of a
 * given element type.
 */
package cern.gcs.panelgenerator.generator.panel;

import cern.gcs.panelgenerator.core.Generator;
import cern.gcs.panelgenerator.helper.ConstantStore;
import cern.gcs.panelgenerator.helper.XmlHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class WinCCItem {

	private static final Logger log = LoggerFactory.getLogger(WinCCItem.class);
	Node node;
	Node propertiesNode;
	WinCCEvents events;
	WinCCProperty properties;
	
	/**
	 * A null node is only logged, which leaves every field null. A node that fails isItemNode is
	 * logged but still wrapped.
	 */
	public WinCCItem (Node node) {
		if (node == null) {
			log.error("Error creating WinCCItem : node null");
			return;
		}
		
		// verify for shape or reference
		if (!isItemNode(node)) {
			 log.error(String.format("%s node is not WinCCItem node (shape or reference)", node.getNodeName()));
		}
		this.node = node;
		
		propertiesNode = XmlHelper.findUniqueChildByName(node, "properties");
		properties = new WinCCProperty(propertiesNode);
		this.node = node;
		
		// events node creation
		Node tempEventsNode = XmlHelper.findUniqueChildByName(node, "events");
		if (tempEventsNode == null) {
			tempEventsNode = XmlHelper.addNode(node, "events");
		}
		
		events = new WinCCEvents(tempEventsNode);
	}	
	
	public static boolean isItemNode( Node node ) {
		boolean elementNode = node.getNodeType() == Node.ELEMENT_NODE;
		if (elementNode) {
			boolean hasNameAttribute = node.getAttributes().getNamedItem("Name") != null;
			boolean hasProperties = XmlHelper.findUniqueChildByName(node, "properties") != null;
			return elementNode && hasNameAttribute &&hasProperties;
		} else 
			return false;
	}
	
	/**
	 * Appends <itemType Name=""> with an empty properties child as the last child of parent, which
	 * is the shape isItemNode accepts. A parent that is not an Element calls Generator.terminate
	 * and then returns null.
	 */
	public static Node createNew( Node parent, String itemType ) {
		if (parent instanceof Element) {
			Node result = parent.appendChild(parent.getOwnerDocument().createElement(itemType));
			// add Name atribute
			XmlHelper.addAttribute( result, "Name", "");
			
			// add properties element tag
			result.appendChild(parent.getOwnerDocument().createElement("properties"));
			
			return result;
		}
		else {
			log.error(String.format("%s node is not an Element node. %s not created.", parent.getNodeName(), itemType));
			Generator.terminate(ConstantStore.INVALIDELEMENT);
			return null;
		}
	}
	
	/**
	 * Depends on createNew having added the Name attribute, and overwrites its empty value with
	 * itemName.
	 */
	public static Node createNew( Node parent, String itemType, String itemName ) {
		Node result = createNew( parent, itemType );
		result.getAttributes().getNamedItem("Name").setNodeValue(itemName);
		return result;
	}
	
	public WinCCProperty getProperties() {
		return properties;
	}
	
	/**
	 * Detaches the element from its parent, then clears node and properties, so later calls such
	 * as setLocation on this object fail. The events wrapper is kept.
	 */
	public void remove() {
		if (log.isDebugEnabled()) {
			log.debug(String.format("%s %s removed from %s", 
					this.node.getNodeName(),
					this.node.getAttributes().getNamedItem("Name").getNodeValue(),
					this.node.getParentNode().getNodeName()));
		}
		
		this.node.getParentNode().removeChild(this.node);
		this.node = null;
		this.properties = null;
	}

	/**
	 * Writes the Location sub-property as x and y separated by a space, creating the prop if it is
	 * missing. For example, x=100 and y=40 give "100 40".
	 */
	public void setLocation(WinCCPosition winCCPosition) {
		this.properties.getSubProperty("Location").setValue(String.format("%s %s", winCCPosition.getX(), winCCPosition.getY()));
	}
	
	public WinCCEvents getEvents() {
		return events;
	}

}
