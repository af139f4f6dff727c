/*
 * Tests three helpers in OmidUtil: calling a named function on a script object, hashing a set, and
 * locating a ZIP end-of-central-directory record. invoke() wraps the shared properties map in a
 * ScriptObject and calls invokeFunction with the shared scope, so the properties and scope
 * variables a test sets are what the call sees. assertFails() checks the IllegalArgumentException
 * text of each failing call.
 */
package app.omid;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import android.util.Pair;

import binding.ContinentRowBinding;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import script.Reference;
import script.ScriptFunction;
import script.ScriptObject;
import script.ScriptValue;
import script.StringValue;

public class OmidUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Map<String, ScriptValue> properties = new HashMap<>();
    private final ContinentRowBinding scope = new ContinentRowBinding();

    private ScriptValue invoke(String name, ScriptValue... args) {
        return OmidUtil.invokeFunction(new ScriptObject(properties), new StringValue(name), scope, Arrays.asList(args));
    }

    private void assertFails(String message, String name, ScriptValue... args) {
        try {
            invoke(name, args);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void callsFunctionsAnswersHasOwnPropertyAndNamesWhatIsWrong() {
        properties.put("join", new ScriptFunction() {
            @Override
            public ScriptValue call(ContinentRowBinding callScope, List<ScriptValue> args) {
                // Appends whether the scope handed in is the one passed to invoke, so "atrue"
                // shows that both the argument and the scope came through.
                return new StringValue(args.get(0).asString() + (callScope == scope));
            }
        });
        properties.put("name", new StringValue("Europe"));
        scope.variables.put("key", new StringValue("name"));

        assertEquals("atrue", invoke("join", new StringValue("a")).asString());
        // A Reference is resolved in the scope: key holds "name", which is a property, so the
        // answer is the shared TRUE instance.
        assertSame(ScriptValue.TRUE, invoke("hasOwnProperty", new Reference("key")));
        assertSame(ScriptValue.FALSE, invoke("hasOwnProperty", new StringValue("size")));
        // A property that is not a function, an absent name, a wrong argument count and a
        // Reference to an undefined variable each give their own message.
        assertFails("name is not a function", "name");
        assertFails("Object has no function size", "size");
        assertFails("hasOwnProperty takes 1 argument(s), found 0", "hasOwnProperty");
        assertFails("missing is not defined", "hasOwnProperty", new Reference("missing"));
    }

    @Test
    public void setHashFollowsTheSetContract() {
        Set<Object> set = new HashSet<>(Arrays.asList("a", 7, null));
        // Must equal HashSet's hashCode, which is the sum of the element hashes with null counted
        // as 0.
        assertEquals(set.hashCode(), OmidUtil.hashCodeOf(set));
    }

    @Test
    public void findsTheEndOfCentralDirectoryBehindTheComment() throws Exception {
        File zip = folder.newFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.setComment("made by the test");
            out.putNextEntry(new ZipEntry("a.txt"));
            out.write(1);
        }
        try (RandomAccessFile file = new RandomAccessFile(zip, "r")) {
            // 65535 is the largest comment length a ZIP record can declare, so the search covers
            // every possible comment.
            Pair<ByteBuffer, Long> found = OmidUtil.findEndOfCentralDirectory(file, 65535);
            // The record is 22 bytes plus the 16-byte comment, so it starts 38 bytes before the
            // end; the Long is that file offset.
            assertEquals(zip.length() - 22 - 16, (long) found.second);
            // The returned buffer holds the record signature at offset 0 and, at offset 10, the
            // total entry count, which is 1 here.
            assertEquals(0x06054b50, found.first.getInt(0));
            assertEquals(1, found.first.getShort(10));
            // A 4-byte limit cannot reach past the 16-byte comment, so nothing is found and null
            // comes back.
            assertNull(OmidUtil.findEndOfCentralDirectory(file, 4));
            // A comment exactly maxCommentSize long puts the record at the buffer's start.
            assertEquals(zip.length() - 22 - 16, (long) OmidUtil.findEndOfCentralDirectory(file, 16).second);
        }
        File empty = folder.newFile();
        new ZipOutputStream(new FileOutputStream(empty)).close();
        try (RandomAccessFile file = new RandomAccessFile(empty, "r")) {
            // An archive with no entries and no comment is only the 22-byte record, found at
            // offset 0.
            assertEquals(22, file.length());
            assertEquals(0L, (long) OmidUtil.findEndOfCentralDirectory(file, 65535).second);
        }
    }
}
