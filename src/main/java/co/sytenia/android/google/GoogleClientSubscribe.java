package co.sytenia.android.google;

import android.content.Context;

import logging.tree.Logger;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * apiClient holds the client of this instance's subscription; each subscription gets its own
 * instance.
 */
public class GoogleClientSubscribe extends ContextOnSubscribe implements Closeable {

  GoogleApiClient apiClient;
  private final List<ClientOption> options;

  private GoogleClientSubscribe(Context context, ClientOption... options) {
    super(context);
    this.options = new ArrayList<>();
    if (options != null && options.length > 0) {
      this.options.addAll(Arrays.asList(options));
    }
  }

  public static Observable<GoogleApiClient> create(Context context, ClientOption... options) {
    Logger.v("Creating new google client, options:  %s",
        options != null ? Arrays.toString(options) : "none");
    // Cold observable: every subscriber builds and connects its own client.
    return Observable.create(new GoogleClientSubscribe(context, options)).subscribeOn(Schedulers.io());
  }

  @Override
  public void call(Object o) {
    new GoogleClientSubscribe(context, options.toArray(new ClientOption[options.size()]))
        .subscribe((Subscriber<? super GoogleApiClient>) o);
  }

  public void subscribe(Subscriber<? super GoogleApiClient> subscriber) {
    // unsubscribing disconnects the client unless it is closed manually
    if (!options.contains(ClientOption.MANUAL_CLOSE)) {
      // Registered before the client exists; close() tolerates a null apiClient.
      subscriber.add(Subscriptions.create(() -> disconnect(subscriber)));
    }
    apiClient = ApiClientFactory.createClient(
        context,
        options.contains(ClientOption.SIGN_IN),
        !options.contains(ClientOption.NO_APIS)
    );
    apiClient.registerConnectionCallbacks(new ConnectionListener(this, subscriber));
    // Connection failure reaches the subscriber as a ConnectionFailedException.
    apiClient.registerConnectionFailedListener((result) -> notifyConnectionFailed(subscriber, result));
    apiClient.connect(options.contains(ClientOption.SIGN_IN) ? 2 : 1);
  }

  void disconnect(Subscriber subscriber) {
    Logger.v("Un-subscribe");
    try {
      // lets the IOException handler below compile, close() declares no exception
      if (false) {
        throw (IOException) null;
      }
      close();
    } catch (IOException error) {
      Logger.e(error, "Error un-subscribing google api client");
      subscriber.onError(error);
    }
  }

  static void notifyConnectionFailed(Subscriber subscriber, ConnectionResult result) {
    try {
      subscriber.onError(new ConnectionFailedException(result));
    } catch (Throwable e) {
      Logger.e("Error not properly handled by %s", subscriber.getClass());
    }
  }

  @Override
  public void close() {
    // Disconnects only when isConnected() or isConnecting() reports true; the fields are cleared
    // either way.
    if (apiClient != null && (apiClient.isConnected() || apiClient.isConnecting())) {
      Logger.v("Disconnecting from google api");
      apiClient.disconnect();
    }
    apiClient = null;
    // After this the context of this instance is null; each subscription uses its own instance.
    super.release();
  }

}
