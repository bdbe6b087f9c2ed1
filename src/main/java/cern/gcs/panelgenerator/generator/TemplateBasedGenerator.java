/*
 * Shared flow for generators that work from a template file. generate resolves the output path,
 * loads the template, applies the rules, creates the output's parent directories and then calls
 * save. The template and output names come from the node's template and output children; unless
 * absolute, they are resolved against templatePath and outputPath. Subclasses supply load and save
 * and override processRule, whose default terminates with the not-implemented code. Directory
 * failures and a TemplateGeneratorException from save each end the run with their own code.
 */
package cern.gcs.panelgenerator.generator;

import cern.gcs.panelgenerator.core.Generator;
import cern.gcs.panelgenerator.exception.EntityGeneratorException;
import cern.gcs.panelgenerator.exception.TemplateGeneratorException;
import cern.gcs.panelgenerator.helper.ConstantStore;
import cern.gcs.panelgenerator.helper.LogHelper;
import cern.gcs.panelgenerator.helper.XmlHelper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Abstract class representing all types of generator which are based on template file.
 *
 */
public abstract class TemplateBasedGenerator extends EntityGenerator {
	private final static Logger log = LoggerFactory.getLogger(TemplateBasedGenerator.class);
	
	@Override
	protected void generate() throws EntityGeneratorException {
		// Resolved first, so a missing output element throws before any template is read; the
		// exception reaches EntityGenerator.generate.
		String output = getOutputFileName();		
		// For example, output "out/panel.xml" makes the label " (out/panel.xml)".
		label = String.format(" (%s)", output);
		
		if (log.isTraceEnabled() && LogHelper.getInstance().isDebug()) {
			log.trace(String.format("Generating %s: %s ", node.getNodeName(), label));
		}
		
		// The template must be loaded before the rules run, because the rules act on the loaded
		// content.
		loadTemplate();
		doGeneration();
		
		Path outputPath = Paths.get(output);
		Path outputDirectory = outputPath.getParent();

		try {
			// A bare name such as "panel.xml" has no parent, so no directory is created.
			if (outputDirectory != null) {
				Files.createDirectories(outputDirectory);
			}
			save(output);
		} catch(IOException e) {
			log.error(String.format("Failed to create output directory. %s %n Error: %s", output, e.getMessage()));
			LogHelper.logException(log, e);
			Generator.terminate(ConstantStore.DIRECTORYCREATIONFAILED);
		} catch (TemplateGeneratorException e) {
			log.error(e.getMessage());
			LogHelper.logException(log, e);
			Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
		}
	}
	
	protected abstract void save(String filename) throws TemplateGeneratorException;
	
	protected void doGeneration() {
		processRules();	
	}
	
	protected void processRules() {
		Node rules = XmlHelper.getNode(node, "rules");
		
		// Without a rules child there is nothing to apply, and the loaded template is saved
		// unchanged.
		if (rules == null) {
			return;
		}
		
		NodeList rulesList = rules.getChildNodes();
		
		for(int i=0;i<rulesList.getLength();i++) {
			Node n = rulesList.item(i);
			// Only element children count, so whitespace text and comments between rules are
			// skipped.
			if(n.getNodeType() == Node.ELEMENT_NODE) {
				processRule(n);
			}
		}
	}
	
	protected void processRule(Node n) {
		log.error(String.format("%s rule is not implemented", n.getNodeName()));
		Generator.terminate(ConstantStore.NOTIMPLEMENTED);
		// Thrown in case terminate returns, so an unhandled rule never passes silently.
		throw new UnsupportedOperationException();
	}	

	protected void loadTemplate() throws EntityGeneratorException {
		String templateFileName = getTemplateFileName();
		
		load(templateFileName);		
	}
	
	protected abstract void load(String templateFileName);
	
	public String getTemplateFileName() throws EntityGeneratorException {
		String templateValue = XmlHelper.getNodeValue(node, "template");
		
		// An empty value is treated the same as a missing template child.
		if (templateValue.isEmpty()) {
			log.error(String.format("No template element found"));
			throw new EntityGeneratorException("No template element found");
		}

		templateValue = mergePath(templatePath, templateValue);
		
		if (log.isDebugEnabled() && LogHelper.getInstance().isDebug()) {
			log.debug(String.format("Generation template: %s", templateValue));
		}
		
		return templateValue;
	}
	
	
	public String getOutputFileName() throws EntityGeneratorException {
		String outputValue = XmlHelper.getNodeValue(node, "output");
		
		if (outputValue.isEmpty()) {
			log.error(String.format("No output element found"));
			throw new EntityGeneratorException("No output element found");
		}
	
		return mergePath(outputPath, outputValue);
	}
	
	/**
	 * Example: path "out" with file "a/b.xml" gives "out/a/b.xml" using the platform separator,
	 * while an absolute file such as "/x/b.xml" is returned as is. An empty path leaves a relative
	 * file unchanged.
	 */
	protected String mergePath(String path, String file) {
		String outputPath = file;
		Path o = Paths.get(outputPath);

		if(o.isAbsolute()) {
			outputPath = o.toString();
		} else {
			outputPath = Paths.get(path, outputPath).toString();
		}
		
		return outputPath;
	}
}
