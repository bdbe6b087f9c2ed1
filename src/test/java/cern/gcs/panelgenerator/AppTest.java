/*
 * Runs App as a separate JVM through ProgramRun and checks its exit code, its output streams and
 * the files it writes. The scenarios cover full generation of the example, tree creation from
 * existing files with -ct, interactive partial mode with -p, the debug flag, and error exits. Each
 * run uses the temporary folder as its working directory, so outputs without -o land there. The
 * error cases write a one-element instance and template and compare only the exit code.
 */
package cern.gcs.panelgenerator;

import static cern.gcs.panelgenerator.ProgramRun.read;
import static cern.gcs.panelgenerator.ProgramRun.run;
import static cern.gcs.panelgenerator.ProgramRun.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The jobs of the program, run as its users run it.
 */
public class AppTest {
	/**
	 * Absolute, because the child process runs with the temporary folder as its working directory.
	 */
	private static final String TEMPLATE = new File("example/template.xml").getAbsolutePath();
	private static final String INSTANCE = new File("example/instance.xml").getAbsolutePath();
	private static final String PANEL = new File("example/panel.xml").getAbsolutePath();
	/**
	 * The bare numbers 2 to 10 that the .nav and .tds files in these scenarios end with, after a
	 * single entry in slot 1.
	 */
	private static final String NAV_LINKS = "2\n3\n4\n5\n6\n7\n8\n9\n10\n";

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void badArgumentsPrintTheUsage() throws Exception {
		// No arguments, an unknown option, and -v mixed with -ct; each prints the usage and still
		// exits 0.
		String[][] cases = { {}, { "-t", "a", "-x", "b" }, { "-t", "a", "-v", "b", "-ct", "DEMO" } };
		for (String[] args : cases) {
			ProgramRun result = run(temp.getRoot(), "", args);
			assertEquals(0, result.exitCode);
			assertTrue(String.join(" ", args), result.stdout.contains("Usage for generation"));
		}
	}

	@Test
	public void generationWritesEveryOutputOfTheExample() throws Exception {
		File out = temp.newFolder("out");
		ProgramRun result = run(temp.getRoot(), "", "-t", TEMPLATE, "-v", INSTANCE, "-o", out.getPath());
		assertEquals(result.stderr, 0, result.exitCode);

		// The panel is written under a panels subfolder of the output folder.
		String panel = read(new File(out, "panels/DEMO_main.xml"));
		assertTrue(panel.contains("<prop name=\"en_US.utf8\">DEMO overview</prop>"));
		assertTrue(panel.contains("<prop name=\"Value\">dist_1:DEMO.module</prop>"));
		assertTrue(panel.contains("<prop name=\"Dollar\">$bHeater</prop>"));
		assertTrue(panel.contains("string sSystem = \"dist_1\";"));
		assertTrue(panel.contains("<prop name=\"Location\">10 120</prop>"));
		assertFalse(panel.contains("cooler_state"));

		// The whole navigation file: a first line, two buttons in slots 1 and 2, then empty slots
		// 3 to 10.
		assertEquals("panels/DEMO_main.pnl\n1|Main|panels/DEMO_main.pnl\n2|Heater|panels/DEMO_heater.pnl\n3\n4\n5\n6\n7\n8\n9\n10\n",
				read(new File(out, "DEMO.nav")));
		assertEquals("DEMO|1|PANEL|panels/DEMO_main.pnl|\nMain|0|PANEL|panels/DEMO_main.pnl|\n", read(new File(out, "DEMO.wt")));
		assertTrue(read(new File(out, "DEMO.tds")).startsWith("TREND|T1|1\nTemperature|dist_1:DEMO.T1.value|1\n1\n"));
		assertEquals("DEMO_Trends|2\nTemperatures|1\nT1|0|TREND|T1|\nPages|1\nPage1|0|TRENDPAGE|Page1|\n", read(new File(out, "DEMO.tt")));

		assertTrue(read(new File(out, "DEMO_WT.txt")).contains("<link2>Heater|panels/DEMO_heater.xml|</link2>"));
		String trendTree = read(new File(out, "DEMO_TT.txt"));
		assertTrue(trendTree.contains("<dpes>dist_1:DEMO.T1.value</dpes>"));
		assertTrue(trendTree.contains("<dpname>#local:T1</dpname>"));
	}

