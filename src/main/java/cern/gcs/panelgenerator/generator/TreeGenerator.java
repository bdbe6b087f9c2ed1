/*
 * Builds a tree of labelled nodes from a template file or an inline XML node, pulls in subtrees
 * from referenced files, checks every node through a subclass hook, and writes the tree as XML or
 * as a pipe-separated text file. doGeneration reads the required format from the "output" child of
 * the configuration node, resolves references, verifies, and only then hands over to the parent
 * generation. save reads outputIsXml, which stays false until doGeneration sets it. In the text
 * format, nodes are written depth-first, one line each. When the output file is named after the
 * experiment with ".wt", its directory is also stored as a generation variable.
 */
package cern.gcs.panelgenerator.generator;

import cern.gcs.panelgenerator.core.Generator;
import cern.gcs.panelgenerator.exception.BooleanVariableCreationException;
import cern.gcs.panelgenerator.exception.TemplateGeneratorException;
import cern.gcs.panelgenerator.helper.ConstantStore;
import cern.gcs.panelgenerator.helper.JAXBElementTransformer;
import cern.gcs.panelgenerator.helper.LogHelper;
import cern.gcs.panelgenerator.helper.XmlHelper;
import cern.gcs.panelgenerator.schema.wrappers.NavigationRef;
import cern.gcs.panelgenerator.schema.wrappers.ObjectFactory;
import cern.gcs.panelgenerator.schema.wrappers.TreeNode;
import cern.gcs.panelgenerator.variables.GenerationVariable;
import cern.gcs.panelgenerator.variables.StringVariable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.bind.JAXBException;
import javax.xml.transform.TransformerException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Subclasses supply verifyNode to restrict which item types a tree may hold, and can override
 * saveNodeInfo to change or guard each written line.
 */
public abstract class TreeGenerator extends InlineTemplateBasedGenerator {

	private static final Logger log = LoggerFactory.getLogger(TreeGenerator.class);
	
	/**
	 * The generated tree
	 */
	TreeNode tree;
	
	/**
	 * Indicates if the output should be xml, or multiline separated file structure
	 */
	boolean outputIsXml;
	
	/**
	 * The transformer object domain class - generated
	 */
	JAXBElementTransformer<TreeNode> transformer = new JAXBElementTransformer<>();
	
	@Override
	protected void load(String templateFileName)
	{
		try {
			// The unmarshalled wrapper is turned into the root TreeNode by the transformer; on a
			// schema mismatch the error is logged and UNMARSHALLINGERROR is used, and tree is not
			// assigned.
			this.tree = transformer.transform(XmlHelper.unmarshalWrapper(templateFileName, ObjectFactory.class));
		} catch (JAXBException e) {
			LogHelper.logException(log, e);
			log.error(String.format("Unmarshalling %s was not successful, the file don`t match with the schema", templateFileName));
			Generator.terminate(ConstantStore.UNMARSHALLINGERROR);
		}
	}

	@Override
	protected void loadInlineTemplate(Node templateNode) {
		try {
			// The node's inner XML is serialized to a string and then unmarshalled like a file; a
			// TransformerException comes from that serializing step and gets its own exit code.
			String innerXml = XmlHelper.getInnerXml(templateNode);
			this.tree = transformer.transform(XmlHelper.unmarshalWrapperFromXml(innerXml, ObjectFactory.class));
		} catch (TransformerException e)
		{
			LogHelper.logException(log, e);
			log.error(String.format("Problem during loading xml from node in %s: %s", templatePath, e.getMessage()));
			Generator.terminate(ConstantStore.TREEGENERATIONINNERXMLERROR);
		} catch (JAXBException e) {
			LogHelper.logException(log, e);
			log.error(String.format("Unmarshalling was not successful, the xml don`t match with the schema: %s", e.getMessage()));
			Generator.terminate(ConstantStore.UNMARSHALLINGERROR);
		}
	}

