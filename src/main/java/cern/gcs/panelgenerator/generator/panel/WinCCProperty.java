/*
 * Wraps a panel property element and classifies it as COMPLEX, SIMPLE or ANY to decide whether it
 * may hold a text value or child properties. Sub-properties are prop elements with a name
 * attribute, found or created on demand, so getSubProperty does not return null for a missing
 * child. Reading or writing a value on a COMPLEX property calls Generator.terminate, and so does
 * asking a SIMPLE property for children.
 */
package cern.gcs.panelgenerator.generator.panel;

import cern.gcs.panelgenerator.core.Generator;
import cern.gcs.panelgenerator.helper.ConstantStore;
import cern.gcs.panelgenerator.helper.XmlHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Node;

public class WinCCProperty {

	private static final Logger log = LoggerFactory.getLogger(WinCCProperty.class);
	
	private final Node node;
	private Type type;
	
	/**
	 * A node named properties is always COMPLEX. An empty node is ANY and can still become either
	 * kind. Otherwise, text-only content makes it SIMPLE.
	 */
	public WinCCProperty(Node propertiesNode) {
		node = propertiesNode;

		if ("properties".equals(propertiesNode.getNodeName()))
			type = Type.COMPLEX;
		else {
			if (propertiesNode.getChildNodes().getLength() == 0)
				type = Type.ANY;
			else {
				type = XmlHelper.isTextElement(propertiesNode) ? Type.SIMPLE : Type.COMPLEX;
			}
		}
	}
	
	public Node getNode() {
		return node;
	}

	public Type getType() {
		return type;
	}

	public String getName() {
		return this.node.getNodeName();
	}

	/**
	 * Reading a value turns an ANY property into SIMPLE, so later getSubProperty calls on this
	 * wrapper are refused.
	 */
	public String getValue() {
		if (type == Type.COMPLEX) {
			log.error(String.format(
					"%s is complex property, value is not enabled for that type",
					node.getNodeName()));
			Generator.terminate(ConstantStore.PANELPROPERTYVALUEERROR);
		}
		type = Type.SIMPLE;
		return this.node.getTextContent();
	}

	/**
	 * Like getValue, this turns an ANY property into SIMPLE before the text is written.
	 */
	public void setValue(String newValue) {
		if (type == Type.COMPLEX) {
			log.error(String.format(
					"%s is complex property, value is not enabled for that type",
					node.getNodeName()));
			Generator.terminate(ConstantStore.PANELPROPERTYVALUEERROR);
		}
		type = Type.SIMPLE;
		XmlHelper.setElementString(this.node, newValue);
		log.debug(String.format("%s Property value setted to %s, wished: %s",
				this.node.getNodeName(), this.node.getTextContent(), newValue));
	}

	/**
	 * Returns the matching prop child, or appends an empty one, so asking twice for the same name
	 * gives the same element.
	 */
	protected Node getPropNode(String name) {
		Node propNode = XmlHelper.findChildByNameAndAttribute(this.node,
				"prop", "name", name);
		if (propNode == null) {
			propNode = this.node.getOwnerDocument().createElement("prop");
			XmlHelper.addAttribute(propNode, "name", name);
			this.node.appendChild(propNode);
		}
		return propNode;
	}
	
	/**
	 * An ANY property is accepted here. This wrapper keeps type ANY even though the element now
	 * has a child.
	 */
	public WinCCProperty getSubProperty(String name) {
		if (type == Type.SIMPLE) 
		{
			log.error(String.format("%s has no children",node.getNodeName()));
			Generator.terminate(ConstantStore.PROPERTYERROR);
			return null;
		}
		return new WinCCProperty(getPropNode(name));
	} 
	
}
