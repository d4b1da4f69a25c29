/*
 * Runs BaseLine end to end in a temporary folder and checks the line counts of the file it writes.
 */
package metaMorphic;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BaseLineTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // degree 6: all 1944 valid rows, then 648 from mr and 1296 from mr1
    @Test
    public void writesCoveringArrayThenFollowUps() throws Exception {
        // The folder matches the second argument, "6", and sits under the root passed first with a
        // trailing slash.
        File dir = folder.newFolder("6");
        BaseLine.main(new String[]{folder.getRoot() + "/", "6", "1"});
        List<String> lines = Files.readAllLines(new File(dir, "1.txt").toPath());
        assertEquals(3888, lines.size());
        assertEquals(972, lines.stream().filter(l -> l.startsWith("2 ")).count());
    }
}
