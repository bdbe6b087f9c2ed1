/*
 * Converts an application's text exports (navigation links, window tree, trend definitions and
 * trend tree) into XML tree files written with JAXB. The navigation file <app>.nav is read first
 * because the window tree step needs its links. The window tree step parses <app>.wt, writes
 * <app>_WT.txt and returns the collected node names. The trend step reads <app>.tds into a map
 * keyed by trend name, then parses <app>.tt, renames its root if it clashes with those names, and
 * writes <app>_TT.txt, or one file per chosen subtree in partial mode. Partial mode state lives in
 * the PartialTrendTreeHelper singleton, and fatal input errors go through Generator.terminate with
 * a ConstantStore code.
 */
package cern.gcs.panelgenerator.generator.postprocessor;

import cern.gcs.panelgenerator.core.Generator;
import cern.gcs.panelgenerator.exception.BooleanVariableCreationException;
import cern.gcs.panelgenerator.helper.ConstantStore;
import cern.gcs.panelgenerator.helper.LogHelper;
import cern.gcs.panelgenerator.helper.ParsedArgumentsObject;
import cern.gcs.panelgenerator.helper.PartialTrendTreeHelper;
import cern.gcs.panelgenerator.schema.trendTreeWrappers.FwTrendingPlot;
import cern.gcs.panelgenerator.schema.trendTreeWrappers.ObjectFactory;
import cern.gcs.panelgenerator.schema.trendTreeWrappers.Tree;
import cern.gcs.panelgenerator.variables.GenerationVariable;
import cern.gcs.panelgenerator.variables.StringVariable;
import cern.gcs.panelgenerator.variables.VariablesTable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.stream.XMLStreamException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * postprocessor for creating TrendTrees and WindowTrees for WinCCOA
 *
 */
public final class TreeWinCCOAFormatter {

    private static final Logger log = LoggerFactory.getLogger(TreeWinCCOAFormatter.class);
    
    /**
     * The class holds only static methods, so the private constructor blocks instantiation.
     */
    private TreeWinCCOAFormatter(){}
    
    /**
     * method for creating trend trees and window tree
     *
     * @param arguments command line arguments
     * @return true if everything worked correctly
     */
    public static boolean process(ParsedArgumentsObject arguments) {
        // A fresh table holds only the application name, so the EXPERIMENTMAINTREEPATH override in
        // the two-argument process never applies on this path, and the output folder comes from
        // the arguments or the working directory.
        VariablesTable table = new VariablesTable();
        StringVariable appNameVar;
        try {
            // The name is stored under "experiment", which getAppName reads back.
            // BooleanVariableCreationException is the only exception caught here, so it is the one
            // path that returns false.
            appNameVar = (StringVariable) GenerationVariable.createVariable("string", "experiment", arguments.getAppName(), "string");
            table.setVariable(appNameVar);
            process(arguments, table);
            return true;
        } catch (BooleanVariableCreationException ex) {
            LogHelper.logException(log, ex);
        }
        return false;
    }
    
    /**
     * method for creating trend trees and window tree
     *
     * @param arguments command line arguments
     * @param variables variables table, its EXPERIMENTMAINTREEPATH variable is used as output folder if set
     */
    public static void process(ParsedArgumentsObject arguments, VariablesTable variables) {
        // Output folder precedence is the EXPERIMENTMAINTREEPATH variable, then the output
        // argument, then the current working directory.
        Path outputFolder = getPath(arguments, variables);
        String appName = getAppName(variables);
        // Every input is read from this folder and every output is written to it, so a missing
        // folder is treated as fatal.
        if (!Files.exists(outputFolder)) {
            log.error(String.format("The output folder does not exists: %n %s", outputFolder));
            Generator.terminate(ConstantStore.FILENOTFOUND);
        }
        log.info(String.format("Writing %s`s window and trend trees...", appName));
        // The navigation map must exist before the window tree step, which looks up each node's
        // panel name in it. A missing .nav file gives an empty map, and that also makes the window
        // tree step skip its work.
        Path navigationFilePath = outputFolder.resolve(String.format("%s%s", appName, ".nav"));
        HashMap<String, NavigationLink> navigationLinkHashMap = createNavigation(navigationFilePath);
        // The returned names are used by the trend step to rename a clashing trend tree root, and
        // they are also handed to TrendTree.parseTrendTree.
        List<String> treeNodes = processWindowTree(appName, outputFolder, navigationLinkHashMap);
        Path trendsFilePath = outputFolder.resolve(String.format("%s%s", appName, ".tds"));
        log.info(String.format("Reading and processing trends file: %s", trendsFilePath));
        boolean hasTDSFile = true;
        // Without a .tds file no trend tree file is written, even when a .tt file is present.
        if (!Files.exists(trendsFilePath)) {
            hasTDSFile = false;
            log.warn(String.format("No tds file found or not accessible!"));
        }
        if (hasTDSFile) {
            // Trends are loaded before the tree is parsed so that every tree node can look up its
            // trend by name while being converted.
            HashMap<String, Trend> trendHashMap = readTrendsFile(trendsFilePath);
            // Read and XML stream failures from the trend tree step are logged and not rethrown,
            // so process returns normally after them.
            try {
                writeTrendTreeFile(outputFolder, appName, trendHashMap, treeNodes);
            } catch (IOException ex) {
                LogHelper.logException(log, ex);
                log.error(String.format("File not accessible: %s", ex.getMessage()));
            } catch (XMLStreamException ex) {
                LogHelper.logException(log, ex);
                log.error(String.format("Error during XML writing: %s", ex.getMessage()));
            }
        }
    }
    
