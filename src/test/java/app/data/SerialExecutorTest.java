/*
 * Checks that SerialExecutor passes tasks to the wrapped executor one at a time. It hands on each
 * next task only when the previous one finishes, even if that one throws. Here the wrapped
 * executor just queues tasks in pending for the test to run by hand.
 */
package app.data;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SerialExecutorTest {

    @Test
    public void runsTasksOneAtATimeInOrderEvenWhenOneThrows() {
        List<Runnable> pending = new ArrayList<>();
        SerialExecutor serial = new SerialExecutor(pending::add);
        List<String> ran = new ArrayList<>();
        serial.execute(() -> ran.add("first"));
        serial.execute(() -> {
            ran.add("second");
            throw new IllegalStateException("boom");
        });
        serial.execute(() -> ran.add("third"));
        // only the first task reached the wrapped executor: the next one waits for it to finish
        assertEquals(1, pending.size());
        // Running the first wrapper is what puts the second task into pending.
        pending.remove(0).run();
        try {
            pending.remove(0).run();
        } catch (IllegalStateException expected) {
            // the failing task still hands on to the next one
        }
        pending.remove(0).run();
        assertEquals(List.of("first", "second", "third"), ran);
        assertEquals(0, pending.size());
    }
}
