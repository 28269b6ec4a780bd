/*
 * Static logging facade: every level call goes to the single ForestTree root, which forwards it to
 * each tree registered with plant. Planted trees are kept in a list guarded by a lock. After each
 * plant the list is copied into the volatile trees array, so logging threads read a complete
 * snapshot without locking.
 */
package logging.tree;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NonNls;

public final class Logger
{
  private static final List<Tree> PLANTED = new ArrayList();
  private static final Tree ROOT = new ForestTree();
  private static final Tree[] EMPTY_TREES = new Tree[0];
  /**
   * Starts empty, so any logging done before the first plant is dropped.
   */
  static volatile Tree[] trees = EMPTY_TREES;
  
  public static void v(@NonNls String message, Object... args)
  {
    ROOT.v(message, args);
  }
  
  public static void d(@NonNls String message, Object... args)
  {
    ROOT.d(message, args);
  }
  
  public static void d(Throwable t, @NonNls String message, Object... args)
  {
    ROOT.d(t, message, args);
  }
  
  public static void i(@NonNls String message, Object... args)
  {
    ROOT.i(message, args);
  }
  
  public static void w(@NonNls String message, Object... args)
  {
    ROOT.w(message, args);
  }
  
  public static void w(Throwable t, @NonNls String message, Object... args)
  {
    ROOT.w(t, message, args);
  }
  
  public static void e(@NonNls String message, Object... args)
  {
    ROOT.e(message, args);
  }
  
  public static void e(Throwable t, @NonNls String message, Object... args)
  {
    ROOT.e(t, message, args);
  }
  
  public static void plant(Tree tree)
  {
    if (tree == null) {
      throw new NullPointerException("tree == null");
    }
    // Planting ROOT would make ForestTree forward to itself and recurse without end.
    if (tree == ROOT) {
      throw new IllegalArgumentException("Cannot plant Timber into itself.");
    }
    synchronized (PLANTED)
    {
      PLANTED.add(tree);
      // A fresh array is built rather than the old one changed, so a loop already walking the
      // previous snapshot is unaffected. Planting the same tree twice adds it twice, and it then
      // logs every message twice.
      trees = PLANTED.toArray(new Tree[PLANTED.size()]);
      return;
    }
  }
}