    /**
     * Reads <app>.wt and writes <app>_WT.txt, returning the node names gathered on the way. The
     * file is read depth first: a root line gives a name and a child count, then
     * WindowTree.parseWindowTree is called once per child on the same reader, so each call
     * continues from where the previous one stopped.
     */
    private static List<String> processWindowTree(String appName, Path outputFolder, HashMap<String, NavigationLink> navigationLinkHashMap) {
        //WINDOW TREE PART
        Path wtFilePath = outputFolder.resolve(String.format("%s%s", appName, ".wt"));
        log.info(String.format("Reading and processing WindowTree file: %s", wtFilePath));
        boolean hasWTFile = true;
        if (!Files.exists(wtFilePath)) {
            hasWTFile = false;
            log.warn(String.format("No WT file found or not accessible!"));
        }
        List<WindowTree> tree = new ArrayList<>();
        WindowTree parentNode = null;
        List<String> treeNodes = new ArrayList<>();
        // Without a navigation file the window tree is skipped entirely and the list of names
        // stays empty. The trend tree step relies on that list.
        if (hasWTFile && !navigationLinkHashMap.isEmpty()) {
            // Input is decoded as UTF-8 whatever the platform default charset is.
            Charset inputCharset = Charset.forName("UTF-8");
            try (InputStream wtInput = new FileInputStream(wtFilePath.toString());
                    InputStreamReader wtInputSTR = new InputStreamReader(wtInput, inputCharset);
                    BufferedReader wtBR = new BufferedReader(wtInputSTR)) {
                String windowLine = wtBR.readLine();
                if (windowLine != null) {
                    // Pattern.quote is needed because split takes a regex, and a bare "|" would
                    // split between every character.
                    String[] windowElements = windowLine.split(Pattern.quote("|"));
                    if (windowElements.length == 2) {
                        // The first line of the .wt file is "name|childCount", optionally with
                        // at least two further fields.
                        parentNode = new WindowTree(windowElements[0], Integer.parseInt(windowElements[1]), "", "", "");
                    } else if (windowElements.length < 4) {
                        // A line with one or three fields reaches this branch and stops the run.
                        log.error(String.format("Bad line found, %s not well formed", windowLine));
                        Generator.terminate(ConstantStore.NOTWELLFORMEDFILE);
                    } else {
                        // Fields after the fourth are ignored, and the fifth constructor argument
                        // is always empty for the root.
                        parentNode = new WindowTree(windowElements[0], Integer.parseInt(windowElements[1]), windowElements[2], windowElements[3], "");
                    }
                    // The root's child count decides how many subtrees are parsed, and lines after
                    // the last subtree are not read.
                    for (int currentIndex = 0; currentIndex < parentNode.getChildrenNumber(); currentIndex++) {
                        WindowTree.parseWindowTree(parentNode, tree, treeNodes, wtBR);
                    }
                    // The root is hung under the fixed "WindowTree" top node that
                    // writeWindowTreeJAXB creates.
                    parentNode.setParent("WindowTree");
                    // Adding the root name means the trend tree root can never take the window
                    // tree root's name.
                    treeNodes.add(parentNode.getName());
                }
            } catch (FileNotFoundException ex) {
                // Read errors are only logged, and control still reaches the write step below.
                log.error(String.format("File not found: %s", wtFilePath));
                LogHelper.logException(log, ex);
            } catch (IOException ex) {
                log.error(String.format("File not readable: %s", wtFilePath));
                LogHelper.logException(log, ex);
            }
            //writing windows tree file
            Path wtOutputPath = outputFolder.resolve(String.format("%s%s%s", appName, "_WT", ".txt"));
            try {
                // Every exception from building or marshalling is caught and logged, so a window
                // tree failure does not stop the trend tree step.
                writeWindowTreeJAXB(appName, navigationLinkHashMap, tree, parentNode, wtOutputPath);
            } catch (Exception ex) {
                log.error(String.format("WindowTree marshalling error: %s", ex.getMessage()));
                LogHelper.logException(log, ex);
            }
        }
        return treeNodes;
    }

    /**
     * Returns an empty map when <app>.nav is missing, which processWindowTree takes as a reason to
     * skip the window tree.
     */
    private static HashMap<String, NavigationLink> createNavigation(Path navigationFilePath) {
        HashMap<String, NavigationLink> navigationLinkHashMap = new HashMap<>();
        log.info(String.format("Reading and processing navigation file: %s", navigationFilePath));
        if (!Files.exists(navigationFilePath)) {
            log.warn("Navigation file does not exists or not accessible!");
        } else {
            navigationLinkHashMap = readNavigationFile(navigationFilePath);
        }
        return navigationLinkHashMap;
    }
    
    /**
     * Uses the toString of the "experiment" variable. Without it, "application" is used, so the
     * files looked for become application.nav, application.wt, application.tds and application.tt.
     */
    private static String getAppName(VariablesTable variables) {
        String appName;
        if (variables.isVariable("experiment")) {
            appName = variables.getVariableByName("experiment").getValue().toString();
        } else {
            appName = "application";
            log.warn(String.format("No experiment name found, default %s application name used", appName));
        }
        return appName;
    }
    
    /**
     * A variable named EXPERIMENTMAINTREEPATH must be a StringVariable because of the cast, and it
     * overrides the command line.
     */
    private static Path getPath(ParsedArgumentsObject arguments, VariablesTable variables) {
        Path path;
        if (variables.isVariable("EXPERIMENTMAINTREEPATH")) {
            StringVariable treeOutputPathVar = (StringVariable) variables.getVariableByName("EXPERIMENTMAINTREEPATH");
            path = Paths.get(treeOutputPathVar.getValue());
        } else {
            path = getPath(arguments);
        }
        return path;
    }
    
    /**
     * Without an output argument, "." is resolved against the working directory, then made
     * absolute and normalized.
     */
    private static Path getPath(ParsedArgumentsObject arguments) {
        Path outputFolder;
        if (arguments.isOutputSet()) {
            outputFolder = Paths.get(arguments.getOutput());
        } else {
            outputFolder = Paths.get(".").toAbsolutePath().normalize();
        }
        return outputFolder;
    }

    /**
     * Parses <app>.tt into a flat list of TrendTree nodes and hands it to writeTrendtreeFileJAXB.
     * Nothing is written when the file is missing or has no first line.
     */
    private static void writeTrendTreeFile(Path outputFolder, String appname, HashMap<String, Trend> trendHashMap, List<String> treeNodes) throws IOException, XMLStreamException {
        Path trendtreeFilePath = outputFolder.resolve(String.format("%s%s", appname, ".tt"));
        log.info(String.format("Reading and processing trendTree file: %s", trendtreeFilePath));
        boolean hasTTFile = true;
        if (!Files.exists(trendtreeFilePath)) {
            hasTTFile = false;
            log.warn(String.format("No tt file found or not accessible!"));
        }
        TrendTree parentTreeNode = null;
        List<TrendTree> trendTree = null;
        // The helper is a singleton, so the partial mode state and root set here are what
        // writeTrendtreeFileJAXB later reads.
        PartialTrendTreeHelper partgenHelper = PartialTrendTreeHelper.getInstance();
        if (hasTTFile) {
            Charset inputCharset = Charset.forName("UTF-8");
            try (InputStream ttInput = new FileInputStream(trendtreeFilePath.toString());
                    InputStreamReader ttInputSTR = new InputStreamReader(ttInput, inputCharset);
                    BufferedReader ttBR = new BufferedReader(ttInputSTR)) {
                String treeLine = ttBR.readLine();
                if (treeLine != null) {
                    String[] treeElements = treeLine.split(Pattern.quote("|"));
                    // Only two or four fields are accepted. For example, "Root|2|x|y" passes x and
                    // y as the second and third constructor arguments, and a three-field line
                    // terminates the run.
                    if (treeElements.length == 2) {
                        // The root's parent is "Predefined_Trends", the synthetic node added after
                        // parsing. For example, "Plots|2" makes a root Plots with two children and
                        // empty extra fields.
                        parentTreeNode = new TrendTree(treeElements[0], "", "", "Predefined_Trends", Integer.parseInt(treeElements[1]));
                    } else if (treeElements.length == 4) {
                        parentTreeNode = new TrendTree(treeElements[0], treeElements[2], treeElements[3], "Predefined_Trends", Integer.parseInt(treeElements[1]));
                    } else {
                        log.error(String.format("Malformatted trendtree line: %s ", treeLine));
                        Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
                    }
                    // The counter starts at 1, so the first rename uses 0001, and originalName
                    // keeps the base so that suffixes do not pile up.
                    int iterationCntr = 1;
                    String originalName = treeElements[0];
                    // The trend tree root name must not clash with any window tree node name. On a
                    // clash it becomes "&" plus a four-digit counter plus the original name, e.g.
                    // "&0001Root", then "&0002Root", until the name is unused.
                    while (treeNodes.contains(treeElements[0])) {
                        treeElements[0] = String.format("%s%04d%s", "&", iterationCntr, originalName);
                        iterationCntr++;
                    }
                    parentTreeNode.setName(treeElements[0]);
                    // In partial mode the helper must know the root before parsing, while the
                    // selection prompt in setGenerationHelper runs only after the whole tree has
                    // been read.
                    if (partgenHelper.isPartialSelected()) {
                        partgenHelper.setRoot(parentTreeNode);
                    }
                    // Parsed nodes are appended in reading order with the root and the synthetic
                    // top node last, so the later reversal puts the top node first and the root
                    // second.
                    trendTree = new ArrayList<>();
                    for (int i = 0; i < parentTreeNode.getChildrenNumber(); i++) {
                        TrendTree.parseTrendTree(parentTreeNode, trendTree, treeNodes, ttBR);
                    }
                    //setting the root node of trendtree
                    TrendTree trendTreeNode = new TrendTree("Predefined_Trends", "", "", "TrendTree", 1);
                    trendTreeNode.addChild(parentTreeNode.getName());
                    trendTree.add(parentTreeNode);
                    trendTree.add(trendTreeNode);
                    // In partial mode this blocks on console input until a valid selection is
                    // entered.
                    setGenerationHelper(partgenHelper);
                } else {
                    // An empty .tt file ends the step without any output file.
                    return;
                }
            }
            // Writing runs after the reader has been closed by the try-with-resources block.
            writeTrendtreeFileJAXB(outputFolder, appname, trendHashMap, parentTreeNode, trendTree);
        }
    }
    
