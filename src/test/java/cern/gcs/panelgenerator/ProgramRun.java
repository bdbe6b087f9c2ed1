package cern.gcs.panelgenerator;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs App in a child JVM on the test class path, as a user runs the jar, since error paths end
 * the process through Generator.terminate.
 */
public final class ProgramRun {
	public final int exitCode;
	public final String stdout;
	public final String stderr;

	private ProgramRun(int exitCode, String stdout, String stderr) {
		this.exitCode = exitCode;
		this.stdout = stdout;
		this.stderr = stderr;
	}

	/**
	 * Runs App in the folder with the given standard input; "-D..." arguments go to the JVM.
	 */
	public static ProgramRun run(File folder, String input, String... args) throws IOException, InterruptedException {
		List<String> command = new ArrayList<>(Arrays.asList(
				new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", System.getProperty("java.class.path")));
		List<String> appArgs = new ArrayList<>();
		// -D arguments must come before the main class for the JVM to read them as system
		// properties; everything else goes to App.
		for (String arg : args) {
			(arg.startsWith("-D") ? command : appArgs).add(arg);
		}
		command.add(App.class.getName());
		command.addAll(appArgs);

		// Output goes to files rather than pipes, so a child that writes a lot cannot block on a
		// full pipe before waitFor returns.
		File out = File.createTempFile("stdout", ".txt");
		File err = File.createTempFile("stderr", ".txt");
		Process process = new ProcessBuilder(command).directory(folder)
				.redirectOutput(out).redirectError(err).start();
		// Closing stdin gives the child end of input once the given text is used up, so a read
		// beyond it ends instead of waiting.
		try (OutputStream stdin = process.getOutputStream()) {
			stdin.write(input.getBytes(StandardCharsets.UTF_8));
		}
		int exitCode = process.waitFor();
		return new ProgramRun(exitCode, read(out), read(err));
	}

	public static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	public static File write(File file, String content) throws IOException {
		// Creates missing folders such as templates/ or panels/ before writing.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
		return file;
	}
}
