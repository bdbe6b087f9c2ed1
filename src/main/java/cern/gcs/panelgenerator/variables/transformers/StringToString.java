/*
 * Passes each string through unchanged, serving the "string" list base type in
 * ListTransformerHelper.
 */
package cern.gcs.panelgenerator.variables.transformers;

public class StringToString implements Transformer<String, String> {

    @Override
    public String transform(String input) {
        // Returns the same reference with no trimming or case change, so null stays null.
        return input;
    }
}
