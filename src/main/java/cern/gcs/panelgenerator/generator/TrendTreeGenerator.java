/*
 * Tree generator whose items may only be trends or trend pages; saveNodeInfo repeats the check at
 * write time and then writes the normal line.
 */
package cern.gcs.panelgenerator.generator;

import cern.gcs.panelgenerator.exception.TemplateGeneratorException;
import cern.gcs.panelgenerator.schema.wrappers.TreeNode;

import java.io.PrintStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TrendTreeGenerator extends TreeGenerator {

	private static final Logger log = LoggerFactory.getLogger(TrendTreeGenerator.class);
	
	@Override
	protected void verifyNode(TreeNode node) throws TemplateGeneratorException {
		// Nodes without an item always pass; the type match is case-sensitive, so "Trend" or
		// "panel" is rejected.
		if (node.getItem() != null && !node.getItem().getType().equals("trend") && !node.getItem().getType().equals("trendpage"))
		{
			log.error(String.format("Invalid type during trend tree generation: %s", node.getItem().getType()));
			throw new TemplateGeneratorException(String.format("%s Invalid type during trend tree generation: %s", 
					this.label, node.getItem().getType()));
		}
	}
	
	@Override
	protected void saveNodeInfo(PrintStream fo, TreeNode node) throws TemplateGeneratorException {
        if (node.getItem() != null && !node.getItem().getType().equals("trend") && !node.getItem().getType().equals("trendpage")) 
        {
            // %S prints the rejected type in upper case in the message.
            throw new TemplateGeneratorException(String.format("%s Invalid item type, while generating trend_tree: %S", label, node.getItem().getType()));
        }
        super.saveNodeInfo(fo, node);
    }
}