	@Override
	protected void doGeneration()
	{
		// The format attribute must be exactly "xml" or "pvss"; a missing attribute leaves format
		// as "", which fails the check below.
		Node outputNode = XmlHelper.findUniqueChildByName(node, "output");
		if (outputNode == null)
		{
			log.error("No output element found in the generated tree!");
			Generator.terminate(ConstantStore.INVALIDELEMENT);
			return;
		}
		NamedNodeMap attributes = outputNode.getAttributes();
		Node formatNode = null;
		if (attributes != null)
		{
			formatNode = attributes.getNamedItem("format");
		}

		String format = "";
		if (formatNode != null) {
			String value = formatNode.getNodeValue();
			if (value != null)
			{
				format = value;
			}
		}

		if (!format.equals("xml") && !format.equals("pvss"))
		{
			log.error(String.format("Not valid format found during the tree generation. Bad format: %s Expected: xml | pvss", format));
			Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
		}
		else {
			// "pvss" sets false, which selects the pipe-separated output in save.
			this.outputIsXml = format.equals("xml");
		}
		
		// References are resolved before verify, so nodes taken from referenced files are checked
		// as well.
		loadReferences(tree);
		
		try {
			verify(tree);
			// The first node that fails verifyNode throws; the parent generation is skipped and
			// INVALIDTEMPLATEFILE is used.
			super.doGeneration();
		} catch (TemplateGeneratorException e) {
			LogHelper.logException(log, e);
			Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
		}
	}
	
	/**
	 * Called once per TreeNode, root first; throw to reject the whole tree.
	 */
	protected abstract void verifyNode(TreeNode node) throws TemplateGeneratorException;
	
	/**
	 * Recurses pre-order through TreeNode children only; Reference entries are already gone after
	 * loadReferences.
	 */
	private void verify(TreeNode node) throws TemplateGeneratorException
	{
		this.verifyNode(node);
		if (node.getChildren() != null)
		{
			for (Object n : node.getChildren().getNodeOrReference())
			{
				if (n instanceof TreeNode)
				{
					verify((TreeNode)n);
				}
			}
		}
	}
	
	/**
	 * Each Reference child is replaced by the root of the file it names. The loaded roots are
	 * collected first and appended after the existing children, because adding to the list while
	 * looping over it would throw ConcurrentModificationException. Referenced subtrees therefore
	 * come after the inline children in the output order.
	 */
	private void loadReferences(TreeNode tree)
	{
		ArrayList<TreeNode> loadedTreeNodes = new ArrayList<>();
		
		// load the reference nodes, push them into the collection
		if (tree.getChildren() != null)
		{
			for (Object nodeOrRef : tree.getChildren().getNodeOrReference())
			{
				if (nodeOrRef instanceof TreeNode) continue;
				
				TreeNode.Children.Reference ref = (TreeNode.Children.Reference)nodeOrRef;
				try {
					// Each referenced file adds exactly one child node, its own root.
					loadedTreeNodes.add(transformer.transform(XmlHelper.unmarshalWrapper(ref.getFile(), ObjectFactory.class)));
				} catch (JAXBException e) {
					LogHelper.logException(log, e);
					log.error(String.format("Cannot load reference tree: %s ", ref.getFile()));
					Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
				}
			}
			
			// add the loaded nodes to the children
			loadedTreeNodes.forEach(n->tree.getChildren().getNodeOrReference().add(n));
			
			// load the child references
			for (Object nodeOrRef : tree.getChildren().getNodeOrReference())
			{
				// This loop also visits the roots just appended, so references inside referenced
				// files are resolved too.
				if (nodeOrRef instanceof TreeNode.Children.Reference) continue;
				
				TreeNode node = (TreeNode)nodeOrRef;
				loadReferences(node);
			}
			
			// remove the reference entries
			Iterator<Object> listIterator = tree.getChildren().getNodeOrReference().iterator();
			// Removal goes through the iterator to avoid ConcurrentModificationException, and runs
			// after recursion so every level is cleaned by its own call.
			while (listIterator.hasNext())
			{
				Object element = listIterator.next();
				if (element instanceof TreeNode.Children.Reference)
				{
					listIterator.remove();
				}
			}
		}
	}

	@Override
	protected void save(String output)
	{
		if (this.outputIsXml)
		{
			XmlHelper.marshalWrapper(output, tree, new ObjectFactory());
		}
		else 
		{
			saveWinccOa(output);
			// The root path is recorded only for the text format, not for XML.
			saveRootTreePath(output);
		}
	}
	
