/*
 * Static helpers over w3c DOM trees and JAXB. They locate children by name or attribute, read and
 * write text and attributes, load a document from a file, serialise a node's inner markup, and
 * convert between XML and the wrapper object model. Read helpers report absence with null or an
 * empty string, while failures in loading, setting text and marshalling log and call
 * Generator.terminate with a ConstantStore code. The finders match differently: getNode returns
 * the first element child with the name, getNodeValue the text of the last one, and
 * findUniqueChildByName null unless exactly one child of any node type has the name.
 */
package cern.gcs.panelgenerator.helper;

import cern.gcs.panelgenerator.core.Generator;
import cern.gcs.panelgenerator.schema.wrappers.ObjectFactory;
import cern.gcs.panelgenerator.schema.wrappers.TreeNode;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Contains static util functions on working with the w3c DOM.
 *
 */
public final class XmlHelper {

	private static final Logger log = LoggerFactory.getLogger(XmlHelper.class);

	private XmlHelper() {

	}

	public static String getNodeValue(final Node parentNode, final String name) {

		NodeList elementNodeList = parentNode.getChildNodes();
		String outputValue = "";
		// A node with no children returns null, while children without a match return an empty
		// string, so callers see two different absent values.
		if (elementNodeList.getLength() == 0) {
			log.info("The received node has no children.");
			return null;
		}
		for (int i = 0; i < elementNodeList.getLength(); i++) {
			Node n = elementNodeList.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				final String nodeName = n.getNodeName();
				// Later matches overwrite earlier ones, so the trimmed text of the last matching
				// element is returned.
				if (nodeName.equals(name)) {
					outputValue = n.getTextContent();
				}

			}
		}
		return outputValue.trim();
	}

	public static Node getNode(final Node parentNode, final String name) {

		NodeList elementNodeList = parentNode.getChildNodes();
		if (elementNodeList.getLength() == 0) {
			log.info("The received node has no children.");
			return null;
		}
		for (int i = 0; i < elementNodeList.getLength(); i++) {
			Node n = elementNodeList.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				final String nodeName = n.getNodeName();
				if (nodeName.equals(name)) {
					return n;
				}

			}
		}
		return null;
	}

	public static Document loadFromFile(final String filename) {
		Document doc = null;
		final DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder dBuilder = null;
		try {
			// Do not resolve external entities or external DTDs
			dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			dBuilder = dbFactory.newDocumentBuilder();
			doc = dBuilder.parse(filename);

		} catch (ParserConfigurationException e) {

			log.error("Error during preparation to load XML.");
			Generator.terminate(ConstantStore.INNERERROR);
			LogHelper.logException(log, e);

		} catch (SAXException e) {

			log.error(String.format("Error during parsing file: %s", filename));
			Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
			LogHelper.logException(log, e);

		} catch (IOException e) {
			log.error(String.format("File do not exist or not readable: %s", filename));

			Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
			LogHelper.logException(log, e);

		}
		// Null whenever one of the three exceptions was caught and Generator.terminate returned.
		return doc;
	}

	public static Node addNode(final Node root, final String name) {
		// Root must belong to a document: a Document node itself has no owner document, so
		// getOwnerDocument returns null there.
		final Node n = root.getOwnerDocument().createElement(name);
		root.appendChild(n);
		return n;
	}

	public static void addAttribute(final Node node, final String name, final String value) {
		// Only elements carry attributes; other node types are logged and left unchanged.
		if (node instanceof Element) {
			((Element) node).setAttribute(name, value);
		} else {
			log.error(String.format("Error during adding %s attribute to %s ", node.getNodeName(), name));
		}
	}

	public static boolean isAttribute(final Node node, final String name, final String value) {

		// getAttributes is null for non-element nodes, so node is expected to be an element; a
		// missing attribute counts as not matching.
		final Node attribute = node.getAttributes().getNamedItem(name);
		if (attribute == null) {
			return false;
		}
		return value.equals(attribute.getNodeValue());
	}

	public static boolean hasAttribute(final Node node, final String name) {

		final Node attribute = node.getAttributes().getNamedItem(name);
		return attribute != null;
	}



	public static void setElementString(final Node node, final String newValue) {
		// Both checks log and call terminate before the node is touched.
		if (node == null) {
			log.error(String.format("Error during set element`s value : node not exists. Value: %s", newValue));
			Generator.terminate(ConstantStore.NODENOTEXISTS);
		}

		if (!isTextElement(node)) {
			log.error(String.format(
					"Error during set element`s value : node is not text node. Node: %s Value: %s",
					node.getNodeName(), newValue));
			Generator.terminate(ConstantStore.NODENOTEXISTS);
		}
		// isTextElement allows at most one child, a text or CDATA node. An empty element therefore
		// gets a new text node, and otherwise that single child's value is replaced.
		if (node.getChildNodes().getLength() == 0) {
			node.appendChild(node.getOwnerDocument().createTextNode(newValue));

		} else {
			node.getFirstChild().setNodeValue(newValue);
		}

	}

	public static boolean isTextElement(final Node node) {
		// True for an element with no children or exactly one text or CDATA child. <a/> and
		// <a>x</a> pass, while <a><b/></a> fails, and so does <a>x<!--c--></a>, which has two
		// children.
		return node.getNodeType() == Node.ELEMENT_NODE
				&& (node.getChildNodes().getLength() == 0 || (node.getChildNodes().getLength() == 1
						&& (node.getChildNodes().item(0).getNodeType() == Node.CDATA_SECTION_NODE
								|| node.getChildNodes().item(0).getNodeType() == Node.TEXT_NODE)));

	}

	/**
	 * Search a unique child by it`s name. If the search result was not unique or
	 * the child was not found, return null.
	 *
	 * @param node
	 *            parent node, which children is targeted
	 * @param name
	 *            of the wanted node
	 * @return found node.
	 */
	public static Node findUniqueChildByName(final Node node, final String name) {

		UniqueChildSearcherHelper helper = new UniqueChildSearcherHelper(node, name);
		helper = findUniqueChildByNameWithSearchObject(helper);
		if (!helper.isUnique()) {
			log.warn(String.format("%s was not unique in %s node", name, node.getNodeName()));
		}
		// Null both when nothing matched and when two or more children matched; only the second
		// case logs a warning.
		return helper.getResult();
	}

	private static UniqueChildSearcherHelper findUniqueChildByNameWithSearchObject(
			final UniqueChildSearcherHelper helper) {
		final NodeList childNodeList = helper.getNode().getChildNodes();
		final int childNodeListLength = childNodeList.getLength();
		for (int i = 0; i < childNodeListLength; i++) {
			final Node currentNode = childNodeList.item(i);
			// Unlike getNode, this matches any node type by name and does not stop at the first
			// hit, so a second hit clears the result.
			if (currentNode.getNodeName().equals(helper.getName())) {
				helper.setResult(currentNode);
			}
		}

		return helper;
	}

	public static String getAttributeValue(final Node node, final String attributeName) {
		// An absent attribute yields an empty string, the same as an attribute set to "".
		String response = "";
		final Node attribute = node.getAttributes().getNamedItem(attributeName);
		if (attribute != null) {
			response = attribute.getNodeValue();
		}
		return response;
	}

	public static Node findChildByNameAndAttribute(final Node node, final String name, final String attributeName,
			final String attributeValue) {

		final NodeList childNodeList = node.getChildNodes();
		final int childNodeListLength = childNodeList.getLength();
		for (int i = 0; i < childNodeListLength; i++) {
			final Node currentNode = childNodeList.item(i);
			// The name is tested first, and a child lacking the attribute is skipped rather than
			// compared.
			if (currentNode.getNodeName().equals(name) &&
					currentNode.getAttributes().getNamedItem(attributeName) != null &&
					currentNode.getAttributes().getNamedItem(attributeName).getNodeValue().equals(attributeValue)) {
				return currentNode;
			}

		}

		return null;
	}

	/**
	 * Unmarshal the given XML file with the JAXB context of the object factory.
	 */
	public static Object unmarshalWrapper(final String templateFileName, final Class<ObjectFactory> objectFactoryClass)
			throws JAXBException {
		final File file = new File(templateFileName);
		// A new JAXB context is built on each call, and the factory class decides which types can
		// be read.
		final JAXBContext jaxbContext = JAXBContext.newInstance(objectFactoryClass);

		final Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();

		return jaxbUnmarshaller.unmarshal(file);
	}

	public static Object unmarshalWrapperFromXml(final String innerXml, final Class<ObjectFactory> objectFactoryClass)
			throws JAXBException {

		final StringReader xmlReader = new StringReader(innerXml);
		final JAXBContext jaxbContext = JAXBContext.newInstance(objectFactoryClass);

		final Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();

		return jaxbUnmarshaller.unmarshal(xmlReader);
	}

	/**
	 * Serialises the node and removes its own start and end tags, e.g. "<a><b/></a>" gives "<b/>".
	 * A self-closing node has no "</" and gives "".
	 */
	public static String getInnerXml(final Node node) throws TransformerException {
		final StringWriter writer = new StringWriter();
		String xml = null;
		final Transformer transformer = TransformerFactory.newInstance().newTransformer();
		// Without the declaration, the first '>' in the output ends the node's own start tag,
		// which the substring below relies on.
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		transformer.transform(new DOMSource(node), new StreamResult(writer));
		xml = writer.toString();
		final int end = xml.lastIndexOf("</");
		xml = end < 0 ? "" : xml.substring(xml.indexOf('>') + 1, end);
		return xml;
	}

	public static void marshalWrapper(final String output, final TreeNode tree, final ObjectFactory objectFactoryClass) {
		final File f = new File(output);

		// The file is opened, created or truncated before marshalling starts, and
		// try-with-resources closes it on every path.
		try (OutputStream os = new FileOutputStream(f)) {
			// The context comes from the factory's runtime class, and createNode wraps the tree as
			// the root element written to the file.
			final JAXBContext context = JAXBContext.newInstance(objectFactoryClass.getClass());
			final Marshaller marshaller = context.createMarshaller();

			marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			marshaller.marshal(objectFactoryClass.createNode(tree), os);

		} catch (JAXBException e) {
			// Each failure branch logs the message and stack, then calls terminate with
			// MARSHALLINGERROR.
			log.error(String.format("Error during marshalling wrapper: %s", e.getMessage()));
			LogHelper.logException(log, e);

			Generator.terminate(ConstantStore.MARSHALLINGERROR);

		} catch (FileNotFoundException e) {

			log.error(String.format("Error during marshalling wrapper: %s", e.getMessage()));
			LogHelper.logException(log, e);

			Generator.terminate(ConstantStore.MARSHALLINGERROR);

		} catch (IOException e) {
			log.error(String.format("Error during marshalling wrapper: %s", e.getMessage()));
			LogHelper.logException(log, e);
			Generator.terminate(ConstantStore.MARSHALLINGERROR);

		}
	}
}
