/*
 * Runs evrenex.Launch or test.repositoryDump in a separate JVM with scripted arguments, because
 * these flows end the process. run starts the child with the current JVM's java binary and the
 * build output folders, merges its stdout and stderr into one string and appends "exit N", which
 * each test then matches. TemporaryFolder gives each test its own pool and settings files.
 */
package evrenex;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The jobs that end the process or start one: each runs in a child JVM. */
public class AppTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /** Runs the main class with the class path given before the built classes; returns its output and "exit N". */
  private static String run(String classPath, String mainClass, String... args) throws Exception {
    // classPath is joined directly before target/classes, so a non-empty value must end with
    // File.pathSeparator.
    Vector command = new Vector(Arrays.asList(new String[] { System.getProperty("java.home") + "/bin/java", "-cp",
        classPath + "target/classes" + File.pathSeparator + "target/test-classes", mainClass }));
    command.addAll(Arrays.asList(args));
    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
    InputStream in = process.getInputStream();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    // Output is read to its end before waiting, so a child that fills its pipe cannot stall.
    for (int n; (n = in.read(buffer)) != -1;) {
      out.write(buffer, 0, n);
    }
    // Fails if the child has not ended within 60 seconds; exitValue would otherwise throw.
    assertTrue(process.waitFor(60, TimeUnit.SECONDS));
    return out.toString() + "exit " + process.exitValue();
  }

  @Test
  public void closingTheWindowOrExitWithAnUnchangedPoolQuitsWithStatus0() throws Exception {
    String closed = run("", "evrenex.Launch", "user.properties", "close");
    // No "question:" line shows that closing with an unchanged pool asked nothing.
    assertTrue(closed, closed.endsWith("exit 0") && !closed.contains("question:"));
    String exited = run("", "evrenex.Launch", "user.properties", "exit");
    assertTrue(exited, exited.endsWith("exit 0"));
  }

  @Test
  public void quittingWithAChangedPoolAsksAndSavesItToAChosenFile() throws Exception {
    File pool = new File(folder.getRoot(), "pool.xml");
    String output = run("", "evrenex.Launch", "user.properties", "add", "close", "ok", "file=" + pool);
    assertTrue(output, output.contains("question: The pool has changed. Save it?") && output.endsWith("exit 0"));
    // The saved pool must name the added repository's package.
    assertTrue(new String(Files.readAllBytes(pool.toPath())).contains("ocus.osid.repository.rliOxford"));
  }

  @Test
  public void autoOpenPoolOpensThePoolAtStart() throws Exception {
    File pool = folder.newFile("auto.xml");
    Files.write(pool.toPath(), ("<pool><source package=\"standin.osid.dr\" name=\"Sample (OSID 1)\">"
        + "<repository id=\"standin.archive\" name=\"Sample Archive\" included=\"false\"/>"
        + "<repository id=\"standin.maps\" name=\"Sample Maps\" included=\"true\"/></source></pool>").getBytes());
    // Copies the packaged settings and appends auto_open_pool as a path relative to the absolute
    // data directory, such as ../../tmp/junit1/auto.xml.
    String settings = new String(Files.readAllBytes(Paths.get("src/main/resources/user.properties")))
        + "\nauto_open_pool=" + Paths.get("data").toAbsolutePath().relativize(pool.toPath()) + "\n";
    Files.write(new File(folder.getRoot(), "auto.properties").toPath(), settings.getBytes());
    // The temporary folder comes first on the class path, so the child finds auto.properties
    // there.
    String output = run(folder.getRoot() + File.pathSeparator, "evrenex.Launch", "auto.properties", "boxes", "search=atlantic", "close");
    // Archive is off and Maps is on, as their included attributes say, and hits come only from the
    // included repository.
    assertTrue(output, output.contains("Sample Archive off\nSample Maps on\ntype: Keyword\ntype: Title\n")
        && output.contains("hit: Sample Maps|Atlantic Chart\n") && !output.contains("hit: Sample Archive") && output.endsWith("exit 0"));
  }

  @Test
  public void repositoryDumpPrintsEachOxfordRepositoryWithItsSearchTypes() throws Exception {
    // Each repository lists the same two search types, each as domain, authority, keyword and
    // description lines.
    String type = "mit.edu\nrepository\nkeyword\nKeyword\nmit.edu\nrepository\ntitle\nTitle\n";
    assertEquals("Repository: Oxford Texts\n" + type + "Repository: Oxford Images\n" + type + "exit 0",
        run("", "test.repositoryDump"));
  }
}