    /**
     * Writes one XML file per output: the whole list as <app>_TT.txt in normal mode, or one
     * <app>_<subtree>_TT.txt per selected subtree in partial mode. Each file holds the tree nodes
     * followed by the plots that its trend pages reference.
     */
    private static void writeTrendtreeFileJAXB(Path outputFolder, String appname, HashMap<String, Trend> trendHashMap, TrendTree parentTreeNode, List<TrendTree> trendTree) {
        int filecount = 1;
        List<TrendTree> workTrendTree = trendTree;
        PartialTrendTreeHelper partgenHelper = PartialTrendTreeHelper.getInstance();
        List<List<TrendTree>> selectedTrendTrees = null;
        // In partial mode the helper's revertLists is called instead of reversing here. In normal
        // mode the caller's list is reversed in place so that the top node comes first.
        if (partgenHelper.isPartialSelected()) {
            filecount = partgenHelper.getSelectedTree().size();
            selectedTrendTrees = partgenHelper.getSelectedTree();
            partgenHelper.revertLists();
        } else {
            Collections.reverse(workTrendTree);
        }
        // For example, three selected subtrees give three files, indexes 0 to 2, each named
        // through getNameSelectedSubtree.
        for (int currentFileIndex = 0; currentFileIndex < filecount; currentFileIndex++) {
            Path trendtreeOutputPath = null;
            if (partgenHelper.isPartialSelected()) {
                trendtreeOutputPath = outputFolder.resolve(String.format("%s_%s%s%s", appname, partgenHelper.getNameSelectedSubtree(currentFileIndex), "_TT", ".txt"));
            } else {
                trendtreeOutputPath = outputFolder.resolve(String.format("%s%s%s", appname, "_TT", ".txt"));
            }
            Tree ttWrapper = new Tree();
            initTTwrapper(ttWrapper);
            if (partgenHelper.isPartialSelected()) {
                workTrendTree = selectedTrendTrees.get(currentFileIndex);
            }
            // A fresh list per file, so each file's other devices cover only its own trend pages.
            // setTTFWTreeNodes must run before setTTOtherDevices because it fills this list.
            List<String> plotsFromNodes = new LinkedList<>();
            setTTFWTreeNodes(ttWrapper, workTrendTree, trendHashMap, plotsFromNodes);
            setTTOtherDevices(ttWrapper, plotsFromNodes, trendHashMap);
            // An existing file at this path is overwritten.
            File f = new File(trendtreeOutputPath.toString());
            ObjectFactory objectFactory = new ObjectFactory();
            try (OutputStream os = new FileOutputStream(f)) {
                // The context is created from the ObjectFactory class, which JAXB uses to discover
                // the wrapper types it can marshal.
                JAXBContext context = JAXBContext.newInstance(objectFactory.getClass());
                Marshaller marshaller = context.createMarshaller();
                marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
                marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
                marshaller.marshal(ttWrapper, os);
            } catch (JAXBException jaxbEx) {
                log.error(String.format("Error during marshalling wrapper: %s", jaxbEx.getMessage()));
                LogHelper.logException(log, jaxbEx);
                Generator.terminate(ConstantStore.MARSHALLINGERROR);
            } catch (FileNotFoundException ex) {
                log.error(String.format("Error during marshalling wrapper: %s", ex.getMessage()));
                LogHelper.logException(log, ex);
                Generator.terminate(ConstantStore.MARSHALLINGERROR);
            } catch (IOException ex) {
                log.error(String.format("Error during marshalling wrapper: %s", ex.getMessage()));
                LogHelper.logException(log, ex);
                Generator.terminate(ConstantStore.MARSHALLINGERROR);
            } catch (Exception ex) {
                LogHelper.logException(log, ex);
            }
        }
    }

    /**
     * Adds one FwTrendingPlot for each plot named by a trend page, with "#local:" before the trend
     * name as dpname. For example, plot Temp gets dpname "#local:Temp".
     */
    private static void setTTOtherDevices(Tree ttWrapper, List<String> plotsFromNodes, HashMap<String, Trend> trendHashMap) {
        Tree.Otherdevice otherDeviceNode = new Tree.Otherdevice();
        for (String plot : plotsFromNodes) {
            // A plot named by a trend page must be defined in the trends file.
            Trend trend = trendHashMap.get(plot);
            if (trend == null) {
                log.error(String.format("Trend page plot %s is not defined in the trends file", plot));
                Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
            }
            otherDeviceNode.getFwTrendingPlot().add(createTTTrendingPlot(trend, "#local:"));
        }
        // The otherdevice element is set even when no trend page named a plot, and then it stays
        // empty.
        ttWrapper.setOtherdevice(otherDeviceNode);
    }
    
    /**
     * Nodes are converted in list order, so the order of nodes in the file is the order the caller
     * chose for the list.
     */
    private static void setTTFWTreeNodes(Tree ttWrapper, List<TrendTree> trendTree, HashMap<String, Trend> trendHashMap, List<String> plotsFromTrendPages) {
        List<Tree.FwTreeNode> wrappersFWTreeNodes = ttWrapper.getFwTreeNode();
        for (TrendTree node : trendTree) {
            Tree.FwTreeNode currentFwNode = createTTFwTreeNode(node, trendHashMap, plotsFromTrendPages);
            wrappersFWTreeNodes.add(currentFwNode);
        }
    }

