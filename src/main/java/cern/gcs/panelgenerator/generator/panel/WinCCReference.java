/*
 * Wraps a WinCC panel XML node that points to a file through its FileName property. The
 * constructor rejects any node that is not a reference element with a numeric referenceId, then
 * caches that id and builds the dollar-parameter list. The create factories append a new reference
 * child, write its attributes, wrap it, and then set its FileName and TabOrder properties.
 */
package cern.gcs.panelgenerator.generator.panel;

import cern.gcs.panelgenerator.core.Generator;
import cern.gcs.panelgenerator.helper.ConstantStore;
import cern.gcs.panelgenerator.helper.XmlHelper;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Node;

public class WinCCReference extends WinCCItem {

	private static final Logger log = LoggerFactory
			.getLogger(WinCCReference.class);

	private final DollarParamsList dollarParams;
	private final int referenceId;

	public WinCCReference(final Node node) {
		super(node);

		if (!isReferenceNode(node)) {
			log.error(String.format("%s node is not a reference", node
					.getNodeName()));
			Generator.terminate(ConstantStore.TYPEERROR);
		}

		referenceId = Integer.parseInt(node.getAttributes()
				.getNamedItem("referenceId").getNodeValue());

		// Built last, so referenceId is already set when the list receives this instance.
		dollarParams = new DollarParamsList(this);
	}

	public static WinCCReference create(final Node parent,
			final String reference, final int referenceId) {

		Node newNode = createNew(parent, "reference");
		return createWinccReference(newNode, reference, referenceId);
	}

	public static WinCCReference create(final Node parent,
			final String reference, int referenceId, final String referenceName) {

		// Same as the other overload, except that createNew also receives referenceName.
		Node newNode = createNew(parent, "reference",
				referenceName);
		return createWinccReference(newNode, reference, referenceId);
	}

	private static WinCCReference createWinccReference(final Node node,
			final String reference, int referenceId) {

		// These attributes must exist before the constructor runs, because isReferenceNode needs a
		// numeric referenceId. A negative id such as -3 becomes "-3", which isNumeric rejects
		// because it accepts digits only.
		XmlHelper.addAttribute(node, "referenceId", Integer
				.toString(referenceId));

		XmlHelper.addAttribute(node, "parentSerial", Integer
				.toString(-1));

		WinCCReference newReference = new WinCCReference(node);

		newReference.getProperties().getSubProperty(
				"FileName").setValue(reference);

		newReference.getProperties().getSubProperty("TabOrder").setValue("0");

		return newReference;
	}

	/**
	 * All four tests must hold: it is an item node, the element is named "reference", it has a
	 * referenceId attribute, and that value is digits only. A node without attributes fails.
	 */
	public static boolean isReferenceNode(final Node currentNode) {
		boolean isItemNode = isItemNode(currentNode);
		boolean isReferenceName = currentNode.getNodeName() == "reference";

		boolean hasReferenceId = false;
		boolean isInt = false;

		if (currentNode.getAttributes() != null) {
			hasReferenceId = currentNode.getAttributes().getNamedItem(
					"referenceId") != null;

			if (hasReferenceId) {
				isInt = isInt(currentNode.getAttributes().getNamedItem(
						"referenceId").getNodeValue());
			}
		}

		return isItemNode && isReferenceName && hasReferenceId && isInt;
	}

	private static boolean isInt(String nodeValue) {
		return StringUtils.isNumeric(nodeValue);
	}

	public int getReferenceId() {
		return referenceId;
	}

	public DollarParamsList getDollarParams() {
		return dollarParams;
	}
}
