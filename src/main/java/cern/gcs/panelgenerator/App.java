/*
 * Command-line entry point that parses the arguments and then takes one of two paths. The first is
 * full generation from a template and an instance file, followed by window and trend tree
 * creation. The second is tree creation alone. Invalid arguments only print the usage text. The
 * partial flag is stored on a shared singleton before either path starts, so code that runs later
 * can read it.
 */
package cern.gcs.panelgenerator;

import cern.gcs.panelgenerator.core.Generator;
import cern.gcs.panelgenerator.generator.postprocessor.TreeWinCCOAFormatter;
import cern.gcs.panelgenerator.helper.LogHelper;
import cern.gcs.panelgenerator.helper.ParsedArgumentsObject;
import cern.gcs.panelgenerator.helper.PartialTrendTreeHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main class for Generation. Handling commandline parameters.
 *
 */
public final class App {
	private final static Logger log = LoggerFactory.getLogger(App.class);
	
	private App() { }
	
    public static void main( String[] args ) {
    	// The helper is a shared singleton, so setting its flag here, before any generation, makes
    	// partial mode visible to all code that runs afterwards.
    	PartialTrendTreeHelper partialGenerationHelper = PartialTrendTreeHelper.getInstance();
    	
    	ParsedArgumentsObject arguments = new ParsedArgumentsObject();
    	arguments.parseArgs(args);
    	
    	if (!arguments.isValid()) {
    		printUsage();
    	} else {
    		if (arguments.isPartial()) {
    			partialGenerationHelper.setPartialSelected(true);
    		}
    		
	    	// Post-process-only mode skips template generation entirely and builds the trees
	    	// straight from the parsed arguments.
	    	if (arguments.isOnlyPostProcess()) {
	    		startTreeGeneration(arguments);
	    	} else {
	    		startGeneration(arguments);
	    	}
    	}
    }
    
    private static void startTreeGeneration(ParsedArgumentsObject arguments) {
    	log.info("Creating windowTree and trendTree");
    	if(TreeWinCCOAFormatter.process(arguments)) {
    		log.info("Tree creation is successful.");
    	}
    	else {
    		log.info("Error during tree creation, read the logs!");
    	}
    }
    
    private static void startGeneration(ParsedArgumentsObject arguments) {
    	Generator generator = new Generator();
		
    	LogHelper logHelper = LogHelper.getInstance();
    	// The generators guard their debug and trace output with LogHelper.isDebug(), so the flag
    	// must be set before run starts.
    	logHelper.setDebug(arguments.isDebug());		
    	
		log.info("Generation started...");
				
		// Without -o an empty base path is passed, so relative output paths from the template
		// resolve unchanged against the working directory.
		boolean res = generator.run(arguments.getTemplate(), arguments.getInstance(),
				arguments.isOutputSet() ? arguments.getOutput() : "");
		
		if (res) {
			log.info("Generation was successful");
			log.info("Creating windowTree and trendTree");
			// Trees are built only after a successful run, from the variable table that the
			// generator filled during run.
			TreeWinCCOAFormatter.process(arguments, generator.getVariables());
			log.info("Generation finished!");
		} else {
			log.error("Generation ERROR, see logs!");
		}
    }
    
    private static void printUsage() {
    	System.out.println("XML panels generator \n Usage for generation: \n java -jar generatorCore.jar -t|--template <template-file> -v|--variable <instance-file> [-o|--output <output-path>] [-p|--partial] \nUsage for tree creation: \n java -jar generatorCore.jar  -ct|--createtree ExperimentName -o|--output <output-path>\nTo debug use -d or --debug (and check the logging framework configuration)");
    }
}
