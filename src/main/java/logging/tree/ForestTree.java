/*
 * Root tree that fans every logging call out to each planted tree. Each method reads Logger.trees
 * into a local once per call, so a plant made during a call does not change that call's loop. Each
 * public level method of Tree is overridden here, so these calls never go through Tree's
 * prepareLog or this class's log.
 */
package logging.tree;

final class ForestTree
  extends Tree
{
  public void v(String message, Object... args)
  {
    // With nothing planted the array is empty, and the call does nothing.
    Tree[] forest = Logger.trees;
    int j = forest.length;
    int i = 0;
    while (i < j)
    {
      forest[i].v(message, args);
      i += 1;
    }
  }
  
  public void d(String message, Object... args)
  {
    Tree[] forest = Logger.trees;
    int j = forest.length;
    int i = 0;
    while (i < j)
    {
      forest[i].d(message, args);
      i += 1;
    }
  }
  
  public void d(Throwable t, String message, Object... args)
  {
    Tree[] forest = Logger.trees;
    int j = forest.length;
    int i = 0;
    while (i < j)
    {
      forest[i].d(t, message, args);
      i += 1;
    }
  }
  
  public void i(String message, Object... args)
  {
    Tree[] forest = Logger.trees;
    int j = forest.length;
    int i = 0;
    while (i < j)
    {
      forest[i].i(message, args);
      i += 1;
    }
  }
  
  public void w(String message, Object... args)
  {
    Tree[] forest = Logger.trees;
    int j = forest.length;
    int i = 0;
    while (i < j)
    {
      forest[i].w(message, args);
      i += 1;
    }
  }
  
  public void w(Throwable t, String message, Object... args)
  {
    Tree[] forest = Logger.trees;
    int j = forest.length;
    int i = 0;
    while (i < j)
    {
      forest[i].w(t, message, args);
      i += 1;
    }
  }
  
  public void e(String message, Object... args)
  {
    Tree[] forest = Logger.trees;
    int j = forest.length;
    int i = 0;
    while (i < j)
    {
      forest[i].e(message, args);
      i += 1;
    }
  }
  
  public void e(Throwable t, String message, Object... args)
  {
    Tree[] forest = Logger.trees;
    int j = forest.length;
    int i = 0;
    while (i < j)
    {
      forest[i].e(t, message, args);
      i += 1;
    }
  }
  
  protected void log(int priority, String tag, String message, Throwable t)
  {
    // Calls through the overridden level methods never reach this; only the shared prepareLog path
    // would call it.
    throw new AssertionError("Missing override for log method.");
  }
}
