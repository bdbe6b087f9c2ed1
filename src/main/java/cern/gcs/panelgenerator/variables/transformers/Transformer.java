package cern.gcs.panelgenerator.variables.transformers;

import cern.gcs.panelgenerator.exception.InvalidExpressionFormatException;
import cern.gcs.panelgenerator.exception.NotSupportedOperationException;

/**
 * Notion interface for transformers.
 * Transformers can throw exceptions, because some transformers may need this feature though.
 *
 * @param <I> the input type
 * @param <O> the output type
 */
public interface Transformer<I, O> {

    /**
     * Transforms the input type to the output type.
     *
     * @param input the input which needs to transform
     * @return the correct type, which use by the evaluator
     * @throws InvalidExpressionFormatException that thrown from the result of the evaluation.
     * @throws NotSupportedOperationException   that thrown from the result of the evaluation.
     */
    O transform(I input) throws InvalidExpressionFormatException, NotSupportedOperationException;
}
