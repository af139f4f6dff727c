/*
 * Groups unrelated static helpers; the only link between them is that the ZIP record search
 * rejects a buffer not in little-endian order before it reads any multi-byte field.
 */
package app.omid;

import android.util.Log;
import android.util.Pair;

import validation.ArgumentChecks;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import script.ScriptFunction;
import script.ScriptObject;
import script.ScriptValue;
import script.StringValue;

import binding.ContinentRowBinding;

public class OmidUtil {
   /**
    * The call must be a StringValue or the cast throws. A property on the context wins over the
    * built-in hasOwnProperty, whose single argument is evaluated in scope and tested as a string
    * key.
    */
   public static ScriptValue invokeFunction(ScriptObject context, ScriptValue call, ContinentRowBinding scope, List<ScriptValue> list) {
      StringValue functionCall = (StringValue)call;
      if (context.has(functionCall.value)) {
         ScriptValue target = context.get(functionCall.value);
         if (target instanceof ScriptFunction) {
            return ((ScriptFunction)target).call(scope, list);
         } else {
            throw new IllegalArgumentException(String.format("%s is not a function", functionCall.value));
         }
      } else {
         if ("hasOwnProperty".equals(functionCall.value)) {
            ArgumentChecks.checkArgumentCount("hasOwnProperty", 1, list);
            return context.has(scope.evaluate(list.get(0)).asString()) ? ScriptValue.TRUE : ScriptValue.FALSE;
         } else {
            throw new IllegalArgumentException(String.format("Object has no function %s", functionCall.value));
         }
      }
   }

   /**
    * Adds each element's hash code, counting null as 0; overflow wraps, and order does not matter,
    * so equal sets give equal sums.
    */
   public static int hashCodeOf(Set set) {
      int sum = 0;

      Object element;
      for(Iterator iterator = set.iterator(); iterator.hasNext(); sum += element != null ? element.hashCode() : 0) {
         element = iterator.next();
      }

      return sum;
   }

   public static void logError(String message, Exception exception) {
      Log.e("OMIDLIB", message, exception);
   }

   public static Pair<ByteBuffer, Long> findEndOfCentralDirectory(RandomAccessFile raf, int maxCommentSize) throws IOException {
      long fileLength = raf.length();
      if (fileLength >= 22L) {
         // Reads only the 22-byte fixed record plus up to maxCommentSize comment bytes; e.g. a
         // 100-byte file with maxCommentSize 10 reads its last 32 bytes, starting at 68.
         ByteBuffer buf = ByteBuffer.allocate((int)Math.min(maxCommentSize, fileLength - 22L) + 22);
         buf.order(ByteOrder.LITTLE_ENDIAN);
         long fileHeader = fileLength - (long)buf.capacity();
         raf.seek(fileHeader);
         raf.readFully(buf.array(), buf.arrayOffset(), buf.capacity());
         checkLittleEndian(buf);
         // Scan backwards for the end-of-central-directory signature whose comment length matches its distance from the end.
         int indexOf = -1;
         int capacity = buf.capacity();
         if (capacity >= 22) {
            capacity -= 22;
            int min = Math.min(capacity, 65535);

            // A record i bytes before the last possible start must carry a comment length of
            // exactly i; in the example i runs 0 to 10, and the char cast reads the length as
            // unsigned.
            for(int i = 0; i <= min; ++i) {
               int offset = capacity - i;
               if (buf.getInt(offset) == 101010256 && (char)buf.getShort(offset + 20) == i) {
                  indexOf = offset;
                  break;
               }
            }
         }
         if (indexOf != -1) {
            ((Buffer)buf).position(indexOf);
            ByteBuffer record = buf.slice();
            record.order(ByteOrder.LITTLE_ENDIAN);
            // The Long is the record's absolute file position, 68 plus its buffer offset in the
            // example; files that are too short, or have no match, give null.
            return Pair.create(record, fileHeader + (long)indexOf);
         }
      }

      return null;
   }

   public static void checkLittleEndian(ByteBuffer buffer) {
      if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
         throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
      }
   }
}
