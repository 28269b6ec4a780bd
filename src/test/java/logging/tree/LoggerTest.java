package logging.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LoggerTest {

    /** Keeps what reaches it; only warnings and above are loggable. */
    static class RecordingTree extends Tree {
        final List<String> lines = new ArrayList<>();

        @Override protected boolean isLoggable(int priority) {
            return priority >= 5;
        }

        @Override protected void log(int priority, String tag, String message, Throwable t) {
            lines.add(priority + " " + message);
        }
    }

    @Test
    public void plantedTreesReceiveFormattedCallsAtTheirLevels() {
        RecordingTree first = new RecordingTree();
        RecordingTree second = new RecordingTree();
        Logger.plant(first);
        Logger.plant(second);

        Logger.i("not loggable %s", 1);
        Logger.w("Sync %s of %s", 2, 3);
        Logger.e("");
        Logger.e(new IllegalStateException("boom"), "Failed at 100%");

        assertEquals(first.lines, second.lines);
        assertEquals(2, first.lines.size());
        assertEquals("5 Sync 2 of 3", first.lines.get(0));
        assertTrue(first.lines.get(1).startsWith("6 Failed at 100%\njava.lang.IllegalStateException: boom"));
    }
}
