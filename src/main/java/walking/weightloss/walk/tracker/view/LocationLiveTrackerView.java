package walking.weightloss.walk.tracker.view;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.MapState;
import unnamed.MotionData;
import unnamed.RouteView;
import unnamed.StringDecoder;
import unnamed.TrackPoint;
import unnamed.WeakHandler;
import unnamed.WeakReceiver;

import walking.weightloss.walk.tracker.R;

public class LocationLiveTrackerView extends MapView implements WeakHandler.Callback, OnMapReadyCallback, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraMoveCanceledListener, WeakReceiver.ReceiverCallback, GoogleMap.OnCameraMoveListener {
    RouteView routeView;
    boolean shouldSkipDraw;
    Marker startMarker, runningMarker, hintMarker;
    MapState mapState;
    private float lineWidth = 6;
    float dotSize = 6.5f;
    float strokeSize = 4;
    GoogleMap map = null;
    int viewWidth = 0, viewHeight = 0, mapType = GoogleMap.MAP_TYPE_NORMAL;
    int lineColor = Color.parseColor(StringDecoder.decode("", ""));
    double lastLatitude = 0, lastLongitude = 0;
    boolean cameraSet = false;
    public boolean followingLocation = true;
    LatLng cameraTarget = null;
    float cameraBearing = -1, cameraZoom = -1, cameraTilt = -1;
    boolean zoomDirty = false;
    final int maxPolylinePoints = 100;
    private Point lastPoint;
    private LatLng lastLatLng;
    private Polyline currentPolyline;
    private List<Polyline> finishedPolylines = new ArrayList<>();
    private PolylineOptions polylineOptions = new PolylineOptions();
    private LatLng prevLatLng;
    public int loadedPointCount = 0;
    private float density;
    WeakReceiver<LocationLiveTrackerView> receiver = null;
    WeakHandler<LocationLiveTrackerView> handler = new WeakHandler<>(this);

    public LocationLiveTrackerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void onCameraMove() {
        if (routeView != null && routeView.getVisibility() == VISIBLE && lastLatLng != null && lastPoint != null && map != null) {
            Projection project = map.getProjection();
            Point point = project.toScreenLocation(lastLatLng);
            routeView.setOffset(point.x - lastPoint.x, point.y - lastPoint.y);
        }
    }

