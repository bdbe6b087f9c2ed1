/*
 * Turns a navigation template into a plain-text button file. The template comes from a file or
 * from inline XML; it is unmarshalled with JAXB and stored in navigation, and any load error logs
 * and terminates with the invalid-template code. save writes, for each panel bar, a header line
 * with the panel and then one line per button slot, numbered 1 to NAVIGATIONBUTTONCOUNT. A filled
 * slot adds its label, target and argument name/value pairs, all separated by '|'; an empty slot
 * prints only its number.
 */
package cern.gcs.panelgenerator.generator;

import cern.gcs.panelgenerator.core.Generator;
import cern.gcs.panelgenerator.exception.TemplateGeneratorException;
import cern.gcs.panelgenerator.helper.ConstantStore;
import cern.gcs.panelgenerator.helper.JAXBElementTransformer;
import cern.gcs.panelgenerator.helper.LogHelper;
import cern.gcs.panelgenerator.helper.XmlHelper;
import cern.gcs.panelgenerator.schema.wrappers.NavigationBar;
import cern.gcs.panelgenerator.schema.wrappers.NavigationRef;
import cern.gcs.panelgenerator.schema.wrappers.ObjectFactory;
import cern.gcs.panelgenerator.schema.wrappers.PanelsNavigation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import javax.xml.bind.JAXBException;
import javax.xml.transform.TransformerException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Node;

/**
 * Class handling code comming from template for buttons and navigation.
 *
 */
public class NavigationGenerator extends InlineTemplateBasedGenerator {
	private final static Logger log = LoggerFactory.getLogger(NavigationGenerator.class);
	
	/**
	 * Set by load or loadInlineTemplate and read by save, so a load must come first;
	 * TemplateBasedGenerator.generate keeps that order.
	 */
	protected PanelsNavigation navigation;
	
	/**
	 * One transformer per instance, used by both loading paths to turn the unmarshalled result
	 * into PanelsNavigation.
	 */
	JAXBElementTransformer<PanelsNavigation> transformer = new JAXBElementTransformer<PanelsNavigation>();
	
