/*
 * Wraps a WinCC panel XML node as a shape item, with a static test that a node is an item element
 * named "shape" carrying a shapeType attribute.
 */
package cern.gcs.panelgenerator.generator.panel;

import org.w3c.dom.Node;

public class WinCCShape extends WinCCItem {

	public WinCCShape(final Node node) {
		super(node);
	}

	public static boolean isShapeNode(final Node currentNode) {
		boolean hasShapeType = false;

		boolean isItemNode = isItemNode(currentNode);
		boolean hasShapeAttribute = "shape".equals(currentNode.getNodeName());

		if (currentNode.getAttributes() != null) {
			hasShapeType = currentNode.getAttributes().getNamedItem(
					"shapeType") != null;
		}

		return isItemNode && hasShapeAttribute && hasShapeType;
	}
}
