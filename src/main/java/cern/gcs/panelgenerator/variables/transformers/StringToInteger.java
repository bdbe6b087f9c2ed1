package cern.gcs.panelgenerator.variables.transformers;

import cern.gcs.panelgenerator.exception.InvalidExpressionFormatException;
import cern.gcs.panelgenerator.exception.NotSupportedOperationException;
import cern.gcs.panelgenerator.helper.LogHelper;
import cern.gcs.panelgenerator.variables.helper.integerevaluator.IntegerEvaluator;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Transformer class which analyze a string to get the resulting integer. This resulting integer will be the same,
 * than the string representation, or the result of the evaluation, if the not numeric input is an expression which can
 * be evaluated.
 *
 */
public class StringToInteger implements Transformer<String, Integer> {

    private static final Logger log = LoggerFactory.getLogger(StringToInteger.class);

    /**
     * Transform the string to integer or evaluate the expression which is represented in string format.
     *
     * @param input the value or the expression in string format
     * @return the calculated value with the simple value, or the evaluated complex expression
     * @throws InvalidExpressionFormatException that thrown from the result of the evaluation.
     * @throws NotSupportedOperationException   that thrown from the result of the evaluation.
     */
    @Override
    public Integer transform(String input) throws InvalidExpressionFormatException, NotSupportedOperationException {
        String prettyInput = input.toLowerCase();
        // "y" and "n" are checked before any numeric handling, so boolean-style flags give 1 and
        // 0. For example, "Y" gives 1.
        if ("n".equals(prettyInput)) {
            return 0;
        } else if ("y".equals(prettyInput)) {
            return 1;
        } else if (isExpression(prettyInput)) {
            // Both the logger level and the application's debug flag must be on before the message
            // is built.
            if (log.isDebugEnabled() && LogHelper.getInstance().isDebug()) {
                log.debug(String.format("Integer expression found, evaluation needed: %s", prettyInput));
            }
            return evaluateIntegerExpression(prettyInput);
        } else {
            // Plain digits such as "42" give 42. Non-numeric text like "abc", or a value past the
            // int range, throws the unchecked NumberFormatException rather than the declared
            // exceptions.
            return Integer.parseInt(prettyInput);
        }
    }

    /**
     * Check if the string has an expression character (based on preassigned characters) or not.
     *
     * @param prettyInput the pretty formatted input
     * @return the state of the question
     */
    private boolean isExpression(String prettyInput) {
        // Only these six characters mark an expression. Whitespace or other operators such as % do
        // not, so that input falls through to parseInt.
        return StringUtils.containsAny(prettyInput, "+-*/()");
    }

    /**
     * Evaluate the expression which is passed in string format.
     *
     * @param input the expression in string format
     * @return the calculated integer value from the evaluation
     * @throws InvalidExpressionFormatException that thrown from the result of the evaluation.
     * @throws NotSupportedOperationException   that thrown from the result of the evaluation.
     */
    private static Integer evaluateIntegerExpression(String input) throws InvalidExpressionFormatException,
            NotSupportedOperationException {
        if (log.isDebugEnabled() && LogHelper.getInstance().isDebug()) {
            log.debug(String.format("Evaluating %s", input));
        }
        return IntegerEvaluator.evaluateStringExpression(input);
    }
}
