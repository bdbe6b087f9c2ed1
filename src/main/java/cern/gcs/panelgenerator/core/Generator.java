/*
 * Reads every element child of the instance file's root into one variables table, then walks the
 * template root's element children in document order and hands each to a generator chosen by
 * element name. Each generator gets that same table, the template's folder and the output path. An
 * "if" element is handled here: its expression is evaluated against the table, and when true its
 * own children go through the same walk, so conditions can nest. Variables are fully loaded before
 * any template element runs. Bad input ends the JVM through terminate with a specific exit code
 * instead of throwing.
 */
package cern.gcs.panelgenerator.core;

import cern.gcs.panelgenerator.exception.BooleanVariableCreationException;
import cern.gcs.panelgenerator.exception.InvalidExpressionFormatException;
import cern.gcs.panelgenerator.exception.NotSupportedOperationException;
import cern.gcs.panelgenerator.generator.EntityGenerator;
import cern.gcs.panelgenerator.generator.ErrorGenerator;
import cern.gcs.panelgenerator.generator.NavigationGenerator;
import cern.gcs.panelgenerator.generator.PanelGenerator;
import cern.gcs.panelgenerator.generator.TrendTreeGenerator;
import cern.gcs.panelgenerator.generator.TrendsGenerator;
import cern.gcs.panelgenerator.generator.WindowTreeGenerator;
import cern.gcs.panelgenerator.generator.processor.CommandProcessor;
import cern.gcs.panelgenerator.helper.ConstantStore;
import cern.gcs.panelgenerator.helper.LogHelper;
import cern.gcs.panelgenerator.helper.XmlHelper;
import cern.gcs.panelgenerator.variables.GenerationVariable;
import cern.gcs.panelgenerator.variables.VariablesTable;
import cern.gcs.panelgenerator.variables.helper.VariableHelper;
import cern.gcs.panelgenerator.variables.helper.booleanevaluator.BooleanEvaluator;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Drives generation: reads the instance variables, then hands each element of the template, in
 * document order, to the generator that processes it.
 */
public class Generator {
	private final static Logger log = LoggerFactory.getLogger(Generator.class);

	/**
	 * Filled by loadVariables and passed by reference to every generator and evaluator. A second
	 * run on the same Generator loads into the same table, so its names take the already-defined
	 * branch of loadVariable.
	 */
	private final VariablesTable variables = new VariablesTable();

	/**
	 * Ends the process with the given exit code (see ConstantStore); it never returns.
	 */
	public static void terminate(int code) {
		// System.exit does not return normally, so the checks that call terminate act as early
		// exits even where no return follows them.
		log.error(String.format("Generation terminated, exit code: %s", code));
		System.exit(code);
	}

	/**
	 * Relative template file names are resolved against the template file's folder, relative
	 * outputs against outputPath.
	 */
	public boolean run(String templatePath, String instancePath, String outputPath) {
		// Must come first: if expressions and generators read the table. The method returns true
		// on every path it finishes; failures end the process instead.
		loadVariables(instancePath);

		Node templateRoot = XmlHelper.loadFromFile(templatePath).getDocumentElement();
		// getParent is null for a bare file name such as "template.xml", so the folder becomes the
		// empty string.
		Path templateFolder = Paths.get(templatePath).getParent();
		processElements(templateRoot, templateFolder == null ? "" : templateFolder.toString(), outputPath);
		return true;
	}

	private void loadVariables(String instancePath) {
		// Only element children count; whitespace text and comments between variables are skipped.
		NodeList variableNodes = XmlHelper.loadFromFile(instancePath).getDocumentElement().getChildNodes();
		for (int i = 0; i < variableNodes.getLength(); i++) {
			if (variableNodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
				loadVariable(new VariableHelper(variableNodes.item(i)));
			}
		}
	}

