/*
 * Base for handlers of a single XML element. generate stores the node, the variable table and both
 * base paths in fields, uses the node name as the label, and then runs the subclass's generate().
 * An EntityGeneratorException from the subclass is logged and ends the run through
 * Generator.terminate with the entity-generation error code. setupGeneration fills the same fields
 * without running any generation.
 */
package cern.gcs.panelgenerator.generator;

import cern.gcs.panelgenerator.core.Generator;
import cern.gcs.panelgenerator.exception.EntityGeneratorException;
import cern.gcs.panelgenerator.helper.ConstantStore;
import cern.gcs.panelgenerator.helper.LogHelper;
import cern.gcs.panelgenerator.variables.VariablesTable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Node;

/**
 * Abstract class to be extended by other classes processing specific XML elements.
 *
 */
public abstract class EntityGenerator {
	private final static Logger log = LoggerFactory.getLogger(EntityGenerator.class);
	
	protected Node node;
	protected VariablesTable variables;
	protected String outputPath;
	protected String templatePath;
	
	protected String  label;	
	
	public void generate(Node node, VariablesTable variables, String templatePath, String outputPath) {	
		this.node = node;
		this.variables = variables;
		this.outputPath = outputPath;
		this.templatePath = templatePath;
		// The label starts as the node name; TemplateBasedGenerator later replaces it with the
		// output file name for log messages.
		this.label = node.getNodeName();
 
		try {
			generate();
		} catch (EntityGeneratorException e) {
			LogHelper.logException(log, e);
			Generator.terminate(ConstantStore.ENTITYGENERATIONERROR);
		}
	}
	
	protected abstract void generate() throws EntityGeneratorException;
	
	public void setupGeneration(Node node, VariablesTable variables, String templatePath, String outputPath) {	
		this.node = node;
		this.variables = variables;
		this.outputPath = outputPath;
		this.templatePath = templatePath;
		this.label = node.getNodeName();
	}
}
