/*
 * Bridges a GoogleApiClient's connection callbacks to an Rx subscriber. On connect it emits the
 * client held by GoogleClientSubscribe and completes; a suspension becomes a
 * ConnectionSuspendedException error.
 */
package co.sytenia.android.google;

import android.os.Bundle;

import logging.tree.Logger;

import com.google.android.gms.common.api.GoogleApiClient;

import rx.Subscriber;

class ConnectionListener implements GoogleApiClient.ConnectionCallbacks {
  final GoogleClientSubscribe client;
  final Subscriber subscriber;

  ConnectionListener(GoogleClientSubscribe client, Subscriber subscriber) {
    this.client = client;
    this.subscriber = subscriber;
  }

  @Override
  public void onConnected(Bundle connectionHint) {
    Logger.v("Connected");
    // Reads apiClient at callback time, which subscribe() has assigned before calling connect.
    subscriber.onNext(client.apiClient);
    subscriber.onCompleted();
  }

  @Override
  public void onConnectionSuspended(int cause) {
    subscriber.onError(new ConnectionSuspendedException(cause));
  }
}
