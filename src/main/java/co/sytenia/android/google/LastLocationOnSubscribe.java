/*
 * Produces the device's last known location as an Observable. lastLocation subscribes on the io
 * scheduler, and each subscription creates and connects a GoogleApiClient through
 * GoogleClientSubscribe. Once connected, the fused location API's last location is emitted,
 * followed by completion. Because create(context) gets no options, unsubscribing disconnects the
 * client.
 */
package co.sytenia.android.google;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class LastLocationOnSubscribe extends ContextOnSubscribe {

  private LastLocationOnSubscribe(Context context) {
    super(context);
  }

  @Override
  public void call(Object o) {
    subscribe((Subscriber<? super Location>) o);
  }

  public void subscribe(Subscriber<? super Location> subscriber) {
    GoogleClientSubscribe.create(context)
        .flatMap((client) -> toLocation(client))
        .subscribe(subscriber);
  }

  private Observable<Location> toLocation(GoogleApiClient client) {
    return Observable.create(subscriber -> emitLocation(client, subscriber));
  }

  static void emitLocation(GoogleApiClient client, Subscriber subscriber) {
    // getLastLocation can return null when no location is known, and that null is emitted as is.
    subscriber.onNext(
        LocationServices.FusedLocationApi.getLastLocation(client));
    subscriber.onCompleted();
  }

  public static Observable<Location> lastLocation(Context context) {
    return Observable.create(new LastLocationOnSubscribe(context)).subscribeOn(Schedulers.io());
  }
}
