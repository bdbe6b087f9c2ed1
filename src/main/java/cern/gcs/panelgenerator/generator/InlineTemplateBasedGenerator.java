/*
 * Lets a generator take its template either as a file path or as XML nested inside the template
 * child. loadTemplate looks up that child and throws EntityGeneratorException when it is missing.
 * A text-only child falls back to the parent's file-based loading. Any other content is passed to
 * the subclass's loadInlineTemplate.
 */
package cern.gcs.panelgenerator.generator;

import cern.gcs.panelgenerator.exception.EntityGeneratorException;
import cern.gcs.panelgenerator.helper.XmlHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Node;

/**
 * Abstract class which represents generation based on inline template inside XML element.
 *
 */
public abstract class InlineTemplateBasedGenerator extends TemplateBasedGenerator {
	private final static Logger log = LoggerFactory.getLogger(InlineTemplateBasedGenerator.class);
		
	@Override
	protected void loadTemplate() throws EntityGeneratorException {
		Node templateNode = XmlHelper.findUniqueChildByName(node, "template");
		
		if (templateNode == null) {
			log.error(String.format("No template element found in %s", label));
			throw new EntityGeneratorException(String.format("No template element found in %s", label));
		}
		
		if (XmlHelper.isTextElement(templateNode)) {
			// For a text-only child the parent reads its value as a path, merges it with
			// templatePath and calls load.
			super.loadTemplate();
		} else {
			loadInlineTemplate(templateNode);
		}
	}
	
	protected abstract void loadInlineTemplate(Node templateNode);
}
