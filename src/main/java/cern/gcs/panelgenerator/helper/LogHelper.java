package cern.gcs.panelgenerator.helper;

import org.slf4j.Logger;

/**
 * Helper class to distinct usage of debug mode and perform exception logging.
 */

public class LogHelper {

	/**
	 * LogHelper instance.
	 */
	private static LogHelper instance = null;

	/**
	 * Debug mode flag.
	 */
	private boolean debug;

	/**
	 * Exception logging. It logs the exception only when debug logging is
	 * enabled on the given logger.
	 *
	 * @param log Logger (can be any log, based on the SLF4J library)
	 * @param e   exception to log
	 */
	public static void logException(Logger log, Throwable e) {
		// Only the exception's toString is logged, without a stack trace, and only at debug level.
		if (log.isDebugEnabled()) {
			log.debug(String.format("Exception: %s", e));
		}
	}

	/**
	 * Set debug mode.
	 *
	 * @param debug Debug flag setup.
	 */
	public void setDebug(boolean debug) {
		// The flag is written to the shared singleton, not to this object, so calling it on any
		// instance changes the global debug mode.
		instance = getInstance();
		instance.debug = debug;
	}

	/**
	 * Is in debug mode?
	 *
	 * @return {@literal true} to use debug mode
	 */
	public boolean isDebug() {
		// This reads the singleton's flag, so every instance reports the same value. The default
		// is false.
		return getInstance().debug;
	}

	protected LogHelper() {
	}

	/**
	 * Return singleton instance of LogHelper.
	 *
	 * @return LogHelper instance.
	 */
	public static LogHelper getInstance() {
		// The singleton is created on the first call.
		if (instance == null) {
			instance = new LogHelper();
		}
		return instance;
	}

}
