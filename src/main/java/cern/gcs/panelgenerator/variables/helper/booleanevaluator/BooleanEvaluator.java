/*
 * Evaluates textual boolean conditions against a VariablesTable. The working object splits an
 * expression into a linked chain of term and operator nodes. processTerm first replaces each
 * parenthesised subterm with its recursively computed result. It then repeatedly takes the
 * operator chosen by getOperation, evaluates "left operator right" and collapses those three nodes
 * into the right one until a single node remains. Each comparison looks up its operands in the
 * table or builds literals, then delegates to GenerationVariable.evaluate; operands that can't be
 * turned into variables end the run through Generator.terminate.
 */
package cern.gcs.panelgenerator.variables.helper.booleanevaluator;

import cern.gcs.panelgenerator.core.Generator;
import cern.gcs.panelgenerator.exception.BooleanVariableCreationException;
import cern.gcs.panelgenerator.exception.GenerationVariableException;
import cern.gcs.panelgenerator.exception.InvalidExpressionFormatException;
import cern.gcs.panelgenerator.exception.NotInterpretedVariableOperationException;
import cern.gcs.panelgenerator.exception.NotSupportedOperationException;
import cern.gcs.panelgenerator.helper.ConstantStore;
import cern.gcs.panelgenerator.helper.LogHelper;
import cern.gcs.panelgenerator.variables.GenerationVariable;
import cern.gcs.panelgenerator.variables.VariablesTable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BooleanEvaluator {
    private static final Logger log = LoggerFactory.getLogger(BooleanEvaluator.class);

    VariablesTable variables;

    public BooleanEvaluator(VariablesTable variables) {
        super();
        this.variables = variables;
    }

    public boolean evaluate(String expression) throws InvalidExpressionFormatException, NotSupportedOperationException {
        BooleanExpressionEvaluationWorkingObject workingObject = processTerm(expression);
        // The consumed length recorded by processTerm must reach the end of the string, so
        // trailing unparsed text makes the expression invalid.
        if (!workingObject.isExpressionFullyProcessed()) {
            log.error(String.format("Logical expression not well formed : %s ", expression));
            throw new InvalidExpressionFormatException(String.format("Logical expression not well formed : %s", expression));
        }
        return workingObject.isExpressionTrue();
    }



    private BooleanExpressionEvaluationWorkingObject processTerm(String termExpression)
            throws InvalidExpressionFormatException,
            NotSupportedOperationException
    {


        // Constructing the working object parses the expression into its node chain.
        BooleanExpressionEvaluationWorkingObject workObject =
                new BooleanExpressionEvaluationWorkingObject(termExpression);


        OperatorObject opo;
        OperatorObject operationObjectChain = workObject.getOperationObjectChain();

        /**
         * Step 0. Subterms are evaluated first and replaced by their result.
         */
        for (opo = operationObjectChain; opo != null; opo = opo.getNext()) {
            if (opo.getType() == OperatorType.SUBTERM) {
                // The node is retyped as a plain term holding "true" or "false", so the operator
                // pass treats it like any literal.
                opo.setType("term");
                // The recursive call parses the subterm's own text, so nested brackets are handled
                // one level per call.
                boolean res = processTerm(opo.getTermExpression()).isExpressionTrue();
                if (opo.isNegation())
                    res = !res;
                opo.setTermExpression(Boolean.toString(res));
                opo.setResult(res);
            }
        }

        /**
         * One by one pick operators based on hierarchy to process them. Boolean left expression, operator, Boolean right expression
         */
        for (; operationObjectChain.getLength() > 1; operationObjectChain = opo.getNext().getFirst()) {
            // opo is an operator node whose prev and next hold the operand texts; for "a == 1"
            // this evaluates "a", "==", "1".
            opo = operationObjectChain.getOperation();

            /**
             * Step one. Pick the terms around operator.
             */
            Boolean result = evaluateTerm(opo.getPrev().getTermExpression(),
                                          opo.getTermExpression(),
                                          opo.getNext().getTermExpression());
            // A negation flag on the operator node inverts that comparison's result.
            if (opo.isNegation())
                result = !result;

            /**
             * Step two. Forwarding the result to the next term to start the next evaluation.
             * We do it with a simple link replacing.
             */
            opo.getNext().setTermExpression(Boolean.toString(result));
            // The right operand node now holds the result both as text and as a value, so the next
            // operator can use it as an operand.
            opo.getNext().setResult(result);
            // The parsed length stored on the chain head is passed to the surviving node, so the
            // last node left can report it.
            opo.getNext().setProcessedExpressionLength(opo.getPrev().getProcessedExpressionLength());
            // Unlinks the left operand and the operator: in "A op B op2 C", B's node holds the
            // result and its prev becomes the node before A, here null.
            opo.getNext().setPrev(opo.getPrev().getPrev());
            // The forward link is redirected only when some node precedes the left operand.
            if (opo.getPrev().getPrev() != null)
                opo.getPrev().getPrev().setNext(opo.getNext());
        }

        // A lone term never went through an operator: its value is the term compared with true.
        if (operationObjectChain.getResult() == null)
            operationObjectChain.setResult(evaluateTerm(operationObjectChain.getTermExpression(), "==", "true"));

        // Recorded so that evaluate can check that the whole input was consumed.
        workObject.setStringIterator(operationObjectChain.getProcessedExpressionLength());
        workObject.setExpressionTrue(operationObjectChain.getResult());
        return workObject;
    }

    private boolean evaluateTerm(String leftSide, String operator, String rightSide) throws NotSupportedOperationException, InvalidExpressionFormatException
    {
        String leftSideVar = leftSide;
        String rightSideVar = rightSide;
        boolean negateLeftTerm = false;

        // An operand must be non-empty, because its first character is read; a leading "!" is
        // stripped and applied after lookup.
        if (leftSideVar.charAt(0) == '!') { // Handling negation
            negateLeftTerm = true;
            leftSideVar = leftSideVar.substring(1);
        }
        // A name missing from the table is read as a literal, and the left literal is always built
        // as a boolean, so it must read as "true" or "false".
        GenerationVariable leftVariable = variables.getVariableByName(leftSideVar);
        if (leftVariable == null)
            try {
                leftVariable = GenerationVariable.createVariable("boolean", "leftSideVariable", leftSideVar, "boolean");
            } catch (GenerationVariableException e) {
                LogHelper.logException(log, e);
                Generator.terminate(ConstantStore.BADBOOLEANVARIABLEVALUE);
            }

        boolean negateRightTerm = false;
        if (rightSideVar.charAt(0) == '!') { // Handling negation
            negateRightTerm = true;
            rightSideVar = rightSideVar.substring(1);
        }
        GenerationVariable rightVariable = variables.getVariableByName(rightSideVar);
        // The right literal takes the left side's type, so "a == 3" with an integer variable a
        // compares against the integer 3.
        if ((rightVariable == null) && (leftVariable != null)) {
            try {
                rightVariable = GenerationVariable.createVariable(leftVariable.getTypeName(), "", rightSideVar, leftVariable.getTypeName());
                if (log.isDebugEnabled() && LogHelper.getInstance().isDebug()) {
                    log.debug(String.format("%s variable created from %s", rightVariable.getTypeName(), rightVariable.getValue().toString()));
                }
            } catch (BooleanVariableCreationException e) {
                LogHelper.logException(log, e);
                Generator.terminate(ConstantStore.BADBOOLEANVARIABLEVALUE);
            }
        }

        if (negateLeftTerm) {
            // A copy is negated, so a variable of the table keeps its value for later rules.
            leftVariable = leftVariable.copyVariable();
            negateTerm(leftVariable);
        }
        if (negateRightTerm) {
            // The copy-before-negate rule also applies on the right side.
            rightVariable = rightVariable.copyVariable();
            negateTerm(rightVariable);
        }

        if (leftVariable != null) {
            // The comparison itself, and the meaning of each operator, is left to
            // GenerationVariable.evaluate.
            return leftVariable.evaluate(operator, rightVariable);
        } else
            log.error(String.format("Left variable is null after processing expression ( %s %s %s).", leftSide, operator, rightSide));
        // Reached only when the left variable is still null; the evaluation fails as a malformed
        // expression.
        throw new InvalidExpressionFormatException("Left variable is null after processing expression.");
    }

    private void negateTerm(GenerationVariable generationVariable) {
        try {
            // negate throws for types it doesn't interpret, and that ends the run with the
            // negation error code.
            generationVariable.negate();
        } catch (NotInterpretedVariableOperationException e) {
            log.error(String.format("%s Variable: %s Type: %d", e, generationVariable.getName(), generationVariable.getType()));
            LogHelper.logException(log, e);
            Generator.terminate(ConstantStore.NOTINTERPRETEDNEGATION);
        }
    }
}