	@Test
	public void generationWithoutOutputWritesToTheWorkingFolder() throws Exception {
		// Without -o the outputs land in the working directory, which ProgramRun sets to the
		// temporary root.
		ProgramRun result = run(temp.getRoot(), "", "-t", TEMPLATE, "-v", INSTANCE);
		assertEquals(result.stderr, 0, result.exitCode);
		assertTrue(new File(temp.getRoot(), "DEMO.wt").exists());
		assertTrue(new File(temp.getRoot(), "DEMO_WT.txt").exists());
		assertTrue(new File(temp.getRoot(), "panels/DEMO_main.xml").exists());
	}

	@Test
	public void treeCreationWritesBothTreeFiles() throws Exception {
		File folder = temp.newFolder("trees");
		// -ct reads DEMO.nav, DEMO.wt, DEMO.tds and DEMO.tt from the -o folder without any
		// template or instance file.
		write(new File(folder, "DEMO.nav"), "main.pnl\n1|Main|main.pnl\n" + NAV_LINKS);
		write(new File(folder, "DEMO.wt"), "DEMO|1|PANEL|main.pnl|\nMain|0|PANEL|main.pnl|\n");
		writeTrends(folder);

		ProgramRun result = run(temp.getRoot(), "", "-ct", "DEMO", "-o", folder.getPath());
		assertEquals(result.stderr, 0, result.exitCode);
		String windowTree = read(new File(folder, "DEMO_WT.txt"));
		assertTrue(windowTree.contains("<children>---ClipboardWindowTree---;DEMO;</children>"));
		// The written link names main.xml although the input tree names main.pnl.
		assertTrue(windowTree.contains("<link1>Main|main.xml|</link1>"));
		assertTrue(read(new File(folder, "DEMO_TT.txt")).contains("<dpes>dist_1:T1.value</dpes>"));
	}

	@Test
	public void treeCreationWithoutWindowTreeWritesTheTrendTree() throws Exception {
		File folder = temp.newFolder("trends");
		writeTrends(folder);

		// With no DEMO.wt present, only the trend tree file is written and the run still succeeds.
		ProgramRun result = run(temp.getRoot(), "", "-ct", "DEMO", "-o", folder.getPath());
		assertEquals(result.stderr, 0, result.exitCode);
		assertTrue(read(new File(folder, "DEMO_TT.txt")).contains("<dpname>T1</dpname>"));
		assertFalse(new File(folder, "DEMO_WT.txt").exists());
	}

	@Test
	public void partialModeWritesTheChosenSubtreesAfterABadIndex() throws Exception {
		File out = temp.newFolder("out");
		// Standard input gives 3, out of range for the two listed subtrees, so stderr shows "Bad
		// index"; then 2 picks Pages. Only that subtree's file is written, neither Temperatures
		// nor the full tree.
		ProgramRun result = run(temp.getRoot(), "3\n2\n", "-p", "-t", TEMPLATE, "-v", INSTANCE, "-o", out.getPath());
		assertEquals(result.stderr, 0, result.exitCode);
		assertTrue(result.stdout.contains("1: Temperatures\n2: Pages"));
		assertTrue(result.stderr.contains("Bad index"));
		assertTrue(read(new File(out, "DEMO_Pages_TT.txt")).contains("<dpname>Page1</dpname>"));
		assertFalse(new File(out, "DEMO_Temperatures_TT.txt").exists());
		assertFalse(new File(out, "DEMO_TT.txt").exists());
	}

