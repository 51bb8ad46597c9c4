/*
 * Shows a pageable, pull-to-refresh list of supply entries for one category given in the intent.
 * The list can be filtered by a trade type chosen in a spinner and by a province and city chosen
 * in a pop-up with two wheels. Every query goes through presenter.SearchCagetory with the same six
 * keys, built from the shared fields page, size, type_p, province_id, city_id and Id, and results
 * come back in model. Refreshing, changing the spinner and confirming the pop-up all reset page to
 * 1, while the scroll listener calls loadData to fetch the next page.
 */
package com.ixvafen.haomaimai.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.adapter.SearchAdapter;
import com.ixvafen.haomaimai.base.BaseAdapter;
import com.ixvafen.haomaimai.base.ToolBarActivity;
import com.ixvafen.haomaimai.beans.CityBean;
import com.ixvafen.haomaimai.beans.ProvinceBean;
import com.ixvafen.haomaimai.beans.SupplyBean;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.network.SubscriberRes;
import com.ixvafen.haomaimai.presenter.CagetoryPresenter;
import com.ixvafen.haomaimai.utils.ToolsUtils;
import com.ixvafen.haomaimai.view.SearchView;
import com.ixvafen.haomaimai.wheel.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CagetoryDetailActivity extends ToolBarActivity<CagetoryPresenter> implements SearchView<ArrayList<SupplyBean>> {
    SearchAdapter searchAdapter;
    /**
     * Category ID from the intent extra "id", sent as class_type_two. It holds "" until
     * initAllMembersView reads it, and becomes null if the extra is missing.
     */
    private String Id = "";
    private String name = "";
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.ll_city)
    LinearLayout llCity;
    @Bind(R.id.spinner3)
    Spinner spinner3;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
    CustomPopWindow popWindow;

    private LinearLayoutManager layoutManager;
    /**
     * Page number of the latest request, starting at 1. loadData increments it before sending, and
     * every other query resets it to 1.
     */
    private int page = 1;
    /**
     * Page size sent with every query. The footer check in model compares against the literal 20,
     * which matches this value.
     */
    private int size = 20;
    /**
     * Location filters are sent exactly as stored. "" is their starting value; the pop-up sets
     * province_id to "0" for "不限" and city_id to "" when no city is chosen.
     */
    private String province_id = "";
    private String city_id = "";

    /**
     * Position of the selected spinner item, 0 to 4 in the order init adds the items; 0 is "不限".
     */
    private int type_p = 0;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The ID is read before the first query so that class_type_two is filled in; the title
        // comes separately from the "name" extra in provideTitle.
        Id = getIntent().getStringExtra("id");
        // init must run before the query so the adapter and scroll listener exist when results
        // arrive in model.
        init();
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", size);
        map.put("type_p", type_p);
        map.put("city_id", city_id);
        map.put("province_id", province_id);
        map.put("class_type_two", Id);
        // The first query asks for page 1 with type 0 and no province or city filter.
        presenter.SearchCagetory(rootView, map);
    }

    @OnClick(R.id.ll_city)
    public void onViewClicked() {
        // Provinces are requested only when ToolsUtils.isClickAllowed returns true. The list
        // arrives in Success, which builds and shows the pop-up.
        if (ToolsUtils.isClickAllowed()) {
            presenter.GetProvince(rootView);
        }
    }

    public void init() {
        if (swipeRefreshWidget != null) {
            swipeRefreshWidget.setColorSchemeResources(R.color.refresh_progress_3,
                    R.color.refresh_progress_2, R.color.refresh_progress_1);
            // A pull gesture reloads from the first page through requestDataRefresh; model stops
            // the refresh animation when results arrive.
            swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    requestDataRefresh();
                }
            });
        }
        layoutManager = new LinearLayoutManager(getContext());
        searchAdapter = new SearchAdapter(getContext());
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(searchAdapter);
        if (layoutManager instanceof LinearLayoutManager)
            recycleView.addOnScrollListener(mOnScrollListener);
        ArrayList<String> spinnerItems1 = new ArrayList<>();
        // The item position is sent directly as type_p, so the order of these five entries defines
        // the codes 0 to 4 the server receives.
        spinnerItems1.add("不限");
        spinnerItems1.add("出售");
        spinnerItems1.add("出租");
        spinnerItems1.add("求购");
        spinnerItems1.add("求租");
        ArrayAdapter<String> spinnerAdapter1 = new ArrayAdapter<String>(getContext(), R.layout.item_select, spinnerItems1);
        spinner3.setDropDownVerticalOffset(100);
        spinnerAdapter1.setDropDownViewResource(R.layout.item_drop);
        spinner3.setAdapter(spinnerAdapter1);
        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any pick restarts at page 1 with the new type and keeps the current location
                // filter.
                type_p = position;
                page = 1;
                HashMap<String, Object> map = new HashMap<>();
                map.put("page", page);
                map.put("size", size);
                map.put("type_p", type_p);
                map.put("city_id", city_id);
                map.put("province_id", province_id);
                map.put("class_type_two", Id);
                presenter.SearchCagetory(rootView, map);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                type_p = 0;
            }
        });
    }

    /**
     * 刷新
     */
    public void requestDataRefresh() {
        // Only the page counter resets; the type and location filters are kept.
        page = 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", size);
        map.put("type_p", type_p);
        map.put("city_id", city_id);
        map.put("province_id", province_id);
        map.put("class_type_two", Id);
        presenter.SearchCagetory(rootView, map);
    }

    /**
     * 加载
     */
    public void loadData() {
        // The counter is increased before the request is built, so after page 1 the first load
        // sends page 2, and page already holds that number when model hands the rows to the
        // adapter.
        page++;
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", size);
        map.put("type_p", type_p);
        map.put("city_id", city_id);
        map.put("province_id", province_id);
        map.put("class_type_two", Id);
        presenter.SearchCagetory(rootView, map);
    }

    /**
     * Labels picked in the pop-up; they are copied into tvCity only when the user confirms.
     */
    String provinceName;
    String cityName;

    @Override
    public void Success(ArrayList<ProvinceBean> list) {
        // Called with the province list. Each call inflates a new pop-up, wires it up through
        // handleView, and stores it in popWindow so its buttons can dismiss it. It is then shown
        // below tv_head with a vertical offset of 10.
        View view = View.inflate(getContext(), R.layout.ui_pop_city, null);
        handleView(view, list);
        popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) //显示大小
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create().showAsDropDown(tv_head, 0, 10);
    }

    /**
     * Wheel picks write straight into province_id, provinceName, city_id and cityName; no search
     * is sent until tvSure is tapped.
     */
    private void handleView(View contentView, final ArrayList<ProvinceBean> list) {
        TextView tvCancle = contentView.findViewById(R.id.tv_cancle);
        TextView tvSure = contentView.findViewById(R.id.tv_sure);
        WheelView wheelView = contentView.findViewById(R.id.wheelView);
        final WheelView wheelView1 = contentView.findViewById(R.id.wheelView1);
        List<String> ProvinceList = new ArrayList<>();
        // CityList and CityBeanList are filled by the city request in the first wheel's listener
        // and read by the second wheel's listener, so both listeners share them.
        final List<String> CityList = new ArrayList<>();
        final ArrayList<CityBean> CityBeanList = new ArrayList<>();
        // With a non-empty list, opening the pop-up resets every location field to "不限", matching
        // wheel position 0.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ProvinceList.add(list.get(i).name);
            }
            ProvinceList.add(0, "不限");
            province_id = "0";
            provinceName = "不限";
            city_id = "";
            cityName = "不限";
        }
        wheelView.setItems(ProvinceList, 0);
        wheelView.setTextColor(getResources().getColor(R.color.default_wheel_normal), getResources().getColor(R.color.default_wheel_focus));
        wheelView.setLineColor(getResources().getColor(R.color.default_wheel_normal));
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                // Choosing a province always clears the city choice, because the city wheel is
                // reloaded for that province.
                city_id = "";
                cityName = "不限";
                // Position 0 hides the city wheel and means all provinces, using id "0".
                if (selectedIndex == 0) {
                    wheelView1.setVisibility(View.GONE);
                    provinceName = "不限";
                    province_id = "0";
                } else {
                    // index 0 is "不限", so province i sits at list index i - 1
                    for (int i = 0; i <= list.size(); i++) {
                        if (selectedIndex == i) {
                            // The province's id comes from ProvinceBean.city_id, turned into a
                            // String by appending "".
                            province_id = list.get(selectedIndex - 1).city_id + "";
                            provinceName = list.get(selectedIndex - 1).name;
                        }
                    }
                    // CityList is cleared before the request is sent, but CityBeanList is cleared
                    // only when the answer arrives.
                    CityList.clear();
                    HashMap<String, Object> map = new HashMap<>();
                    // The province id is sent under the key city_id to fetch that province's
                    // cities.
                    map.put("city_id", province_id);
                    HttpUtils.GetCity(new SubscriberRes<ArrayList<CityBean>>(rootView) {
                        @Override
                        public void onSuccess(ArrayList<CityBean> list) {
                            CityBeanList.clear();
                            // If the answer is empty, the city wheel is hidden and the search
                            // stays at province level with city_id "".
                            if (list.size() > 0) {
                                wheelView1.setVisibility(View.VISIBLE);
                                for (int i = 0; i < list.size(); i++) {
                                    CityList.add(list.get(i).name);
                                }
                                for (int i = 0; i < list.size(); i++) {
                                    CityBeanList.add(list.get(i));
                                }
                                // "不限" is added in front after the beans, so CityList is one
                                // longer than CityBeanList, and position i > 0 matches
                                // CityBeanList entry i - 1.
                                CityList.add(0, "不限");
                                wheelView1.setItems(CityList, 0);
                                wheelView1.setTextColor(getResources().getColor(R.color.default_wheel_normal), getResources().getColor(R.color.default_wheel_focus));
                                wheelView1.setLineColor(getResources().getColor(R.color.default_wheel_normal));
                                cityName = CityList.get(0);
                            } else {
                                wheelView1.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void completeDialog() {
                            super.completeDialog();
                        }
                    }, HttpUtils.getMap(map));
                }
            }
        });

        wheelView1.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                // Finds the name at the chosen position, then the id of the bean with that name.
                // For example, with CityList ["不限", A, B], position 2 gives B's city_id, and
                // position 0 matches no bean, so city_id stays "". If two cities share a name, the
                // last one wins.
                for (int i = 0; i < CityList.size(); i++) {
                    if (selectedIndex == i) {
                        cityName = CityList.get(i);
                    }
                }
                city_id = "";
                for (int i = 0; i < CityBeanList.size(); i++) {
                    if (cityName.equals(CityBeanList.get(i).name)) {
                        city_id = CityBeanList.get(i).city_id;
                    }
                }
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dissmiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no province chosen, only "不限" is shown; otherwise the province and city
                // names are joined by a space.
                if (province_id.equals("0")) {
                    tvCity.setText(provinceName);
                } else {
                    tvCity.setText(provinceName + " " + cityName);
                }
                // Confirming restarts at page 1 with the chosen location and the current type,
                // then closes the pop-up.
                page = 1;
                HashMap<String, Object> map = new HashMap<>();
                map.put("page", page);
                map.put("size", size);
                map.put("type_p", type_p);
                map.put("city_id", city_id);
                map.put("province_id", province_id);
                map.put("class_type_two", Id);
                presenter.SearchCagetory(rootView, map);
                popWindow.dissmiss();
            }
        });
    }

    @Override
    public void SuccessCity(ArrayList<CityBean> list) {

    }

    @Override
    public void model(ArrayList<SupplyBean> data) {
        swipeRefreshWidget.setRefreshing(false);//取消刷新
        // A full page of 20 or more rows shows the footer, which lets the scroll listener ask for
        // another page. A shorter page hides the footer, so no further pages are requested.
        if (data.size() >= 20) {
            searchAdapter.setShowFooter(true);
        } else {
            searchAdapter.setShowFooter(false);
        }
        // The adapter receives the current page counter together with the rows.
        searchAdapter.addDatas(data, page);
        // The listener is set again on every result. A tap opens SupplyActivity with the tapped
        // row's orderId taken from the adapter's mData.
        searchAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(new Intent(getContext(), SupplyActivity.class).putExtra("orderId", searchAdapter.mData.get(position).orderId));
            }
        });
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        // Adapter position of the last visible row, refreshed on every scroll.
        private int lastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (layoutManager instanceof LinearLayoutManager) {
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Loads only when scrolling stops with the final adapter position in view. For
            // example, with getItemCount 21 and last visible position 20, 20 + 1 == 21, so a load
            // starts if the footer is shown.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == searchAdapter.getItemCount()) {
                if (searchAdapter.isShowFooter()) {
                    //加载更多
                    loadData();
                }
            }
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_cagetory_detail;
    }

    @Override
    protected String provideTitle() {
        // Also stores the title in name.
        name = getIntent().getStringExtra("name");
        return name;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public CagetoryPresenter createPresenter() {
        return new CagetoryPresenter();
    }

}
