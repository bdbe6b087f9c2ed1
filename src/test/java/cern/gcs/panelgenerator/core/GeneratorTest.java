/*
 * Calls Generator.run in the same JVM and checks the variables table it fills and the files
 * written under the temporary folder's out folder. The instance is written as instance.xml at the
 * temporary root and the template under a templates subfolder, so relative template file names
 * resolve in that subfolder. Since terminate would end this JVM, only input that generates without
 * error appears here. The elements used are if, panel with its rules, navigation, trends, the two
 * trees, merge and delete.
 */
package cern.gcs.panelgenerator.core;

import static cern.gcs.panelgenerator.ProgramRun.read;
import static cern.gcs.panelgenerator.ProgramRun.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cern.gcs.panelgenerator.variables.GenerationVariable;
import cern.gcs.panelgenerator.variables.VariablesTable;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The template elements and instance variables that generation rests on, run through Generator as
 * App runs it.
 */
public class GeneratorTest {
	/**
	 * A string experiment and two booleans, heater true and cooler false, for the if expressions
	 * and panel rules below.
	 */
	private static final String FLAGS = "<variable name=\"experiment\" type=\"string\">DEMO</variable>"
			+ "<variable name=\"heater\" type=\"boolean\">true</variable>"
			+ "<variable name=\"cooler\" type=\"boolean\">false</variable>";
	private static final String EMPTY_LINKS = "2\n3\n4\n5\n6\n7\n8\n9\n10\n";

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	/**
	 * Fails at once if run returns false; the Generator is returned so its variables table can be
	 * inspected.
	 */
	private Generator generate(String variables, String elements) throws Exception {
		File instance = write(temp.newFile("instance.xml"), "<instance>" + variables + "</instance>");
		File template = write(new File(temp.getRoot(), "templates/template.xml"), "<generation>" + elements + "</generation>");
		Generator generator = new Generator();
		assertTrue(generator.run(template.getPath(), instance.getPath(), out().getPath()));
		return generator;
	}

	private File out() {
		return new File(temp.getRoot(), "out");
	}

	/**
	 * Builds a navigation element with an inline template; the buttons go inside one panel_bar of
	 * panel p.pnl.
	 */
	private static String navigation(String output, String buttons) {
		return "<navigation><template><navigation><panel_bar panel=\"p.pnl\">" + buttons
				+ "</panel_bar></navigation></template><output>" + output + "</output></navigation>";
	}

	@Test
	public void instanceVariablesAreReadWithTheirTypes() throws Exception {
		// Integer values are evaluated: (2+3)*4 gives 20, and "(3)+1 " with a trailing space gives
		// 4. counts has only basic_type and its values 1 and 2*3 become [1, 6]. The second racks
		// has no overwrite and is ignored, keeping 20, while mode's overwrite replaces x with y.
		VariablesTable variables = generate("<variable name=\"racks\" type=\"integer\">(2+3)*4</variable>"
				+ "<variable name=\"names\" type=\"list\" basic_type=\"string\"><value>a</value><value>b</value></variable>"
				+ "<variable name=\"sum\" type=\"integer\">(3)+1 </variable>"
				+ "<variable name=\"counts\" basic_type=\"integer\"><value>1</value><value>2*3</value></variable>"
				+ "<variable name=\"mode\" type=\"char\">x</variable>"
				+ "<variable name=\"racks\" type=\"integer\">1</variable>"
				+ "<variable name=\"mode\" type=\"char\" overwrite=\"true\">y</variable>", "").getVariables();

		assertEquals(20, variables.getVariableByName("racks").getValue());
		assertEquals(4, variables.getVariableByName("sum").getValue());
		assertEquals(Arrays.asList("a", "b"), variables.getVariableByName("names").getValue());
		// Setting a variable under an existing name replaces its value.
		variables.setVariable(GenerationVariable.createListVariable("names", Arrays.asList("c"), "string"));
		assertEquals(Arrays.asList("c"), variables.getVariableByName("names").getValue());
		assertEquals(Arrays.asList(1, 6), variables.getVariableByName("counts").getValue());
		assertEquals('y', variables.getVariableByName("mode").getValue());
	}

