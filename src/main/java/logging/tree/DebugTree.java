/*
 * Tree that writes to Android's Log. When no per-thread tag is pending, it tags each line with the
 * calling class's simple name. Messages of 4000 characters or more are split into pieces.
 */
package logging.tree;

import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DebugTree
  extends Tree
{
  /**
   * Matches trailing anonymous-class suffixes such as $1 or $1$2.
   */
  private static final Pattern ANONYMOUS_CLASS = Pattern.compile("(\\$\\d+)+$");
  
  protected String createStackElementTag(StackTraceElement element)
  {
    String className = element.getClassName();
    Matcher matcher = ANONYMOUS_CLASS.matcher(className);
    if (matcher.find()) {
      className = matcher.replaceAll("");
    }
    // e.g. com.example.Foo$1 becomes com.example.Foo, which is then cut to Foo.
    return className.substring(className.lastIndexOf('.') + 1);
  }
  
  final String nextTag()
  {
    String tag = super.nextTag();
    if (tag == null)
    {
      StackTraceElement[] stackTrace = new Throwable().getStackTrace();
      // Index 5 is the caller's frame only for calls made through Logger. Frames 0 to 4 are
      // nextTag, prepareLog, the Tree level method, the ForestTree level method and the Logger
      // static method.
      if (stackTrace.length <= 5) {
        throw new IllegalStateException("Synthetic stacktrace didn't have enough elements: are you using proguard?");
      }
      tag = createStackElementTag(stackTrace[5]);
    }
    return tag;
  }
  
  protected void log(int priority, String tag, String message, Throwable t)
  {
    if (message.length() < 4000)
    {
      // Priority 7 goes to Log.wtf; every other priority goes to Log.println unchanged.
      if (priority == 7) {
        Log.wtf(tag, message);
      } else {
        Log.println(priority, tag, message);
      }
      return;
    }
    // Long messages are split into chunks of at most 4000 characters, breaking at newlines
    int length = message.length();
    int i = 0;
    while (i < length)
    {
      // Each line is handled on its own, and a line longer than 4000 characters is cut further.
      // For example, 9000 characters with no newline give end=9000 and the pieces [0,4000),
      // [4000,8000) and [8000,9000).
      int newline = message.indexOf('\n', i);
      int end = newline;
      if (newline == -1) {
        end = length;
      }
      int chunkEnd;
      do
      {
        chunkEnd = Math.min(end, i + 4000);
        String part = message.substring(i, chunkEnd);
        if (priority == 7) {
          Log.wtf(tag, part);
        } else {
          Log.println(priority, tag, part);
        }
        i = chunkEnd;
      } while (chunkEnd < end);
      // Steps past the newline itself; at the end of the message this makes i equal length+1,
      // which ends the loop.
      i = chunkEnd + 1;
    }
  }
}
