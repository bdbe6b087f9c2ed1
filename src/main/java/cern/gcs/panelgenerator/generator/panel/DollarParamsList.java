/*
 * Gives access to the dollar parameters stored under a reference's properties node, inside a prop
 * element named dollarParameters. The constructor locates that container, which may be absent, and
 * caches DollarParam wrappers for its valid children. setDollarParam updates every matching
 * parameter. When none matches, it appends a new Dollar/Value pair to the DOM, rebuilds the cache
 * and tries again.
 */
package cern.gcs.panelgenerator.generator.panel;

import cern.gcs.panelgenerator.helper.XmlHelper;

import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DollarParamsList {
	
	private final WinCCReference reference;
	private Node dollars;
	private ArrayList<DollarParam> dollarParamList;
	
	public DollarParamsList(WinCCReference reference) {

		this.reference = reference;
		// May be null when the reference has no dollarParameters element yet; createDollarParam
		// creates it in that case.
		dollars = XmlHelper.findChildByNameAndAttribute( reference.propertiesNode, "prop", "name", "dollarParameters");
		dollarParamList = createDollarParamList();
	}

	private ArrayList<DollarParam> createDollarParamList()
	{
		ArrayList<DollarParam> result = new ArrayList<DollarParam>();

		if(dollars != null) {
			NodeList childNodes = dollars.getChildNodes();
			for(int i = 0; i < childNodes.getLength(); i++) {
				Node currentNode = childNodes.item(i);
				if(currentNode.getNodeType() == Node.ELEMENT_NODE &&
					DollarParam.isDollarParamNode(currentNode))
				{
					result.add(new DollarParam(currentNode));
				}
			}
		}
		return result;
	}

	/**
	 * Every parameter with the given name gets the value, so duplicates all change. When nothing
	 * matches, for example "$x" on an empty list, the container and one entry are created, the
	 * list is rebuilt with that single entry, and the recursive call finds it and fills its Value.
	 */
	public void setDollarParam(String name, String value) {
		boolean isSet = false;

		for (DollarParam param: dollarParamList)
		{
			if(param.getName().equals(name)) {
				param.setValue(value);
				isSet = true;
			}
		}

		if (isSet == false) {
			createDollarParam(name);
			dollarParamList = createDollarParamList();
			setDollarParam(name, value);
		}
	}
	
	/**
	 * Appends <prop name="dollarParameter"> holding a Dollar prop with the name and an empty Value
	 * prop, at the end of the container. The container itself is created under the properties node
	 * on first use.
	 */
	private Node createDollarParam( String name ) {
		if (dollars == null) {
			Node newDollarParentNode = reference.propertiesNode.getOwnerDocument().createElement("prop");
			XmlHelper.addAttribute(newDollarParentNode, "name", "dollarParameters");
			reference.propertiesNode.appendChild(newDollarParentNode);
			dollars = XmlHelper.findChildByNameAndAttribute( reference.propertiesNode, "prop", "name", "dollarParameters");
		}
		Node result = dollars.getOwnerDocument().createElement("prop");
		XmlHelper.addAttribute(result, "name", "dollarParameter");
		dollars.appendChild(result);
		Node dollarNode = result.getOwnerDocument().createElement("prop");
		XmlHelper.addAttribute(dollarNode, "name", "Dollar");
		XmlHelper.setElementString(dollarNode, name);
		result.appendChild(dollarNode);
		Node valueNode = result.getOwnerDocument().createElement("prop");
		XmlHelper.addAttribute(valueNode, "name", "Value");
		result.appendChild(valueNode);
		return result;
	}

	public ArrayList<DollarParam> getDollarParamList() {
		return dollarParamList;
	}
}