	private void loadVariable(VariableHelper helper) {
		// The checks run in this order, so an element that is both misnamed and unnamed reports
		// the invalid-instance code.
		if (!"variable".equals(helper.getVariableNode().getNodeName())) {
			log.error(String.format("Invalid element in the instance file: %s", helper.getVariableNode().getNodeName()));
			terminate(ConstantStore.INVALIDINSTANCEFILE);
		}
		if (!helper.getHasName()) {
			log.error("Variable without name in the instance file");
			terminate(ConstantStore.VARIABLEHASNONAME);
		}
		// Either attribute is enough; a list given only basic_type, as "counts" in GeneratorTest,
		// passes.
		if (!helper.getHasType() && !helper.getHasBaseType()) {
			log.error(String.format("%s variable has no type", helper.getName()));
			terminate(ConstantStore.VARIABLEHASNOTYPE);
		}
		// The only invalid case left is a list without basic_type.
		if (!helper.isValid()) {
			log.error(String.format("%s list variable has no basic_type", helper.getName()));
			terminate(ConstantStore.INVALIDBASEVARIABLEINLIST);
		}

		// A variable given twice keeps its first value unless the later one is marked overwrite.
		if (variables.isVariable(helper.getName())) {
			if (!helper.getOverWrite()) {
				log.warn(String.format("%s variable is already defined, the new value is ignored", helper.getName()));
				return;
			}
			variables.removeVariable(helper.getName());
		}

		try {
			GenerationVariable variable;
			// A non-null value list picks a list variable built with the base type; otherwise a
			// scalar is built from the type and the single value.
			if (helper.getValueList() != null) {
				variable = GenerationVariable.createListVariable(helper.getName(), helper.getValueList(), helper.getBaseType());
			} else {
				variable = GenerationVariable.createVariable(helper.getType(), helper.getName(), helper.getValue(), helper.getType());
			}
			variables.setVariable(variable);
		} catch (BooleanVariableCreationException e) {
			LogHelper.logException(log, e);
			terminate(ConstantStore.BADBOOLEANVARIABLEVALUE);
		}
	}

	private void processElements(Node parent, String templateFolder, String outputPath) {
		NodeList elements = parent.getChildNodes();
		for (int i = 0; i < elements.getLength(); i++) {
			if (elements.item(i).getNodeType() == Node.ELEMENT_NODE) {
				processElement(elements.item(i), templateFolder, outputPath);
			}
		}
	}

	private void processElement(Node element, String templateFolder, String outputPath) {
		String elementName = element.getNodeName();
		// Both the slf4j debug level and LogHelper's debug switch must be on for this trace.
		if (log.isDebugEnabled() && LogHelper.getInstance().isDebug()) {
			log.debug(String.format("Processing %s element", elementName));
		}

		EntityGenerator generator;
		switch (elementName) {
		// Handled here without a generator, since its children are template elements that need the
		// same dispatch.
		case "if":
			processIf(element, templateFolder, outputPath);
			return;
		case "panel":
			generator = new PanelGenerator();
			break;
		case "navigation":
			generator = new NavigationGenerator();
			break;
		case "window_tree":
			generator = new WindowTreeGenerator();
			break;
		case "trend_tree":
			generator = new TrendTreeGenerator();
			break;
		case "trends":
			generator = new TrendsGenerator();
			break;
		// Both file commands share one processor, which is given the element itself.
		case "merge":
		case "delete":
			generator = new CommandProcessor();
			break;
		case "error":
			generator = new ErrorGenerator();
			break;
		default:
			// Deprecated names still go to ErrorGenerator, so AppTest expects them to end like an
			// error element; any other unknown name terminates here first.
			if (!ConstantStore.isDeprecatedNode(elementName)) {
				log.error(String.format("Invalid element in the template: %s", elementName));
				terminate(ConstantStore.INVALIDGENERATIONNODEELEMENT);
			}
			generator = new ErrorGenerator();
			break;
		}
		generator.generate(element, variables, templateFolder, outputPath);
	}

	private void processIf(Node element, String templateFolder, String outputPath) {
		// An empty expression stops generation; AppTest expects this same exit for an if with no
		// expression attribute.
		String expression = XmlHelper.getAttributeValue(element, "expression");
		if (expression.isEmpty()) {
			log.error("if element without expression");
			terminate(ConstantStore.INVALIDIFEXPRESSION);
		}
		try {
			// A fresh evaluator per if reads the table as it is now; when false the children are
			// skipped, and there is no else branch.
			if (new BooleanEvaluator(variables).evaluate(expression)) {
				processElements(element, templateFolder, outputPath);
			}
		} catch (InvalidExpressionFormatException e) {
			log.error(String.format("Invalid if expression: %s", expression));
			LogHelper.logException(log, e);
			terminate(ConstantStore.INVALIDIFEXPRESSION);
		} catch (NotSupportedOperationException e) {
			log.error(String.format("Not supported operation in if expression: %s", expression));
			LogHelper.logException(log, e);
			terminate(ConstantStore.NOTSUPPORTEDOPERATION);
		}
	}

	/**
	 * Returns the same table the generators used, so callers see any later change to it.
	 */
	public VariablesTable getVariables() {
		return variables;
	}
}