    /**
     * Builds one XML node, looking the trend up by the node's trend name only when the node name
     * is non-empty. devicedata is "<panel>;FwTrendingPage;0;" for trend pages,
     * "<panel>;FwTrendingPlot;0;" for trends and ";;0;" when no trend matched. A matched trend of
     * any other type leaves devicedata empty and attaches an empty device configuration.
     */
    private static Tree.FwTreeNode createTTFwTreeNode(TrendTree node, HashMap<String, Trend> trendHashMap, List<String> plotsFromTrendPages) {
        String trendType = node.getType();
        Tree.FwTreeNode currentFwNode = new Tree.FwTreeNode();
        Trend trend = null;
        currentFwNode.setName(node.getName());
        currentFwNode.setParentname(node.getParent());
        currentFwNode.setChildren(node.getChildrenString());
        // The panel is derived from the trend name. For example, "sys/temp.pnl" becomes
        // "sys-temp".
        String panel = formatPanelName(node.getTrendName());
        String devicedataValue = "";
        if (!"".equals(node.getName())) {
            trend = trendHashMap.get(node.getTrendName());
        }
        if (trend == null) {
            devicedataValue = ";;0;";
        } else if (trendType.equalsIgnoreCase("trendpage")) {
            devicedataValue = String.format("%s%s", panel, ";FwTrendingPage;0;");
        } else if (trendType.equalsIgnoreCase("trend")) {
            devicedataValue = String.format("%s%s", panel, ";FwTrendingPlot;0;");
        }
        currentFwNode.setDevicedata(devicedataValue);
        currentFwNode.setUserdata("");
        if (trend != null) {
            Tree.FwTreeNode.Deviceconfiguration deviceConfiguration = new Tree.FwTreeNode.Deviceconfiguration();
            if (trendType.equalsIgnoreCase("trendpage")) {
                deviceConfiguration.setFwTrendingPage(createTTTrendingPage(trend));
                // Child plot names are collected once each, in first-seen order, for
                // setTTOtherDevices to resolve.
                for (int i = 0; i < trend.getChildrenTrendNumber(); i++) {
                    if (!plotsFromTrendPages.contains(trend.getChildTrendName(i))) {
                        plotsFromTrendPages.add(trend.getChildTrendName(i));
                    }
                }
            } else if (trendType.equalsIgnoreCase("trend")) {
                // A plain trend embeds its own plot here with no data server prefix, unlike the
                // other devices section.
                deviceConfiguration.getFwTrendingPlot().add(createTTTrendingPlot(trend, ""));
            }
            currentFwNode.setDeviceconfiguration(deviceConfiguration);
        }
        return currentFwNode;
    }

