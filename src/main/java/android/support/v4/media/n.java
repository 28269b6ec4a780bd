/*
 * Passes each request on to the MediaBrowserServiceCompat it holds. Every public method packs its
 * arguments, together with this object, into a new task object. It then hands that task to a.c.a
 * on the service and does none of the work itself.
 */
package android.support.v4.media;

import android.os.Bundle;
import android.support.v4.os.ResultReceiver;
import android.text.TextUtils;

class n {
  final MediaBrowserServiceCompat a;
  
  n(MediaBrowserServiceCompat service)
  {
    a = service;
  }
  
  public void a(String packageName, int uid, Bundle extras, k callbacks)
  {
    // The package/uid check runs before anything is handed off, so a mismatched caller gets
    // IllegalArgumentException and a.c receives nothing.
    if (!MediaBrowserServiceCompat.access$3400(a, packageName, uid)) {
      throw new IllegalArgumentException("Package/uid mismatch: uid=" + uid + " package=" + packageName);
    }
    a.c.a(new o(this, callbacks, packageName, extras, uid));
  }
  
  public void a(k callbacks)
  {
    a.c.a(new p(this, callbacks));
  }
  
  public void a(String id, Bundle options, k callbacks)
  {
    a.c.a(new q(this, callbacks, id, options));
  }
  
  public void b(String id, Bundle options, k callbacks)
  {
    a.c.a(new r(this, callbacks, id, options));
  }
  
  public void a(String itemId, ResultReceiver receiver)
  {
    // A null or empty item id, or a null receiver, is dropped silently: no task is created and no
    // error is raised.
    if ((!TextUtils.isEmpty(itemId)) && (receiver != null)) {
      a.c.a(new s(this, itemId, receiver));
    }
  }
  
  public void b(k callbacks)
  {
    a.c.a(new t(this, callbacks));
  }
  
  public void c(k callbacks)
  {
    a.c.a(new u(this, callbacks));
  }
}
