/*
 * Shows a horizontal strip of daily forecasts and a paged view with one dressing page per forecast
 * day, loaded through a weather presenter for a city code. On start it requests the weather key if
 * none is stored, and fills the city table from a bundled CSV asset when the table is empty. It
 * then either locates the device or falls back to a fixed city code. A located district is matched
 * against the city table first by exact name, then by name minus its last character, and only then
 * by a nearest-coordinate scan of the CSV. The 7-day callback rebuilds both the strip and the
 * pager from one list, so a strip position is also a pager page index.
 */
package com.garraro.dressingtips.ui.mime.main.fra;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.StringUtils;
import com.gyhz.klhnqx.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageType;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.viterbi.common.utils.PermissionManager;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.garraro.dressingtips.weather.WeatherPresenter;
import com.garraro.dressingtips.weather.WeatherPresenterContract;
import com.garraro.dressingtips.weather.WeatherView;
import com.garraro.dressingtips.dao.DatabaseManager;
import com.garraro.dressingtips.databinding.FraMain03Binding;
import com.garraro.dressingtips.entitys.BaiDuKeyEntity;
import com.garraro.dressingtips.entitys.HeF24HDTO;
import com.garraro.dressingtips.entitys.HeF7DayDTO;
import com.garraro.dressingtips.entitys.HeFAirQualityNowDTO;
import com.garraro.dressingtips.entitys.HeFNowDTO;
import com.garraro.dressingtips.entitys.JsonBean;
import com.garraro.dressingtips.entitys.WeatherCityEntity;
import com.garraro.dressingtips.ui.adapter.HomeTimeAdapter;
import com.garraro.dressingtips.ui.mime.diary.DiaryActivity;
import com.garraro.dressingtips.utils.GPSUtils;
import com.garraro.dressingtips.utils.VTBStringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThreeMainFragment extends BaseFragment<FraMain03Binding, WeatherPresenterContract> implements WeatherView {
    /**
     * Backing list of the day strip. It is cleared and refilled on each 7-day result, and its
     * indices double as pager page indices when an item is clicked.
     */
    private List<HeF7DayDTO> timeList = new ArrayList<>();
    HomeTimeAdapter timeAdapter;

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_03;
    }

    /**
     * Three index-aligned picker levels: options2Items.get(i) and options3Items.get(i) belong to
     * options1Items.get(i), and options3Items.get(i).get(j) holds the regions of city j. Only
     * initJsonData fills them; before that all three are empty.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    public void initView() {
        // The presenter must exist before the calls below, since every branch ends in a presenter
        // call.
        createPresenter(new WeatherPresenter(this));
        // The key is asked for only while nothing is stored; queryBaiduKeySuccess saves it under
        // this same preference name.
        if (StringUtils.isEmpty(SharedPreferencesUtil.getString(mContext, "vtb_weather_type_hefeng", ""))) {
            presenter.queryBaiduKey("vtb_weather_type_hefeng");
        }
        // An empty city table means the import has not run. insertList loads it in the background
        // and then makes the same permission-based choice as the else branch, so weather is
        // requested only after the import attempt, when the district lookups have data.
        if (DatabaseManager.getInstance(mContext).getWeatherCityDao().getCount() == 0) {//全国城市
            insertList();
        } else {
            // No prompt is shown here: without already granted location permission the fixed city
            // code is used. Tapping the place label can still ask later through getWeather.
            if (PermissionManager.hasPermissions(mContext, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                getWeather();
            } else {
                request("101250107");
            }
        }
        binding.recycler.addItemDecoration(new ItemDecorationPading(14));
        // timeAdapter is created here and wraps timeList; the 7-day callback and the click handler
        // in bindEvent both use it.
        timeAdapter = new HomeTimeAdapter(mContext, timeList, R.layout.item_home_time);
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.recycler.setAdapter(timeAdapter);
        CoreManager.getInstance().showInContainer(getActivity(), binding.container);
    }

    /**
     * Every weather load in this fragment goes through this single call with a city code.
     */
    private void request(String cityId) {
        presenter.getCityWeatherFor7Day(mContext, cityId);
    }

    //插入所有信息
    private void insertList() {
        // Runs the CSV import on the IO scheduler and delivers one empty string on the main
        // thread. The string carries no data; it only signals that the import step has ended.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Throwable {
                try (//说明：读取 assets 本地 csv 文件
                     InputStreamReader inputStreamReader = new InputStreamReader(mContext.getAssets().open("China-City-List-latest.csv"));
                     //创建字符缓冲流
                     BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
                    //跳过表头
                    String str = bufferedReader.readLine();
                    //一行行的读取，然后包装成 Bean 对象的 List 集合
                    List<WeatherCityEntity> cityList = new ArrayList<>();
                    // Every line after the header is mapped by comma position. A line with fewer
                    // than 13 fields throws here, which ends the loop, skips the batch insert and
                    // lands in the catch below; the readers are closed either way.
                    while ((str = bufferedReader.readLine()) != null) {
                        // Fields are taken by position: index 10 is not stored, index 11 goes to
                        // longitude and 12 to latitude. String.split drops trailing empty fields,
                        // so a row whose last column is blank gives 13 entries and gets an empty
                        // postal code below.
                        String[] split = str.split(",");
                        WeatherCityEntity cityEntity = new WeatherCityEntity();
                        cityEntity.setCode(split[0]);
                        cityEntity.setRegion_pinyin(split[1]);
                        cityEntity.setRegion(split[2]);
                        cityEntity.setCountry_abbreviation(split[3]);
                        cityEntity.setCountry_en(split[4]);
                        cityEntity.setCountry(split[5]);
                        cityEntity.setCity_pinyin(split[6]);
                        cityEntity.setCity(split[7]);
                        cityEntity.setCity_pinyin_2(split[8]);
                        cityEntity.setCity_2(split[9]);
                        cityEntity.setLongitude(split[11]);
                        cityEntity.setLatitude(split[12]);
                        if (split.length > 13) {
                            cityEntity.setPostalCode(split[13]);
                        } else {
                            cityEntity.setPostalCode("");
                        }

                        cityList.add(cityEntity);
                    }
                    //批量插入数据到数据库
                    DatabaseManager.getInstance(mContext).getWeatherCityDao().insert(cityList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Emitted after the try/catch, so the weather request in onNext still happens when
                // reading or inserting failed. Those failures are caught above and do not reach
                // onError.
                emitter.onNext("");
            }
        }).subscribeOn(Schedulers.io())//设置IO线程
                .observeOn(AndroidSchedulers.mainThread())//切换到主线程
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        // Same permission choice as the else branch of initView, made once the
                        // import attempt is done.
                        if (PermissionManager.hasPermissions(mContext, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            getWeather();
                        } else {
                            request("101250107");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        //错误回调
                    }

                    @Override
                    public void onComplete() {
                        //事件完成回调
                    }
                });
    }


    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // Selecting a day highlights it in the strip and shows the pager page at the same index.
        // This relies on the pager having one page per strip item, as getCityWeatherFor7DaySuccess
        // builds it.
        timeAdapter.setOnItemClickLitener((view, position, item) -> {
            timeAdapter.setSeIndex(position);
            binding.viewpage.setCurrentItem(position);
        });
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_show) {
            skipAct(DiaryActivity.class);
        } else if (id == R.id.tv_place) {
            // Reruns the permission request, location read and city lookup.
            getWeather();
        }
    }

    /**
     * Does nothing if any argument is null. Each lookup step is accepted only when exactly one row
     * matches; zero or several matches move on to the next step. For example, a three-character
     * district is next tried as its first two characters together with the full name.
     */
    private void getCity(String latitude, String longitude, String district) {
        if (district != null && latitude != null && longitude != null) {
            List<WeatherCityEntity> weatherCityEntities = DatabaseManager.getInstance(mContext).getWeatherCityDao().query(district);
            if (weatherCityEntities.size() == 1) {//数据库简单搜索直接定位到天气
                request(weatherCityEntities.get(0).getCode());
            } else {
                // Needs a non-empty district: for an empty string the end index would be -1 and
                // substring throws.
                weatherCityEntities = DatabaseManager.getInstance(mContext).getWeatherCityDao().query(district.substring(0, district.length() - 1), district);
                if (weatherCityEntities.size() == 1) {//数据库简单搜索直接定位到天气
                    request(weatherCityEntities.get(0).getCode());
                } else {
                    //按坐标搜索最近的城市
                    request(getNowCityId(latitude, longitude, 0));
                }
            }
        }
    }

    //按坐标在 csv 中查找最近的城市行，type 为 0 返回城市代码，为 1 返回城市名
    private String getNowCityId(String latitude, String longitude, int type) {
        // Empty coordinates give an empty code, and getCity passes that on to request unchanged.
        if (latitude == null || latitude.length() < 1 || longitude == null || longitude.length() < 1) {
            return "";
        }
        String nearestLine = null;//最近的城市行
        String cityId = "";//行政代码
        try (//说明：读取 assets 本地 csv 文件
             InputStreamReader inputStreamReader = new InputStreamReader(mContext.getAssets().open("China-City-List-latest.csv"));
             //创建字符缓冲流
             BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
            //跳过表头
            String str = bufferedReader.readLine();
            // The best differences start at 1 in each coordinate. A row replaces the best only if
            // one difference is under its current best and the sum is under the current sum. For
            // example, from 1 and 1, diffs 0.5 and 1.2 (sum 1.7 < 2) are taken. If no row
            // qualifies, nearestLine stays null and the fallback below is used.
            double latitudeDiff = 1, longitudeDiff = 1;
            // Rows are read by text position rather than split. If "Asia/Shanghai" is found past
            // index 0, the coordinates are the two fields after the field that follows it.
            // Otherwise the search starts just past the first ",,". A row with neither marker ends
            // the whole scan and keeps the best row found so far.
            while ((str = bufferedReader.readLine()) != null) {
                int timezoneIndex = str.indexOf("Asia/Shanghai");
                if (timezoneIndex <= 0) {
                    timezoneIndex = str.indexOf(",,");
                    if (timezoneIndex <= 0) {
                        break;//必要参数没有。直接不搜索
                    }
                    timezoneIndex += 2;
                }
                int latitudeStart = str.indexOf(",", timezoneIndex) + 1;
                int latitudeEnd = str.indexOf(",", latitudeStart);
                int longitudeStart = latitudeEnd + 1;
                int longitudeEnd = str.indexOf(",", longitudeStart);
                // indexOf returns -1 when the second coordinate is the last field, so the
                // substring then runs to the end of the line.
                if (longitudeEnd <= 0) {
                    longitudeEnd = str.length();//结尾
                }
                String lineLatitudeText = str.substring(latitudeStart, latitudeEnd);
                String lineLongitudeText = str.substring(longitudeStart, longitudeEnd);
                // Double.valueOf throws NumberFormatException on non-numeric text. That is not an
                // IOException, so it is not caught here and reaches the caller. The caller's own
                // coordinates are also parsed again on every row.
                double lineLatitude = Double.valueOf(lineLatitudeText);
                double lineLongitude = Double.valueOf(lineLongitudeText);
                double myLatitude = Double.valueOf(latitude);
                double myLongitude = Double.valueOf(longitude);
                //任一坐标差小于当前最小差时，比较差值之和
                if (Math.abs(myLatitude - lineLatitude) < latitudeDiff || Math.abs(myLongitude - lineLongitude) < longitudeDiff) {
                    if ((Math.abs(myLatitude - lineLatitude) + Math.abs(myLongitude - lineLongitude)) < (latitudeDiff + longitudeDiff)) {
                        // Both differences are taken from this row, so a later row must beat this
                        // row's sum to replace it.
                        latitudeDiff = Math.abs(myLatitude - lineLatitude);
                        longitudeDiff = Math.abs(myLongitude - lineLongitude);
                        nearestLine = str;
                    }
                }
            }
            // type 0 returns the first CSV field of the best row, or the fixed fallback code when
            // no row qualified.
            if (type == 0) {
                if (nearestLine != null && nearestLine.length() > 0) {
                    cityId = nearestLine.substring(0, nearestLine.indexOf(","));
                    Log.i("查询到:", cityId);
                    return cityId;
                }
                return "101250107";
            } else if (type == 1) {
                if (nearestLine != null && nearestLine.length() > 0) {
                    // For type 1 the text is cut one character before "CN,China", which drops the
                    // comma before it, and the last comma field of what remains is returned as the
                    // name. With no best row the fallback name is used instead.
                    nearestLine = nearestLine.substring(0, nearestLine.indexOf("CN,China") - 1);
                    Log.i("lineThis:", nearestLine);
                    nearestLine = nearestLine.substring(nearestLine.lastIndexOf(",") + 1);
                    Log.i("查询到:", nearestLine);
                    return nearestLine;
                }
                nearestLine = "北京";
            }
            // Any type other than 0 or 1 gets the raw best line back, or null when no row
            // qualified.
            return nearestLine;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException. The result is then whatever best line had been found
        // before the failure, possibly null.
        return nearestLine;
    }

    private void getWeather() {
        // Asks for both location permissions with a rationale text. On grant it reads the location
        // and looks up the city. On refusal it opens the system location settings with request
        // code 10 and shows a toast.
        PermissionManager.requestPermissions(this, true,
                true,
                "", "当前功能需要使用定位权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionManager.PermissionCallback() {

                    @Override
                    public void onResult(boolean isGranted) {
                        if (isGranted) {
                            // The array is used by index: entries 0 and 1 are passed as latitude
                            // and longitude, and entry 3 is both shown as the place and used as
                            // the district.
                            String[] location = GPSUtils.getInstance(mContext).getProvince();
                            binding.tvPlace.setText(location[3]);
                            getCity(location[0], location[1], location[3]);
                        } else {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            mContext.startActivityForResult(intent, 10);
                            ToastUtils.showShort("请授予位置权限");
                        }
                    }
                }, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void showPickerView() {// 弹出选择器
        // Each level in the listener is guarded by a size check, so an empty level adds an empty
        // string instead of reading past a list.
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "")
                        + (options2Items.size() > 0 && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(option2) : "")
                        + (options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(option2).size() > 0
                        ? options3Items.get(options1).get(option2).get(options3) : "");
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // setPicker needs the three lists index-aligned, as initJsonData builds them.
        optionsPickerView.setPicker(options1Items, options2Items, options3Items);
        optionsPickerView.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreManager.getInstance().onPageResume(getActivity(), PageType.HOME);
    }

    /**
     * Groups all stored cities into maps keyed by getCity and then getCity_2, with the rows as the
     * innermost level, and then flattens them into the picker lists. Order follows HashMap
     * iteration rather than CSV order, but all three lists are appended in the same loop and stay
     * aligned. A second call appends to options2Items and options3Items again while options1Items
     * is replaced.
     */
    private void initJsonData() {//解析数据
        List<WeatherCityEntity> weatherCityEntities = DatabaseManager.getInstance(mContext).getWeatherCityDao().getAll();
        Map<String, HashMap<String, List<WeatherCityEntity>>> mapCity = new HashMap<>();
        for (WeatherCityEntity value : weatherCityEntities) {//组合所有层级省级数据
            String province = value.getCity();//省
            String cityName = value.getCity_2();//市
            // Get-or-create: an existing inner map is reused and a new one is registered. Putting
            // it back is a no-op for an existing key. The region list below follows the same
            // pattern.
            HashMap<String, List<WeatherCityEntity>> city = mapCity.containsKey(province) ?
                    mapCity.get(province) : new HashMap<>();
            mapCity.put(province, city);
            List<WeatherCityEntity> region = city.containsKey(cityName) ?
                    city.get(cityName) : new ArrayList<>();
            city.put(cityName, region);
            region.add(value);
        }
        ArrayList<JsonBean> options1Items = new ArrayList<>();
        for (Map.Entry<String, HashMap<String, List<WeatherCityEntity>>> value : mapCity.entrySet()) {
            JsonBean jsonBean = new JsonBean();
            jsonBean.setName(value.getKey());
            options1Items.add(jsonBean);//直接加入省级数据
            HashMap<String, List<WeatherCityEntity>> city = value.getValue();//省级数据
            ArrayList<String> cityNames = new ArrayList<>();
            ArrayList<ArrayList<String>> region = new ArrayList<>();
            for (Map.Entry<String, List<WeatherCityEntity>> value2 : city.entrySet()) {//市级循环
                String cityInfo = value2.getKey();
                cityNames.add(cityInfo);
                List<WeatherCityEntity> value2Entry = value2.getValue();//市级数据
                ArrayList<String> streetName = new ArrayList<>();
                for (WeatherCityEntity weather : value2Entry) {//区级循环
                    streetName.add(weather.getRegion());//区
                }
                region.add(streetName);
            }
            this.options2Items.add(cityNames);
            this.options3Items.add(region);
        }
        this.options1Items = options1Items;
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void queryBaiduKeySuccess(List<BaiDuKeyEntity> baiDuKeyEntity) {//success
        // Only entries of the matching type are saved; if several match, the last one wins. A list
        // with no match stores nothing, so the key is requested again on the next initView.
        for (int i = 0; i < baiDuKeyEntity.size(); i++) {
            if ("vtb_weather_type_hefeng".equals(baiDuKeyEntity.get(i).getType())) {
                SharedPreferencesUtil.putString(mContext, "vtb_weather_type_hefeng", baiDuKeyEntity.get(i).getKey());
            }
        }
    }

    /**
     * These three result callbacks leave the view unchanged; only the 7-day result updates this
     * screen.
     */
    public void getCityWeatherSuccess(HeFNowDTO now) {

    }

    public void getCityAirQualitySuccess(HeFAirQualityNowDTO airQuality) {

    }

    public void getCityWeatherFor24HSuccess(List<HeF24HDTO> list) {

    }

    @Override
    public void getCityWeatherFor7DaySuccess(List<HeF7DayDTO> list) {//刷新逐天
        // The result is copied into timeList before the strip refresh. The pager is then rebuilt
        // from scratch with one TodayDressFragment per day, built from that day's date text.
        timeList.clear();
        timeList.addAll(list);
        timeAdapter.addAllAndClear(timeList);
        ViewPager2Adapter adapter = new ViewPager2Adapter(this);
        for (HeF7DayDTO day : list) {
            String fxDate = day.getFxDate();
            adapter.addFragment(new TodayDressFragment(fxDate));
        }
        // Keeps every other day's page alive; with 7 days the limit is 6. An empty list gives -1,
        // which ViewPager2 treats as its default limit.
        binding.viewpage.setOffscreenPageLimit(list.size() - 1);
        binding.viewpage.setAdapter(adapter);
        // Swiping is off, so pages change only through the day strip.
        binding.viewpage.setUserInputEnabled(false);
        // Child 0 is the pager's internal RecyclerView. The listener lets its parent intercept
        // touches again and returns false, so the event is not consumed.
        binding.viewpage.getChildAt(0).setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(false);
            return false;
        });
    }
}
