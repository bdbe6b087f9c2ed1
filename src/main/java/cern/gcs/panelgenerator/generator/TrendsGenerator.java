/*
 * Loads a Trends root from a template file or inline node and writes it as a pipe-separated text
 * file. Each trend or trend page gets a header line with its name and an entry count, one line per
 * entry, then a fixed block of navigation-bar lines. Unlike the tree generators, the unmarshalled
 * object is cast straight to Trends, with no transformer in between.
 */
package cern.gcs.panelgenerator.generator;

import cern.gcs.panelgenerator.core.Generator;
import cern.gcs.panelgenerator.exception.TemplateGeneratorException;
import cern.gcs.panelgenerator.helper.ConstantStore;
import cern.gcs.panelgenerator.helper.LogHelper;
import cern.gcs.panelgenerator.helper.XmlHelper;
import cern.gcs.panelgenerator.schema.wrappers.NavigationBar;
import cern.gcs.panelgenerator.schema.wrappers.NavigationRef;
import cern.gcs.panelgenerator.schema.wrappers.ObjectFactory;
import cern.gcs.panelgenerator.schema.wrappers.Trends;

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

public class TrendsGenerator extends InlineTemplateBasedGenerator {

	private static final Logger log = LoggerFactory.getLogger(TrendsGenerator.class);
	
	/**
	 * The trends loaded from the template
	 */
	Trends trends;
	
	@Override
	protected void load(String templateFileName) {
		try {
			// A root element of any other type fails the cast; the ClassCastException lands in the
			// generic catch below.
			this.trends = (Trends)XmlHelper.unmarshalWrapper(templateFileName, ObjectFactory.class);
		} catch (JAXBException e) {
			log.error(String.format("Can not load trends from template: %s ", e.getMessage()));
			LogHelper.logException(log, e);
			Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
		} catch (Exception e) {
			log.error(String.format("Can not load trends from template: %s ", e.getMessage()));
			LogHelper.logException(log, e);
			Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
		}
	}

	@Override
	protected void loadInlineTemplate(Node templateNode) {
		try {
			// Trends is a root element, so the unmarshalled object is the Trends itself, as in load.
			this.trends = (Trends)XmlHelper.unmarshalWrapperFromXml(
					XmlHelper.getInnerXml(templateNode), ObjectFactory.class);
		} catch (JAXBException e) {
			log.error(String.format("Can not load trends from template: %s ", e.getMessage()));
			LogHelper.logException(log, e);
			Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
		} catch (TransformerException e) {
			log.error(String.format("Can not load trends from template: %s ", e.getMessage()));
			LogHelper.logException(log, e);
			Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
		} catch (Exception e) {
			log.error(String.format("Can not load trends from template: %s ", e.getMessage()));
			LogHelper.logException(log, e);
			Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
		}
	}

	@Override
	protected void save(String filename)throws TemplateGeneratorException {
		File f = new File(filename);
		// UTF-8 with autoflush; the stream is closed by try-with-resources.
		try (PrintStream fo = new PrintStream(new FileOutputStream(f), true, "UTF-8"))
		{
			if (!f.exists())
			{
				if (!f.createNewFile())
				{
					log.error(String.format("File can not be created. Path: %s", filename));
					Generator.terminate(ConstantStore.FILECREATIONFAILED);
				}
			}

			// Entries are written in template order; trends and trend pages may be mixed.
			for (Object trendOrTrendPage : trends.getTrendOrTrendPage())
			{
				if (trendOrTrendPage instanceof Trends.Trend)
				{
					saveTrend(fo , (Trends.Trend)trendOrTrendPage);
				}
				else if (trendOrTrendPage instanceof Trends.TrendPage)
				{
					saveTrendPage(fo , (Trends.TrendPage)trendOrTrendPage);
				}
				else {
					// Anything other than Trend or TrendPage in the list ends generation with
					// INVALIDTEMPLATEFILE.
					log.error(String.format("The collection of the trends contains other element than Trend or TrendPage!!!"));
					Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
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
	
	private void saveTrend(PrintStream fo, Trends.Trend trend)
	{
		// Example: trend "T1" with two plots writes "TREND|T1|2", then lines
		// "label|datapoint|curve" for each plot.
		fo.println(String.format("TREND|%s|%s", trend.getName(), trend.getPlots().getPlot().size()));
		for (Trends.Trend.Plots.Plot plot: trend.getPlots().getPlot())
		{
			fo.println(String.format("%s|%s|%s", plot.getLabel(), plot.getDatapoint(), plot.getCurve()));
		}
		
		saveNavigationBar(fo, trend.getNavigation());
	}
	
	private void saveTrendPage(PrintStream fo, Trends.TrendPage trendPage)
	{
		// Example: page "P" listing trends "T1" and "T2" writes "TREND_PAGE|P|2", then "T1" and
		// "T2" on their own lines.
		fo.println(String.format("TREND_PAGE|%s|%s", trendPage.getName(), trendPage.getTrendList().getTrend().size()));
		for (Trends.TrendPage.TrendList.Trend trend : trendPage.getTrendList().getTrend())
		{ 
			fo.println(String.format("%s", trend.getName()));
		}
		
		saveNavigationBar(fo, trendPage.getNavigation());
	}
	
	private void saveNavigationBar(PrintStream fo, NavigationBar navigation)
	{
		// Slot i holds the button numbered i+1; empty slots are still written, so each bar has
		// exactly NAVIGATIONBUTTONCOUNT lines.
		NavigationBar.Button[] buttons = new NavigationBar.Button[ConstantStore.NAVIGATIONBUTTONCOUNT];
		if (navigation != null)
		{
			int number = 0;
			for (NavigationBar.Button currentButton : navigation.getButton())
			{
				// An explicit number sets the position; an unnumbered button takes the previous
				// position plus one. Example: buttons numbered 3, none, none land in slots 3, 4
				// and 5, and a leading unnumbered button gets 1.
				if (currentButton.getNumber() != null)
				{
					number = currentButton.getNumber().intValue();
				}
				else 
				{
					number++;
				}
				
				// Valid numbers run from 1 to NAVIGATIONBUTTONCOUNT inclusive.
				if (number < 1 || number > ConstantStore.NAVIGATIONBUTTONCOUNT)
				{
					log.error(String.format("Invalid button number: %s ", number));
					Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
				}
				
				// Two buttons resolving to the same number, explicitly or by counting on, are
				// rejected.
				if (buttons[number - 1] != null) 
				{
					log.error(String.format("More than one button with the same number: %s", currentButton.getNumber()));
					Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
				}
				
				buttons[number - 1] = currentButton;
			}
		}
		for(int i = 0; i < buttons.length; i++)
		{
			NavigationBar.Button b = buttons[i];
			
			fo.print(String.format("%s", i + 1));
			// An empty slot prints only its number, for example "2"; a filled one prints
			// "2|label|target" followed by "|name|value" for each dollar.
			if (b != null)
			{
				fo.print(String.format("|%s|%s", b.getLabel(), b.getTarget()));
				for (NavigationRef.Dollar d : b.getDollar())
				{
					fo.print(String.format("|%s|%s", d.getName(), d.getValue()));
				}
			}
			fo.println();
		}
	}
}
