/*
 * Tree generator whose items may only be panels; saveNodeInfo repeats the check at write time and
 * then writes the normal line.
 */
package cern.gcs.panelgenerator.generator;

import cern.gcs.panelgenerator.exception.TemplateGeneratorException;
import cern.gcs.panelgenerator.schema.wrappers.TreeNode;

import java.io.PrintStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WindowTreeGenerator extends TreeGenerator {

	private static final Logger log = LoggerFactory.getLogger(WindowTreeGenerator.class);
	
	@Override
	protected void verifyNode(TreeNode node) throws TemplateGeneratorException {
		// Nodes without an item pass; any type other than exactly "panel" is rejected.
		if (node.getItem() != null && !node.getItem().getType().equals("panel"))
		{
			log.error(String.format("Invalid type during window tree generation: %s", node.getItem().getType()));
			throw new TemplateGeneratorException(String.format("%s Invalid type during window tree generation: %s", 
					this.label, node.getItem().getType()));
		}
	}
	
	@Override
    protected void saveNodeInfo(PrintStream fo, TreeNode tree) throws TemplateGeneratorException {
        if (tree.getItem() != null && !tree.getItem().getType().equals("panel")) 
        {
            // %S prints the rejected type in upper case in the message.
            throw new TemplateGeneratorException(String.format("%s Invalid item type, while generating window_tree: %S", label, tree.getItem().getType()));
        }
        super.saveNodeInfo(fo, tree);
    }
}
