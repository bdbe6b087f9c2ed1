/*
 * Handles an element that makes the template stop the run. It first logs an incompatibility error
 * when the element name is a deprecated tag. It then hands field setup to the base class, whose
 * generate() call lands in the override below. That override logs the template path and terminates
 * with the rule-raised error code.
 */
package cern.gcs.panelgenerator.generator;

import cern.gcs.panelgenerator.core.Generator;
import cern.gcs.panelgenerator.exception.EntityGeneratorException;
import cern.gcs.panelgenerator.helper.ConstantStore;
import cern.gcs.panelgenerator.variables.VariablesTable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Node;

/**
 * Class processing error element which has been given by some of generation rule.
 *
 */
public class ErrorGenerator extends EntityGenerator {
	private final static Logger log = LoggerFactory.getLogger(ErrorGenerator.class);
	
	@Override
	public void generate(Node node, VariablesTable variables, String templatePath, String outputPath) {
		String genRuleName = node.getNodeName();
		// Deprecated tag names are routed to this class, so the version mismatch is logged ahead
		// of the shared termination below.
		if (ConstantStore.isDeprecatedNode(genRuleName)) {
			log.error(String.format("Incompatible template version used for generation: %s tag is deprecated!", genRuleName));
		}
		super.generate(node, variables, templatePath, outputPath);
	}

	@Override
	protected void generate() throws EntityGeneratorException {
		log.error(String.format("Error was raised by template rule [%s]" , templatePath));
		
		Generator.terminate(ConstantStore.ERRORRAISEDBYGENERATIONRULE);
   	}
}
