/*
 * Wraps a DOM element that holds one dollar parameter: a prop element with name="dollarParameter"
 * and exactly two element children. The first child, named Dollar, holds the parameter name, and
 * the second, named Value, holds its value. The constructor checks this shape with
 * isDollarParamNode and calls Generator.terminate with INVALIDTEMPLATEFILE when the check fails,
 * so the accessors assume both children exist. Each accessor scans the child elements again, so
 * edits made to the DOM elsewhere are seen.
 */
package cern.gcs.panelgenerator.generator.panel;

import cern.gcs.panelgenerator.core.Generator;
import cern.gcs.panelgenerator.helper.ConstantStore;
import cern.gcs.panelgenerator.helper.XmlHelper;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Node;

public class DollarParam {

	private static final Logger log = LoggerFactory.getLogger(DollarParam.class);

	private Node node;

	public DollarParam(Node node) {
		if(isDollarParamNode(node)) {
			this.node = node;
		}
		else {
			log.error(String.format("Node is not dollar parameter"));
			Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
		}
	}

	/**
	 * Only element children are counted, so whitespace text between tags does not affect the
	 * count. The early return on a wrong count keeps get(0) and get(1) below in range.
	 */
	public static boolean isDollarParamNode(Node node) {
		boolean typeOK = node.getNodeType() == Node.ELEMENT_NODE;
		boolean nodeNameOK = node.getNodeName().equals("prop");
		boolean nameValueOK = XmlHelper.isAttribute(node, "name", "dollarParameter");

		List<Node> children = new ArrayList<Node>();
		int childrenNumber = node.getChildNodes().getLength();
		for (int i=0;i<childrenNumber;i++) {
			Node currentNode = node.getChildNodes().item(i);
			if (currentNode.getNodeType() == Node.ELEMENT_NODE) {
				children.add(currentNode);
			}
		}

		boolean childCountOK = children.size() == 2;
		if(!childCountOK) {
			return false;
		}

		boolean firstChildNameOk = XmlHelper.isAttribute(children.get(0), "name", "Dollar");
		boolean firstChildTextElementOK = XmlHelper.isTextElement(children.get(0));
		boolean secondChildNameOK = XmlHelper.isAttribute(children.get(1), "name", "Value");
		boolean secondChildTextElementOK = XmlHelper.isTextElement(children.get(1));

		return typeOK && nodeNameOK && nameValueOK && childCountOK && firstChildNameOk && firstChildTextElementOK &&
				secondChildNameOK && secondChildTextElementOK;
	}

	private ArrayList<Node> getChildren(Node node) {
		ArrayList<Node> children = new ArrayList<Node>();
		int childrenNumber = node.getChildNodes().getLength();
		for (int i=0;i<childrenNumber;i++) {
			Node currentNode = node.getChildNodes().item(i);
			if (currentNode.getNodeType() == Node.ELEMENT_NODE) {
				children.add(currentNode);
			}
		}

		return children;
	}

	/**
	 * Index 0 is the Dollar child and index 1 the Value child, in the document order that
	 * isDollarParamNode checked.
	 */
	public String getName() {
		return getChildren(node).get(0).getTextContent();
	}

	public void setName(String newName) {
		Node nameNode = getChildren(node).get(0);
		nameNode.setTextContent(newName);
	}

	public String getValue() {
		return getChildren(node).get(1).getTextContent();
	}

	public void setValue(String newValue) {
		Node valueNode = getChildren(node).get(1);
		valueNode.setTextContent(newValue);
	}
}
