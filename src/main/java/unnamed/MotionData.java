package unnamed;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class MotionData {
    private static final byte[] lock = new byte[0];
    private static MotionData instance = null;
    private static boolean enabled;
    private SegmentTimer provider = null;
    private DayRecord listener = null;
    private String label = null;
    private boolean smoothing = false;
    private float smoothedSpeed;
    private float jitteredSpeed = 0;
    private int jitterCount = 0;
    private int outlierCount = 0;
    private Location lastFix = null;
    private Location acceptedFix = null;
    private boolean active = true;
    private Deque<Location> recentFixes = new ArrayDeque<>();
    private int sourceType;
    private float totalDistance;
    private float totalTime;
    private float totalHeight;
    private float bearing;
    private ArrayList<TrackPoint> points = new ArrayList<>();
    private boolean dirty = false;
    private MapState routeBuffer;
    private Comparator<Location> timeComparator = new Comparator<Location>(){

        @Override
        public int compare(Location a,Location b) {
            return (int)(a.getTime() - b.getTime());
        }
    };
    private PolylineOptions polyline = null;
    public float[] distanceWindows;
    public float[] timeWindows;
    public float[] heightWindows;
    {
        distanceWindows = new float[4];
        timeWindows = new float[4];
        heightWindows = new float[4];
     }

    public static boolean isEnabled(){
        return MotionData.enabled;
    }

    public static MarkerOptions createMarkerOptions (Context c,int id){

        MarkerOptions op = new MarkerOptions();
        op.flat(true)
        .zIndex(1.5f)
        .anchor(0.5F,0.5F)
        .icon(BitmapDescriptorFactory.fromBitmap(BitmapCache.loadResource(c,id)));
        return op;

    }
    public static void setEnabled(boolean b){
        MotionData.enabled = b;

    }


    // 0 for an accurate fix, -1 while inaccurate fixes are buffered, 1 when the buffer is to be resolved
    private int checkAccuracy(Location b,StringBuilder sb){
        int sz;
        if (b.getAccuracy() > 40) {
            recentFixes.push(new Location(b));
            sz = recentFixes.size();
            sb.append(StringDecoder.decode("", "")).append(sz).append(StringDecoder.decode("", "")).append(outlierCount);

            Iterator<Location> iter = recentFixes.descendingIterator();
            Location element;
            while (iter.hasNext()){
                element = iter.next();
                if (lastFix.getTime() - element.getTime() <= 40000L)break;// drop buffered fixes more than 40 s older than the last fix
                iter.remove();
            }
            ++outlierCount;
            sz = recentFixes.size();
            if (outlierCount > sz) {
                outlierCount = sz;
                sb.append(StringDecoder.decode("", "")).append(sz);
            }
            if (outlierCount < 3) {
                sb.append(StringDecoder.decode("", ""));
                return -1;
            }

            outlierCount = 0;
            sb.append(StringDecoder.decode("", ""));
            return 1;
        }
        recentFixes.clear();
        outlierCount = 0;
        return 0;
    }
    private static float pushWindow(float[] win,int index,float total,float delta){
        if (index < 0 || index > 3){// no window given: the change of the total is taken out of the windows in order
            float z = delta - total;
            int c = 0;
            for (;c<4;++c){
                z += win[c];
                if (z >= 0f)break;
                win[c] = 0f;
            }
            if (c == 4)return delta;
            win[c] = z;
            return delta;// new total;
        }// else set one window and return the sum
        else{
            win[index] = delta;
            float sum = 0;int c = 0;
            for(;c<win.length;sum+=win[c++]);
            return sum;
        }
    }
    private float computeSpeed(Location b,final long deltaT,StringBuilder sb){
        float distance = LocationMath.distance(lastFix,b);
        float speed =  LocationMath.speed(distance,deltaT);
        if (!b.hasSpeed()){
            sb.append(StringDecoder.decode("", "")).append(speed);
            b.setSpeed(speed);
        }else if (b.getSpeed() <= 0f){
            sb.append(StringDecoder.decode("", "")).append(speed);
            b.setSpeed(speed);
        }else
            sb.append(StringDecoder.decode("", "") ).append(speed);
        return distance;
    }
    private float valueAt(float[] window,int seg,float defVal)  {
        if (seg >= 0 && seg <= 3) return window[seg];
        return  defVal;
    }
    public static void reset(){
        synchronized (lock){
            instance = null;
        }
    }
    public MarkerOptions createMarkerAt(Context c, int i,int id){
        return MotionData.createMarkerOptionsAt(c,points,i,id);
    }
    public static <T extends Object> MarkerOptions createMarkerOptionsAt(Context context, List<T> pointList, int i, int pixMarkerID ){
        T a = MotionData.elementAt(pointList,i);
        if (a != null){
            MarkerOptions mo = MotionData.createMarkerOptions(context,pixMarkerID);
            if (a instanceof TrackPoint)
                mo.position(new LatLng(((TrackPoint) a).latitude,((TrackPoint) a).longitude));
            else if (a instanceof LatLng)
                mo.position((LatLng)a);
            else return null;
            return mo;
        }
        return null;
    }
    public static <T extends Object> T elementAt(List<T> pointList, final int i) {
        int sz = pointList.size();
        if (sz > 0){
            int index = i;
            if (index < 0)index += sz;
            if (index >= 0 && index < sz)
                return pointList.get(index);
        }
        return null;
    }
    public static MotionData getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new MotionData();
                }
            }
        }
        return instance;
    }
    private void appendToPolyline(TrackPoint p){
        if (routeBuffer == null) {
            routeBuffer = new MapState();
            routeBuffer.reset(p.longitude,p.latitude);
        }
        else routeBuffer.include(p.longitude,p.latitude);
    }
    public DayDetails toState(){
        return DayDetails.create(totalDistance,(int)totalHeight,totalTime,distanceWindows, heightWindows, timeWindows, label, sourceType,points);
    }
    public static MotionData fromState(DayDetails ms){
        MotionData created;
        synchronized (lock){
            instance = new MotionData();
             if (ms.points != null)
                 for (TrackPoint tp : ms.points)
                     instance.addPoint(tp,null);
             instance.totalDistance = ms.totalDistance;
             instance.totalHeight = ms.totalHeight;
             instance.totalTime = ms.totalTime;
             instance.label = ms.label;
             instance.sourceType = ms.sourceType;
             instance.active = ms.active;
             if (ms.distanceWindows != null) instance.distanceWindows = ms.distanceWindows;
             if (ms.heightWindows != null) instance.heightWindows = ms.heightWindows;
             if (ms.timeWindows != null) instance.timeWindows = ms.timeWindows;
             created = instance;
        }
        return created;
    }
    public synchronized boolean consumeDirty(boolean clear){// returns whether the data changed since the last clearing call
        boolean res = dirty;
        if (clear)dirty = false;
        return res;
    }
    public boolean isActive() {
        return this.active;
    }
    public void addDistance(int s, float km) {
        this.totalDistance = pushWindow(this.distanceWindows,s,this.totalDistance,km);
    }
    public void setMode(int selIdx) {
        this.sourceType = selIdx;
    }
    public void addTime(int s,float sec) {
        this.totalTime=pushWindow(this.timeWindows,s,this.totalTime,sec);
    }
    public void setLabel(String text){
        this.label = text;
    }
    public void setAcceptedFix(Location b) {
        if (b != null) {
            if (this.acceptedFix == null)
                this.acceptedFix = new Location(b);
            else this.acceptedFix.set(b);
            this.dirty = true;
        }
    }

    public void setListener(DayRecord l) {
        this.listener = l;
    }
    public void setProvider(SegmentTimer l) {
        this.provider = l;
    }
    public void addHeight(int s, float m) {
        this.totalHeight = pushWindow(heightWindows,s,totalHeight,m);
    }
    public synchronized void addPoint(TrackPoint p,Location b){
        if (b != null){
            setAcceptedFix(b);
            if (b.hasBearing())
                bearing = p.bearing = b.getBearing();
        }
        points.add(p);
        if (this.polyline != null) this.polyline.add(new LatLng(p.latitude,p.longitude));
        appendToPolyline(p);
        this.dirty = true;
    }
    public synchronized int update(Location b, boolean mapUpdate, StringBuilder sb) {// 1 when the fix was applied, -1 while it is held back as an outlier, else 0
        if (!LocationMath.isValid(b)){
            sb.append(StringDecoder.decode("", ""));
            return 0;
        }
        smoothing = false;
        if (lastFix == null) {// first fix
            sb.append(StringDecoder.decode("", ""));
            this.setAcceptedFix(b);
            lastFix = b;
            return 0;
        }
        int fCount = this.checkAccuracy(b,sb);
        if (fCount < 0) return fCount;// fix is held back as an outlier
        boolean estimated;
        if (estimated = fCount > 0) {
            Location minFix = recentFixes.peek();
            fCount = 0;
            for (Location a : recentFixes) {
                if (lastFix.getTime() == a.getTime() && lastFix.getLatitude() == a.getLatitude() && lastFix.getLongitude() == a.getLongitude()) {
                    break;
                }
                ++fCount;
                if (a.hasAccuracy() && minFix.hasAccuracy()) {
                    if (a.getAccuracy() < minFix.getAccuracy())
                        minFix = a;
                }
            }
            lastFix = minFix;
            if (minFix.hasAccuracy() && b.hasAccuracy()) {
                // blend the new fix with the most accurate buffered one, weighted by accuracy
                float accuracySum = lastFix.getAccuracy();
                float k = accuracySum / (b.getAccuracy() + accuracySum);
                Location x = new Location(b);
                x.setLatitude(k * x.getLatitude() + (1f-k) * lastFix.getLatitude());
                x.setLongitude(k * x.getLongitude() + (1f - k) * lastFix.getLongitude());
                sb.append(String.format(Locale.getDefault(),StringDecoder.decode("", ""), GeoUtils.roundCoordinate(x.getLatitude()),GeoUtils.roundCoordinate(x.getLongitude())));
                b = x;
            }
            sb.append(StringDecoder.decode("", "")).append(fCount).append(StringDecoder.decode("", ""));
        }
        sb.append(StringDecoder.decode("", "")).append(mapUpdate ? 1 : 0);
        long  dt = b.getTime() - lastFix.getTime();
        sb.append(StringDecoder.decode("", "")).append(dt/1000);
        if (dt >= 500L) {
            float distance = computeSpeed(b,dt,sb);
            if (distance == 0f)mapUpdate = false;
            if (!b.hasBearing()) b.setBearing(lastFix.bearingTo(b));
            if (provider != null){
                int w = provider.getWeight(provider.getStageIndex());
                if (w >= 0) this.distanceWindows[w] += distance;
            }
            this.totalDistance += distance;
            if (b.getSpeed() != 0f && this.smoothedSpeed != 0f)
                sb.append(StringDecoder.decode("", "")).append(this.smoothedSpeed =(this.smoothedSpeed * .1f) + (b.getSpeed() * .9f));
            else this.smoothedSpeed = b.getSpeed();
            if (!estimated) lastFix = b;
            if (mapUpdate) addPoint(new TrackPoint(b.getLatitude(),b.getLongitude()),b);
            else this.setAcceptedFix(b);
            return 1;
        } else if (dt < 0L) {// time went backwards
            this.totalDistance += lastFix.distanceTo(b);
            if (!b.hasBearing()) b.setBearing(lastFix.bearingTo(b));
            this.smoothedSpeed = b.getSpeed();
            if (!estimated) lastFix = b;
            recentFixes.clear();
            if (mapUpdate) addPoint(new TrackPoint(b.getLatitude(),b.getLongitude()),b);
            else this.setAcceptedFix(b);
        }
        return 0;
    }
    public void onIdle(StringBuilder sb){
        if (lastFix != null && recentFixes.size() != 0) {
            smoothing = true;
            Location minFix = recentFixes.peek();
            int fCount = 0;
            for (Location a : recentFixes) {
                if (a.getLatitude() == lastFix.getLatitude() && a.getLongitude() == lastFix.getLongitude() && a.getTime() == lastFix.getTime())
                    break;
                ++fCount;
                if (minFix.getAccuracy() > a.getAccuracy())
                    minFix = a;
            }
            if (minFix.getLatitude() != lastFix.getLatitude() || minFix.getLongitude() != lastFix.getLongitude() || minFix.getTime() != lastFix.getTime()) {
                long dt = minFix.getTime() - lastFix.getTime();
                Location x = new Location(minFix);
                computeSpeed(x,dt,sb);
                jitteredSpeed = x.getSpeed();
                lastFix = minFix;
                sb.append(StringDecoder.decode("", "")).append(fCount).append(StringDecoder.decode("", "")).append(StringDecoder.decode("", ""));
             sb.append(jitteredSpeed);
            }
            else {
              Random rand = new Random();
              jitteredSpeed = smoothedSpeed + smoothedSpeed*.01f*(-.5f+ rand.nextFloat());
              sb.append(StringDecoder.decode("", "")).append(++jitterCount).append(StringDecoder.decode("", "")).append(jitteredSpeed);
              if (jitterCount > 3) {
                  this.smoothedSpeed = minFix.getSpeed();
                  recentFixes.clear();
              }
           }
        } else smoothing = false;
        }
    public float getTotalDistance() {
        return this.totalDistance;
    }
    public float getDistance(int s) {
        return this.valueAt(this.distanceWindows,s,this.totalDistance);
    }
    public int getMode() {
        return this.sourceType;
    }
    public float getTime(int s) {
        return this.valueAt(this.timeWindows,s,this.totalTime);
    }
    public List<TrackPoint> getPoints() {
        return points;
    }
    public TrackPoint getPoint(int i) {
        return elementAt(points,i);
    }
    public String getLabel(){
        return this.label;
    }
    public float getBearing() {
        return this.bearing;
    }
    public Location getAcceptedFix() {
        return this.acceptedFix;
    }
    public DayRecord getListener() {
        return this.listener;
    }
    public synchronized PolylineOptions getPolyline() {

            if (polyline == null) {
                PolylineOptions pl = new PolylineOptions();
                for (TrackPoint tp : points) {
                    pl.add(new LatLng(tp.latitude, tp.longitude));
                }
                polyline = pl;
            }

        return this.polyline;
    }
    public MapState getPathBuffer() {
        return this.routeBuffer;
    }
    public SegmentTimer getProvider() {
        return this.provider;
    }
    public float getSpeed() {
        if (!this.smoothing) return this.smoothedSpeed;
        return this.jitteredSpeed;
    }
    public float getHeight(int s) {
        return this.valueAt(this.heightWindows,s,this.totalHeight);
    }
    public boolean hasDetail() {// the time was recorded per segment, not only as a total
        for (float t : this.timeWindows) if (t > 0f) return true;
        return false;
    }
}