	@Test
	public void negationInAnIfLeavesTheVariableAsItWas() throws Exception {
		// heater and !cooler is true, so first.nav is written; cooler == true is false, so
		// second.nav is not. cooler stays false afterwards, so negation does not change the stored
		// value.
		VariablesTable variables = generate(FLAGS, "<if expression=\"heater and !cooler\">" + navigation("first.nav", "") + "</if>"
				+ "<if expression=\"cooler == true\">" + navigation("second.nav", "") + "</if>").getVariables();

		assertTrue(new File(out(), "first.nav").exists());
		assertFalse(new File(out(), "second.nav").exists());
		assertEquals(false, variables.getVariableByName("cooler").getValue());
	}

	@Test
	public void ifWithALoneTermRunsItsChildrenWhenTheTermHolds() throws Exception {
		// A bare boolean variable is a whole expression, alone or negated.
		generate(FLAGS, "<if expression=\"heater\">" + navigation("heater.nav", "") + "</if>"
				+ "<if expression=\"cooler\">" + navigation("cooler.nav", "") + "</if>"
				+ "<if expression=\"!cooler\">" + navigation("notcooler.nav", "") + "</if>");

		assertTrue(new File(out(), "heater.nav").exists());
		assertFalse(new File(out(), "cooler.nav").exists());
		assertTrue(new File(out(), "notcooler.nav").exists());
	}

	@Test
	public void panelRulesChangeTheTemplatePanel() throws Exception {
		String panel = new File("example/panel.xml").getAbsolutePath();
		// The two rename rules apply in order, the second seeing the first's output: dist_1:MODULE
		// would become dist_1:DEMO and then dist_2:DEMO.
		generate(FLAGS, "<panel><template>" + panel + "</template><output>panel.xml</output><rules>"
				+ "<remove_options options=\"!heater\" pattern=\"title\"/>"
				+ "<remove item=\"cool.*\" regex=\"yes\"/>"
				+ "<rename_dollar_param ref=\"module\" param_name=\"\\$sDpName\" match=\"MODULE\" replace=\"DEMO\"/>"
				+ "<rename_dollar_param param_name=\"\\$sDpName\" match=\"dist_1:(.*)\" replace=\"dist_2:{$1}\"/>"
				+ "<display_template_name reference=\"objects/x.pnl\" position=\"1,2\"/>"
				+ "</rules></panel>");

		String result = read(new File(out(), "panel.xml"));
		assertFalse(result.contains("title"));
		assertFalse(result.contains("cooler_state"));
		assertTrue(result.contains("<prop name=\"Value\">dist_2:DEMO</prop>"));
		assertTrue(result.contains("<reference Name=\"\" parentSerial=\"-1\" referenceId=\"4\">"));
		// The comma-separated position 1,2 is written as the space-separated Location 1 2.
		assertTrue(result.contains("<prop name=\"Location\">1 2</prop>"));
	}

	@Test
	public void rackGroupFillsTheScopeLibPlaceholders() throws Exception {
		// A minimal panel whose ScopeLib script holds nine placeholders separated by semicolons.
		File panel = write(temp.newFile("rack.xml"), "<panel><events><script name=\"ScopeLib\"><![CDATA["
				+ "__groupCntr_TEMPLATE_PLACEHOLDER__;__racksInGroup_TEMPLATE_PLACEHOLDER__;__initialXpos_TEMPLATE_PLACEHOLDER__;"
				+ "__initialYpos_TEMPLATE_PLACEHOLDER__;__rack_template_TEMPLATE_PLACEHOLDER__;__frameRefPanel_TEMPLATE_PLACEHOLDER__;"
				+ "__addSymbolPaths_TEMPLATE_PLACEHOLDER__;__symbolLocations_TEMPLATE_PLACEHOLDER__;__symbolDollars_TEMPLATE_PLACEHOLDER__"
				+ "]]></script></events><shapes/></panel>");

		generate(FLAGS, "<panel><template>" + panel.getPath() + "</template><output>rack.xml</output><rules>"
				+ "<rack_group numberOfGroups=\"2\" position=\"5,6\" rack_template=\"r.pnl\" frame_template=\"f.pnl\">"
				+ "<add_group number=\"1\" value=\"3\"/><add_group number=\"2\" value=\"4\"/>"
				+ "<add_symbol template=\"s.pnl\" position=\"1,2\" dollars=\"$a:1,$b:2\" group=\"1\"/>"
				+ "<add_symbol template=\"t.pnl\" position=\"3,4\" dollars=\"$c:3\" group=\"2\"/>"
				+ "</rack_group></rules></panel>");

		// Traced in placeholder order: the group count 2, the add_group values 3 and 4 as "3,4",
		// the position split into 5 and 6, the rack and frame templates, then each symbol's paths,
		// positions and dollars wrapped in makeDynString and joined with commas.
		assertTrue(read(new File(out(), "rack.xml")).contains("2;3,4;5;6;r.pnl;f.pnl;"
				+ "makeDynString(\"s.pnl\"),makeDynString(\"t.pnl\");makeDynString(\"1,2\"),makeDynString(\"3,4\");"
				+ "makeDynString(\"$a:1,$b:2\"),makeDynString(\"$c:3\")"));
	}