    /**
     * Builds a plot configuration in which every per-curve list has eight slots: the trend's plots
     * fill the first slots and the rest are padding. For example, with three plots dpes holds
     * three DPEs then five empty strings, axii holds three TRUE then five FALSE, and XAxiiFormat
     * holds three "%c" then five empty strings. With more than eight plots those lists grow
     * longer, because the padding loops then add nothing.
     */
    private static FwTrendingPlot createTTTrendingPlot(Trend trend, String dataServer) {
        FwTrendingPlot fwTrendingPlot = new FwTrendingPlot();
        // The dpname is the data server prefix followed by the trend name, which is also the
        // trend's key in the trend map.
        fwTrendingPlot.setDpname(String.format("%s%s", dataServer, trend.getName()));
        FwTrendingPlot.Plotconfiguration plotConfiguration = new FwTrendingPlot.Plotconfiguration();
        plotConfiguration.setModel("Value over time");
        plotConfiguration.setPlotTitle(trend.getName());
        plotConfiguration.setLegend("FALSE");
        plotConfiguration.setPlotBackColor("FwTrendingTrendBackground");
        plotConfiguration.setPlotForeColor("FwTrendingTrendForeground");
        FwTrendingPlot.Plotconfiguration.XDpes xdpes = new FwTrendingPlot.Plotconfiguration.XDpes();
        for (int i = 0; i < 8; i++) {
            xdpes.getXDpes().add("");
        }
        plotConfiguration.setXDpes(xdpes);
        //filling the dpes list
        FwTrendingPlot.Plotconfiguration.Dpes dpes = new FwTrendingPlot.Plotconfiguration.Dpes();
        List<Plot> plots = trend.getPlots();
        for (Plot p : plots) {
            dpes.getDpes().add(p.getDpe());
        }
        //filling the rest of non-used values with empty string
        for (int tp = plots.size(); tp < 8; tp++) {
            dpes.getDpes().add("");
        }
        plotConfiguration.setDpes(dpes);
        //filling xleg values with correct amount of empty strings
        FwTrendingPlot.Plotconfiguration.XLegendTexts xlegText = new FwTrendingPlot.Plotconfiguration.XLegendTexts();
        for (int i = 0; i < 8; i++) {
            xlegText.getXLegendTexts().add("");
        }
        plotConfiguration.setXLegendTexts(xlegText);
        //filling the LegendTexts list
        FwTrendingPlot.Plotconfiguration.LegendTexts legTexts = new FwTrendingPlot.Plotconfiguration.LegendTexts();
        // Legend texts are the plots' descriptions in the same order as the DPEs, so slot n labels
        // curve n.
        for (Plot p : plots) {
            legTexts.getLegendTexts().add(p.getDescription());
        }
        for (int tp = plots.size(); tp < 8; tp++) {
            legTexts.getLegendTexts().add("");
        }
        plotConfiguration.setLegendTexts(legTexts);
        //filling the colors with default curve colors
        FwTrendingPlot.Plotconfiguration.Colors colors = new FwTrendingPlot.Plotconfiguration.Colors();
        // Curve i gets colour i % 8 + 1, so the eight curves use FwTrendingCurve2 through
        // FwTrendingCurve8 and then FwTrendingCurve1.
        for (int i = 1; i <= 8; i++) {
            colors.getColors().add(String.format("%s%s", "FwTrendingCurve", i % 8 + 1));
        }
        plotConfiguration.setColors(colors);
        //filling xaxii values with FALSE
        FwTrendingPlot.Plotconfiguration.XAxii xaxii = new FwTrendingPlot.Plotconfiguration.XAxii();
        for (int i = 0; i < 8; i++) {
            xaxii.getXAxii().add("FALSE");
        }
        plotConfiguration.setXAxii(xaxii);
        //filling the AxiiList with correct values
        FwTrendingPlot.Plotconfiguration.Axii axii = new FwTrendingPlot.Plotconfiguration.Axii();
        for (int i = 0; i < plots.size(); i++) {
            axii.getAxii().add("TRUE");
        }
        for (int i = plots.size(); i < 8; i++) {
            axii.getAxii().add("FALSE");
        }
        plotConfiguration.setAxii(axii);
        //fill properties
        plotConfiguration.setIsTemplate("TRUE");
        FwTrendingPlot.Plotconfiguration.CurvesHidden curvesHidden = new FwTrendingPlot.Plotconfiguration.CurvesHidden();
        for (int i = 0; i < 8; i++) {
            curvesHidden.getCurvesHidden().add("FALSE");
        }
        plotConfiguration.setCurvesHidden(curvesHidden);
        FwTrendingPlot.Plotconfiguration.XRangeMin xRangeMin = new FwTrendingPlot.Plotconfiguration.XRangeMin();
        for (int i = 0; i < 8; i++) {
            // Range, curve type, axis position and axis link values come from ConstantStore and
            // are the same for all eight slots.
            xRangeMin.getXRangeMin().add(ConstantStore.XRANGEMINVALUEB);
        }
        plotConfiguration.setXRangeMin(xRangeMin);
        FwTrendingPlot.Plotconfiguration.XRangeMax xRangeMax = new FwTrendingPlot.Plotconfiguration.XRangeMax();
        for (int i = 0; i < 8; i++) {
            xRangeMax.getXRangeMax().add(ConstantStore.XRANGEMAXVALUEB);
        }
        plotConfiguration.setXRangeMax(xRangeMax);
        FwTrendingPlot.Plotconfiguration.YRangeMin yRangeMin = new FwTrendingPlot.Plotconfiguration.YRangeMin();
        for (int i = 0; i < 8; i++) {
            yRangeMin.getYRangeMin().add(ConstantStore.YRANGEMINVALUEB);
        }
        plotConfiguration.setYRangeMin(yRangeMin);
        FwTrendingPlot.Plotconfiguration.YRangeMax yRangeMax = new FwTrendingPlot.Plotconfiguration.YRangeMax();
        for (int i = 0; i < 8; i++) {
            yRangeMax.getYRangeMax().add(ConstantStore.YRANGEMAXVALUEB);
        }
        plotConfiguration.setYRangeMax(yRangeMax);
        plotConfiguration.setPlotType(ConstantStore.PLOTTYPEVALUEB);
        plotConfiguration.setTimeRange(ConstantStore.TIMERANGEVALUEI);
        plotConfiguration.setTemplateName("");
        plotConfiguration.setIsLogarithmic("FALSE");
        plotConfiguration.setGrid("TRUE");
        FwTrendingPlot.Plotconfiguration.CurveTypes curveTypes = new FwTrendingPlot.Plotconfiguration.CurveTypes();
        for (int i = 0; i < 8; i++) {
            curveTypes.getCurveTypes().add(ConstantStore.CURVETYPESVALUEB);
        }
        plotConfiguration.setCurveTypes(curveTypes);
        plotConfiguration.setMarkerType(ConstantStore.MARKERTYPEVALUEB);
        plotConfiguration.setControlBar(ConstantStore.CONTROLBARVALUEB);
        FwTrendingPlot.Plotconfiguration.AxiiPos axiiPos = new FwTrendingPlot.Plotconfiguration.AxiiPos();
        for (int i = 0; i < 8; i++) {
            axiiPos.getAxiiPos().add(ConstantStore.AXIIPOSVALUEB);
        }
        plotConfiguration.setAxiiPos(axiiPos);
        FwTrendingPlot.Plotconfiguration.AxiiLink axiiLink = new FwTrendingPlot.Plotconfiguration.AxiiLink();
        for (int i = 0; i < 8; i++) {
            axiiLink.getAxiiLink().add(ConstantStore.AXIILINKVALUEB);
        }
        plotConfiguration.setAxiiLink(axiiLink);
        plotConfiguration.setDefaultFont("Arial,8,-1,5,50,0,0,0,0,0");
        plotConfiguration.setCurveStyle("[solid,oneColor,JoinMiter,CapButt,0]");
        //filling the XAxiiFormat list
        FwTrendingPlot.Plotconfiguration.XAxiiFormat xaxiiFormat = new FwTrendingPlot.Plotconfiguration.XAxiiFormat();
        for (int i = 0; i < plots.size(); i++) {
            xaxiiFormat.getXAxiiFormat().add("%c");
        }
        //filling the rest of non-used values with empty string
        for (int i = plots.size(); i < 8; i++) {
            xaxiiFormat.getXAxiiFormat().add("");
        }
        plotConfiguration.setXAxiiFormat(xaxiiFormat);
        //Filling the YAxiiFormatList with correct values
        FwTrendingPlot.Plotconfiguration.YAxiiFormat yaxiiFormat = new FwTrendingPlot.Plotconfiguration.YAxiiFormat();
        for (int i = 0; i < 8; i++) {
            yaxiiFormat.getYAxiiFormat().add("");
        }
        plotConfiguration.setYAxiiFormat(yaxiiFormat);
        FwTrendingPlot.Plotconfiguration.LegendValuesFormat legendValuesFormat = new FwTrendingPlot.Plotconfiguration.LegendValuesFormat();
        for (int i = 0; i < 8; i++) {
            legendValuesFormat.getLegendValuesFormat().add("");
        }
        plotConfiguration.setLegendValuesFormat(legendValuesFormat);
        plotConfiguration.setLegendDateFormat("");
        plotConfiguration.setLegendDateOn("");
        //filling the AlarmLimitsVisible list with correct values
        FwTrendingPlot.Plotconfiguration.AlarmLimitsVisible alarmLimitsVisible = new FwTrendingPlot.Plotconfiguration.AlarmLimitsVisible();
        for (int i = 0; i < 8; i++) {
            alarmLimitsVisible.getAlarmLimitsVisible().add("FALSE");
        }
        plotConfiguration.setAlarmLimitsVisible(alarmLimitsVisible);
        fwTrendingPlot.setPlotconfiguration(plotConfiguration);
        //SETTING DEVICE NAVIGATION
        FwTrendingPlot.Devicenavigation deviceNavigation = new FwTrendingPlot.Devicenavigation();
        // Java evaluates arguments left to right, so getLinkName(li) runs first and then
        // getLink(li++) uses the same li before incrementing it. Each LinkN therefore gets the
        // name and target of link N, so Link3 is "name3|target3|".
        int li = 1;
        deviceNavigation.setLink1(String.format("%s|%s|", trend.getLinkName(li), trend.getLink(li++)));
        deviceNavigation.setLink2(String.format("%s|%s|", trend.getLinkName(li), trend.getLink(li++)));
        deviceNavigation.setLink3(String.format("%s|%s|", trend.getLinkName(li), trend.getLink(li++)));
        deviceNavigation.setLink4(String.format("%s|%s|", trend.getLinkName(li), trend.getLink(li++)));
        deviceNavigation.setLink5(String.format("%s|%s|", trend.getLinkName(li), trend.getLink(li++)));
        deviceNavigation.setLink6(String.format("%s|%s|", trend.getLinkName(li), trend.getLink(li++)));
        deviceNavigation.setLink7(String.format("%s|%s|", trend.getLinkName(li), trend.getLink(li++)));
        deviceNavigation.setLink8(String.format("%s|%s|", trend.getLinkName(li), trend.getLink(li++)));
        deviceNavigation.setLink9(String.format("%s|%s|", trend.getLinkName(li), trend.getLink(li++)));
        deviceNavigation.setLink10(String.format("%s|%s|", trend.getLinkName(li), trend.getLink(li++)));
        fwTrendingPlot.setDevicenavigation(deviceNavigation);
        return fwTrendingPlot;
    }
    