	private void saveRootTreePath(String output)
	{
		// Assumes an "experiment" variable exists and holds a String.
		String experimentName = (String)variables.getVariableByName("experiment").getValue();
		Path outputPath = Paths.get(output);

		Path outputDirectory = outputPath.toAbsolutePath().getParent();

		Path fileNamePath = outputPath.getFileName();
		String fileName = "";
		if (fileNamePath != null)
		{
			fileName = fileNamePath.toString();
			// Example: output "/data/gen/exp.wt" with experiment "exp" adds
			// local__var_EXPERIMENTMAINTREEPATH = "/data/gen"; any other file name adds nothing.
			if (fileName.equals(String.format("%s%s", experimentName, ".wt")))
			{
				try {
					StringVariable v = (StringVariable)GenerationVariable.createVariable(
							"string",
							"local__var_EXPERIMENTMAINTREEPATH",
							outputDirectory.toString(),
							"string");
					
					this.variables.addVariablesIfNotExists(v);
				} catch (BooleanVariableCreationException e)
				{
					LogHelper.logException(log, e);
				}
			}
		}
		else 
		{
			// getFileName is null for a path with no name elements, such as "/".
			Generator.terminate(ConstantStore.INVALIDOUTPUTPATH);
			log.error(String.format("%s output path is not valid, no file name specified!", output));
		}
	}
	
	private void saveWinccOa(String output) 
	{
		File f = new File(output);
		// Written as UTF-8 with autoflush on; try-with-resources closes the stream even when an
		// exception is thrown.
		try (PrintStream fo = new PrintStream(new FileOutputStream(f), true, "UTF-8"))
		{
			if (!f.exists())
			{
				if (!f.createNewFile())
				{
					log.error(String.format("File can't be created. Path: %s", output));
					Generator.terminate(ConstantStore.FILECREATIONFAILED);
				}
			}
			
			saveTreeNode(fo, tree);
			
		} catch (FileNotFoundException e) {
			LogHelper.logException(log, e);
			log.error(e.getMessage());
			Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
		} catch (IOException e) {
			LogHelper.logException(log, e);
			log.error(e.getMessage());
			Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
		}
	}
	
	/**
	 * Writes a parent before its children, in list order; because each line carries its number of
	 * direct child nodes, a reader can rebuild the nesting.
	 */
	protected void saveTreeNode(PrintStream fo, TreeNode tree)
	{
		try {
			saveNodeInfo(fo, tree);
		} catch (TemplateGeneratorException e) {
			LogHelper.logException(log, e);
			Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
		}
		
		if (tree.getChildren() != null)
		{
			for (Object node :tree.getChildren().getNodeOrReference())
			{
				if (node instanceof TreeNode)
				{
					saveTreeNode(fo , (TreeNode)node);
				}
			}
		}
	}
	
	protected void saveNodeInfo(PrintStream fo, TreeNode tree) throws TemplateGeneratorException {
		// Example: label "Gas" with two child nodes and item type "panel", target "p.pnl", one
		// dollar $a=1 gives "Gas|2|PANEL|p.pnl|$a|1|"; without an item only "Gas|2" is written.
		fo.print(String.format("%s|%s", tree.getLabel(), getNodeChildrenNodeCount(tree)));
		if (tree.getItem() != null)
		{
			fo.print(String.format("|%s|%s|",tree.getItem().getType().toUpperCase(), tree.getItem().getTarget()));
			for (NavigationRef.Dollar d : tree.getItem().getDollar())
			{
				fo.print(String.format("%s|%s|", d.getName(), d.getValue()));
			}
		}
		fo.println();
	}
	
	/**
	 * Counts only TreeNode entries, so any Reference entry still in the list does not add to the
	 * count.
	 */
	private int getNodeChildrenNodeCount(TreeNode tree)
	{
		int cntr = 0;
		if (tree.getChildren() != null)
		{
			for (Object node :tree.getChildren().getNodeOrReference())
			{
				if (node instanceof TreeNode)
				{
					cntr += 1;
				}
			}
		}
		return cntr;
	}

}
