package walking.weightloss.walk.tracker.view;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.TileProvider;

import java.io.ByteArrayOutputStream;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.MapState;
import unnamed.MotionData;
import unnamed.StringDecoder;
import unnamed.TrackPoint;
import unnamed.WeakHandler;
import unnamed.WeakReceiver;

import walking.weightloss.walk.tracker.R;

/** Map view that draws the recorded route and follows the current location.
 *
 */

public class LocationTrackerView extends MapView implements WeakHandler.Callback, OnMapReadyCallback,
        GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraMoveCanceledListener, WeakReceiver.ReceiverCallback {
    float routeWidthScale = 6f;
    float trailWidth = 6.5f;
    float markerWidth = 4f;

    GoogleMap map = null;
    Polyline routePolyline;
    TileOverlay tileOverlay;
    Marker startMarker;
    Marker endMarker;

    // Set in onDraw
    int viewWidth = 0;
    int viewHeight = 0;
    int mapType = GoogleMap.MAP_TYPE_NORMAL;
    int routeColor   = Color.parseColor(StringDecoder.decode("", ""));
    int overlayColor = Color.parseColor(StringDecoder.decode("", ""));
    int markerColor  = Color.parseColor(StringDecoder.decode("", ""));
    int startColor   = Color.parseColor(StringDecoder.decode("", ""));
    int endColor     = Color.parseColor(StringDecoder.decode("", ""));

    int padding = 0;
    boolean mapReady = false;
    boolean inWorkout = false;
    private boolean followLocation = true;
    protected boolean userDragging = false;
    LatLng lastCameraTarget = null;
    float lastCameraZoom = -1;
    float lastCameraBearing = -1;
    float lastCameraTilt = -1;

    WeakReceiver<LocationTrackerView> broadcastReceiver = null;
    float density;
    protected float transparency = 1f;
    private View centerButton;
    MapState trackData;
    WeakHandler<LocationTrackerView> handler;

    private static Tile blankTile;
    private final static byte[] blankTileLock = new byte[0];
    static class BlackTileProvider implements TileProvider
    {
        @Override
        public Tile getTile(int x, int y, int z) {
            if (blankTile == null)
            {
                synchronized (blankTileLock)
                {
                    if (blankTile == null)
                    {
                        Bitmap tile = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
                        Canvas tileCanvas = new Canvas(tile);
                        tileCanvas.drawColor(Color.BLACK);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        tile.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        blankTile = new Tile(16, 16, stream.toByteArray());
                    }
                }
            }
            return blankTile;
        }
    }

    public LocationTrackerView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public LocationTrackerView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        handler = new WeakHandler<>(this);
        registerUpdateReceiver(context);
        getMapAsync(this);
        setWillNotDraw(false);
    }

    private void registerUpdateReceiver(Context context)
    {
        broadcastReceiver = new WeakReceiver<>(this);
        IntentFilter filter = new IntentFilter(StringDecoder.decode("",
                ""));
        LocalBroadcastManager bc = LocalBroadcastManager.getInstance(context);
        bc.registerReceiver(broadcastReceiver, filter);
    }

    private void updateMarker(Marker marker, double latDegrees, double lngDegrees, float direction)
    {
        if (marker != null) {
            LatLng pos = marker.getPosition();
            if ((pos == null) || (pos.latitude != latDegrees) || (pos.longitude != lngDegrees))
                marker.setPosition(new LatLng(latDegrees, lngDegrees));
            if (direction != 0)
                marker.setRotation(direction);
        }
    }

    // Get the best zoom level given the size of the screen and the size of the track
    private float getZoomLevel()
    {
        float bestZoom = 17;

        int availableWidth  = viewWidth;
        int availableHeight = viewHeight;

        if ((availableHeight != 0) && (availableWidth != 0) && (trackData != null))
        {
            double zoom = 0;
            double h = availableHeight * 0.8;  // we want to fit 80% of view
            double w = availableWidth * 0.8;   // keep consistent for both dimensions
            zoom = Math.min(Math.log(h * 180.0 / (256.0 * trackData.getLatitudeSpan() * density)) / Math.log(2.0),
                            Math.log(w * 360.0 / (256.0 * trackData.getLongitudeSpan() * density)) / Math.log(2.0));

            bestZoom = (float)zoom;

        }

        return bestZoom;
    }

    private CameraUpdate makeCameraUpdate(double latDegrees, double lngDegrees)
    {
        float bestZoom = getZoomLevel();
        LatLng center = new LatLng(latDegrees, lngDegrees);
        return CameraUpdateFactory.newLatLngZoom(center, bestZoom);
    }

    @SuppressWarnings({"ResourceType"})
    private void refreshCamera() {
        if (mapReady) {
            return;
        }
        CameraUpdate cam = null;
        if ((map != null) && (viewWidth != 0) && (viewHeight != 0)) {
            float zoom = getZoomLevel();

            cam = CameraUpdateFactory.zoomTo(zoom);
            map.moveCamera(cam);
            CameraPosition camPos = map.getCameraPosition();
            if (camPos != null) {
                lastCameraZoom = camPos.zoom;
                lastCameraBearing = camPos.bearing;
                lastCameraTilt = camPos.tilt;
                lastCameraTarget = camPos.target;
            }
            handler.sendEmptyMessage(MSG_PATH);
            mapReady = true;
        }
        if (cam == null) {
            postInvalidate();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        trackData = MotionData.getInstance().getPathBuffer();
        if (trackData != null) {
            map.moveCamera(makeCameraUpdate(trackData.getCenterLatitude(), trackData.getCenterLongitude()));
        } else {
            recenter();
        }
        map.setOnCameraIdleListener(this);
        map.setOnCameraMoveStartedListener(this);

        map.setOnCameraMoveCanceledListener(this);
        UiSettings mapUI = map.getUiSettings();
        mapUI.setMapToolbarEnabled(false);
        mapUI.setCompassEnabled(false);
        map.setMapType(this.mapType);

        refreshCamera();
    }

    private final static int MSG_PATH     = 1;
    private final static int MSG_LOCATION = 2;

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case MSG_PATH:
                updateRouteOverlays();
                break;
            case MSG_LOCATION:
                centerOnLocation(false);
                break;
        }
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        if (reason == REASON_GESTURE) {
            userDragging = true;
            followLocation = false;
        }
    }

    @Override
    public void onCameraMoveCanceled() {
        userDragging = false;
    }

    @Override
    public void onCameraIdle() {
        if ((map != null) && (centerButton != null)) {
            CameraPosition camPos = map.getCameraPosition();
            if ((camPos != null) && (
                        (camPos.zoom != lastCameraZoom) ||
                                (!camPos.target.equals(lastCameraTarget) ) ||
                                (camPos.bearing != lastCameraBearing ) ||
                                (camPos.tilt != lastCameraTilt )
                        ))
                centerButton.setVisibility(VISIBLE);
            else
                centerButton.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onReceive(Context context, String action, Intent data) {
        if (StringDecoder.decode("", "").equals(action))
        {
            handler.sendEmptyMessage(MSG_PATH);
            handler.sendEmptyMessage(MSG_LOCATION);
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if (broadcastReceiver == null)
            registerUpdateReceiver(getContext());
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
        if (broadcastReceiver != null)
        {
            LocalBroadcastManager bc = LocalBroadcastManager.getInstance(getContext());
            bc.unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewWidth  = canvas.getWidth();
        viewHeight = canvas.getHeight();

        refreshCamera();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        handler.removeMessages(MSG_PATH);
        if (visibility == VISIBLE)
        {
            if (mapReady) {
                handler.sendEmptyMessage(MSG_PATH);
                recenter();
            }
        } else {
            userDragging = false;
        }
    }

    public void setCenterBtn(View button)  {
        centerButton = button;
    }
    public void setInWorkout(boolean state) {
        inWorkout = state;
        followLocation = true;
    }
    public void setTransparency(float alpha) {
        transparency = alpha;
    }
    public void restoreCameraPosition() {
        if (map != null) {
            CameraPosition camPos = new CameraPosition.Builder()
                    .target(lastCameraTarget)
                    .bearing(lastCameraBearing)
                    .tilt(lastCameraTilt)
                    .zoom(lastCameraZoom)
                    .build();
            map.animateCamera(CameraUpdateFactory.newCameraPosition(camPos));
        }
    }

    // Adds or updates the tile overlay, the route polyline and the start and end markers.
    protected void updateRouteOverlays() {
        if (!mapReady) return;

        if (getVisibility() != VISIBLE) return;

        MotionData recordedRoute = MotionData.getInstance();
        PolylineOptions polyline;

        if (tileOverlay == null) {
            TileOverlayOptions overlayOptions = new TileOverlayOptions();
            overlayOptions.fadeIn(false)
                          .transparency(transparency)
                          .tileProvider(new BlackTileProvider())
                          .zIndex(0.5f);
            tileOverlay = map.addTileOverlay(overlayOptions);
        } else {
            tileOverlay.setTransparency(transparency);
        }

        polyline = recordedRoute.getPolyline();
        if ((polyline != null) && (polyline.getPoints() != null)) {
            if (routePolyline == null) {
                polyline.width(routeWidthScale * density).zIndex(1.0f).color(routeColor);
                routePolyline = map.addPolyline(polyline);
            } else {
                routePolyline.setPoints(polyline.getPoints());
            }
        }

        // the start marker is only added outside a workout
        if (!inWorkout && (startMarker == null))
        {
            MarkerOptions markerOptions = recordedRoute.createMarkerAt(getContext(), 0, R.drawable.ic_wp_route_start);
            if (markerOptions != null)
                startMarker = map.addMarker(markerOptions);
        }
        if (endMarker == null) {
            int iconRes;
            if (inWorkout) {
                iconRes = R.drawable.ic_wp_route_running;
            } else {
                iconRes = R.drawable.ic_wp_route_end;
            }
            Context context = getContext();
            MarkerOptions markerOptions = recordedRoute.createMarkerAt(context, -1, iconRes);
            if (inWorkout && (markerOptions == null)) {
                // fall back to the current fix
                Location fix = recordedRoute.getAcceptedFix();
                if (fix != null) {
                    markerOptions = MotionData.createMarkerOptions(context, iconRes);
                    markerOptions.position(new LatLng(fix.getLatitude(), fix.getLongitude()));
                    markerOptions.rotation(fix.getBearing());
                }
            }
            if (markerOptions != null) {
                endMarker = map.addMarker(markerOptions);
            }
        } else
        {
            TrackPoint lastPoint = recordedRoute.getPoint(-1);
            if (lastPoint == null)
            {
                if (inWorkout) {
                    Location fix = recordedRoute.getAcceptedFix();
                    if (fix != null)
                        updateMarker(endMarker, fix.getLatitude(), fix.getLongitude(), fix.getBearing());
                }
            } else {
                updateMarker(endMarker, lastPoint.latitude, lastPoint.longitude, lastPoint.bearing);
            }
        }
    }

    public void recenter() {
        followLocation = true;
        centerOnLocation(true);
    }

    public void centerOnLocation(boolean animate)
    {
        Location fix = MotionData.getInstance().getAcceptedFix();
        
        if (!followLocation)
            return;
        if ((fix != null) && mapReady)
        {
            LatLng llFix = new LatLng(fix.getLatitude(), fix.getLongitude());
            CameraPosition camPos = map.getCameraPosition();
            float targetZoom = (camPos != null) ? camPos.zoom : 17;
            targetZoom = (targetZoom < 17) ? 17 : targetZoom;
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(llFix, targetZoom));
        } else {
            if (!mapReady || animate) {
                // schedule a retry of the camera move
                if (!handler.hasMessages(MSG_LOCATION))
                    handler.sendEmptyMessageDelayed(MSG_LOCATION, 1000);
            }
        }
    }

}
