package walking.weightloss.walk.tracker.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.lang.ref.WeakReference;

import unnamed.DayDetails;
import unnamed.PathMarkerView;
import unnamed.QuadTransform;
import unnamed.StringDecoder;
import unnamed.TrackPoint;
import unnamed.WeakHandler;

import walking.weightloss.walk.tracker.R;

/**
 * Map view that shows a route drawn by a PathMarkerView overlay.
 */
public class RouteTrackerView extends MapView implements
        WeakHandler.Callback,
        OnMapReadyCallback,
        GoogleMap.OnMapLoadedCallback {

    private static final int MSG_UPDATE_CAMERA = 1;
    private static final int MSG_APPLY_ROUTE = 2;

    /**
     * A worker thread which calculate pixel coordinates for
     * the given route.  When worker thread finished and is still the
     * current task, it sends message {@code MSG_APPLY_ROUTE}.
     */
    static class RouteBuilderThread extends Thread {

        final WeakReference<RouteTrackerView> viewRef;
        final WeakReference<DayDetails> routeRef;
        final QuadTransform projection;
        final int widthPx;
        final int heightPx;

        public RouteBuilderThread(RouteTrackerView view, DayDetails r,
                                  QuadTransform p,
                                  int widthPx, int heightPx) {
            this.viewRef = new WeakReference<RouteTrackerView>(view);
            this.routeRef = new WeakReference<DayDetails>(r);
            this.projection = p;
            this.widthPx = widthPx;
            this.heightPx = heightPx;
        }

        public void run() {
            DayDetails route = this.routeRef.get();
            if (route != null && route.points != null) {
                Path path = new Path();
                int count = route.points.size();
                float[] first = null;
                float[] last = null;

                if (count > 0) {
                    first = projection.transform(route.points.get(0));
                    path.moveTo(first[0], first[1]);
                    if (count == 1) {
                        last = first;
                    }
                }
                for (int i = 1; i < count; i++) {
                    float[] xy = projection.transform(route.points.get(i));
                    path.lineTo(xy[0], xy[1]);
                    if (i == count - 1) {
                        last = xy;
                    }
                }
                RouteTrackerView view = this.viewRef.get();
                if (view == null) return;
                // Only the current task publishes its result.
                if (view.pendingTask == Thread.currentThread()) {
                    route.path = path;
                    route.width = this.widthPx;
                    route.height = this.heightPx;
                    route.startPos = first;
                    route.endPos = last;
                    view.sendMessageOnce(MSG_APPLY_ROUTE);
                    view.pendingTask = null;
                }
            }
        }
    }

    WeakReference<DayDetails> routeInfoRef;
    float lineWidthDp = 2.0f;
    GoogleMap map = null;
    CameraPosition lastCameraPosition = null;

    int viewWidth = 0;
    int viewHeight = 0;
    int mapType = GoogleMap.MAP_TYPE_NORMAL;
    int routeColor = Color.parseColor(StringDecoder.decode("", ""));
    int mapBackgroundColor = Color.parseColor(StringDecoder.decode("", ""));
    LatLngBounds routeBounds = null;
    float cachedZoom = -1.0f;
    WeakHandler<RouteTrackerView> handler = new WeakHandler<RouteTrackerView>(this);
    volatile RouteBuilderThread pendingTask;

    boolean placeholderHidden;
    float density;

    ImageView placeholderView;
    PathMarkerView routeOverlay;
    int fullSize;
    int showSize;

    public RouteTrackerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RouteTrackerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.density = context.getResources().getDisplayMetrics().density;
        this.placeholderView = new ImageView(context);
        this.placeholderView.setImageResource(R.drawable.route_default);
        this.routeOverlay = new PathMarkerView(context);
        this.routeOverlay.setMarkerBitmaps(
                context,
                R.drawable.ic_wp_route_start_small,
                R.drawable.ic_wp_route_end_small,
                0);
        Resources r = context.getResources();
        this.fullSize = r.getDimensionPixelSize(R.dimen.map_real_size);
        this.showSize = r.getDimensionPixelSize(R.dimen.map_show_size);
        this.getMapAsync(this);
    }

    private void applyRouteInfo() {
        if (this.routeInfoRef != null) {
            DayDetails route = this.routeInfoRef.get();
            if (route != null) {
                this.routeOverlay.setPath(route.path,
                        route.startPos, route.endPos, null);
            }
        }
    }

    private void sendMessageOnce(int msg) {
        if (this.handler != null && !this.handler.hasMessages(msg)) {
            this.handler.sendEmptyMessage(msg);
        }
    }

    private void updateCamera() {
        if (this.map == null || this.viewWidth == 0 || this.viewHeight == 0 ||
            this.routeInfoRef == null || this.routeInfoRef.get() == null) {
            return;
        }
        DayDetails route = this.routeInfoRef.get();
        int padding = (int)(this.showSize * 0.8f);
        this.map.moveCamera(
                CameraUpdateFactory.newLatLngBounds(
                        this.routeBounds,
                        padding, padding, 0));
        this.map.setMapType(this.mapType);
        CameraPosition currentCameraPosition = this.map.getCameraPosition();
        if (currentCameraPosition == this.lastCameraPosition &&
            this.viewWidth == route.width &&
            this.viewHeight == route.height && route.path != null) {
            this.applyRouteInfo();
            return;
        }
        this.lastCameraPosition = currentCameraPosition;
        Projection p = this.map.getProjection();
        LatLngBounds b = this.routeBounds;
        LatLng southWest = b.southwest;
        LatLng northEast = b.northeast;
        LatLng northWest = new LatLng(northEast.latitude, southWest.longitude);
        LatLng southEast = new LatLng(southWest.latitude, northEast.longitude);
        Point southWestPoint = p.toScreenLocation(southWest);
        Point northWestPoint = p.toScreenLocation(northWest);
        Point northEastPoint = p.toScreenLocation(northEast);
        Point southEastPoint = p.toScreenLocation(southEast);
        QuadTransform quad = new QuadTransform(
                new TrackPoint(southWest),
                new TrackPoint(northWest),
                new TrackPoint(northEast),
                new TrackPoint(southEast),
                southWestPoint, northWestPoint, northEastPoint, southEastPoint);
        this.pendingTask = new RouteBuilderThread(this, route, quad, this.viewWidth, this.viewHeight);
        this.pendingTask.start();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;
        this.map.setOnMapLoadedCallback(this);
        UiSettings ui = this.map.getUiSettings();
        ui.setMapToolbarEnabled(false);
        ui.setAllGesturesEnabled(false);
        this.map.setMapType(this.mapType);
        this.sendMessageOnce(MSG_UPDATE_CAMERA);
    }

    @Override
    public void onMapLoaded() {
        this.placeholderHidden = true;
        if (this.placeholderView.getVisibility() != View.INVISIBLE) {
            this.placeholderView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_UPDATE_CAMERA:
                this.updateCamera();
                break;
            case MSG_APPLY_ROUTE:
                this.applyRouteInfo();
                break;
        }
    }

    public GoogleMap getGoogleMap() {
        return this.map;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.sendMessageOnce(MSG_UPDATE_CAMERA);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(this.fullSize,
                        MeasureSpec.getMode(widthMeasureSpec)),
                MeasureSpec.makeMeasureSpec(this.fullSize,
                        MeasureSpec.getMode(heightMeasureSpec)));
        int newWidth = this.getMeasuredWidth();
        int newHeight = this.getMeasuredHeight();
        if (this.viewWidth != newWidth || this.viewHeight != newHeight) {
            this.viewWidth = newWidth;
            this.viewHeight = newHeight;
            this.sendMessageOnce(MSG_UPDATE_CAMERA);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.performClick();
        return false;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        return false;
    }

    public void setMapRouteInfo(DayDetails routeInfo) {
        this.routeInfoRef = new WeakReference<DayDetails>(routeInfo);
        this.attachOverlays();
        this.routeBounds = new LatLngBounds(
                new LatLng(routeInfo.extent.bottom,
                           routeInfo.extent.left),
                new LatLng(routeInfo.extent.top,
                           routeInfo.extent.right));
        this.sendMessageOnce(MSG_UPDATE_CAMERA);
    }

    public void attachOverlays() {
        if (this.placeholderView.getParent() != this &&
                   !this.placeholderHidden) {
            int padding = (this.fullSize - this.showSize) / 2;
            this.placeholderView.setPadding(
                    padding, padding, padding, padding);
            this.addView(this.placeholderView, this.fullSize, this.fullSize);
        }
        if (this.routeOverlay.getParent() != this) {
            this.routeOverlay.setBackgroundColor(this.mapBackgroundColor);
            this.routeOverlay.setStroke(this.routeColor, this.lineWidthDp * this.density);
            this.addView(this.routeOverlay, this.fullSize, this.fullSize);
        }
    }
}
