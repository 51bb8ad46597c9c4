/*
 * Shows a paged list of shops filtered by two category spinners and a province/city picker. Every
 * filter change fills the same six-key map from shared fields (store_class_one, store_class_two,
 * page, size, city_id, province_id) and calls presenter.ShopList, whose results come back through
 * SuccessData into collectShopAdapter. initAllMembersView sends the first query and calls init,
 * which sets up the list and asks for first-level categories; their arrival in model builds both
 * spinners. Tapping the country text asks for provinces; Success opens a popup whose wheels set
 * the region fields and whose confirm button re-queries. Pull-to-refresh restarts at page 1, and
 * scrolling to the end asks for the next page.
 */
package com.ixvafen.haomaimai.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.activity.ShopActivity;
import com.ixvafen.haomaimai.adapter.CollectShopAdapter;
import com.ixvafen.haomaimai.base.BaseAdapter;
import com.ixvafen.haomaimai.base.ToolBarFragment;
import com.ixvafen.haomaimai.beans.CityBean;
import com.ixvafen.haomaimai.beans.OneCagetory;
import com.ixvafen.haomaimai.beans.ProvinceBean;
import com.ixvafen.haomaimai.beans.ReleaseBean;
import com.ixvafen.haomaimai.beans.TwoCagetory;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.network.SubscriberRes;
import com.ixvafen.haomaimai.presenter.ShopDataPresenter;
import com.ixvafen.haomaimai.utils.ToolsUtils;
import com.ixvafen.haomaimai.view.ShopDataView;
import com.ixvafen.haomaimai.wheel.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopFragment extends ToolBarFragment<ShopDataPresenter> implements ShopDataView<ArrayList<OneCagetory>> {
    @Bind(R.id.tv_country)
    TextView tvCountry;
    /**
     * Assigned in Success; the cancel and confirm handlers in handleView read it at click time to
     * close the popup.
     */
    CustomPopWindow popWindow;
    CustomPopWindow WinpopWindow;
    /**
     * Label parts written into tvCountry when the region popup is confirmed.
     */
    String provinceName;
    String cityName;
    @Bind(R.id.OneCageSpinner)
    Spinner OneCageSpinner;
    /**
     * Display names for the first spinner; once model has run, index 0 is "不限" and index i stands
     * for data.get(i - 1).
     */
    private List<String> OneCagetoryList;
    @Bind(R.id.TwoCageSpinner)
    Spinner TwoCageSpinner;
    /**
     * Backing list of the second spinner's adapter; it holds only "不限" until a first-level
     * category is chosen.
     */
    private List<String> TwoCagetoryList;
    /**
     * Start empty and become "0", paired with "不限", once province data arrives.
     */
    private String city_id = "";
    private String province_id = "";//省份id
    /**
     * "0" is paired with the "不限" spinner entry.
     */
    private String store_class_one = "0";
    private String store_class_two = "0";
    /**
     * Page numbers start at 1; size is both the page length sent and the count SuccessData treats
     * as a full page.
     */
    private int page = 1;
    private int size = 20;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.swipe_refresh_widget)
    SwipeRefreshLayout mSwipeRefreshWidget;

    private LinearLayoutManager layoutManager;//布局管理器
    /**
     * Loads the next page when scrolling stops with the last position visible. For example, with
     * getItemCount() at 21 it fires when position 20 is last visible.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        private int lastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // False only while layoutManager is still null.
            if (layoutManager instanceof LinearLayoutManager) {
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The isShowFooter check stops further loads once a short page has come back.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == collectShopAdapter.getItemCount() && collectShopAdapter.isShowFooter()) {
                // 加载更多
                loadData();
            }

        }
    };
    CollectShopAdapter collectShopAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_shop;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Hides the back button that ToolBarFragment provides.
        iv_back.setVisibility(View.GONE);
        // The lists are created before init requests categories, because model appends to them.
        OneCagetoryList = new ArrayList<>();
        TwoCagetoryList = new ArrayList<>();
        // The first query uses the defaults: categories "0", empty region ids, page 1.
        HashMap<String, Object> map = new HashMap<>();
        map.put("store_class_one", store_class_one);
        map.put("store_class_two", store_class_two);
        map.put("page", page);
        map.put("size", size);
        map.put("city_id", city_id);
        map.put("province_id", province_id);
        presenter.ShopList(rootView, map);
        // Creates the adapter that SuccessData writes to.
        init();
    }

    @Override
    protected String provideTitle() {
        // No toolbar title.
        return null;
    }

    @Override
    public ShopDataPresenter createPresenter() {
        return new ShopDataPresenter();
    }

    @OnClick(R.id.tv_country)
    public void onViewClicked() {
        // The province request is only sent when ToolsUtils.isClickAllowed() returns true.
        if (ToolsUtils.isClickAllowed()) {
            // The province list comes back through Success(ArrayList<ProvinceBean>).
            presenter.GetProvince(rootView);
        }
    }

    @Override
    public void SuccessData(ArrayList<ReleaseBean> data) {
        // Stops the spinner for both pull-to-refresh and load-more replies.
        mSwipeRefreshWidget.setRefreshing(false);
        if (data.size() > 0) {
            // Exactly size results means a full page, so more may follow and the footer is
            // enabled for the scroll listener.
            collectShopAdapter.setShowFooter(data.size() == size);
            collectShopAdapter.addDatas(data, page);
            // Re-set on each non-empty reply; a tap opens ShopActivity with the id of the shop at
            // that position in the adapter's list.
            collectShopAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    startActivity(new Intent(getContext(), ShopActivity.class).putExtra("id", collectShopAdapter.mData.get(position).id));
                }
            });
        } else {
            // An empty reply still reaches the adapter with the current page; the footer flag
            // keeps its earlier value.
            collectShopAdapter.addDatas(data, page);
        }
        collectShopAdapter.notifyDataSetChanged();
    }

    @Override
    public void SuccessCity(ArrayList<CityBean> data) {

    }

    @Override
    public void Success(ArrayList<ProvinceBean> data) {
        // handleView wires the wheels and buttons before the popup exists. Their handlers read
        // popWindow only when clicked, by which time it has been assigned.
        View view = View.inflate(getContext(), R.layout.ui_pop_city, null);
        handleView(view, data);
        // Full width under tv_head, 10 px lower, with a dimmed background and closed by touches
        // outside it.
        popWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(view)
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create().showAsDropDown(tv_head, 0, 10);
    }

    /**
     * Fills the province wheel from data with "不限" in front. Choosing a province fetches its
     * cities into the second wheel, cancel only closes the popup, and confirm sets the label and
     * queries. The local lists are shared by these listeners.
     */
    private void handleView(final View contentView, final ArrayList<ProvinceBean> data) {
        TextView tvCancle = contentView.findViewById(R.id.tv_cancle);
        TextView tvSure = contentView.findViewById(R.id.tv_sure);
        final WheelView wheelView = contentView.findViewById(R.id.wheelView);
        final WheelView wheelView1 = contentView.findViewById(R.id.wheelView1);
        final List<String> ProvinceList = new ArrayList<>();
        final List<String> CityList = new ArrayList<>();
        final ArrayList<CityBean> CityBeanList = new ArrayList<>();
        // Only non-empty data resets the region to "0"; otherwise the earlier ids stay and the
        // wheel is empty.
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                ProvinceList.add(data.get(i).name);
            }
            // Shifts every province down one, e.g. data [A, B] becomes ["不限", A, B], so wheel
            // index 2 means data.get(1).
            ProvinceList.add(0, "不限");
            province_id = "0";
            provinceName = "不限";
            city_id = "0";
            cityName = "不限";
        }
        // Index 0 ("不限") starts selected.
        wheelView.setItems(ProvinceList, 0);
        wheelView.setTextColor(getResources().getColor(R.color.default_wheel_normal), getResources().getColor(R.color.default_wheel_focus));
        wheelView.setLineColor(getResources().getColor(R.color.default_wheel_normal));
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                // A new province drops the city picked under the old one.
                city_id = "0";
                cityName = "不限";
                if (selectedIndex == 0) {
                    wheelView1.setVisibility(View.GONE);
                    provinceName = "不限";
                    province_id = "0";
                } else {
                    // 第0项为“不限”，省份下标需减一
                    for (int i = 0; i <= data.size(); i++) {
                        if (selectedIndex == i) {
                            // Only i == selectedIndex matches, so this is a direct lookup; the
                            // province id comes from the bean's city_id field.
                            province_id = String.valueOf(data.get(selectedIndex - 1).city_id);
                            provinceName = data.get(selectedIndex - 1).name;
                        }
                    }
                    // CityList is emptied before the request; CityBeanList is emptied in the
                    // reply.
                    CityList.clear();
                    HashMap<String, Object> map = new HashMap<>();
                    // The province id is sent under the key "city_id".
                    map.put("city_id", province_id);
                    HttpUtils.GetCity(new SubscriberRes<ArrayList<CityBean>>(rootView) {
                        @Override
                        public void onSuccess(ArrayList<CityBean> data) {
                            CityBeanList.clear();
                            // With no cities the second wheel stays hidden, and city_id keeps the
                            // "0" set above.
                            if (data.size() > 0) {
                                wheelView1.setVisibility(View.VISIBLE);
                                for (int i = 0; i < data.size(); i++) {
                                    CityList.add(data.get(i).name);
                                }
                                // CityBeanList keeps the beans so that city names can be mapped
                                // back to ids.
                                for (int i = 0; i < data.size(); i++) {
                                    CityBeanList.add(data.get(i));
                                }
                                CityList.add(0, "不限");
                                wheelView1.setItems(CityList, 0);
                                wheelView1.setTextColor(getResources().getColor(R.color.default_wheel_normal), getResources().getColor(R.color.default_wheel_focus));
                                wheelView1.setLineColor(getResources().getColor(R.color.default_wheel_normal));
                                // Always "不限" here, matching the wheel's starting index.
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
                // Only i == selectedIndex matches, so cityName becomes the entry shown at that
                // index.
                for (int i = 0; i < CityList.size(); i++) {
                    if (selectedIndex == i) {
                        cityName = CityList.get(i);
                    }
                }
                // The city is matched by display name. If names repeat, the last matching bean
                // wins; the leading "不限" matches none and clears the city.
                city_id = "0";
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
                // Only closes the popup; region fields already changed by the wheels stay set and
                // are used by the next query.
                popWindow.dissmiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no province the label is just "不限"; otherwise it is the province and city
                // joined by a space, e.g. "A 不限".
                if (province_id.equals("0")) {
                    tvCountry.setText(provinceName);
                } else {
                    tvCountry.setText(provinceName + " " + cityName);
                }
                // Confirming re-queries with the current category filters and the newly chosen
                // region, from page 1.
                page = 1;
                HashMap<String, Object> map = new HashMap<>();
                map.put("store_class_one", store_class_one);
                map.put("store_class_two", store_class_two);
                map.put("page", page);
                map.put("size", size);
                map.put("city_id", city_id);
                map.put("province_id", province_id);
                presenter.ShopList(rootView, map);
                // Closed after the query has been sent.
                popWindow.dissmiss();
            }
        });
    }

    @Override
    public void SuccessTwo(ArrayList<TwoCagetory> data) {

    }

    @Override
    public void model(final ArrayList<OneCagetory> data) {
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                OneCagetoryList.add(data.get(i).name);
            }
            // With data [X, Y] the entries are ["不限", X, Y]; an empty reply leaves only "不限".
            OneCagetoryList.add(0, "不限");
        } else {
            OneCagetoryList.add("不限");
        }
        TwoCagetoryList.add("不限");
        // Beans that match the second-level names after "不限"; the second spinner's listener uses
        // them to turn a name into an id.
        final ArrayList<TwoCagetory> TwoList = new ArrayList<>();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.item_select, OneCagetoryList);//第一级分类适配器
        // The drop-down opens 100 px below the spinner.
        OneCageSpinner.setDropDownVerticalOffset(100);
        adapter.setDropDownViewResource(R.layout.item_drop);
        OneCageSpinner.setAdapter(adapter);
        // Android also reports position 0 once the adapter is first laid out, so this can run, and
        // query, without user input.
        OneCageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The cast needs item_select's root view to be a TextView, as ArrayAdapter itself
                // requires for this constructor.
                TextView textView = (TextView) view;
                textView.setTextColor(getResources().getColor(R.color.white));
                if (i == 0) {
                    TwoCagetoryList.clear();//请空二级分类
                    TwoCagetoryList.add("不限");
                    ((ArrayAdapter<?>) TwoCageSpinner.getAdapter()).notifyDataSetChanged();
                    store_class_one = "0";
                } else {
                    // Example: data [X, Y] and position 2 give Y's id.
                    store_class_one = data.get(i - 1).id;
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("pid", data.get(i - 1).id);
                    // TwoCagetoryList is the list behind adapter1, so refilling it here changes
                    // the second spinner's entries in place, and adapter1 is told of it. Choosing a
                    // new first category also resets store_class_two to "0".
                    HttpUtils.TwoCagetory(new SubscriberRes<ArrayList<TwoCagetory>>(rootView) {
                        @Override
                        public void onSuccess(ArrayList<TwoCagetory> data) {
                            TwoCagetoryList.clear();//请空二级分类
                            TwoList.clear();
                            for (int i = 0; i < data.size(); i++) {
                                TwoCagetoryList.add(data.get(i).name);
                                TwoList.add(data.get(i));
                            }
                            TwoCagetoryList.add(0, "不限");
                            ((ArrayAdapter<?>) TwoCageSpinner.getAdapter()).notifyDataSetChanged();
                            store_class_two = "0";
                        }

                        @Override
                        public void completeDialog() {
                            super.completeDialog();
                        }
                    }, HttpUtils.getMap(map));
                }
                // Every first-level selection, including "不限", triggers a new shop query. Because
                // the second-level request above runs asynchronously, this query may go out before
                // that list is refilled, so the old second-level choice is dropped here.
                store_class_two = "0";
                // Moves the second spinner back to "不限" without animation. If it was on another
                // entry, this also fires its listener, which sends its own page-1 query.
                TwoCageSpinner.setSelection(0, false);
                page = 1;
                HashMap<String, Object> map = new HashMap<>();
                map.put("store_class_one", store_class_one);
                map.put("store_class_two", store_class_two);
                map.put("page", page);
                map.put("size", size);
                map.put("city_id", city_id);
                map.put("province_id", province_id);
                presenter.ShopList(rootView, map);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Falls back to "不限".
                store_class_one = "0";
            }
        });
        // Wraps TwoCagetoryList itself, not a copy.
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getActivity(), R.layout.item_select, TwoCagetoryList);//第二级分类适配器
        TwoCageSpinner.setDropDownVerticalOffset(100);
        adapter1.setDropDownViewResource(R.layout.item_drop);
        TwoCageSpinner.setAdapter(adapter1);
        TwoCageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                TextView textView = (TextView) view;
                textView.setTextColor(getResources().getColor(R.color.white));
                if (i == 0) {
                    store_class_two = "0";
                } else {
                    // Matches by name; the last matching bean wins, and with no match
                    // store_class_two keeps its earlier value.
                    for (int j = 0; j < TwoList.size(); j++) {
                        if (TwoCagetoryList.get(i).equals(TwoList.get(j).name)) {
                            store_class_two = TwoList.get(j).id;
                        }
                    }
                }
                // Every second-level selection, including the first automatic one, queries page 1.
                page = 1;
                HashMap<String, Object> map = new HashMap<>();
                map.put("store_class_one", store_class_one);
                map.put("store_class_two", store_class_two);
                map.put("page", page);
                map.put("size", size);
                map.put("city_id", city_id);
                map.put("province_id", province_id);
                presenter.ShopList(rootView, map);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                store_class_two = "0";
            }
        });
    }


    /**
     * 初始化方法
     */
    public void init() {
        // Only configured when the bound view exists.
        if (mSwipeRefreshWidget != null) {
            mSwipeRefreshWidget.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2, R.color.refresh_progress_1);
            mSwipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    requestDataRefresh();
                }
            });
        }
        // The instanceof check is always true for a freshly made LinearLayoutManager, so the
        // scroll listener is always attached.
        layoutManager = new LinearLayoutManager(getContext());//线性布局
        if (layoutManager instanceof LinearLayoutManager) {
            recycleView.addOnScrollListener(mOnScrollListener);
        }
        // SuccessData writes into this adapter.
        collectShopAdapter = new CollectShopAdapter(getContext());
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(collectShopAdapter);
        // The reply arrives in model, which builds the spinners.
        presenter.OneCagetory(rootView);
    }

    /**
     * 下拉刷新
     */
    public void requestDataRefresh() {
        // Keeps all current filters and restarts at the first page.
        page = 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("store_class_one", store_class_one);
        map.put("store_class_two", store_class_two);
        map.put("page", page);
        map.put("size", size);
        map.put("city_id", city_id);
        map.put("province_id", province_id);
        presenter.ShopList(rootView, map);
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // Advances before building the map, e.g. page 1 becomes 2 and that page is requested with
        // the same filters.
        page++;
        HashMap<String, Object> map = new HashMap<>();
        map.put("store_class_one", store_class_one);
        map.put("store_class_two", store_class_two);
        map.put("page", page);
        map.put("size", size);
        map.put("city_id", city_id);
        map.put("province_id", province_id);
        presenter.ShopList(rootView, map);
    }
}
