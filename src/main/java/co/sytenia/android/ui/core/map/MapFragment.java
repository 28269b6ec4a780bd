/*
 * Fragment that hosts a Mapbox MapView built in code and forwards fragment lifecycle callbacks to
 * it. The view exists only between onCreateView and onDestroyView, so callbacks that may run
 * outside that window check for null. Camera moves go through getMapAsync, which hands the map to
 * a callback once it is ready and silently drops the request when no view exists.
 */
package co.sytenia.android.ui.core.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.sytenia.android.R;
import co.sytenia.android.ui.core.BaseFragment;
import co.sytenia.android.util.Checks;
import co.sytenia.android.rx.functions.ValueConsumer;

import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

/** Wrapper for the MapView */
public class MapFragment extends BaseFragment {
	protected MapView mapView;

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		logging.tree.Logger.v("OnCreateView");
		mapView = new MapView(getContext());
		// The style and click listener are set before mapView.onCreate receives the saved state.
		setupMapView(mapView);
		mapView.onCreate(savedInstanceState);
		return mapView;
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		logging.tree.Logger.v("onDestroyView");
		mapView.onDestroy();
		// Cleared so that later callbacks can tell the view is gone.
		mapView = null;
	}

	@Override public void onPause() {
		super.onPause();
		logging.tree.Logger.v("onPause");
		mapView.onPause();
	}

	@Override public void onResume() {
		super.onResume();
		logging.tree.Logger.v("onResume");
		mapView.onResume();
	}

	@Override public void onSaveInstanceState(Bundle outState) {
		logging.tree.Logger.v("onSaveInstanceState");
		// The view may already be destroyed while the fragment is on the back stack
		if (mapView != null)
			mapView.onSaveInstanceState(outState);
		super.onSaveInstanceState(outState);
	}

	@Override public void onLowMemory() {
		logging.tree.Logger.v("OnLowMemory");
		if (mapView != null)
			mapView.onLowMemory();
		super.onLowMemory();
	}

	public void getMapAsync(ValueConsumer<MapboxMap> fabrication) {
		if (mapView != null)
			mapView.getMapAsync(fabrication::accept);
	}

	protected void setupMapView(MapView mapView) {
		mapView.setStyleUrl(getString(R.string.streets_v9));
		mapView.setOnClickListener(MapFragment::log);
	}

	static void log(Object object) {
		Checks.ignore(object);
	}

	static void animateToLatLngZoom(LatLng latLng, int zoom, MapboxMap map) {
		map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
	}

	/**
	 * @param coordinate LatLong
	 * @param zoom       int
	 */
	public void animateTo(LatLng coordinate, int zoom) {
		// Example: animateTo(point, 14) animates the camera to point at zoom level 14 once the map
		// is ready, and does nothing when there is no view.
		getMapAsync(map -> animateToLatLngZoom(coordinate, zoom, map));
	}

	static void animateZoom(int zoom, MapboxMap map) {
		map.animateCamera(CameraUpdateFactory.zoomTo(zoom));
	}

	/**
	 * @param zoom value to zoom to int
	 */
	public void zoomTo(int zoom) {
		// Changes only the zoom level; the camera target stays where it is.
		getMapAsync(map -> animateZoom(zoom, map));
	}


}
