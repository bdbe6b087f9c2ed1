/*
 * Classifies a WinCCProperty node: ANY when it is empty, SIMPLE for text content, COMPLEX for
 * nested elements.
 */
package cern.gcs.panelgenerator.generator.panel;

enum Type {
	ANY,SIMPLE,COMPLEX
}
