/*
 * Evaluates if expressions against a table holding count 5, heater false, name x and a two-item
 * string list, names. It checks that comparisons bind tighter than and, and and tighter than or,
 * and also covers brackets, negation and list indexing.
 */
package cern.gcs.panelgenerator.variables.helper.booleanevaluator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cern.gcs.panelgenerator.variables.GenerationVariable;
import cern.gcs.panelgenerator.variables.VariablesTable;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class BooleanEvaluatorTest {
	private BooleanEvaluator evaluator;

	@Before
	public void setUp() throws Exception {
		VariablesTable variables = new VariablesTable();
		variables.setVariable(GenerationVariable.createVariable("integer", "count", "5", "integer"));
		variables.setVariable(GenerationVariable.createVariable("boolean", "heater", "false", "boolean"));
		variables.setVariable(GenerationVariable.createVariable("string", "name", "x", "string"));
		variables.setVariable(GenerationVariable.createListVariable("names", Arrays.asList("a", "b"), "string"));
		evaluator = new BooleanEvaluator(variables);
	}

	@Test
	public void comparisonsBindTighterThanAndAndAndTighterThanOr() throws Exception {
		// ((count > 3) and (heater == true)) or (name == x)
		assertTrue(evaluator.evaluate("count > 3 and heater == true or name == x"));
		// (name == x) or ((count > 3) and (heater == true)), not ((name == x) or (count > 3)) and ...
		assertTrue(evaluator.evaluate("name == x or count > 3 and heater == true"));
		// With count 5, all three comparisons are false, so the or chain is false.
		assertFalse(evaluator.evaluate("count >= 6 or count < 5 or count != 5"));
	}

	@Test
	public void bracketsNegationAndListItems() throws Exception {
		// The brackets make the or true, but heater == true is false, so and gives false.
		assertFalse(evaluator.evaluate("(name == x or count > 3) and heater == true"));
		// names[1] is b, so indexing starts at 0.
		assertTrue(evaluator.evaluate("!(heater == true) and names[1] == b"));
		assertTrue(evaluator.evaluate("!heater and count <= 5"));
		// count == 6 is false, so its negation is true, but heater == true is false.
		assertFalse(evaluator.evaluate("(heater == true and !(count == 6))"));
	}
}