    public LocationLiveTrackerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        receiver = new WeakReceiver<>(this);
        IntentFilter filter = new IntentFilter(StringDecoder.decode("",
                ""));
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        getMapAsync(this);
        setWillNotDraw(false);
    }

    @Override
    public void onCameraMoveCanceled() {
    }

    private void hideOverlays() {
        if (getVisibility() != VISIBLE) {
            return;
        }
        if (routeView != null && routeView.getVisibility() == VISIBLE) {
            if (hintMarker != null) hintMarker.setVisible(false);
            if (runningMarker != null) runningMarker.setVisible(false);
            if (startMarker != null) {
                startMarker.remove();
                startMarker = null;
            }
            if (finishedPolylines != null) {
                for (Polyline polyline : finishedPolylines) {
                    if (polyline != null) polyline.setVisible(false);
                }
            }
            if (currentPolyline != null) {
                currentPolyline.setVisible(false);
            }
        }
    }

    private CameraUpdate buildCameraUpdate(double lat, double lng) {
        float zoomLevel = getZoomLevel();
        return CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), zoomLevel);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewWidth = canvas.getWidth();
        viewHeight = canvas.getHeight();
        updateCamera();
    }

    @Override
    public void onReceive(Context context, String action, Intent intent) {
        if (StringDecoder.decode("",
                "").equals(action)) {
            loadRoutePoints();
        }
    }

    private void updateCamera() {
        if (cameraSet) return;
        if (map == null || viewWidth == 0 || viewHeight == 0) {
            postInvalidate();
            return;
        }

        float zoomLevel = getZoomLevel();
        map.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));

        CameraPosition camera = map.getCameraPosition();
        cameraBearing = camera.zoom;
        cameraZoom = camera.bearing;
        cameraTilt = camera.tilt;
        cameraTarget = camera.target;

        handler.sendEmptyMessage(1);
        cameraSet = true;
    }

    public void recenterOnLocation() {
        followingLocation = true;
        moveToCurrentLocation(true);
    }

    public void moveToCurrentLocation(boolean force) {
        MotionData data = MotionData.getInstance();
        Location loc = data.getAcceptedFix();

        if (!followingLocation) return;

        if (loc != null && cameraSet) {
            LatLng target = new LatLng(loc.getLatitude(), loc.getLongitude());
            CameraPosition cameraPosition = map.getCameraPosition();
            float zoom = cameraPosition.zoom;
            zoom = zoom < 16 ? 16 : zoom;
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(target, zoom);
            map.animateCamera(cameraUpdate);
        } else if (!cameraSet || force) {
            if (!handler.hasMessages(2)) {
                handler.sendEmptyMessageDelayed(2, 1000);
            }
        }
    }

    private float getZoomLevel() {
        final float defaultZoom = 16;

        if (viewHeight == 0 || viewWidth == 0 || mapState == null) {
            zoomDirty = false;
            return defaultZoom;
        }

        // zoom at which the map state's span fills 80% of the view
        double zoomX = 0.8 * viewWidth * 360 / (256.0 * mapState.getLongitudeSpan() * density);
        double zoomY = 0.8 * viewHeight * 180 / (256.0 * mapState.getLatitudeSpan() * density);

        double zoomLevel = Math.log(Math.min(zoomX, zoomY)) / Math.log(2);
        zoomDirty = false;
        return (float) zoomLevel;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        handler.removeMessages(5);
        handler.sendEmptyMessage(5);
    }

    public void refreshOverlay() {
        if (map != null && prevLatLng != null && routeView != null && routeView.getVisibility() == VISIBLE) {
            routeView.invalidate();
        } else handler.sendEmptyMessage(1);
        handler.sendEmptyMessage(2);
    }

    public void showRouteView() {
        if (routeView != null && routeView.getVisibility() != VISIBLE) {
            routeView.setVisibility(VISIBLE);
            routeView.reset();
            handler.sendEmptyMessage(5);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        handler.removeMessages(1);
        if (visibility == VISIBLE && cameraSet) {
            handler.sendEmptyMessage(1);
            recenterOnLocation();
        }
    }

    public void setTerrainMode(boolean flag) {
        if (flag) mapType = GoogleMap.MAP_TYPE_HYBRID;
        else mapType = GoogleMap.MAP_TYPE_NORMAL;
        if (map != null) {
            map.setMapType(mapType);
        }
    }

    public void loadRoutePoints() {
        MotionData data = MotionData.getInstance();
        List<TrackPoint> lines = data.getPoints();
        if (lines == null || loadedPointCount >= lines.size()) return;

        int pointSize = lines.size();

        Projection projection = null;
        boolean projectionReady = false;

        // 获取投影对象
        if (map != null && routeView != null && routeView.getVisibility() == VISIBLE) {
            projectionReady = true;
            projection = map.getProjection();
        }
        Point previousPoint = null;
        for (int i = loadedPointCount; i < pointSize; i++) {
            //获取经纬度点
            TrackPoint trackPoint = lines.get(i);
            LatLng latLng = new LatLng(trackPoint.latitude, trackPoint.longitude);
            polylineOptions.add(latLng);
            if (projectionReady) {
                //将经纬度点转换为屏幕像素点坐标
                Point screenPoint = projection.toScreenLocation(latLng);
                float accuracy = data.getBearing();
                if (previousPoint == null) {
                    if (prevLatLng == null) {
                        previousPoint = screenPoint;
                        lastPoint = screenPoint;
                        lastLatLng = latLng;
                        prevLatLng = latLng;
                        routeView.setStartPoint(screenPoint, accuracy);
                    } else {
                        previousPoint = projection.toScreenLocation(prevLatLng);
                    }
                }
                prevLatLng = latLng;
                routeView.addPoint(screenPoint.x - previousPoint.x, screenPoint.y - previousPoint.y, accuracy, !shouldSkipDraw);
                previousPoint = screenPoint;
            }
        }
        loadedPointCount = pointSize;
        if (!shouldSkipDraw) {
            if (!projectionReady) handler.sendEmptyMessage(1);
            handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                //将地图移动到当前位置
                moveToCurrentLocation(false);
                break;
            case 1:
                //更新路线
                updateRoute();
                break;
            case 4:
                //加载位置点列表
                if (routeView != null && msg.obj instanceof List) {
                    @SuppressWarnings("unchecked")
                    List<Point> list = (List<Point>) msg.obj;
                    MotionData data = MotionData.getInstance();
                    if (list.size() > 0) {
                        routeView.setPoints(list, data.getBearing());
                    } else {
                        Location loc = data.getAcceptedFix();
                        if (loc != null && map != null && getVisibility() == VISIBLE) {
                            Projection projection = map.getProjection();
                            LatLng latLng = new LatLng(loc.getLatitude(), loc.getLongitude());
                            Point screenPoint = projection.toScreenLocation(latLng);
                            routeView.setStartPoint(screenPoint, data.getBearing());
                            lastPoint = screenPoint;
                            lastLatLng = latLng;
                            prevLatLng = latLng;
                        }
                    }
                }
                break;
            case 5:
                //获取当前线路点
                if (routeView != null && routeView.getVisibility() == VISIBLE)
                    getLinePoint();
                break;
        }
    }

    private void updateMarker(Marker marker, double latitude, double longitude, float direction) {
        if (marker != null) {
            LatLng position = marker.getPosition();
            if (position == null || position.latitude != latitude || position.longitude != longitude) {
                marker.setPosition(new LatLng(latitude, longitude));
            }
            marker.setRotation(direction);
        }
    }

    public void updateRoute() {
        System.currentTimeMillis();
        if (!cameraSet)
            return;
        if (getVisibility() != VISIBLE)
            return;
        if (routeView != null && routeView.getVisibility() == VISIBLE)
            return;
        if (hintMarker != null) {
            hintMarker.remove();
            hintMarker = null;
        }
        MotionData data = MotionData.getInstance();
        if (finishedPolylines != null) {
            for (Polyline polyline : finishedPolylines) {
                if (polyline != null) {
                    if (!polyline.isVisible()) {
                        polyline.setVisible(true);
                    }
                }
            }
        }
        if (currentPolyline != null && !currentPolyline.isVisible()) {
            currentPolyline.setVisible(true);
        }
        if (currentPolyline == null) {
            polylineOptions.width(lineWidth * density).zIndex(1).color(lineColor);
            currentPolyline = map.addPolyline(polylineOptions);
        } else {
            //此处被每次刷新都重置为原始状态
            currentPolyline.setPoints(polylineOptions.getPoints());
        }
        if (currentPolyline.getPoints().size() > maxPolylinePoints) {
            finishedPolylines.add(currentPolyline);
            polylineOptions.getPoints().clear();
            polylineOptions.add(currentPolyline.getPoints().get(currentPolyline.getPoints().size() - 2));
            polylineOptions.add(currentPolyline.getPoints().get(currentPolyline.getPoints().size() - 1));
            currentPolyline = null;
        }

        Context context = getContext();
        if (startMarker == null) {
            List<LatLng> list;
            if (finishedPolylines.size() > 0) {
                list = finishedPolylines.get(0).getPoints();
            } else list = polylineOptions.getPoints();
            MarkerOptions options = MotionData.createMarkerOptionsAt(context, list, 0, R.drawable.ic_wp_route_start_workout);
            if (options != null) {
                startMarker = map.addMarker(options);
            }
        } else {
            if (!startMarker.isVisible()) {
                startMarker.setVisible(true);
            }
        }
        if (runningMarker == null) {
            MarkerOptions options = MotionData.createMarkerOptionsAt(context, polylineOptions.getPoints(), -1, R.drawable.ic_wp_route_running);
            if (options == null) {
                Location loc = data.getAcceptedFix();
                if (loc != null) {
                    options = MotionData.createMarkerOptions(context, R.drawable.ic_wp_route_running);
                    options.position(new LatLng(loc.getLatitude(), loc.getLongitude()));
                    options.rotation(loc.getBearing());
                }
            }
            if (options != null) {
                options.zIndex(100);
                runningMarker = map.addMarker(options);
            }
        } else {
            if (!runningMarker.isVisible()) {
                runningMarker.setVisible(true);
            }
            LatLng latLng = MotionData.elementAt(polylineOptions.getPoints(), -1);
            if (latLng == null) {
                Location loc = data.getAcceptedFix();
                if (loc != null) {
                    updateMarker(runningMarker, loc.getLatitude(), loc.getLongitude(), data.getBearing());
                }
            } else {
                updateMarker(runningMarker, latLng.latitude, latLng.longitude, data.getBearing());
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        mapState = MotionData.getInstance().getPathBuffer();
        if (mapState != null)
            map.moveCamera(buildCameraUpdate(mapState.getCenterLatitude(), mapState.getCenterLongitude()));
        else recenterOnLocation();
        map.setOnCameraIdleListener(this);
        map.setOnCameraMoveStartedListener(this);
        map.setOnCameraMoveListener(this);
        map.setOnCameraMoveCanceledListener(this);
        UiSettings settings = map.getUiSettings();
        settings.setMapToolbarEnabled(false);
        settings.setRotateGesturesEnabled(false);
        settings.setZoomControlsEnabled(false);
        settings.setMyLocationButtonEnabled(false);
        settings.setCompassEnabled(false);
        map.setMapType(mapType);
        updateCamera();
    }

    @Override
    public void onCameraIdle() {
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        if (reason == 1) {
            followingLocation = false;
        }
    }

    public void hideRouteView() {
        if (routeView != null && routeView.getVisibility() != INVISIBLE) {
            routeView.setVisibility(INVISIBLE);
            handler.removeMessages(5);
            routeView.reset();
        }
        updateRoute();
    }

    public void getLinePoint() {
        final List<Point> points = new ArrayList<>();
        if (map == null) {
            handler.obtainMessage(4, points).sendToTarget();
            return;
        }
        final Projection projection = map.getProjection();
        //获取经纬度列表
        final List<LatLng> latLngs = new ArrayList<>();
        for (Polyline line : finishedPolylines) {
            if (line == null)
                continue;
            latLngs.addAll(line.getPoints());
        }
        latLngs.addAll(polylineOptions.getPoints());
        lastPoint = null;
        lastLatLng = null;
        prevLatLng = null;
        hideOverlays();
        //获取屏幕坐标（地图投影只能在主线程调用）
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < latLngs.size(); i++) {
                    LatLng latLng = latLngs.get(i);
                    if (latLng != null) {
                        Point point = projection.toScreenLocation(latLng);
                        lastPoint = point;
                        lastLatLng = latLng;
                        prevLatLng = latLng;
                        points.add(point);
                    }
                }
                handler.obtainMessage(4, points).sendToTarget();
            }
        });
    }

    public void initRouteView(Context context) {
        this.routeView = new RouteView(context);
        routeView.setBackgroundColor(102 << 24);
        addView(routeView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        List<TrackPoint> lines = MotionData.getInstance().getPoints();
        if (lines != null && lines.size() > 0) {
            for (TrackPoint trackPoint : lines) {
                polylineOptions.add(new LatLng(trackPoint.latitude, trackPoint.longitude));
            }
            loadedPointCount = lines.size();
            handler.sendEmptyMessage(1);
            handler.sendEmptyMessage(2);
        }
    }

    public void setShouldSkipDraw(boolean flag) {
        shouldSkipDraw = flag;
    }
}
