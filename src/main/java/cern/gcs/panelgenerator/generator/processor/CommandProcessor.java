/*
 * Runs the file commands named by a template element: a merge element appends its src file to its
 * dst file, and a delete element removes the file named by its filePath attribute. The element and
 * the template path come from the inherited node and templatePath fields. generate chooses the
 * action from the element's name. Each failure logs an error and calls Generator.terminate with a
 * ConstantStore code.
 */
package cern.gcs.panelgenerator.generator.processor;

import cern.gcs.panelgenerator.core.Generator;
import cern.gcs.panelgenerator.exception.EntityGeneratorException;
import cern.gcs.panelgenerator.generator.EntityGenerator;
import cern.gcs.panelgenerator.helper.ConstantStore;
import cern.gcs.panelgenerator.helper.LogHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Node;

/**
 * Processor of commands like delete, merge, ...
 *
 */

public class CommandProcessor extends EntityGenerator {

	/**
	 * Shared by all instances; in processDelete its debug output is also gated by LogHelper's
	 * debug flag.
	 */
	private final static Logger log = LoggerFactory.getLogger(CommandProcessor.class);

	/**
	 * The element name must match exactly and case-sensitively, so "Merge" or "DELETE" fall to the
	 * default branch and stop generation with INVALIDTEMPLATEFILE.
	 */
	@Override
	protected void generate() throws EntityGeneratorException {
		String nodeName = node.getNodeName();
		switch (nodeName) {
		case "merge":
			processMerge();
			break;
		case "delete":
			processDelete();
			break;
		default:
			log.error(String.format("%s command is unknown", nodeName));
			Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
			break;
		}
	}

	/**
	 * Provide file deletion function.
	 */

	private void processDelete() {

		// The value is used as written, so Paths.get resolves a relative path against the working
		// directory.
		Node filePathAttribute = node.getAttributes().getNamedItem(ConstantStore.FILEPATH);
		if (filePathAttribute == null) {
			log.error(String.format("No filePath attribute found in delete : %s", templatePath));
			Generator.terminate(ConstantStore.DELETENOFILEPATH);
		}
		String file = filePathAttribute.getNodeValue();
		Path filePath = Paths.get(file);
		try {
			// A missing file is not an error, so a repeated delete lets generation continue. The
			// note is logged only when both the logger's debug level and LogHelper's debug flag
			// are on.
			if (Files.exists(filePath)) {
				Files.delete(filePath);
			} else {
				if (log.isDebugEnabled() && LogHelper.getInstance().isDebug()) {
					log.debug(String.format("File not exists. Generation continue"));
				}
			}
		} catch (IOException e) {
			// Files.delete throws IOException, for example on a non-empty directory or a
			// permission problem. The exception detail reaches the log only at debug level,
			// through LogHelper.logException.
			log.warn(String.format("Error during deleting file"));
			LogHelper.logException(log, e);
			// Existence is checked again so the error line is added only when the file is still
			// there after the failed attempt.
			if (Files.exists(filePath)) {
				log.error(String.format("File exists but can not be deleted %n %s ", file));
			}
			Generator.terminate(ConstantStore.DELETEERROR);
		}

	}

	/**
	 * Provide file merging functionality.
	 */

	private void processMerge() {
		Node sourceNode = node.getAttributes().getNamedItem(ConstantStore.SRC);
		Node destinationNode = node.getAttributes().getNamedItem(ConstantStore.DST);

		// The messages and codes call this command "cat"; the two attributes are checked in turn,
		// src first.
		if (sourceNode == null) {
			log.error(String.format("Error: cat must contain src attribute %s", templatePath));
			Generator.terminate(ConstantStore.CATNOSRCELEMENT);
		}
		if (destinationNode == null) {
			log.error(String.format("Error: cat must contain dst attribute. %s", templatePath));
			Generator.terminate(ConstantStore.CATNODSTELEMENT);
		}
		String src = sourceNode.getNodeValue();
		String dst = destinationNode.getNodeValue();

		// The destination is opened in append mode, so its existing content is kept and src is
		// added at the end. FileOutputStream creates dst when it is absent. Because the writer
		// opens before the reader, a missing src fails after dst already exists.
		try (BufferedWriter bw = new BufferedWriter(
				new OutputStreamWriter(new FileOutputStream(dst, true), StandardCharsets.UTF_8))) {
			// Resources close in reverse order: the reader first, then the writer, whose close
			// flushes the buffered output.
			try (BufferedReader br = new BufferedReader(
					new InputStreamReader(new FileInputStream(src), StandardCharsets.UTF_8))) {

				File outputFile = new File(dst);
				if (!outputFile.exists()) {
					if (!outputFile.createNewFile()) {
						log.error(String.format("Merge file failed, no access to %s, file creation failed", dst));
						Generator.terminate(ConstantStore.FILECREATIONFAILED);
					}
				}

				String line;
				// readLine drops each line terminator and newLine writes the platform separator,
				// so line endings are normalised and a last line without one gains one. For
				// example, "a\r\nb" is appended as a, separator, b, separator.
				while ((line = br.readLine()) != null) {
					bw.write(line);
					bw.newLine();
				}
			}
		} catch (IOException e) {
			// Any IOException ends generation with FILENOTFOUND, not only a missing file.
			log.error(String.format("Error during merging file %s to %s %n Template %s", src, dst, templatePath));
			LogHelper.logException(log, e);
			Generator.terminate(ConstantStore.FILENOTFOUND);
		} catch (SecurityException e) {
			// Thrown when a security manager denies file access; mapped to
			// INSUFFICIENTCREDENTIALS.
			log.error(String.format("No access to %s", dst));
			LogHelper.logException(log, e);
			Generator.terminate(ConstantStore.INSUFFICIENTCREDENTIALS);
		}
	}
}