    /**
     * Builds a trending page whose dpname is the trend name, with the same ten-link navigation
     * that a plot gets.
     */
    private static Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage createTTTrendingPage(Trend trend) {
        Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage trendingPage = new Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage();
        trendingPage.setDpname(trend.getName());
        trendingPage.setPageconfiguration(createTTPageConfiguration(trend));
        //SETTING DEVICE NAVIGATION
        Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage.Devicenavigation deviceNavigation = new Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage.Devicenavigation();
        int linkCntr = 1;
        deviceNavigation.setLink1(String.format("%s|%s|", trend.getLinkName(linkCntr), trend.getLink(linkCntr++)));
        deviceNavigation.setLink2(String.format("%s|%s|", trend.getLinkName(linkCntr), trend.getLink(linkCntr++)));
        deviceNavigation.setLink3(String.format("%s|%s|", trend.getLinkName(linkCntr), trend.getLink(linkCntr++)));
        deviceNavigation.setLink4(String.format("%s|%s|", trend.getLinkName(linkCntr), trend.getLink(linkCntr++)));
        deviceNavigation.setLink5(String.format("%s|%s|", trend.getLinkName(linkCntr), trend.getLink(linkCntr++)));
        deviceNavigation.setLink6(String.format("%s|%s|", trend.getLinkName(linkCntr), trend.getLink(linkCntr++)));
        deviceNavigation.setLink7(String.format("%s|%s|", trend.getLinkName(linkCntr), trend.getLink(linkCntr++)));
        deviceNavigation.setLink8(String.format("%s|%s|", trend.getLinkName(linkCntr), trend.getLink(linkCntr++)));
        deviceNavigation.setLink9(String.format("%s|%s|", trend.getLinkName(linkCntr), trend.getLink(linkCntr++)));
        deviceNavigation.setLink10(String.format("%s|%s|", trend.getLinkName(linkCntr), trend.getLink(linkCntr++)));
        trendingPage.setDevicenavigation(deviceNavigation);
        return trendingPage;
    }

    /**
     * The number of rows equals the number of child trends, and the column count is a fixed
     * constant.
     */
    private static Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage.Pageconfiguration createTTPageConfiguration(Trend trend) {
        Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage.Pageconfiguration pageConfig = new Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage.Pageconfiguration();
        pageConfig.setModel("Value over time");
        pageConfig.setPageTitle(trend.getName());
        pageConfig.setNColumns(ConstantStore.NCOLUMNSVALUEINT);
        pageConfig.setNRows(trend.getChildrenTrendNumber());
        pageConfig.setControls("FALSE");
        Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage.Pageconfiguration.Plots pcPlots = new Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage.Pageconfiguration.Plots();
        List pcPlotsList = pcPlots.getPlots();
        // Each child name, with .pnl changed to .xml, is followed by five empty slots, except the
        // last child when there is more than one. For example, children A, B and C give A, five
        // blanks, B, five blanks, C, which is 13 entries, while a single child gives 6.
        for (int i = 0; i < trend.getChildrenTrendNumber(); i++) {
            pcPlotsList.add(trend.getChildTrendName(i).replace(".pnl", ".xml"));
            if (i == 0 || i != trend.getChildrenTrendNumber() - 1) {
                for (int j = 0; j < 5; j++) {
                    pcPlotsList.add("");
                }
            }
        }
        pageConfig.setPlots(pcPlots);
        Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage.Pageconfiguration.PlotTemplateParams pcPlotTemplateParams = new Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage.Pageconfiguration.PlotTemplateParams();
        List pcPlotTemplateParamsList = pcPlotTemplateParams.getPlotTemplateParams();
        // One empty template parameter is added for every entry of the plots list, blanks
        // included, so both lists have the same length.
        for (int i = 0; i < pcPlotsList.size(); i++) {
            pcPlotTemplateParamsList.add("");
        }
        pageConfig.setPlotTemplateParams(pcPlotTemplateParams);
        return pageConfig;
    }
    
    /**
     * Header fields shared by every trend tree file. The name is empty, whereas the window tree
     * document is named "WindowTree".
     */
    private static void initTTwrapper(Tree ttWrapper) {
        ttWrapper.setVersion(ConstantStore.VERSIONVALUEB);
        ttWrapper.setName("");
        ttWrapper.setTreeparameters(";;;0;");
        ttWrapper.setTreemodes("");
    }
    
    /**
     * Reads the selection from standard input, listing the helper's root children numbered from 1,
     * and repeats the prompt until processChosen accepts the text, for example "1;3". Outside
     * partial mode it does nothing.
     */
    private static void setGenerationHelper(PartialTrendTreeHelper partgenHelper) {
        Scanner scanner = new Scanner(System.in, "UTF-8");
        if (partgenHelper.isPartialSelected()) {
            System.out.println("Please, specify which trendTree[s] should be exported:");
            int lineNumber = 1;
            for (TrendTree element : partgenHelper.getRootChildren()) {
                System.out.println(String.format("%s: %s", lineNumber++, partgenHelper.getName(element.getName())));
            }
            System.out.println("Indexes (delimiter = ';': ");
            String chosen = scanner.nextLine();
            while (!partgenHelper.processChosen(chosen)) {
                log.error(String.format("Bad index. Format can be like '1;2;3;4' , and do not choose index bigger than %s", partgenHelper.getRootChildren().size()));
                System.out.println("Indexes (delimiter = ';': ");
                chosen = scanner.nextLine();
            }
        }
    }
    