	@Override
	protected void load(String templateFileName) {
		try {
			navigation = transformer.transform(XmlHelper.unmarshalWrapper(templateFileName, ObjectFactory.class));		
		} catch(JAXBException e) {
			log.error(String.format("Error reading navigation form template: %s", templateFileName));
			LogHelper.logException(log, e);
			Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);			
		} catch (Exception e) {
			log.error(String.format("Error reading inlineXML in %s . %n Template: %s", templateFileName, templatePath));				
			LogHelper.logException(log, e);
			Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);	
		}
	}
	
	@Override
	protected void loadInlineTemplate(Node templateNode) {
		try {
			// The element's inner XML is serialized to a string and then unmarshalled in the same
			// way as a template file.
			navigation = transformer.transform(XmlHelper.unmarshalWrapperFromXml(XmlHelper.getInnerXml(templateNode), ObjectFactory.class));
		} catch (JAXBException e) {
			log.error(String.format("Can not load navigation template: %s", e.getMessage()));
			LogHelper.logException(log, e);
			Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
			
		} catch (TransformerException e) {
			log.error(String.format("Error reading inlineXML in %s . %n Template: %s", templateNode.getNodeName(), templatePath));				
			LogHelper.logException(log, e);
			Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);			
		} catch (Exception e) {
			log.error(String.format("Error reading inlineXML in %s . %n Template: %s", templateNode.getNodeName(), templatePath));				
			LogHelper.logException(log, e);
			Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);			
		}
	}	
	
	@Override
	protected void save(String filename) throws TemplateGeneratorException {
		
    	File f = null;
    	
    	try {
			// getFile creates the file when it is absent and terminates if creation fails.
			f = getFile(filename);
		} catch (IOException e) {
			LogHelper.logException(log, e);
			Generator.terminate(ConstantStore.FILECREATIONFAILED);
			// Stops save here if terminate returns, so no stream is opened on a null file.
			return;
		}

    	// FileOutputStream truncates an existing file, so every save rewrites it completely. The
    	// UTF-8 name can raise UnsupportedEncodingException, an IOException caught below.
    	try (PrintStream fo = new PrintStream(new FileOutputStream(f), true, "UTF-8")) {

	    	for (PanelsNavigation.PanelBar panelBar : navigation.getPanelBar()) {
	    		//generate header 
	    		fo.println(panelBar.getPanel());
	    		
	    		// One array entry per possible slot; a null entry marks a slot with no button.
	    		NavigationBar.Button[] buttons = getPanelBarsButtonArray(panelBar);
	    		
	    		for (int i =0 ; i<buttons.length ; ++i) {
	    			NavigationBar.Button currentButton = buttons[i];
	    			
	    			// Slots are printed 1-based, so the line for index 0 starts with "1".
	    			fo.print(i+1);
	    			if (currentButton != null) {
	    				fo.print(String.format("|%s|%s",currentButton.getLabel(), currentButton.getTarget()));
	    				//generate arguments
						for (NavigationRef.Dollar dollar : currentButton.getDollar()) {
							// Each argument starts with its own separator, so a line reads like
							// "3|Label|Target" followed by "|name|value" pairs.
							fo.print(String.format("|%s|%s",dollar.getName(), dollar.getValue()));
						}		    				
	    			}
	    			// Every slot ends its own line even when empty, so each header is followed by
	    			// exactly NAVIGATIONBUTTONCOUNT lines.
	    			fo.println();
	    		}
	    	}
	    } catch (FileNotFoundException e) {
	    	LogHelper.logException(log, e);
	    	Generator.terminate(ConstantStore.FILECREATIONFAILED);
		} catch (IOException e) {
			LogHelper.logException(log, e);
			Generator.terminate(ConstantStore.FILECREATIONFAILED);
		} 
	}
	
	/**
	 * Places buttons into slots by number. Example: buttons with numbers none, 5 and none land in
	 * slots 1, 5 and 6. Numbers outside 1 to NAVIGATIONBUTTONCOUNT throw
	 * TemplateGeneratorException. When two buttons share a number, a warning is logged and the
	 * later one replaces the earlier.
	 */
	private NavigationBar.Button[] getPanelBarsButtonArray(PanelsNavigation.PanelBar panelBar) throws TemplateGeneratorException {
		NavigationBar.Button[] buttons = new NavigationBar.Button[ConstantStore.NAVIGATIONBUTTONCOUNT];
		
		int number = 0;
		for (NavigationBar.Button currentButton : panelBar.getButton()) {
			
			// explicit number wins, otherwise continue from the previous one
			if (currentButton.getNumber() != null) {
				number = currentButton.getNumber().intValue();
			} else {
				++number;
			}
			
			// An empty label still moves the counter but takes no slot and skips the range check.
			// A null label does not match "" and is not skipped.
			if ("".equals(currentButton.getLabel())) {
				continue;
			}
			
			// The non-short-circuit | evaluates both comparisons but gives the same result as ||.
			if ((number < 1) |( number > ConstantStore.NAVIGATIONBUTTONCOUNT)) {
				throw new TemplateGeneratorException(String.format("Invalid button number (%s) during navigation generation", number));
			}
			
			if (buttons[number-1] != null) {
				log.warn(String.format("More than one button has the same number %s", number));
			}
			
			buttons[number-1] = currentButton;
		}
		
		return buttons;
	}
	
	private File getFile(String filename) throws IOException {
		File f = new File(filename);
		// An existing file is reused; if createNewFile returns false the run is terminated, though
		// f is still returned if terminate returns.
		if (!f.exists()) {
			if (!f.createNewFile()) {
				log.error(String.format("Error during creating new file on path: %s", filename));
				Generator.terminate(ConstantStore.FILECREATIONFAILED);
			}
		}
		return f;
	}
}