	@Test
	public void navigationButtonsAreWrittenWithTheirDollars() throws Exception {
		generate(FLAGS, navigation("DEMO.nav", "<button label=\"B\" target=\"t.pnl\"><dollar name=\"$d\">v</dollar></button>"
				+ "<button label=\"C\" target=\"c.pnl\" number=\"4\"/><button label=\"D\" target=\"d.pnl\"/>"));

		// B has no number and takes slot 1 with its dollar; C asks for slot 4; D has no number and
		// takes 5, after C. Slots 2, 3 and 6 to 10 stay bare.
		assertEquals("p.pnl\n1|B|t.pnl|$d|v\n2\n3\n4|C|c.pnl\n5|D|d.pnl\n6\n7\n8\n9\n10\n", read(new File(out(), "DEMO.nav")));
	}

	@Test
	public void templatesGivenAsFilesAreReadBesideTheTemplate() throws Exception {
		File folder = new File(temp.getRoot(), "templates");
		write(new File(folder, "trends.xml"), "<trends><trend name=\"T2\"><plots><plot label=\"Press\" datapoint=\"dist_1:P.value\"/>"
				+ "</plots></trend></trends>");
		write(new File(folder, "navigation.xml"), "<navigation><panel_bar panel=\"p.pnl\"><button label=\"B\" target=\"t.pnl\"/>"
				+ "</panel_bar></navigation>");
		write(new File(folder, "tree.xml"), "<node label=\"R\"><item target=\"r.pnl\"/></node>");

		generate(FLAGS, "<trends><template>trends.xml</template><output>DEMO.tds</output></trends>"
				+ "<navigation><template>navigation.xml</template><output>DEMO.nav</output></navigation>"
				+ "<window_tree><template>tree.xml</template><output format=\"pvss\">DEMO.wt</output></window_tree>");

		// The plot has no type attribute and its line ends in steps.
		assertEquals("TREND|T2|1\nPress|dist_1:P.value|steps\n1\n" + EMPTY_LINKS, read(new File(out(), "DEMO.tds")));
		assertEquals("p.pnl\n1|B|t.pnl\n" + EMPTY_LINKS, read(new File(out(), "DEMO.nav")));
		assertEquals("R|0|PANEL|r.pnl|\n", read(new File(out(), "DEMO.wt")));
	}

	@Test
	public void treeReferencesAreExpandedInTheXmlOutput() throws Exception {
		// Given by absolute path; it is expanded in place, so no reference element is left in the
		// output.
		File branch = write(temp.newFile("branch.xml"), "<node label=\"Branch\"><item type=\"trendpage\" target=\"P1\"/></node>");

		generate(FLAGS, "<trend_tree><template><node label=\"Root\"><children><node label=\"Leaf\"><item type=\"trend\" target=\"T1\"/></node>"
				+ "<reference file=\"" + branch.getPath() + "\"/></children></node></template>"
				+ "<output format=\"xml\">trends.xml</output></trend_tree>");

		String tree = read(new File(out(), "trends.xml"));
		assertTrue(tree.contains("<node label=\"Leaf\">"));
		assertTrue(tree.contains("<node label=\"Branch\">"));
		assertTrue(tree.contains("<item type=\"trendpage\" target=\"P1\"/>"));
		assertFalse(tree.contains("reference"));
	}

	@Test
	public void mergeAppendsAndDeleteRemoves() throws Exception {
		File source = write(temp.newFile("source.txt"), "b\n");
		File destination = write(temp.newFile("destination.txt"), "a\n");
		File obsolete = write(temp.newFile("obsolete.txt"), "x");

		generate(FLAGS, "<merge src=\"" + source.getPath() + "\" dst=\"" + destination.getPath() + "\"/>"
				+ "<delete filePath=\"" + obsolete.getPath() + "\"/>");

		// merge appends the source's content after the destination's own content.
		assertEquals("a\nb\n", read(destination));
		assertFalse(obsolete.exists());
	}
}