    /**
     * Reads the trends file as a run of records. A header line has exactly three fields, the last
     * being a child count, otherwise the run terminates. A "trend" record is followed by count
     * plot lines of at least three fields, a "trend_page" record by count child names one per
     * line, and every record by NAVIGATIONBUTTONCOUNT link lines.
     */
    private static HashMap<String, Trend> readTrendsFile(Path trendsFilePath) {
        Trend trend = null;
        HashMap<String, Trend> trendList = new HashMap<>();
        Charset inputCharset = Charset.forName("UTF-8");
        try (InputStream tdsInput = new FileInputStream(trendsFilePath.toString());
                InputStreamReader tdsInputSTR = new InputStreamReader(tdsInput, inputCharset);
                BufferedReader tdsBR = new BufferedReader(tdsInputSTR)) {
            String line;
            while ((line = tdsBR.readLine()) != null) {
                String[] elements = line.split(Pattern.quote("|"));
                if (elements.length != 3) {
                    log.error(String.format("Line is malformatted: %s", line));
                    Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
                }
                // A non-numeric count makes Integer.parseInt throw NumberFormatException, which
                // this method does not catch.
                trend = new Trend(elements[1], elements[0], Integer.parseInt(elements[2]));
                if (trend.getType().equalsIgnoreCase("trend")) {
                    for (int i = 0; i < trend.getChildrenNumber(); i++) {
                        String trendLine = tdsBR.readLine();
                        // A plot line missing at end of file is skipped, leaving the trend with
                        // fewer plots than its count.
                        if (trendLine != null) {
                                String[] plotElements = trendLine.split(Pattern.quote("|"));
                                Plot plot = new Plot(plotElements[0], plotElements[1], plotElements[2]);
                                trend.addPlot(plot);
                        }
                    }
                } else if (trend.getType().equalsIgnoreCase("trend_page")) {
                    for (int i = 0; i < trend.getChildrenNumber(); i++) {
                        // A child trend carries only its name, and its plots are found later by
                        // looking that name up in the map.
                        Trend childTrend = new Trend(tdsBR.readLine(), null, 0);
                        trend.addTrend(childTrend);
                    }
                }
                for (int i = 0; i < ConstantStore.NAVIGATIONBUTTONCOUNT; i++) {
                    String linkLine = tdsBR.readLine();
                    if (linkLine != null) {
                        String[] link = linkLine.split(Pattern.quote("|"));
                        // A link line is either its index alone, giving an empty name and target,
                        // or "index|name|target". Two fields, or four or more, terminate the run.
                        if (link.length == 1) {
                            trend.addLink(Integer.parseInt(link[0]), "", "");
                        } else if (link.length == 3) {
                            trend.addLink(Integer.parseInt(link[0]), link[1], link[2]);
                        } else {
                            log.error(String.format("Link not well formated: %s", linkLine));
                            Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
                        }
                        // The trend is stored under its name once a link line has been read, and a
                        // later record with the same name replaces an earlier one. A record whose
                        // link lines are all missing at end of file is never stored.
                        trendList.put(trend.getName(), trend);
                    }
                }
            }
        } catch (FileNotFoundException ex) {
            LogHelper.logException(log, ex);
        } catch (IOException ex) {
            LogHelper.logException(log, ex);
        }
        return trendList;
    }
    
    /**
     * Builds the window tree document: a fixed "WindowTree" top node whose children string lists
     * the clipboard node and the application name, then the root, then every parsed node. The list
     * is reversed in place first, so the caller's list changes order.
     */
    private static void writeWindowTreeJAXB(String appname, HashMap<String, NavigationLink> navigationLinkHashMap, List<WindowTree> tree, WindowTree parentNode, Path wtOutputPath) {
        Collections.reverse(tree);
        cern.gcs.panelgenerator.schema.windowTreeWrappers.Tree windowTree = new cern.gcs.panelgenerator.schema.windowTreeWrappers.Tree();
        windowTree.setName("WindowTree");
        windowTree.setTreeparameters("WindowTree;;;0;");
        windowTree.setTreemodes("editor;navigator;");
        windowTree.setVersion(ConstantStore.VERSIONVALUEB);
        List<cern.gcs.panelgenerator.schema.windowTreeWrappers.Tree.FwTreeNode> fwTreeNodes = windowTree.getFwTreeNode();
        cern.gcs.panelgenerator.schema.windowTreeWrappers.Tree.FwTreeNode fwtnode = new cern.gcs.panelgenerator.schema.windowTreeWrappers.Tree.FwTreeNode();
        fwtnode.setName("WindowTree");
        fwtnode.setChildren(String.format("%s;%s;", "---ClipboardWindowTree---", appname));
        fwtnode.setDevicedata(";;0;");
        fwtnode.setParentname("");
        fwtnode.setUserdata("");
        fwTreeNodes.add(fwtnode);
        fwtnode = new cern.gcs.panelgenerator.schema.windowTreeWrappers.Tree.FwTreeNode();
        // No navigation link is passed and setEmptyNavigation is true, so the root gets an UnPanel
        // with ten empty links. Its devicedata is then replaced with its own panel entry.
        fwtnode = setFWTreeNode(fwtnode, parentNode, null, true);
        fwtnode.setDevicedata(String.format("%s%s", formatPanelName(parentNode.getPanelName()), ";_UnPanel;0;"));
        fwTreeNodes.add(fwtnode);
        for (WindowTree node : tree) {
            fwtnode = new cern.gcs.panelgenerator.schema.windowTreeWrappers.Tree.FwTreeNode();
            // Nodes are matched to navigation records by the exact panel name written in the .nav
            // file. A node with no match gets devicedata ";;0;" and no device configuration.
            NavigationLink link = navigationLinkHashMap.get(node.getPanelName());
            if (link == null && !node.getPanelName().isEmpty()) {
                log.info(String.format("No navigation link found for %s", node.getPanelName()));
            }
            fwTreeNodes.add(setFWTreeNode(fwtnode, node, link, false));
        }
        File f = new File(wtOutputPath.toString());
        cern.gcs.panelgenerator.schema.windowTreeWrappers.ObjectFactory objectFactory = new cern.gcs.panelgenerator.schema.windowTreeWrappers.ObjectFactory();
        try (OutputStream os = new FileOutputStream(f)) {
            JAXBContext context = JAXBContext.newInstance(objectFactory.getClass());
            Marshaller marshaller = context.createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            marshaller.marshal(windowTree, os);
        } catch (JAXBException jaxbEx) {
            log.error(String.format("Error during marshalling wrapper: %s", jaxbEx.getMessage()));
            LogHelper.logException(log, jaxbEx);
            Generator.terminate(ConstantStore.MARSHALLINGERROR);
        } catch (FileNotFoundException ex) {
            log.error(String.format("Error during marshalling wrapper: %s", ex.getMessage()));
            LogHelper.logException(log, ex);
            Generator.terminate(ConstantStore.MARSHALLINGERROR);
        } catch (IOException ex) {
            log.error(String.format("Error during marshalling wrapper: %s", ex.getMessage()));
            LogHelper.logException(log, ex);
            Generator.terminate(ConstantStore.MARSHALLINGERROR);
        } catch (Exception ex) {
            LogHelper.logException(log, ex);
        }
    }
    
