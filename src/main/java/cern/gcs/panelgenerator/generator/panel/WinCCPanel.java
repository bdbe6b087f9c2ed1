/*
 * Loads a panel XML file into a DOM and checks that its root is panel with a shapes child. It then
 * finds and adds shapes and references under that shapes element. Items are found by scanning the
 * direct children of shapes and wrapping each match in a WinCCShape or WinCCReference, with name
 * filters applied as regular expressions. New references get serial ids above the largest id
 * already used by references or groups; that maximum is computed on the first addition and then
 * incremented. load or clonePanel must run first, because they set the node fields that every
 * other method uses.
 */
package cern.gcs.panelgenerator.generator.panel;

import cern.gcs.panelgenerator.core.Generator;
import cern.gcs.panelgenerator.helper.ConstantStore;
import cern.gcs.panelgenerator.helper.LogHelper;
import cern.gcs.panelgenerator.helper.XmlHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class WinCCPanel {

	private static final Logger log = LoggerFactory
			.getLogger(WinCCPanel.class);

	/**
	 * -1 means the highest used id is not known yet. For existing ids 3 and 7, the first
	 * addReference raises this to 7 and pre-increments it, so new references get 8, then 9.
	 */
	private int lastReferenceID = -1;
	private String filename;
	private Document paneldocument;
	private Node root;
	private Node shapes;
	private Node groups;
	private WinCCEvents events;
	
	/**
	 * Normalizing merges adjacent text nodes before setupNodes locates the panel's child elements.
	 */
	public void load(String filename) {
		this.filename = filename;
		paneldocument = XmlHelper.loadFromFile(filename);
		if (paneldocument != null)
			paneldocument.normalize();
		else {
			log.error(String.format("Loading panel has failed: %s", filename));
			Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
		}
		setupNodes();
		
	}
	
	/**
	 * Shared by load and clonePanel. groups may be null, and an events element is added under the
	 * root when it is missing.
	 */
	private void setupNodes() {
		root = paneldocument.getDocumentElement();
		// root element NodeName check
		if (!"panel".equals(root.getNodeName())) {
			log.error(String.format("Panel template malformed, root element must be \"panel\" in %s", filename));
			Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
		}
		shapes = XmlHelper.getNode( root, "shapes" );
		if (shapes == null) {
			log.error(String.format("Panel template malformed, \"shapes\" element must be under the panel: %s", filename));
			Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
		}
		groups = XmlHelper.getNode( root, "groups");
		Node eventsNode = XmlHelper.getNode(root, "events");
		if (eventsNode == null) {
			eventsNode = XmlHelper.addNode(root, "events");
		}
		events = new WinCCEvents(eventsNode);
	}
						
	/**
	 * Deep-copies the document so the copy can be edited without touching this panel. filename is
	 * not copied, and lastReferenceID starts again at -1, so the copy works out its own ids.
	 */
	public WinCCPanel clonePanel() {
		WinCCPanel res = new WinCCPanel();
		res.paneldocument = (Document)paneldocument.cloneNode(true);
		res.setupNodes();
		return res;
	}

	public void save( String filename ) {
		try {
			// Fixed at 2, so the indentation branch below always runs.
			int indent = 2;
			
			paneldocument.normalize();
			//Find and remove all blank text nodes
			XPath xPath = XPathFactory.newInstance().newXPath();
			// Whitespace-only text from the input's own layout would otherwise stay next to the
			// indentation the transformer adds, leaving blank lines in the output.
			NodeList nodeList = (NodeList) xPath.evaluate("//text()[normalize-space()='']", paneldocument, XPathConstants.NODESET);
			for(int i=0;i<nodeList.getLength(); i++)
			{
				Node node = nodeList.item(i);
				node.getParentNode().removeChild(node);
			}
			
			TransformerFactory transformerFactory = TransformerFactory.newInstance();
			Transformer transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			if (indent > 0) {
				transformer.setOutputProperty(OutputKeys.INDENT,	"yes");
				// The standard INDENT key only switches indentation on; the width is set through
				// this Apache-namespaced output property.
				transformer.setOutputProperty(
						"{http://xml.apache.org/xslt}indent-amount",
						Integer.toString(indent));
			}
			// try-with-resources closes the file even when transform throws.
			try (FileOutputStream output = new FileOutputStream(filename)) {
				transformer.transform(new DOMSource(paneldocument),
						new StreamResult(output));
			}
		} catch (TransformerException te) {
			LogHelper.logException(log, te);
			log.error(String.format("Save %s failed, message: %s", filename,
					te.getMessage()));
			Generator.terminate(ConstantStore.FILECREATIONFAILED);
		} catch (IOException ioe) {
			LogHelper.logException(log, ioe);
			log.error(String.format("Save %s failed, message: %s", filename,
					ioe.getMessage()));
			Generator.terminate(ConstantStore.FILECREATIONFAILED);
		} catch (XPathExpressionException e) {
			log.error("Error during processing XML dom pretty printing.");
			LogHelper.logException(log, e);
		}
	}
	
	/**
	 * Looks only at direct children of shapes, in document order. Each flag enables one item kind,
	 * and both checks run on every node.
	 */
	private List<WinCCItem> getItemsByNameRegexp(String pattern, boolean shapes, boolean references)
	{
		LinkedList<WinCCItem> items = new LinkedList<WinCCItem>();
		NodeList shapesList = this.shapes.getChildNodes();
		int shapesListLength = shapesList.getLength();
		
		for (int i=0;i<shapesListLength;i++) {
			Node currentNode = shapesList.item(i);
			
			if(shapes && WinCCShape.isShapeNode(currentNode))
			{
				String name = currentNode.getAttributes().getNamedItem("Name").getNodeValue();
				if(matchPattern(pattern, name))
				{
					items.add(new WinCCShape(currentNode));
				}
			}

			if(references && WinCCReference.isReferenceNode(currentNode))
			{
				String name = currentNode.getAttributes().getNamedItem("Name").getNodeValue();
				if(matchPattern(pattern, name))
				{
					items.add(new WinCCReference(currentNode));
				}
			}
		}
		return items;
	}


	public List<WinCCItem> getItemsByRegexp(String pattern)
	{
		return getItemsByNameRegexp(pattern, true, true);
	}
	/**
	 * Wraps the text in ^ and $ so the whole name must match. The text is still a regex, so dots
	 * and other metacharacters in it keep their meaning.
	 */
	public List<WinCCItem> getItemsByName(String namePattern)
	{
		String startWith="^";
		String endWith="$";
		return getItemsByRegexp(String.format("%s%s%s", startWith, namePattern, endWith));
	}
	
	/**
	 * The name is used as a regex that must match the whole name, so "ref1" does not match
	 * "ref10".
	 */
	public List<WinCCItem> getReferencesByName(String referenceName) {
		return getReferencesByNameRegexp(String.format("^%s$", referenceName));
	}

	private List<WinCCItem> getReferencesByNameRegexp(String referenceName) {
		return getItemsByNameRegexp(referenceName, false, true);
	}
	
	private List<WinCCItem> getItems(boolean shapes, boolean references) {
		LinkedList<WinCCItem> response = new LinkedList<WinCCItem>();
		NodeList shapesList = this.shapes.getChildNodes();
		int shapesListLength = shapesList.getLength();
		
		for (int i=0;i<shapesListLength;i++) {
			Node currentNode = shapesList.item(i);
			
			if(shapes && WinCCShape.isShapeNode(currentNode))
				response.add(new WinCCShape(currentNode));

			if(references && WinCCReference.isReferenceNode(currentNode))
				response.add(new WinCCReference(currentNode));
		}
		return response;
	}
	
	public List<WinCCItem> getReferences()
	{
		return getItems(false, true);
	}
	
	/**
	 * lookingAt anchors only at the start, so "ref1" matches "ref10" while "^ref1$" does not. An
	 * invalid pattern makes Pattern.compile throw PatternSyntaxException.
	 */
	private boolean matchPattern(String pattern, String value) {
		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(value);
		return m.lookingAt();
	}
	
	/**
	 * The highest used id is worked out once, before the first addition, and is then
	 * pre-incremented for each new reference.
	 */
	public WinCCReference addReference(String reference) {
		updateKnownReferenceId();
		
		return WinCCReference.create(shapes, reference, ++lastReferenceID);
	}

	public WinCCReference addReference(String reference, String referenceName) {
		updateKnownReferenceId();
		
		return WinCCReference.create(shapes, reference, ++lastReferenceID, referenceName);
	}
	
	/**
	 * Raises lastReferenceID to the largest serial attribute among the element children of groups.
	 * A child whose serial is missing or not numeric ends the scan with a logged error, and the
	 * maximum found so far is kept.
	 */
	private void updateLastIdFromGroups()
	{
		if (groups != null  ) {
			// groups found
			NodeList groupChildrenList = groups.getChildNodes();
			int groupsChildListLength = groupChildrenList.getLength();
			Node currentNode;
			try {
				for (int i = 0; i < groupsChildListLength; i++) {
					currentNode = groupChildrenList.item(i);
					if (currentNode.getNodeType() == Node.ELEMENT_NODE) {
						String serial = currentNode.getAttributes()
								.getNamedItem("serial").getNodeValue();
						int serialValue = Integer.parseInt(serial);
						if (serialValue > lastReferenceID)
							lastReferenceID = serialValue;
					}
				}
			} catch (Exception e) {
				LogHelper.logException(log, e);
				log.error(String.format(
						"Group id cannot be obtain from the panel \"%s\"",
						filename));
			}
		}
		
		
	}
	
	/**
	 * getReferences builds only WinCCReference objects, so the instanceof test passes for each
	 * item.
	 */
	private void updateLastIdFromReferences() {

		List<WinCCItem> referenceList = getReferences();
		for ( WinCCItem reference : referenceList ) {
			if ( reference instanceof WinCCReference )
				if (((WinCCReference)reference).getReferenceId() > lastReferenceID)
					lastReferenceID = ((WinCCReference)reference).getReferenceId();
		}
		
		
		
	}
	
	/**
	 * Runs while the value is -1. If the panel has no references or groups, the value stays -1, so
	 * the first new reference gets id 0.
	 */
	private void updateKnownReferenceId() {
		// if panel is opened for the first time
		if (lastReferenceID==-1) {
			updateLastIdFromReferences();
			updateLastIdFromGroups();
		}
	}

	public WinCCEvents getEvents() {
		return events;
	}
}