	@Test
	public void debugFlagPrintsTheDebugTraces() throws Exception {
		// Passed to the child JVM through ProgramRun; both runs have the debug level, but only the
		// one with -d prints the trace.
		String level = "-Dorg.slf4j.simpleLogger.defaultLogLevel=debug";
		String out = temp.newFolder("out").getPath();
		assertTrue(run(temp.getRoot(), "", level, "-d", "-t", TEMPLATE, "-v", INSTANCE, "-o", out).stderr
				.contains("DEBUG cern.gcs.panelgenerator.generator.TemplateBasedGenerator - Generation template:"));
		assertFalse(run(temp.getRoot(), "", level, "-t", TEMPLATE, "-v", INSTANCE, "-o", out).stderr
				.contains("Generation template:"));
	}

	@Test
	public void instanceErrorsEndWithTheirExitCodes() throws Exception {
		// The template is only an error element with its own exit code, so each expected code also
		// shows that variable checks end the run before the template is processed.
		assertInstanceExit(109, "<variable type=\"string\">x</variable>");
		// The element has a name but is not a variable element, which is checked before anything
		// else.
		assertInstanceExit(100, "<var name=\"a\" type=\"string\">x</var>");
		assertInstanceExit(103, "<variable name=\"a\">x</variable>");
		assertInstanceExit(106, "<variable name=\"a\" type=\"list\"><value>x</value></variable>");
		assertInstanceExit(107, "<variable name=\"a\" type=\"boolean\">maybe</variable>");
	}

	@Test
	public void templateErrorsEndWithTheirExitCodes() throws Exception {
		assertTemplateExit(144, "<error/>");
		// A deprecated element name ends with the same code as error.
		assertTemplateExit(144, "<dist_module_synoptic/>");
		assertTemplateExit(117, "<unknown/>");
		assertTemplateExit(113, "<if><error/></if>");
		assertTemplateExit(115, "<if expression=\"a ~ b\"><error/></if>");
		// A trend tree holding a panel item with pvss output, and a window tree with txt output,
		// both end with the same code.
		assertTemplateExit(101, "<trend_tree><template><node label=\"R\"><item type=\"panel\" target=\"p.pnl\"/></node></template>"
				+ "<output format=\"pvss\">DEMO.tt</output></trend_tree>");
		assertTemplateExit(101, "<window_tree><template><node label=\"R\"/></template><output format=\"txt\">DEMO.wt</output></window_tree>");
		assertTemplateExit(145, "<panel><template>" + PANEL + "</template><output>p.xml</output><rules><rack_group numberOfGroups=\"1\">"
				+ "<add_symbol template=\"s.pnl\" position=\"1,2\" dollars=\"$a\"/></rack_group></rules></panel>");
		// A folder already named taken.tds sits where the trends output file must be written.
		temp.newFolder("taken.tds");
		assertTemplateExit(149, "<trends><template><trends/></template><output>taken.tds</output></trends>");
	}

	private void assertInstanceExit(int code, String variable) throws Exception {
		assertExit(code, variable, "<error/>");
	}

	private void assertTemplateExit(int code, String element) throws Exception {
		assertExit(code, "<variable name=\"experiment\" type=\"string\">DEMO</variable>", element);
	}

	/**
	 * newFile gives unique names, so both helpers can be called several times in one scenario.
	 */
	private void assertExit(int code, String variables, String elements) throws Exception {
		File instance = write(temp.newFile(), "<instance>" + variables + "</instance>");
		File template = write(temp.newFile(), "<generation>" + elements + "</generation>");
		ProgramRun result = run(temp.getRoot(), "", "-t", template.getPath(), "-v", instance.getPath(), "-o", temp.getRoot().getPath());
		assertEquals(variables + elements, code, result.exitCode);
	}

	/**
	 * Trend inputs for -ct: a .tds file ending in empty slots and a one-level .tt tree.
	 */
	private void writeTrends(File folder) throws Exception {
		write(new File(folder, "DEMO.tds"), "TREND|T1|1\nTemp|dist_1:T1.value|1\n1\n" + NAV_LINKS);
		write(new File(folder, "DEMO.tt"), "Trends|1\nT1|0|TREND|T1|\n");
	}
}