    /**
     * When the panel name is non-empty and a navigation link is given, the node opens that panel,
     * with .pnl shown as .xml, and gets the ten links, whose targets also have .pnl changed to
     * .xml. Otherwise devicedata is ";;0;", and an UnPanel with ten "||" links is attached only
     * when setEmptyNavigation is set.
     */
    private static cern.gcs.panelgenerator.schema.windowTreeWrappers.Tree.FwTreeNode setFWTreeNode(cern.gcs.panelgenerator.schema.windowTreeWrappers.Tree.FwTreeNode fwtnode, WindowTree node, NavigationLink navigationLink, boolean setEmptyNavigation) {
        fwtnode.setName(node.getName());
        fwtnode.setParentname(node.getParent());
        fwtnode.setChildren(node.getChildrenString());
        fwtnode.setUserdata("");
        if (!"".equals(node.getPanelName()) && navigationLink != null) {
            String panelName = formatPanelName(node.getPanelName());
            fwtnode.setDevicedata(String.format("%s%s", panelName, ";_UnPanel;0;"));
            cern.gcs.panelgenerator.schema.windowTreeWrappers.Tree.FwTreeNode.Deviceconfiguration devConfig = new cern.gcs.panelgenerator.schema.windowTreeWrappers.Tree.FwTreeNode.Deviceconfiguration();
            cern.gcs.panelgenerator.schema.windowTreeWrappers.Tree.FwTreeNode.Deviceconfiguration.UnPanel unPanel = new cern.gcs.panelgenerator.schema.windowTreeWrappers.Tree.FwTreeNode.Deviceconfiguration.UnPanel();
            cern.gcs.panelgenerator.schema.windowTreeWrappers.Tree.FwTreeNode.Deviceconfiguration.UnPanel.Devicenavigation devNavig = new cern.gcs.panelgenerator.schema.windowTreeWrappers.Tree.FwTreeNode.Deviceconfiguration.UnPanel.Devicenavigation();
            unPanel.setPanelname(node.getPanelName().replace(".pnl", ".xml"));
            int navigBtnCntr = 1;
            // As in createTTTrendingPlot, getLinkName reads the counter and getLink then
            // post-increments it, pairing name N with target N.
            devNavig.setLink1(String.format("%s|%s|", navigationLink.getLinkName(navigBtnCntr), navigationLink.getLink(navigBtnCntr++).replace(".pnl", ".xml")));
            devNavig.setLink2(String.format("%s|%s|", navigationLink.getLinkName(navigBtnCntr), navigationLink.getLink(navigBtnCntr++).replace(".pnl", ".xml")));
            devNavig.setLink3(String.format("%s|%s|", navigationLink.getLinkName(navigBtnCntr), navigationLink.getLink(navigBtnCntr++).replace(".pnl", ".xml")));
            devNavig.setLink4(String.format("%s|%s|", navigationLink.getLinkName(navigBtnCntr), navigationLink.getLink(navigBtnCntr++).replace(".pnl", ".xml")));
            devNavig.setLink5(String.format("%s|%s|", navigationLink.getLinkName(navigBtnCntr), navigationLink.getLink(navigBtnCntr++).replace(".pnl", ".xml")));
            devNavig.setLink6(String.format("%s|%s|", navigationLink.getLinkName(navigBtnCntr), navigationLink.getLink(navigBtnCntr++).replace(".pnl", ".xml")));
            devNavig.setLink7(String.format("%s|%s|", navigationLink.getLinkName(navigBtnCntr), navigationLink.getLink(navigBtnCntr++).replace(".pnl", ".xml")));
            devNavig.setLink8(String.format("%s|%s|", navigationLink.getLinkName(navigBtnCntr), navigationLink.getLink(navigBtnCntr++).replace(".pnl", ".xml")));
            devNavig.setLink9(String.format("%s|%s|", navigationLink.getLinkName(navigBtnCntr), navigationLink.getLink(navigBtnCntr++).replace(".pnl", ".xml")));
            devNavig.setLink10(String.format("%s|%s|", navigationLink.getLinkName(navigBtnCntr), navigationLink.getLink(navigBtnCntr++).replace(".pnl", ".xml")));
            unPanel.setDevicenavigation(devNavig);
            devConfig.setUnPanel(unPanel);
            fwtnode.setDeviceconfiguration(devConfig);
        } else {
            fwtnode.setDevicedata(";;0;");
            if (setEmptyNavigation) {
                cern.gcs.panelgenerator.schema.windowTreeWrappers.Tree.FwTreeNode.Deviceconfiguration devConfig = new cern.gcs.panelgenerator.schema.windowTreeWrappers.Tree.FwTreeNode.Deviceconfiguration();
                cern.gcs.panelgenerator.schema.windowTreeWrappers.Tree.FwTreeNode.Deviceconfiguration.UnPanel unPanel = new cern.gcs.panelgenerator.schema.windowTreeWrappers.Tree.FwTreeNode.Deviceconfiguration.UnPanel();
                cern.gcs.panelgenerator.schema.windowTreeWrappers.Tree.FwTreeNode.Deviceconfiguration.UnPanel.Devicenavigation devNavig = new cern.gcs.panelgenerator.schema.windowTreeWrappers.Tree.FwTreeNode.Deviceconfiguration.UnPanel.Devicenavigation();
                unPanel.setPanelname(node.getPanelName().replace(".pnl", ".xml"));
                devNavig.setLink1("||");
                devNavig.setLink2("||");
                devNavig.setLink3("||");
                devNavig.setLink4("||");
                devNavig.setLink5("||");
                devNavig.setLink6("||");
                devNavig.setLink7("||");
                devNavig.setLink8("||");
                devNavig.setLink9("||");
                devNavig.setLink10("||");
                unPanel.setDevicenavigation(devNavig);
                devConfig.setUnPanel(unPanel);
                fwtnode.setDeviceconfiguration(devConfig);
            }
        }
        return fwtnode;
    }

    /**
     * Turns a panel path into a node name: .pnl becomes .xml, every ".xml" is then removed and
     * slashes become dashes. For example, "obj/main.pnl" becomes "obj-main", and an ".xml" inside
     * the path is removed as well.
     */
    private static String formatPanelName(String treeNodeName) {
        String panel = treeNodeName;
        panel = panel.replace(".pnl", ".xml");
        panel = panel.replace(".xml", "");
        panel = panel.replace("/", "-");
        return panel;
    }
    
    /**
     * Reads link blocks. Each block starts with a line holding a panel name, which is trimmed,
     * followed by link lines of the form "position|name|target", or lines whose first field is the
     * position alone, which give an empty name and target.
     */
    private static HashMap<String, NavigationLink> readNavigationFile(Path navigationfilePath) {
        HashMap<String, NavigationLink> navigationLinkHashMap = new HashMap<>();
        boolean newLink = true;
        NavigationLink navLink = null;
        Charset inputCharset = Charset.forName("UTF-8");
        try (InputStream navInput = new FileInputStream(navigationfilePath.toString());
                InputStreamReader navInputSTR = new InputStreamReader(navInput, inputCharset);
                BufferedReader navbr = new BufferedReader(navInputSTR);) {
            String line;
            while ((line = navbr.readLine()) != null) {
                if (newLink) {
                    navLink = new NavigationLink(line.trim());
                    newLink = false;
                    continue;
                }
                // Lines with anything other than three fields keep only their position.
                String[] elements = line.split(Pattern.quote("|"));
                int position = Integer.parseInt(elements[0]);
                if (elements.length == 3) {
                    navLink.setLink(position, elements[1], elements[2]);
                } else {
                    navLink.setLink(position, "", "");
                }
                // A block ends when a line's position value equals NAVIGATIONBUTTONCOUNT, not
                // after a set number of lines. The next line then starts a new block, and a block
                // whose final position never appears is not stored.
                if (position == ConstantStore.NAVIGATIONBUTTONCOUNT) {
                    newLink = true;
                    // When a panel name appears in more than one block, the first block is kept.
                    if (!navigationLinkHashMap.containsKey(navLink.getName())) {
                        navigationLinkHashMap.put(navLink.getName(), navLink);
                    }
                }
            }
        } catch (FileNotFoundException ex) {
            LogHelper.logException(log, ex);
        } catch (IOException ex) {
            LogHelper.logException(log, ex);
        } catch (NumberFormatException ex) {
            log.error(String.format("Number format error: %s", ex.getMessage()));
            LogHelper.logException(log, ex);
            Generator.terminate(ConstantStore.NUMBERFORMATEXCEPTION);
        }
        return navigationLinkHashMap;
    }
}
