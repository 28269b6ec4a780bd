/*
 * Base logging tree: each level method maps to a numeric priority, from 2 for verbose to 6 for
 * error, and goes through prepareLog. prepareLog filters, formats and attaches stack traces before
 * calling the subclass's log. A tag pending for the current thread is read and cleared by nextTag
 * as each message is logged.
 */
package logging.tree;

import java.io.PrintWriter;
import java.io.StringWriter;

public abstract class Tree
{
  private final ThreadLocal<String> tag = new ThreadLocal();
  
  /**
   * Returns the thread's pending tag and removes it, so it applies to one message only; returns
   * null when none is set.
   */
  String nextTag()
  {
    String value = tag.get();
    if (value != null) {
      tag.remove();
    }
    return value;
  }
  
  public void v(String message, Object... args)
  {
    prepareLog(2, null, message, args);
  }
  
  public void d(String message, Object... args)
  {
    prepareLog(3, null, message, args);
  }
  
  public void d(Throwable t, String message, Object... args)
  {
    prepareLog(3, t, message, args);
  }
  
  public void i(String message, Object... args)
  {
    prepareLog(4, null, message, args);
  }
  
  public void w(String message, Object... args)
  {
    prepareLog(5, null, message, args);
  }
  
  public void w(Throwable t, String message, Object... args)
  {
    prepareLog(5, t, message, args);
  }
  
  public void e(String message, Object... args)
  {
    prepareLog(6, null, message, args);
  }
  
  public void e(Throwable t, String message, Object... args)
  {
    prepareLog(6, t, message, args);
  }
  
  /**
   * The default accepts every priority; a subclass can override it to drop levels before any
   * formatting work is done.
   */
  protected boolean isLoggable(int priority)
  {
    return true;
  }
  
  private void prepareLog(int priority, Throwable t, String message, Object... args)
  {
    if (!isLoggable(priority)) {
      return;
    }
    // An empty message counts as null: with no throwable nothing is logged, and with one the
    // message becomes just its stack trace.
    if ((message != null) && (message.length() == 0)) {
      message = null;
    }
    if (message == null)
    {
      if (t == null) {
        return;
      }
      message = stackTraceToString(t);
    }
    else
    {
      // Formatting happens only when there are args, so a message such as "100%" with no args is
      // left as it is.
      if (args.length > 0) {
        message = String.format(message, args);
      }
      if (t != null) {
        message = message + "\n" + stackTraceToString(t);
      }
    }
    // nextTag is reached only for messages that are actually logged, so a pending tag survives a
    // filtered-out call.
    log(priority, nextTag(), message, t);
  }
  
  private String stackTraceToString(Throwable t)
  {
    // 256 is only the starting capacity; the writer grows as the trace needs.
    StringWriter stringWriter = new StringWriter(256);
    PrintWriter printWriter = new PrintWriter(stringWriter, false);
    t.printStackTrace(printWriter);
    printWriter.flush();
    return stringWriter.toString();
  }
  
  protected abstract void log(int priority, String tag, String message, Throwable t);
}
