/*
 * Fills the four collaborator fields of GcmProcessingService from factory calls on this service.
 * It then runs the normal onCreate, so the fields are set before any start command.
 */
package co.sytenia.android.gcm;

import co.sytenia.android.activity.AppManager;
import co.sytenia.android.activity.AppServices;
import co.sytenia.android.activity.GcmRegistrarImpl;
import co.sytenia.android.activity.TrackerManager;

public final class GcmProcessingService_ extends GcmProcessingService {

  private void injectDependencies() {
    dataStore = GcmRegistrarImpl.create(this);
    preferenceStore = AppManager.getInstance(this);
    profileService = AppServices.redirectToSignup(this);
    trackerService = TrackerManager.getInstance(this);
  }

  @Override
  public void onCreate() {
    injectDependencies();
    super.onCreate();
  }
}
