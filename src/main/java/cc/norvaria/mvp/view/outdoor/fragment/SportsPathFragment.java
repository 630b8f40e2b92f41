/*
 * Shows a finished workout's report: it reads a cached result bean, fills the summary labels, and
 * turns the bean's GPS segments into a speed-colored route on an AMap view. onViewCreated runs
 * initMap, getData and initData in that order, so the map exists before initData adds the dimming
 * polygon and the point lists are full before onMapLoaded uses them. Once the map loads, the
 * camera is fitted to the route's extreme points and a simplified copy of the route is animated in
 * SportTrailView. When that animation finishes or is tapped, the real colored path, pause lines,
 * start and stop markers and kilometer markers are drawn. onShare reuses the same camera fit to
 * take a map screenshot for the host activity.
 */
package cc.norvaria.mvp.view.outdoor.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.norvaria.R;
import cc.norvaria.constant.OutdoorConstant;
import cc.norvaria.mvp.module.outdoor.entity.MyLatLng;
import cc.norvaria.mvp.module.outdoor.entity.SportsResultBean;
import cc.norvaria.mvp.view.base.BaseFragment;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorSportsReportActivity;
import cc.norvaria.outdoorguard.util.OutUtils;
import cc.norvaria.utils.CacheRef;
import cc.norvaria.utils.DateUtils;
import cc.norvaria.utils.UIutils;
import cc.norvaria.utils.outdoor.OutdoorUtils;
import cc.norvaria.widget.outdoor.path.Douglas;
import cc.norvaria.widget.outdoor.path.LatLngPoint;
import cc.norvaria.widget.outdoor.path.SportTrailView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolygonOptions;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SportsPathFragment extends BaseFragment implements AMap.OnMapLoadedListener {
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.tv_report_distance)
    TextView tvReportDistance;
    @BindView(R.id.tv_report_start_time)
    TextView tvReportStartTime;
    @BindView(R.id.tv_report_pace_name)
    TextView tvReportPaceName;
    @BindView(R.id.tv_report_pace)
    TextView tvReportPace;
    @BindView(R.id.sport_trail_view)
    SportTrailView sportTrailView;
    @BindView(R.id.tv_report_total_time)
    TextView tvReportTotalTime;
    @BindView(R.id.tv_report_kcal)
    TextView tvReportKcal;
    private AMap aMap;
    private SportsResultBean resultBean;
    private String mTimeValue;
    private LatLng endPosition;
    private LatLng startPosition;
    /**
     * Running extremes of the route: Left_X and Right_X hold the smallest and largest latitude
     * seen, Upper_Y and Under_Y the largest and smallest longitude. Each starts at the far end of
     * its range so that the first point of the route replaces it.
     */
    private double boundsPosition_Left_X = 89.99999999;
    private double boundsPosition_Right_X = -89.99999999;
    private double boundsPosition_Upper_Y = -179.99999999;
    private double boundsPosition_Under_Y = 179.99999999;

    /**
     * The other coordinate of the point where each extreme was reached, so every extreme becomes a
     * real LatLng. These stay 0 until set, and showMapToView reads a 0 as not set.
     */
    private double boundsPosition_Left_Y;
    private double boundsPosition_Right_Y;
    private double boundsPosition_Upper_X;
    private double boundsPosition_Under_X;
    /**
     * One inner list per recorded track segment, copied from the bean. Speed averaging restarts at
     * the start of each segment.
     */
    private List<List<MyLatLng>> gpsPointArray = new ArrayList<>();
    private List<List<MyLatLng>> gpsPausePointArray = new ArrayList<>();
    private DecimalFormat decimalFormat = new DecimalFormat("##0.00");
    /**
     * Parallel lists with one entry per GPS point in track order, so colorList.get(k) is the color
     * drawn for pointList.get(k).
     */
    private ArrayList<LatLng> pointList;
    private ArrayList<Integer> colorList;
    /**
     * Stays null until the first changeKmIcon call builds it. Keys are the kilometer count as a
     * string.
     */
    private HashMap<String, LatLng> kmLatLngLists;
    private ArrayList<Marker> kmMarkerLists;
    private AMap.OnCameraChangeListener onCameraChangeListener = new AMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {

        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {

        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sports_path, container, false);
        // Fills the @BindView fields through SportsPathFragment$$ViewBinder. They are null before
        // this call, so every view access must come after it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The MapView must receive onCreate before getMap is used in initMap. The other lifecycle
        // overrides below forward to it for the same reason.
        mapView.onCreate(savedInstanceState);
        initMap();
        getData();
        initData();
        // The cast assumes the host is OutdoorSportsReportActivity. Any other host throws
        // ClassCastException here.
        OutdoorSportsReportActivity activity = (OutdoorSportsReportActivity) getActivity();
        activity.setSportPathFragment(this);
        Typeface typeFaceYaHei = Typeface.createFromAsset(getActivity().getAssets(), "fonts/2.TTF");
        tvReportPace.setTypeface(typeFaceYaHei);
        tvReportKcal.setTypeface(typeFaceYaHei);
        tvReportTotalTime.setTypeface(typeFaceYaHei);
        tvReportDistance.setTypeface(typeFaceYaHei);
    }

    private void getData() {
        // With no cached bean nothing is filled, mTimeValue stays null and gpsPointArray stays
        // empty, so initData and onMapLoaded both return early.
        resultBean = CacheRef.getInstance().getSportsResultBean();
        if (resultBean != null) {
            // A bean that exists must carry a non-null mGpsPointArray, because addAll on null
            // throws. The pause list, by contrast, may be null or empty.
            gpsPointArray.addAll(resultBean.mGpsPointArray);
            if (resultBean.mGpsPausePointArray != null && !resultBean.mGpsPausePointArray.isEmpty()) {
                gpsPausePointArray.addAll(resultBean.mGpsPausePointArray);
            }
            int currentSportsType = resultBean.mCurrentSport;
            mTimeValue = resultBean.mTimeValue;
            // Walking shows steps when any were counted and average speed otherwise. A sport type
            // matching none of the four branches leaves both pace labels as the layout set them.
            if (currentSportsType == OutdoorConstant.Walking) {
                if (resultBean.mStepValue > 0) {
                    tvReportPace.setText(resultBean.mStepValue + "");
                    tvReportPaceName.setText(getResources().getString(R.string.outdoor_report_step));
                } else {
                    tvReportPace.setText(decimalFormat.format(resultBean.mAverageSpeedValue));
                    tvReportPaceName.setText(getResources().getString(R.string.outdoor_report_avgspeed));
                }
            } else if (currentSportsType == OutdoorConstant.Running) {
                tvReportPace.setText(OutdoorUtils.generatePaceUnit(resultBean.mAvgPaceValue));
                tvReportPaceName.setText(getResources().getString(R.string.outdoor_report_avgpace));
            } else if (currentSportsType == OutdoorConstant.Cycling) {
                tvReportPace.setText(decimalFormat.format(resultBean.mAverageSpeedValue));
                tvReportPaceName.setText(getResources().getString(R.string.outdoor_report_avgspeed));
            } else if (currentSportsType == OutdoorConstant.Mountaineering) {
                tvReportPace.setText(decimalFormat.format(resultBean.mAltitudeTotal));
                tvReportPaceName.setText(getResources().getString(R.string.outdoor_report_altitude_total));
            }
            // Multiplying by 1000L does the math in long, so a large startDate cannot overflow int
            // before formatting.
            String timeStart = DateUtils.getStringDate(resultBean.startDate * 1000L, "yyyy/MM/dd  HH:mm");
            tvReportStartTime.setText(timeStart);
            tvReportKcal.setText(decimalFormat.format(resultBean.mCaloriesValue));
            // A value that already contains a colon is shown as it is. Any other value is parsed
            // as an int and formatted, so text without a colon that is not numeric throws
            // NumberFormatException.
            if (mTimeValue.contains(":")) {
                tvReportTotalTime.setText(mTimeValue);
            } else {
                int time = Integer.parseInt(mTimeValue);
                tvReportTotalTime.setText(OutUtils.generateTimeStr(time));
            }
            tvReportDistance.setText(decimalFormat.format(resultBean.mDistanceValue));
        }
    }

    private void initData() {
        // An empty track leaves startPosition null, which is what makes onMapLoaded and the
        // sharing path skip drawing.
        if (gpsPointArray.size() == 0 || gpsPointArray.get(0).size() == 0) return;

        // The end is the last point of the last segment and the start is the first point of the
        // first one. The last segment must therefore hold at least one point.
        List<MyLatLng> maxLatLngList = gpsPointArray.get(gpsPointArray.size() - 1);
        MyLatLng maxLatLng = maxLatLngList.get(maxLatLngList.size() - 1);
        endPosition = new LatLng(maxLatLng.latitude, maxLatLng.longitude);
        startPosition = new LatLng(gpsPointArray.get(0).get(0).latitude, gpsPointArray.get(0).get(0).longitude);
        // A polygon spanning almost the whole globe, with a black fill at alpha 60 and an
        // invisible stroke, dims the base map so the route stands out. It needs aMap, so initMap
        // must already have run.
        PolygonOptions polygonOptions = new PolygonOptions();
        polygonOptions.add(new LatLng(-89.99999999, -179.99999999));
        polygonOptions.add(new LatLng(-89.99999999, 179.99999999));
        polygonOptions.add(new LatLng(89.99999999, 179.99999999));
        polygonOptions.add(new LatLng(89.99999999, -179.99999999));
        polygonOptions.fillColor(Color.argb(60, 0, 0, 0));
        polygonOptions.strokeColor(Color.argb(0, 255, 255, 255));
        polygonOptions.strokeWidth(0);
        aMap.addPolygon(polygonOptions);
        pointList = new ArrayList<>();
        colorList = new ArrayList<>();
        for (int i = 0; i < gpsPointArray.size(); i++) {
            List<MyLatLng> p = gpsPointArray.get(i);
            for (int j = 0; j < p.size(); j++) {
                float speedValue;
                // Moving average over up to 30 points of the current segment. At j=2 it gives
                // (s0+s1+s2)/3; at j=40 it sums points 11 through 40 and divides by 30.
                if (j < 30) {
                    float speed = 0;
                    for (int x = 0; x <= j; x++) {
                        speed += p.get(x).speed;
                    }
                    speedValue = speed / (j + 1);
                } else {
                    float speed = 0;
                    for (int y = j - 29; y <= j; y++) {
                        speed += p.get(y).speed;
                    }
                    speedValue = speed / 30.0f;
                }
                // resultBean is non-null here, because a non-empty gpsPointArray can only come
                // from a bean.
                colorList.add(OutdoorUtils.speedTocolor(speedValue, resultBean.mCurrentSport));
                double lat = p.get(j).latitude;
                double log = p.get(j).longitude;
                LatLng l = new LatLng(lat, log);
                pointList.add(l);
                // Each test keeps the new extreme together with its partner coordinate. One point
                // can set several extremes at once, and the first point sets all four.
                if (boundsPosition_Left_X > lat) {
                    boundsPosition_Left_X = lat;
                    boundsPosition_Left_Y = log;
                }
                if (boundsPosition_Right_X < lat) {
                    boundsPosition_Right_X = lat;
                    boundsPosition_Right_Y = log;
                }
                if (boundsPosition_Upper_Y < log) {
                    boundsPosition_Upper_Y = log;
                    boundsPosition_Upper_X = lat;
                }
                if (boundsPosition_Under_Y > log) {
                    boundsPosition_Under_Y = log;
                    boundsPosition_Under_X = lat;
                }
            }
        }
    }

    private void initMap() {
        aMap = mapView.getMap();
        // onMapLoaded fires later, after getData and initData have filled the lists and positions.
        aMap.setOnMapLoadedListener(this);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(true);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        aMap.setOnCameraChangeListener(onCameraChangeListener);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void setPresenter() {

    }

    @Override
    protected void onHandle(Message msg) {

    }

    @Override
    public void onMapLoaded() {
        // Without a track nothing is drawn on the map or animated.
        if (startPosition == null) {
            return;
        }
        // The camera has to be fitted before the runnable projects points, because
        // toScreenLocation uses the current camera.
        showMapToView();

        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Simplification tolerance for Douglas: a distance in (5, 10] gives 5, and every
                // other distance, including over 10 or up to 3, keeps 2.
                float accuracy = 2;
                if (resultBean.mDistanceValue > 3 && resultBean.mDistanceValue <= 5) {
                    accuracy = 2;
                } else if (resultBean.mDistanceValue > 5 && resultBean.mDistanceValue <= 10) {
                    accuracy = 5;
                }
                // compress returns the reduced LatLng list. Only the animation uses it; the final
                // map path draws every point of pointList.
                Douglas douglas = new Douglas(pointList, accuracy);
                ArrayList<Point> screenLocations = toScreenLocation(douglas.compress(), aMap);
                // The cast applies to mDistanceValue before the division, so the math is integer:
                // 12.7 becomes 12/5 + 3 = 5.
                sportTrailView.drawSportLine(screenLocations, R.drawable.outdoor_report_start_bg, R.drawable.outdoor_report_point, (int) resultBean.mDistanceValue / 5 + 3);
                sportTrailView.setOnTrailChangeListener(new SportTrailView.OnTrailChangeListener() {
                    @Override
                    public void onFinish() {
                        // Replaces the animation with the real map drawing: a path colored by
                        // speed, dotted pause lines, start and stop markers, then kilometer
                        // markers.
                        try {
                            sportTrailView.setVisibility(View.GONE);
                            OutdoorUtils.addPath(aMap, pointList, colorList);
                            showPausePath();
                            aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.outdoor_report_start_bg)).position(startPosition));
                            aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.outdoor_report_stop_bg)).position(endPosition));
                            changeKmIcon(20);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                sportTrailView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The listener is cleared before the view is hidden, so a later
                            // onFinish cannot add the same path and markers a second time.
                            sportTrailView.setOnTrailChangeListener(null);
                            sportTrailView.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        OutdoorUtils.addPath(aMap, pointList, colorList);
                        showPausePath();
                        aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.outdoor_report_start_bg)).position(startPosition));
                        aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.outdoor_report_stop_bg)).position(endPosition));
                        changeKmIcon(20);
                    }
                });
            }
        }, 100);
    }

    private void showPausePath() {
        for (List<MyLatLng> p : gpsPausePointArray) {
            List<LatLng> p2 = new ArrayList<>();
            // A pause with one point repeats it to form a two-point line. A pause with two or more
            // points uses only its first two, and an empty pause passes an empty list.
            if (p.size() == 1) {
                p2.add(new LatLng(p.get(0).latitude, p.get(0).longitude));
                p2.add(new LatLng(p.get(0).latitude, p.get(0).longitude));
            } else if (p.size() >= 2) {
                p2.add(new LatLng(p.get(0).latitude, p.get(0).longitude));
                p2.add(new LatLng(p.get(1).latitude, p.get(1).longitude));
            }
            OutdoorUtils.addDottedPath(aMap, p2, Color.BLACK);
        }
    }

    private void showMapToView() {
        // The fit is skipped if any partner coordinate is exactly 0, either because it was never
        // set or because the point lies on the equator or the prime meridian.
        if (boundsPosition_Left_Y != 0 && boundsPosition_Right_Y != 0 && boundsPosition_Upper_X != 0 && boundsPosition_Under_X != 0) {
            LatLng latLng1 = new LatLng(boundsPosition_Left_X, boundsPosition_Left_Y);
            LatLng latLng2 = new LatLng(boundsPosition_Right_X, boundsPosition_Right_Y);
            LatLng latLng3 = new LatLng(boundsPosition_Upper_X, boundsPosition_Upper_Y);
            LatLng latLng4 = new LatLng(boundsPosition_Under_X, boundsPosition_Under_Y);
            // The bounds also include startPosition, and 30dp of padding keeps the edge points off
            // the screen border.
            LatLngBounds bounds = new LatLngBounds.Builder().include(startPosition)
                    .include(latLng1)
                    .include(latLng2)
                    .include(latLng3)
                    .include(latLng4).build();
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, UIutils.dip2px(30)));
        }
    }

    private void initKmLatLng() {
        LatLng lastLatLng = null;
        int kmIndex = 0;
        float allDistance = 0;
        for (LatLng latLng : pointList) {
            if (lastLatLng == null) {
                lastLatLng = latLng;
                continue;
            }
            // Adds the length of each step between consecutive points, in kilometers. The first
            // point only seeds lastLatLng.
            allDistance += Math.abs(AMapUtils.calculateLineDistance(lastLatLng, latLng)) / 1000.0f;
            lastLatLng = latLng;
            // The test is strictly greater than 1, so exactly 1.0 km waits for the next step. With
            // 1.3 km, kmIndex rises by 1 and 0.3 carries over. A single 2.4 km jump adds 2, so
            // only key "2" is stored and "1" is skipped.
            if (allDistance > 1) {
                kmIndex += (int) allDistance;
                allDistance -= (int) allDistance;
                kmLatLngLists.put(kmIndex + "", latLng);
            }
        }
        addKmMarker();
    }

    private void changeKmIcon(float zoom) {
        // The markers are built only once, on the first call. Later calls find the map non-null
        // and add nothing.
        if (kmLatLngLists == null) {
            kmLatLngLists = new HashMap<>();
            initKmLatLng();
        }
        if (kmLatLngLists != null && kmLatLngLists.size() > 0 && zoom >= 13) {
        }
    }

    private void addKmMarker() {
        // If the fragment is detached, no markers are added. kmLatLngLists stays built, so later
        // calls do not try again.
        if (getActivity() != null) {
            for (Map.Entry<String, LatLng> entry : kmLatLngLists.entrySet()) {
                TextView textView = new TextView(getActivity());
                textView.setBackgroundResource(R.drawable.ic_km_bg);
                textView.setText(entry.getKey());
                textView.setTextSize(UIutils.dip2px(3));
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.WHITE);
                // fromView renders the TextView to a bitmap, and the 0.5/0.5 anchor centers that
                // badge on the kilometer point. HashMap iteration gives no fixed marker order.
                aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromView(textView)).position(entry.getValue()).anchor(.5f, .5f));
            }
        }
    }

    public void onShare() {
        // Uses the same emptiness test as initData; when the track is empty the activity is told
        // that there is nothing to share.
        if (gpsPointArray.size() == 0 || gpsPointArray.get(0).size() == 0) {
            OutdoorSportsReportActivity activity = (OutdoorSportsReportActivity) getActivity();
            activity.onShareDataError();
            return;
        }
        // Refits the camera first, so the screenshot shows the whole route even if the user has
        // panned or zoomed.
        showMapToView();
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {

            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int i) {
                OutdoorSportsReportActivity activity = (OutdoorSportsReportActivity) getActivity();
                activity.onShareDataBack(bitmap, tvReportDistance.getText().toString().trim(), tvReportStartTime.getText().toString().trim(),
                        tvReportPace.getText().toString().trim(), tvReportPaceName.getText().toString().trim(), tvReportTotalTime.getText().toString().trim(), tvReportKcal.getText().toString().trim());
            }
        });
    }


    /**
     * Distance from p0 to the line through p1 and p2: the triangle's area
     * (Heron's formula) times two, divided by the length of p1-p2.
     */
    public static double distToSegment(LatLngPoint p1, LatLngPoint p2, LatLngPoint p0) {
        double A = Math.abs(AMapUtils.calculateLineDistance(p1.latLng, p2.latLng));
        double B = Math.abs(AMapUtils.calculateLineDistance(p1.latLng, p0.latLng));
        double C = Math.abs(AMapUtils.calculateLineDistance(p2.latLng, p0.latLng));
        // Worked example: A=5, B=3, C=4 gives P=6, S=sqrt(6*1*3*2)=6 and H=12/5=2.4. The abs keeps
        // the square root from receiving a value pushed slightly below zero by rounding. When p1
        // equals p2, A=0 and the result is NaN.
        double P = (A + B + C) / 2;
        double S = Math.sqrt(Math.abs(P * (P - A) * (P - B) * (P - C)));
        double H = S * 2 / A;
        return H;
    }

    /**
     * Each point is projected with the current camera, so the result depends on the camera
     * position at call time. The output keeps the input order.
     */
    static public ArrayList<Point> toScreenLocation(ArrayList<LatLng> latLngs, AMap aMap) {
        ArrayList<Point> points = new ArrayList<>();
        for (LatLng latLng : latLngs) {
            Point point = aMap.getProjection().toScreenLocation(latLng);
            points.add(point);
        }
        return points;
    }
}
