/*
 * Mutable rectangle built fluently: create fixes left and top, then each with-method sets right or
 * bottom in place and returns the same object for chaining.
 */
package co.sytenia.android.ui.weeklyoverview;

public class BackdropShape {

  BackdropShape(float left, float top) {
    this.top = top;
    this.left = left;
  }

  public static BackdropShape create(float left, float top) {
    return new BackdropShape(left, top);
  }

  /**
   * Width is measured from the left edge set at creation.
   */
  public BackdropShape withWidth(float width) {
    this.right = this.left + width;
    return this;
  }

  public BackdropShape withHeight(float height) {
    this.bottom = this.top + height;
    return this;
  }

  public BackdropShape withRight(float right) {
    this.right = right;
    return this;
  }

  public float right;
  public float bottom;

  public float left;
  public float top;
}
