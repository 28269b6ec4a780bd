// Stand-in written for this project: Fabric's real SDK only sends to its own servers, which can't
// be reached from here. Written from the app's callers: the type of what Fabric.with starts.
package io.fabric.sdk.android;

public abstract class Kit {
}
